/*
 * Declares a bridge for storing and reading RecordEntity values with Android's SQLite and Cursor
 * types. Every method body is native and is bound by the NativeLoader call in each class's static
 * block. The static methods take a Context plus a record or a key/value pair. They return a long,
 * a record, a boolean, a SparseArray of records, an int or nothing. DbCallback supplies the
 * database create and upgrade hooks, and three RowMapper classes turn one Cursor row into a
 * ResultEntity or a RecordEntity.
 */
package com.hn.cc.net;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

@SuppressWarnings("unused")
public class AdBridge {
    static {
        // Java runs static initializers in textual order, so this registration finishes before any
        // of the KEY fields below are computed.
        NativeLoader.registerNatives(165);
    }

    /**
     * Each KEY is computed once, at class initialization, by ByteHelper.decode from two byte
     * arrays. KEY_1 is package-visible, KEY_2 to KEY_12 are public and KEY_13 to KEY_15 are
     * private.
     */
    final static String KEY_1 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_2 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_3 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_4 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_5 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_6 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_7 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_8 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_9 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_10 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_11 = ByteHelper.decode(new byte[]{}, new byte[]{});
    public final static String KEY_12 = ByteHelper.decode(new byte[]{}, new byte[]{});
    private final static String KEY_13 = ByteHelper.decode(new byte[]{}, new byte[]{});
    private final static String KEY_14 = ByteHelper.decode(new byte[]{}, new byte[]{});
    private final static String KEY_15 = ByteHelper.decode(new byte[]{}, new byte[]{});
    static final int SIGNAL = 1;

    /**
     * Three overloads share this name and differ only in their parameter lists, so the argument
     * types at the call site pick which one runs.
     */
    public static native long O000O0O00OO0O0OOO0O(Context context, RecordEntity record);

    public static native RecordEntity O000O0O00OO0O0OOO0O(Context context, String key, String value);

    public static native boolean O000O0O00OO0O0OOO0O(Context context);

    /**
     * These two overloads differ in their parameters: one takes only a Context and returns a
     * SparseArray, the other also takes a record and returns a boolean.
     */
    public static native SparseArray<RecordEntity> O000O0O00OO0O0OOOO0(Context context);

    public static native boolean O000O0O00OO0O0OOOO0(Context context, RecordEntity record);

    public static native int O000O0O00OO0OO0O0OO(Context context, RecordEntity record);

    public static native void O000O0O00OO0OO0O0OO(Context context);

    /**
     * Receives the SQLiteDatabase when it is first created and when its version changes, with the
     * old and new version numbers. Its own static block registers its natives the first time this
     * nested class is initialized, separately from the outer class.
     */
    static class DbCallback implements DatabaseCallback {
        static {
            NativeLoader.registerNatives(166);
        }

        @Override
        public native void onCreate(SQLiteDatabase db);

        @Override
        public native void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * Maps the Cursor's current row to a ResultEntity. The caller positions the cursor before each
     * call.
     */
    static class ExtraMapper implements RowMapper<ResultEntity> {
        static {
            NativeLoader.registerNatives(228);
        }

        @Override
        public native ResultEntity mapRow(Cursor cursor);
    }

    /**
     * RecordMapperA and RecordMapperB both map a Cursor row to a RecordEntity. Each registers its
     * own native set, so they can read rows differently.
     */
    static class RecordMapperA implements RowMapper<RecordEntity> {
        static {
            NativeLoader.registerNatives(0);
        }

        @Override
        public native RecordEntity mapRow(Cursor cursor);
    }

    static class RecordMapperB implements RowMapper<RecordEntity> {
        static {
            NativeLoader.registerNatives(240);
        }

        @Override
        public native RecordEntity mapRow(Cursor cursor);
    }
}
