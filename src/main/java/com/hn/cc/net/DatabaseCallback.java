package com.hn.cc.net;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    void O000O0O00OO0O0OOO0O(SQLiteDatabase db);

    void O000O0O00OO0O0OOO0O(SQLiteDatabase db, int oldVersion, int newVersion);
}
