// Stand-in for the request to the maker's offer server, whose address is not in the tree: it makes
// no network call and answers that there is no offer, so nothing is posted and the offer tile stays
// as the dashboard leaves it.
package utils;

import android.os.AsyncTask;

public class HttpRequestTask extends AsyncTask<Void, Void, Void> {
    /** requestId names what is asked for (ServiceConstants.notificationId). */
    public HttpRequestTask(int requestId) {
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
