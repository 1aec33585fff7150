/*
 * Holds two public static int arrays, of four and seven values, with no methods.
 */
package com.raltero.twentynine;

public final class StyleableIds {
   public static final int[] circularImageViewAttrs = new int[]{2130903117, 2130903118, 2130903119, 2130903120};
   public static final int[] flipImageViewAttrs = new int[]{2130903170, 2130903171, 2130903172, 2130903173, 2130903208, 2130903209, 2130903270};
}
