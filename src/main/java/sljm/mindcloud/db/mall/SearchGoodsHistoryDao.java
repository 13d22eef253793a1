/*
 * Stores goods search keywords in the searchGoodsHistory table, opened through
 * SearchGoodsHistoryOpenHelper. Each method opens the database from the helper itself, so calls
 * need no set-up order.
 */
package sljm.mindcloud.db.mall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录的增删查, 最近的在前
 */
public class SearchGoodsHistoryDao {

    private SearchGoodsHistoryOpenHelper mHelper;

    public SearchGoodsHistoryDao(Context context) {
        mHelper = new SearchGoodsHistoryOpenHelper(context);
    }

    public List<String> findAllHistory() {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // The single column is read by index 0, and rows come back in descending _id order.
        Cursor cursor = db.query("searchGoodsHistory", new String[]{"goods_name"}, null, null, null, null, "_id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * 同一个词只留一条, 再搜时移到最前
     */
    public void addHistory(String name) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The delete runs before the insert, so a repeated keyword gets a new row instead of a
        // second copy. A name never searched before simply deletes nothing.
        db.delete("searchGoodsHistory", "goods_name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("goods_name", name);
        db.insert("searchGoodsHistory", null, values);
    }

    public int clearHistory() {
        // A where clause of "1" matches every row. The return value is the number of rows removed,
        // or 0 on an empty table.
        return mHelper.getWritableDatabase().delete("searchGoodsHistory", "1", null);
    }

    /**
     * Removes only rows whose name matches exactly and returns how many were deleted, e.g. 0 when
     * the name is not stored.
     */
    public int deleteHistory(String name) {
        return mHelper.getWritableDatabase().delete("searchGoodsHistory", "goods_name = ?", new String[]{name});
    }
}
