/*
 * Turns the cursor's current row into one object of type T.
 */
package com.hn.cc.net;

import android.database.Cursor;

public interface RowMapper<T> {
    T mapRow(Cursor cursor);
}
