/*
 * Hooks for creating a SQLite schema and upgrading it between versions.
 */
package com.hn.cc.net;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
