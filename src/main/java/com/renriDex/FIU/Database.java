/*
 * Keeps the current user in one SQLite table. openDataBase must run before any query or
 * UpdateLicenseKey, since they all use the handle it stores in myDataBase and fail while it is
 * unset. createDataBase only opens and closes a connection, which is enough to make onCreate build
 * the table on first use.
 */
package com.renriDex.FIU;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's SQLite store of the current user: its licence key and OTP status. Cursors are
 * returned already on their first row.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DB_NAME = "FIU.db";
    private static final String TABLE_USER = "CurrentUser";

    private SQLiteDatabase myDataBase;

    public Database(Context context) {
        // Schema version 1: onCreate runs only when the database file does not exist yet, so a
        // column change in onCreate reaches an existing install only together with a higher
        // version and onUpgrade work.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER
                + " (UserId INTEGER PRIMARY KEY AUTOINCREMENT, LicenseKey TEXT, OTPStatus TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() throws IOException {
        getWritableDatabase();
        close();
    }

    public void openDataBase() {
        myDataBase = getWritableDatabase();
    }

    public Cursor getCurrentUser() {
        // No WHERE or ORDER BY, so the row depends on UpdateLicenseKey keeping at most one. On an
        // empty table moveToFirst fails and the cursor has no current row, so reading a column
        // from it throws.
        return first(myDataBase.rawQuery("SELECT UserId, LicenseKey, OTPStatus FROM " + TABLE_USER, null));
    }

    public Cursor getCurrentUserOTPStatus(String licenseKey) {
        return first(myDataBase.rawQuery("SELECT UserId, LicenseKey, OTPStatus FROM " + TABLE_USER
                + " WHERE LicenseKey = ?", new String[]{licenseKey}));
    }

    // the verified key becomes the only stored user
    public void UpdateLicenseKey(String licenseKey) {
        ContentValues values = new ContentValues();
        values.put("LicenseKey", licenseKey);
        values.put("OTPStatus", "1");
        myDataBase.beginTransaction();
        try {
            // Clearing the table first keeps at most one user row. AUTOINCREMENT does not reuse
            // ids, so the new row gets a fresh UserId, for example 2 after a row with id 1 was
            // deleted.
            myDataBase.delete(TABLE_USER, null, null);
            myDataBase.insert(TABLE_USER, null, values);
            myDataBase.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if delete or
            // insert throws, the old row is kept.
            myDataBase.endTransaction();
        }
    }

    private Cursor first(Cursor cursor) {
        // The boolean from moveToFirst is dropped; callers can only find an empty result through
        // getCount.
        cursor.moveToFirst();
        return cursor;
    }
}
