/*
 * Dispatches the playing screen's messages by their what code, with one check on arg1 alone. Most
 * branches parse the JSON string in obj and update Playing's views, card lists, timers and shared
 * appData. The codes are tested in a fixed order, so the first match decides the branch. Every
 * path returns true, so each message counts as handled. Each branch that parses JSON here catches
 * at least JSONException and prints it instead of passing it on.
 */
package com.raltero.twentynine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import android.view.View;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.PreferenceManager;
import utils.SoundManager;

final class PlayingMessageHandler implements Handler.Callback {
	private Playing playing;

	PlayingMessageHandler(Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	@Override
	public final boolean handleMessage(Message paramMessage) {
		// Code 2009 closes the game: it sets the exit flag, refreshes the table views, notifies
		// DashBoard and finishes the activity.
		if (paramMessage.what == 2009) {
			Playing.setExitFlag(true);
			this.playing.refreshTableViews();
			DashBoard.onGameClosed();
			this.playing.finish();
			return true;
		}

		// Code 1017 resets the table for a new round. It hides per-seat bid, timer and marker
		// views, clears all four hands and the table cards, enters the boot phase, starts the
		// round and rotates the dealer.
		if (paramMessage.what == 1017) {
			try {
				// The loop is bounded by seatBidViews.length, so bidTimerViews and seatMarkerViews
				// must be at least as long.
				for (int i = 0; i < this.playing.seatBidViews.length; i++) {
					this.playing.seatBidViews[i].setVisibility(View.GONE);
					this.playing.bidTimerViews[i].setVisibility(View.GONE);
					this.playing.seatMarkerViews[i].setVisibility(View.GONE);
				}
				this.playing.showRevealedCards(false);
				this.playing.updateMagicChipsVisibility(false, false);
				JSONObject localJSONObject1 = new JSONObject(
						paramMessage.obj.toString())
						.getJSONObject("data");
				// turnTime is stored raw here and divided by 1000 further down; 15000 becomes 15,
				// and 15999 also becomes 15 through integer division.
				this.playing.turnTime = localJSONObject1.getInt("time");
				this.playing.waitingView.setVisibility(View.INVISIBLE);
				this.playing.chatMessages.clear();
				this.playing.firstPlayerPanel.setVisibility(View.VISIBLE);
				this.playing.secondPlayerPanel.setVisibility(View.VISIBLE);
				this.playing.thirdPlayerPanel.setVisibility(View.VISIBLE);
				this.playing.fourthPlayerPanel.setVisibility(View.VISIBLE);
				this.playing.turnTime = this.playing.turnTime / 1000;
				this.playing.refreshTableViews();
				this.playing.cardState.myCards.clear();
				this.playing.cardState.leftCards.clear();
				this.playing.cardState.topCards.clear();
				this.playing.cardState.rightCards.clear();
				this.playing.clearTableCards();
				this.playing.setGamePhase(Playing.PHASE_BOOT);
				// playingHandler is static, so it is created once and reused by later rounds.
				if (Playing.playingHandler == null)
					Playing.playingHandler = new Handler();
				// startRound is called before dealerSeat advances, so it sees the previous dealer.
				// The rotation below maps 4 to 1, 1 to 2, 2 to 3 and 3 to 4, and leaves any other
				// value unchanged.
				this.playing.startRound();
				// the deal moves on to the next seat
				if (this.playing.dealerSeat == 4) {
					this.playing.dealerSeat = 1;
				} else if (this.playing.dealerSeat == 1) {
					this.playing.dealerSeat = 2;
				} else if (this.playing.dealerSeat == 2) {
					this.playing.dealerSeat = 3;
				} else if (this.playing.dealerSeat == 3) {
					this.playing.dealerSeat = 4;
				}
				this.playing.tableCenterLayout.setVisibility(View.VISIBLE);
				this.playing.trumpCardView.setVisibility(View.INVISIBLE);
				this.playing.playerThreeBidLabel.setVisibility(View.INVISIBLE);
				this.playing.playerOneBidLabel.setVisibility(View.INVISIBLE);
				this.playing.playerFourBidLabel.setVisibility(View.INVISIBLE);
				this.playing.playerTwoBidLabel.setVisibility(View.INVISIBLE);
				// The slots are used as 0 for my seat, 1 left, 2 top and 3 right, matching the
				// move tasks and the 1020 branch; all four are hidden.
				this.playing.seatCardViews[1].setVisibility(View.GONE);
				this.playing.seatCardViews[0].setVisibility(View.GONE);
				this.playing.seatCardViews[3].setVisibility(View.GONE);
				this.playing.seatCardViews[2].setVisibility(View.GONE);
				this.playing.trumpRevealView.setVisibility(View.GONE);
				return true;
			} catch (Exception localException) {
				localException.printStackTrace();
				return true;
			}
		}

		// Code 1022 runs only on success. It stores uin if present and clears rejoinPending; when
		// rjgame is present but empty, it returns to DashBoard and closes this screen. An err of
		// true skips all of it.
		if (paramMessage.what == 1022) {
			try {
				JSONObject localJSONObject2 = new JSONObject(paramMessage.obj
						.toString());
				if (!localJSONObject2.getBoolean("err")) {
					JSONObject localJSONObject3 = localJSONObject2
							.getJSONObject("data");
					if (localJSONObject3.has("uin"))
						this.playing.appData.uin = localJSONObject3.getString("uin");
					this.playing.appData.rejoinPending = false;
					if (localJSONObject3.has("rjgame")) {
						this.playing.appData.rejoinGame = localJSONObject3.getString("rjgame");
						if (this.playing.appData.rejoinGame.equalsIgnoreCase("")) {
							Intent localIntent = new Intent(
									playing.getApplicationContext(),
									DashBoard.class);
							this.playing.startActivity(localIntent);
							Playing.setExitFlag(true);
							DashBoard.onGameClosed();
							this.playing.finish();
						}
						return true;
					}
				}
				return true;
			} catch (JSONException localJSONException4) {
				localJSONException4.printStackTrace();
				return true;
			}
		}

		// Code 1084 blanks the table, game, player and team ids in appData, then refreshes the
		// views and shows the connecting state.
		if (paramMessage.what == 1084) {
			try {
				this.playing.appData.tableId = "";
				this.playing.appData.gameId = "";
				this.playing.appData.playerId1 = "";
				this.playing.appData.playerId2 = "";
				this.playing.appData.playerId3 = "";
				this.playing.appData.playerId4 = "";
				this.playing.appData.teamId = "";
				this.playing.refreshTableViews();
				this.playing.showConnecting();
				return true;
			} catch (Exception localException) {
				return true;
			}
		}

		// Code 1009 stops any running turn timer and then shows data.msg in the status text.
		if (paramMessage.what == 1009) {
			try {
				// Setting the timer to null after cancel keeps a later 1009 from cancelling it a
				// second time.
				if (this.playing.turnTimer != null) {
					this.playing.turnTimer.cancel();
					this.playing.turnTimer = null;
				}
				String str3 = new JSONObject(paramMessage.obj.toString())
						.getJSONObject("data").getString("msg");
				// needsBringToFront decides whether the status text is raised above the other views.
				if (Playing.needsBringToFront)
					this.playing.statusText.bringToFront();
				// The layout is invalidated so that the new order from bringToFront is redrawn.
				this.playing.tableLayout.invalidate();
				this.playing.hideHint();
				this.playing.statusText.setVisibility(View.VISIBLE);
				this.playing.statusText.setText(str3);
				return true;
			} catch (Exception localException3) {
				localException3.printStackTrace();
				return true;
			}
		}

		// Code 1076 carries plain text in obj rather than JSON, and that text is appended to the
		// maintenance notice.
		if (paramMessage.what == 1076) {
			this.playing.maintenanceText.setVisibility(View.VISIBLE);
			this.playing.maintenanceText.setText("Server goes in Maintenance after "
					+ paramMessage.obj.toString());
			return true;
		}

		// Code 1035 records, on success, the chip balance before collection and stores data.time
		// as the magic box countdown. Whether err is set or not, the magic box is then shown and
		// recalculated.
		if (paramMessage.what == 1035) {
			try {
				JSONObject localJSONObject = new JSONObject(
						paramMessage.obj.toString());
				if (!localJSONObject.getBoolean("err")) {
					this.playing.magicBoxLayout.setVisibility(View.VISIBLE);
					// SeatAnimationListener later passes previousChips, together with the new
					// balance, to onMagicBoxChipsCollected.
					this.playing.previousChips = PreferenceManager.getChips();
					// getLong throws if data.chips is absent, which sends control to the catch
					// before the countdown is stored.
					localJSONObject.getJSONObject("data").getLong("chips");
					// The countdown stored here is decremented by MagicBoxCountdownTask.
					PreferenceManager.setMagicBoxTime(localJSONObject
							.getJSONObject("data").getInt("time"));
					new StringBuilder(
							">>>>>>>KKKKKKKKKKKKKKKwww chips BOOT_VALUEStarting  : ")
							.append(PreferenceManager.getChips()).append(
									"-----").append(
									PreferenceManager.getMagicBoxTime());
					// firstMagicBoxDetail is cleared on the first successful reply, so later
					// replies skip this block.
					if (this.playing.firstMagicBoxDetail) {
						new StringBuilder(
								">>>>>>>KKKKKKKKKKKKKKKwww Response.GET_MAGIC_BOX_DETAIL ============================ BOOT_VALUEStarting  : ")
								.append(PreferenceManager.getChips())
								.append("-----")
								.append(PreferenceManager
										.getMagicBoxTime());
						this.playing.firstMagicBoxDetail = false;
					}
				}
				new StringBuilder(
						">>>>>>>KKKKKKKKKKKKKKKwww chips BOOT_VALUEStarting elseeesee : ")
						.append(PreferenceManager.getChips()).append("-----")
						.append(PreferenceManager.getMagicBoxTime());
				// The box is shown again here so that an error reply, which skips the block above,
				// still displays it.
				this.playing.magicBoxLayout.setVisibility(View.VISIBLE);
				this.playing.calculateMagicBox();
				return true;
			} catch (Exception localException2) {
				localException2.printStackTrace();
				return true;
			}
		}

		// Code 2007 is consumed with no change.
		if (paramMessage.what == 2007) {
			return true;
		}

		// Code 1053 resets the dashboard counter to 0, refreshes the chips label from the stored
		// balance, then hides the counter.
		if (paramMessage.what == 1053) {
			playing.dashboardCounterText.setText("0");
			playing.chipsText.setText(""
					+ PreferenceManager.formatChips(PreferenceManager
							.getChips()));
			new StringBuilder("www chip DASHBOARD_COUNTER ").append(
					PreferenceManager.getChips());
			playing.dashboardCounterText.setVisibility(View.GONE);
			return true;
		}

		// These three codes are likewise consumed with no effect.
		if ((paramMessage.what == 1060)
				|| (paramMessage.what == 2010)
				|| (paramMessage.what == 1055))
			return true;

		// Code 1023 opens Profile with the raw reply as DATA. MyProfile is true only when the
		// selected profile id equals the stored own id.
		if (paramMessage.what == 1023) {
			// selectedProfileId must be non-null, because equals is called on it.
			boolean bool = this.playing.selectedProfileId
					.equals(PreferenceManager.getId());
			Intent localIntent = new Intent(
					playing.getApplicationContext(), Profile.class);
			localIntent.putExtra("DATA", paramMessage.obj.toString());
			localIntent.putExtra("MyProfile", bool);
			localIntent.putExtra("ID", this.playing.selectedProfileId);
			localIntent.putExtra("FromWhere", true);
			this.playing.startActivity(localIntent);
			this.playing
					.overridePendingTransition(R.anim.from_righttoleft,
							R.anim.none);
			return true;
		}

		// This test looks at arg1 alone, so any message that reaches this point with arg1 1047,
		// including one with what 2006, is handled here.
		if (paramMessage.arg1 == 1047) {
			this.playing.profilePictureReady = true;
			this.playing.appData.pictureReady = true;
			return true;
		}

		// Code 2006 switches on arg1. 1010 stops sound, resets progress and closes the game; 1054
		// marks the picture not ready; other values change nothing.
		if (paramMessage.what == 2006) {
			if (paramMessage.arg1 == 1010) {
				SoundManager.stopSound();
				this.playing.gameProgress = 0.0F;
				Playing.setExitFlag(true);
				DashBoard.onGameClosed();
				this.playing.finish();
				return true;
			}
			if (paramMessage.arg1 == 1047) {
				this.playing.profilePictureReady = true;
				this.playing.appData.pictureReady = true;
				return true;
			}
			if (paramMessage.arg1 == 1054) {
				this.playing.profilePictureReady = false;
				this.playing.appData.pictureReady = false;
				paramMessage.obj.equals("1111");
			}
			return true;
		}

		if (paramMessage.what == 1006) {
			return true;
		}

		// Code 1018 only marks the round finished.
		if (paramMessage.what == 1018) {
			this.playing.roundFinished = true;
			return true;
		}

		// Code 1054 raises an alert with title and msg only for errors whose errcode is not 1111.
		// Errcode 1111 and successful replies stay silent.
		if (paramMessage.what == 1054) {
			try {
				JSONObject localJSONObject = new JSONObject(
						paramMessage.obj.toString());
				// errcode is read only when err is true, because of the short-circuit &&.
				if ((localJSONObject.getBoolean("err"))
						&& (localJSONObject.getInt("errcode") != 1111)) {
					String str1 = localJSONObject
							.getString("msg");
					String str2 = localJSONObject
							.getString("title");
					this.playing.showAlertDialog(str2,
							str1, "OK");
				}
				return true;
			} catch (Exception localException4) {
				localException4.printStackTrace();
				return true;
			}
		}

		// Code 1002 marks the friend list as loaded both on Playing and in appData, and refreshes
		// the table.
		if (paramMessage.what == 1002) {
			this.playing.friendsLoaded = true;
			this.playing.refreshTable();
			this.playing.appData.friendListReady = true;
			return true;
		}

		// Code 1048 starts boot collection. It resets the turn counter, stores data.bv as
		// bootValue (the pot label shows four times this), names the computer players, enters the
		// boot phase and then handles the magic box.
		if (paramMessage.what == 1048) {
			try {
				this.playing.turnCounter = 0;
				this.playing.refreshTableViews();
				this.playing.statusText
						.setText("Collecting boot values");
				this.playing.statusText.setVisibility(View.VISIBLE);
				JSONObject localJSONObject = new JSONObject(
						paramMessage.obj.toString())
						.getJSONObject("data");
				this.playing.chipsText
						.setText(""
								+ PreferenceManager
										.formatChips(PreferenceManager
												.getChips()));
				this.playing.bootValue = localJSONObject.getLong("bv");
				localJSONObject.getLong("tbv");
				this.playing.nameComputerPlayers();
				this.playing.setGamePhase(Playing.PHASE_BOOT);
				// While the stored first-time flag is set, the magic box is left alone and the
				// flag is cleared, so only later calls reach the checks below.
				if (PreferenceManager.getFirstTimeMagicCall()) {
					PreferenceManager
							.setFirstTimeMagicCall(false);
					return true;
				}
				// A countdown of 0 shows the box, marks it ready, animates the icon and sets the
				// text to "Collect Chips".
				if (PreferenceManager.getMagicBoxTime() == 0) {
					this.playing.magicBoxLayout.setVisibility(View.VISIBLE);
					this.playing.magicBoxReady = true;
					this.playing.magicBoxIcon
							.startAnimation(this.playing.magicBoxAnimation);
					this.playing.magicBoxText.setText("Collect Chips");
					return true;
				}
				// Otherwise the box is recalculated only when no magic box timer exists, so a
				// running timer is not started again.
				if (this.playing.magicBoxTimer == null) {
					this.playing.magicBoxLayout.setVisibility(View.VISIBLE);
					this.playing.calculateMagicBox();
				}
				return true;
			} catch (Exception localException3) {
				localException3.printStackTrace();
				return true;
			}
		}

		// Code 1016 tints every card button with cardColorFilter, hides the revealed cards and
		// adds each string in data.card to my hand.
		if (paramMessage.what == 1016) {
			SoundManager.stopSound();
			try {
				for (int j = 0; j < this.playing.cardButtons.length; j++) {
					this.playing.cardButtons[j]
							.setColorFilter(this.playing.cardColorFilter);
				}
				this.playing.showRevealedCards(false);
				JSONObject localJSONObject = new JSONObject(
						paramMessage.obj
								.toString()).getJSONObject(
						"data");
				JSONArray localJSONArray = localJSONObject
						.getJSONArray("card");
				for (int i = 0; i < localJSONArray.length(); i++) {
					String str = localJSONArray
							.getString(i);
					// Cards are appended to the list, not replacing it; the 1017 branch is what
					// empties myCards before a new deal.
					this.playing.cardState.myCards.add(str);
				}
				return true;
			} catch (Exception localException5) {
				localException5.printStackTrace();
				return true;
			}
		}

		// Code 1013 shows the bid popup with its four options, the info text and both action
		// buttons. It enables actions, shows all four bid labels and clears awaitingBid.
		if (paramMessage.what == 1013) {
			this.playing.bidPopup.setVisibility(View.VISIBLE);
			this.playing.bidTitle.setVisibility(View.VISIBLE);
			this.playing.bidOption1.setVisibility(View.VISIBLE);
			this.playing.bidOption2.setVisibility(View.VISIBLE);
			this.playing.bidOption3.setVisibility(View.VISIBLE);
			this.playing.bidOption4.setVisibility(View.VISIBLE);
			this.playing.bidInfo.setVisibility(View.VISIBLE);
			this.playing.actionButton1.setVisibility(View.VISIBLE);
			this.playing.actionButton2.setVisibility(View.VISIBLE);
			this.playing.actionsEnabled = true;
			this.playing.playerOneBidLabel.setVisibility(View.VISIBLE);
			this.playing.playerTwoBidLabel.setVisibility(View.VISIBLE);
			this.playing.playerThreeBidLabel.setVisibility(View.VISIBLE);
			this.playing.playerFourBidLabel.setVisibility(View.VISIBLE);
			this.playing.awaitingBid = false;
			return true;
		}

		// Code 1012 refreshes the table, hides the magic box, clears cardThrown and marks the
		// round finished.
		if (paramMessage.what == 1012) {
			this.playing.refreshTable();
			this.playing.magicBoxLayout.setVisibility(View.GONE);
			this.playing.cardThrown = false;
			this.playing.roundFinished = true;
			return true;
		}

		// Code 1020 resets the played seat, sets turn state 1 and clears trickInProgress. It may
		// return a card to my hand, then turns all four seat timers yellow.
		if (paramMessage.what == 1020) {
			try {
				JSONObject localJSONObject2 = new JSONObject(
						paramMessage.obj.toString())
						.getJSONObject("data");
				// -1 is used as a no-seat value here, while the 1019 branch stores a real seat
				// index.
				this.playing.playedSeat = -1;
				this.playing.setTurnState(1);
				this.playing.trickInProgress = false;
				// When "hseat" is my seat, "data.card" goes back into my hand and seatCardViews[0]
				// is hidden.
				if (localJSONObject2.getInt("hseat") == this.playing.mySeatIndex) {
					String strr = localJSONObject2.getString("card");
					this.playing.cardState.myCards.add(strr);
					this.playing.seatCardViews[0].setVisibility(View.GONE);
				}
				this.playing.seatTimer3.setProgressColor(Color.YELLOW);
				this.playing.seatTimer4.setProgressColor(Color.YELLOW);
				this.playing.seatTimer1.setProgressColor(Color.YELLOW);
				this.playing.seatTimer2.setProgressColor(Color.YELLOW);
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return true;
			}
		}

		// Code 2019 replaces chatMessages on success with one map per entry in data, keyed by
		// appData's sender and message keys; if data is missing, the list is left as it was. On
		// error, it shows the title and msg in an alert.
		if (paramMessage.what == 2019) {
			try {
				JSONObject localJSONObject3 = new JSONObject(
						paramMessage.obj.toString());
				if (!localJSONObject3.getBoolean("err")) {
					JSONArray arr = localJSONObject3
							.optJSONArray("data");
					if (arr != null) {
						this.playing.chatMessages.clear();
						// Each entry needs both msg and s_name; a missing key throws and leaves
						// the list partly filled.
						for (int i = 0; i < arr.length(); i++) {
							String msg = arr.getJSONObject(i)
									.getString("msg");
							HashMap<String, String> itemHashMap = new HashMap<>();
							itemHashMap.put(
									this.playing.appData.senderNameKey,
									arr.getJSONObject(i).getString("s_name"));
							itemHashMap.put(
									this.playing.appData.messageKey,
									msg);
							this.playing.chatMessages.add(itemHashMap);
						}
					}
					return true;
				}
				this.playing.showAlertDialog(
						localJSONObject3.getString("title"),
						localJSONObject3.getString("msg"), "Ok");
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return true;
			}
		}

		// Code 1008 shows both action buttons and enables actions.
		if (paramMessage.what == 1008) {
			this.playing.actionButton1.setVisibility(View.VISIBLE);
			this.playing.actionButton2.setVisibility(View.VISIBLE);
			this.playing.actionsEnabled = true;
			return true;
		}

		// Code 1019 handles a played card. It marks a card as thrown and hides the seat timers,
		// turn arrow, turn label, status and hint. For my own seat, it animates the matching card
		// out of my hand once.
		if (paramMessage.what == 1019) {
			try {
				this.playing.cardThrown = true;
				SoundManager.stopSound();
				JSONObject localJSONObject2 = new JSONObject(
						paramMessage.obj.toString())
						.getJSONObject("data");
				int seat = localJSONObject2.getInt("seat");
				localJSONObject2.get("card");
				this.playing.setTurnState(1);
				this.playing.actionsEnabled = true;
				this.playing.seatTimer2.setVisibility(View.GONE);
				this.playing.seatTimer4.setVisibility(View.GONE);
				this.playing.seatTimer1.setVisibility(View.GONE);
				this.playing.seatTimer3.setVisibility(View.GONE);
				if (this.playing.turnArrow.getAnimation() != null)
					this.playing.turnArrow.clearAnimation();
				this.playing.turnArrow.setVisibility(View.GONE);
				this.playing.turnLabel.setVisibility(View.GONE);
				this.playing.statusText.setVisibility(View.GONE);
				this.playing.hintView.setVisibility(View.GONE);
				new StringBuilder(
						"User Card Andimation================*******")
						.append(playing.myCardPlayed).append("=========")
						.append(seat);
				// This only runs for my seat while myCardPlayed is false, so a repeated 1019 for
				// my seat does not animate a second card.
				if ((seat == this.playing.mySeatIndex) && (!playing.myCardPlayed)) {
					for (int i = 0; i < this.playing.cardState.myCards.size(); i++) {
						new StringBuilder("MyCardsArray ")
								.append(this.playing.cardState.myCards.get(i))
								.append("-----").append(i).append("------")
								.append(localJSONObject2.getString("card"));
						this.playing.playedCard = localJSONObject2.getString("card");
						this.playing.playedSeat = seat;
						// The match ignores case. For example, with myCards ["a", "b"] and card
						// "B", i is 1, animateMyCard(1) runs and "b" is removed.
						if (localJSONObject2.getString("card").equalsIgnoreCase(
								this.playing.cardState.myCards.get(i))) {
							new StringBuilder("User Card display ")
									.append(this.playing.cardState.myCards.get(i))
									.append("-----").append(i);
							// The index is passed before removal, while it still points at the
							// played card.
							this.playing.animateMyCard(i);
							// remove(Object) drops the first equal entry, and returning straight
							// after avoids walking the shortened list.
							this.playing.cardState.myCards.remove(this.playing.cardState.myCards.get(i));
							this.playing.myCardPlayed = true;
							return true;
						}
					}
				}
				return true;
			} catch (Exception localException2) {
				localException2.printStackTrace();
				return true;
			}
		}

		// Code 1029 passes the raw string to processTableInfo, with no try block here.
		if (paramMessage.what == 1029) {
			this.playing.processTableInfo(paramMessage.obj.toString());
			return true;
		}

		// Code 3001 acts only for my seat: it sets the four reveal views to the images of my first
		// four cards and shows the reveal layout.
		if (paramMessage.what == 3001) {
			try {
				JSONObject localJSONObject2 = new JSONObject(
						paramMessage.obj.toString())
						.getJSONObject("data");
				// myCards must hold at least four entries here, since only JSONException is
				// caught.
				if (localJSONObject2.getInt("seat") == this.playing.mySeatIndex) {
					if (Arrays.asList(this.playing.cardNames).contains(
							this.playing.cardState.myCards.get(0))) {
						// cardNames and cardImageIds are parallel arrays, so a card's name index
						// selects its image id. A name missing from cardNames leaves that view
						// unchanged.
						int k = Arrays.asList(this.playing.cardNames)
								.indexOf(this.playing.cardState.myCards.get(0));
						this.playing.revealCard1
								.setBackgroundResource(this.playing.cardImageIds[k]);
					}
					if (Arrays.asList(this.playing.cardNames).contains(
							this.playing.cardState.myCards.get(1))) {
						int k = Arrays.asList(this.playing.cardNames)
								.indexOf(this.playing.cardState.myCards.get(1));
						this.playing.revealCard2
								.setBackgroundResource(this.playing.cardImageIds[k]);
					}
					if (Arrays.asList(this.playing.cardNames).contains(
							this.playing.cardState.myCards.get(2))) {
						int k = Arrays.asList(this.playing.cardNames)
								.indexOf(this.playing.cardState.myCards.get(2));
						this.playing.revealCard3
								.setBackgroundResource(this.playing.cardImageIds[k]);
					}
					if (Arrays.asList(this.playing.cardNames).contains(
							this.playing.cardState.myCards.get(3))) {
						int k = Arrays.asList(this.playing.cardNames)
								.indexOf(this.playing.cardState.myCards.get(3));
						this.playing.revealCard4
								.setBackgroundResource(this.playing.cardImageIds[k]);
					}
					this.playing.revealLayout.setVisibility(View.VISIBLE);
					this.playing.revealShownView.setVisibility(View.VISIBLE);
					this.playing.revealHiddenView.setVisibility(View.GONE);
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return true;
			}
		}

		// Codes not matched above are also reported as handled.
		return true;
	}
}
