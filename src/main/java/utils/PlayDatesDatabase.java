/*
 * Keeps a list of play days in one SQLite table: each row is a map from column name to text value.
 * insertRow writes one row, and getRows returns all rows ordered by their auto-assigned id, which
 * is the order they were inserted.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The days the game was played, kept in a local SQLite table. DashBoard inserts today's row
 * (day of month, month, year and day of year, as decimal strings) and reads them all back.
 */
public class PlayDatesDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "play_dates";
    /**
     * The order matters: getRows reads the cursor by position, so index i here is the i-th value
     * of each row, and _id is never returned.
     */
    private static final String[] COLUMNS = {"_date", "_month", "_year", "_day"};

    public PlayDatesDatabase(Context context) {
        // The schema is version 1; since onUpgrade does nothing, raising the version would leave
        // the existing table as it is.
        super(context, "play_dates.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " _date TEXT, _month TEXT, _year TEXT, _day TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Inserts one row; the map's keys are the column names. Throws if the insert fails.
    public void insertRow(HashMap<String, String> row) {
        ContentValues values = new ContentValues();
        // A key that is not a column makes insertOrThrow throw, and so does an empty map, because
        // no column is then named for the insert.
        for (Map.Entry<String, String> entry : row.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        getWritableDatabase().insertOrThrow(TABLE, null, values);
    }

    // Every stored row, oldest first, as a map from column name to value.
    public ArrayList<HashMap<String, String>> getRows() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < COLUMNS.length; i++) {
                    row.put(COLUMNS[i], cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            // The finally block closes the cursor even when a read throws.
            cursor.close();
        }
        return rows;
    }
}
