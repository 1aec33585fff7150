/*
 * Handler callback for PlayOnTable that reacts to two message codes. Code 1018 starts the Playing
 * activity with msg.obj's text as game data, closes this screen and slides it out to the right.
 * Code 1042 reads msg.obj as JSON and, when its "err" flag is true, shows the out-of-chips dialog
 * with the message's title and text.
 */
package com.raltero.twentynine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PlayOnTableMessageHandler implements Handler.Callback {
  private PlayOnTable playOnTable;

  PlayOnTableMessageHandler(PlayOnTable table) {
    this.playOnTable = table;
  }

  @Override
  public final boolean handleMessage(final Message msg) {
    if (msg.what == 1018) {
      Intent game = new Intent(this.playOnTable.getApplicationContext(),Playing.class);

      game.putExtra("TUT", 0);
      // msg.obj must be non-null here: its toString becomes the DATA extra, and TUT is fixed at 0.
      game.putExtra("DATA", msg.obj.toString());

      this.playOnTable.startActivity(game);

      this.playOnTable.finish();
      this.playOnTable.overridePendingTransition(R.anim.none,
          R.anim.to_lefttoright);

    } else if (msg.what == 1042) {
      try {
      
      // A missing key, a non-JSON string or a null obj throws inside the try, so the stack trace
      // is printed and no dialog appears.
      JSONObject object = new JSONObject(msg.obj.toString());
        if (object.getBoolean("err")) {
          final String message = object.getString("msg");
          final String title = object.getString("title");
          playOnTable.showOutOfChipsDialog(title, message, "Ok");
        }
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    return false;
  }
}
