/*
 * AsyncTask whose background step always returns Boolean.TRUE; its pre-execute step does nothing.
 */
package com.raltero.twentynine;

import android.os.AsyncTask;

final class BooleanResultTask extends AsyncTask<Object, Void, Object> {

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return Boolean.TRUE;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ((Boolean) result).booleanValue();
    }
}
