/*
 * Creates two identically shaped SQLite tables whose columns come by reflection from Product's
 * public String fields, plus an autoincrement _id. An upgrade drops both tables and recreates
 * them, so stored rows are lost whenever DB_VERSION rises.
 */
package com.calvatro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvatro.bean.Product;

import java.lang.reflect.Field;

/**
 * @类描述：本地数据库，浏览记录表和收藏表，列为Product的String字段
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "yh.db";
	private static final int DB_VERSION = 1;
	private static final String[] TABLES = { "browse_record", "collection" };

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Example: Product's seven public String fields give "_id INTEGER PRIMARY KEY
		// AUTOINCREMENT, mpId TEXT, ...". promotionInfo is a List and checked is private, so
		// neither becomes a column.
		StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : Product.class.getFields()) {
			if (field.getType() == String.class) {
				columns.append(", ").append(field.getName()).append(" TEXT");
			}
		}
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}
}
