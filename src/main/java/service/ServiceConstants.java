/*
 * Holds the notification id as one public, mutable static int.
 */
package service;

public final class ServiceConstants {

	public static  int	notificationId	= 22223;

}
