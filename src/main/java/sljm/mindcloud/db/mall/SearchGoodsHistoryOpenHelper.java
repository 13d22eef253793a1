/*
 * Opens the local SQLite database for goods search history and, on first open, creates one table
 * with an autoincrement _id and a goods_name column.
 */
package sljm.mindcloud.db.mall;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

/**
 * 搜索历史记录, 数据库
 */

public class SearchGoodsHistoryOpenHelper extends SQLiteOpenHelper{

    public SearchGoodsHistoryOpenHelper(@Nullable Context context) {
        // The file name and version 1 are fixed here; raising the version makes SQLiteOpenHelper
        // call onUpgrade on the next open.
        super(context, "SearchGoodsHistory.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table searchGoodsHistory (" +
                "'_id' integer primary key autoincrement, " +
                "'goods_name' varcher(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
