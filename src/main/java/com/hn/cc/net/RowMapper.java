package com.hn.cc.net;

import android.database.Cursor;

public interface RowMapper<T> {
    T O000O0O00OO0O0OOO0O(Cursor cursor);
}
