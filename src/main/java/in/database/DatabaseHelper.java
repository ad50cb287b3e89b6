/*
 * getInstance keeps one shared helper for the process, created with whichever context is passed
 * first. The create statement runs in onCreate when the database file is first created. The
 * version is 1, and onUpgrade leaves the schema as it is.
 */
package in.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for RenriDex.db, holding one ActivityLog table of auto-numbered text
 * entries.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "RenriDex.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TAG = "DatabaseHelper";

    public static final String TABLE_NAME_1 = "ActivityLog";

    /**
     * Id numbers rows automatically; the ActivityLog column holds the entry text.
     */
    public static final String TABLE_01_CREATE = "Create table " + TABLE_NAME_1
            + "(" + "Id" + " integer primary key autoincrement," + "ActivityLog TEXT)";

    private Context context;

    private static DatabaseHelper databasehelper;

    public static DatabaseHelper getInstance(Context context) {
        if (databasehelper == null) {
            databasehelper = new DatabaseHelper(context);
        }
        return databasehelper;
    }


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(TABLE_01_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
