/*
 * Maps plain bean objects to SQLite rows and back through reflection, matching each field name to
 * a column of the same name. Writes read a bean's public fields as strings through getFiledName.
 * Saves go to browse_record by default and update or insert by mpId, but only for Product beans.
 * Reads build new instances through the no-argument constructor and fill declared fields from the
 * cursor's string values. One static DBHelper, created by the first newInstance call, supplies
 * every database handle, and each database call goes through SQLiteInstrumentation when the handle
 * is an SQLiteDatabase.
 */
package com.calvatro.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;
import com.calvatro.bean.Product;
import com.calvatro.util.UIUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @类描述：商品详情DBFactory
 */
@SuppressLint("DefaultLocale")
public class DBFactory {
	/**
	 * The single instance; every caller of newInstance after the first gets this same object.
	 */
	private static DBFactory dbFactory;
	/**
	 * Static, so every method reaches the same helper; it is assigned only in the constructor.
	 */
	private static DBHelper dbHelper;

	/**
	 * Private, so instances come only from newInstance.
	 */
	private DBFactory(Context context) {
		dbHelper = new DBHelper(context);
	}

	/** 单例 */
	public static DBFactory newInstance(Context context) {
		// Only the first call's Context builds the helper; the Context passed to any later call is
		// ignored.
		if (dbFactory == null) {
			dbFactory = new DBFactory(context);
		}
		return dbFactory;
	}

	/**
	 * 插入方法
	 * 
	 * @param name
	 *            :表名
	 * @param object
	 *            :字段值
	 */
	public void insert(SQLiteDatabase db, String name, Object object) {
		String[] fileds;
		fileds = getFiledName(object);
		ContentValues values = new ContentValues();
		String filedItem = "";
		// Each public field is read reflectively and cast to String. A non-String value throws
		// ClassCastException, which is printed, and that field is skipped. Null or empty strings
		// are left out, so their columns take the table default.
		for (int i = 0; i < fileds.length; i++) {
			try {
				Field field = object.getClass().getDeclaredField(fileds[i]);
				Object obj = field.get(object);
				filedItem = (String) obj;
				if (!TextUtils.isEmpty(filedItem)) {
					values.put(fileds[i], filedItem);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Nothing is written when no field held text.
		if (values != null && values.size() > 0) {
			if (!(db instanceof SQLiteDatabase )) {
				db.insert(name, null, values);
			} else {
				SQLiteInstrumentation.insert(db, name, null, values);
			}
		}
		// The handle is closed even when the caller passed it in, so a caller must not use db
		// again after insert returns.
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 保存方法
	 * 
	 * @param object
	 *            :字段值
	 */
	public void save(Object object) {
		// Opens a writable database from the shared helper and stores the bean in browse_record.
		save(dbHelper.getWritableDatabase(), object);
	}

	/**
	 * 保存方法
	 * 
	 * @param name
	 *            :表名
	 * @param object
	 *            :字段值
	 */
	public void save(String name, Object object) {
		save(dbHelper.getWritableDatabase(), name, object);
	}

	/**
	 * 保存方法
	 * 
	 * @param object
	 *            :字段值
	 */
	public void save(SQLiteDatabase db, Object object) {
		// browse_record is the table used by the overloads that take no table name.
		save(db, "browse_record", object);
	}

	/**
	 * 根据表名和实体Bean保存数据
	 * 
	 * @param tableName
	 *            表名
	 * @param object
	 *            一个实体bean
	 */
	private void save(SQLiteDatabase db, String tableName, Object object) {
		try {
			String[] fileds;
			String filedItem = "";
			fileds = getFiledName(object);
			ContentValues values = new ContentValues();
			// Every name in the array except the last is copied. Null or empty values become empty
			// strings, so an update overwrites the old column instead of keeping it.
			for (int i = 0; i < fileds.length - 1; i++) {
				filedItem = fileds[i];
				Field field = object.getClass().getDeclaredField(fileds[i]);
				Object obj = field.get(object);
				if (obj != null && !TextUtils.isEmpty(obj.toString())) {
					// A non-String value throws here, and the outer catch ends the whole save
					// without writing anything.
					filedItem = (String) obj;
					values.put(fileds[i], filedItem);
				} else {
					values.put(fileds[i], "");
				}
			}
			Product product = null;
			if (object instanceof Product) {
				product = (Product) object;
			}
			// Only a Product with a non-empty mpId is stored; any other object, or a Product
			// without an mpId, leaves the table unchanged.
			if (product != null && !UIUtil.isEmpty(product.mpId)) {
				Cursor c = null;
				if (!(db instanceof SQLiteDatabase )) {
					c = db.query(tableName, null, "mpId=?",
							new String[] { product.mpId }, null, null, null);

				} else {
					c = SQLiteInstrumentation.query(db, tableName, null, "mpId=?",new String[] { product.mpId }, null, null, null);
				}
				// If a row with this mpId exists it is updated in place, so each product appears
				// once in the table. Otherwise insert builds its own values from the public
				// fields, skips empty ones, and closes db.
				if (c.getCount() > 0) {
					// 修改原有数据
					if (!(db instanceof SQLiteDatabase )) {
						db.update(tableName, values, "mpId=?",
								new String[] { product.mpId });

					} else {
						SQLiteInstrumentation.update(db, tableName, values, "mpId=?",
								new String[] { product.mpId });
					}
				} else {
					insert(db, tableName, object);
				}
				if (c != null) {
					c.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除方法
	 * 
	 * @param object
	 *            :以mpId字段值为判断删除条件
	 */
	public void delete(SQLiteDatabase db, String table, Object object) {
		Field field = null;
		try {
			// Only the bean's mpId field is used, and every row in table with that value is
			// removed. A bean without a declared mpId field throws NoSuchFieldException, which is
			// printed, and nothing is deleted.
			field = object.getClass().getDeclaredField("mpId");
			Object obj = field.get(object);
			String[] args = { (String) obj };
			if (!(db instanceof SQLiteDatabase )) {
				db.delete(table, "mpId=?", args);

			} else {
				SQLiteInstrumentation.delete(db, table, "mpId=?", args);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除方法
	 * 
	 * @param mpId
	 *            :以mpId字段值为判断删除条件
	 */
	public void deleteByMpId(String table, String mpId) {
		// Uses a writable database newly obtained from the shared helper.
		deleteByMpId(dbHelper.getWritableDatabase(), table, mpId);
	}

	/**
	 * 删除方法
	 * 
	 * @param mpId
	 *            :以mpId字段值为判断删除条件
	 */
	public void deleteByMpId(SQLiteDatabase db, String table, String mpId) {
		try {
			String[] args = { mpId };
			if (!(db instanceof SQLiteDatabase )) {
				db.delete(table, "mpId=?", args);

			} else {
				SQLiteInstrumentation.delete(db, table, "mpId=?", args);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除指定表名的数据
	 * 
	 * @param table
	 */
	public void deleteAllByTable(String table) {
		// A null where clause removes every row in the table. Any exception here is swallowed
		// without being printed.
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (!(db instanceof SQLiteDatabase )) {
				db.delete(table, null, null);

			} else {
				SQLiteInstrumentation.delete(db, table, null, null);
			}
		} catch (Exception e) {
		}
	}

	/** 判断是否存在某一项的id 用于判断单个列表 */
	public boolean checkIsExit(String table, String id) {
		// Returns true when at least one row in table has mpId equal to id.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = null;
		if (!(db instanceof SQLiteDatabase )) {
			c = db.query(table, null, "mpId=?", new String[] { id }, null, null, null);

		} else {
			c = SQLiteInstrumentation.query(db, table, null, "mpId=?", new String[] { id }, null, null, null);
		}
		if (c != null && c.getCount() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * 查询方法
	 * 
	 * @param table
	 *            表名称
	 * @return 执行查询后的结果
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findObjects(Class<T> cls, String table) {
		// lists is created before the try, so a failed query or instantiation returns an empty
		// list, not null.
		List<T> lists = new ArrayList<T>();
		try {
			// The column names come from the declared fields of cls, while the write methods take
			// public fields from getFiledName.
			Field[] field = cls.getDeclaredFields();
			String[] fileds = new String[field.length];
			for (int i = 0; i < field.length; i++) {
				fileds[i] = field[i].getName();
			}
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor mCursor = null;
			if (!(db instanceof SQLiteDatabase )) {
				mCursor = db.query(table, null, null, null, null, null,	null);

			} else {
				mCursor = SQLiteInstrumentation.query(db, table, null, null,null, null, null, null);
			}
			// Each row becomes a new instance built by the no-argument constructor. Every declared
			// field name except the last is looked up as a column, and the field is set from that
			// column's string value.
			while (mCursor.moveToNext()) {
				T entity = cls.newInstance();
				for (int i = 0; i < fileds.length - 1; i++) {
					try {
						Field name = entity.getClass().getDeclaredField(
								fileds[i]);
						name.set(entity, mCursor.getString(mCursor
								.getColumnIndex(fileds[i])));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				lists.add(entity);
			}
			if (mCursor != null) {
				mCursor.close();
			}
			// The readable handle is closed after reading, so each call obtains its own.
			if (db != null) {
				db.close();
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return lists;
	}

	/**
	 * 根据当前页和页码数查询所需数据中的子集
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getAllItems(Class<T> cls, int currentPage, int pageSize) {
		// currentPage starts at 1. For example, page 3 with pageSize 10 gives firstResult 20 and
		// maxResult 10, so rows 21 to 30 are returned.
		int firstResult = (currentPage - 1) * pageSize; // 起始位置
		int maxResult = pageSize; // 行数
		List<T> lists = new ArrayList<T>();
		try {
			Field[] field = cls.getDeclaredFields();
			String[] fileds = new String[field.length];
			for (int i = 0; i < field.length; i++) {
				fileds[i] = field[i].getName();
			}
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor mCursor = null;
			// The table name is the simple class name in lower case, so class Product reads table
			// product, and no table argument is involved.
			String sql = "select * from "
					+ cls.getSimpleName().toLowerCase(Locale.CHINESE) + " limit ?,?";
			if (!(db instanceof SQLiteDatabase )) {
				mCursor = db.rawQuery(sql, new String[] { String.valueOf(firstResult), String.valueOf(maxResult) });

			} else {
				mCursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] { String.valueOf(firstResult), String.valueOf(maxResult) });
			}
			mCursor.getCount();
			while (mCursor.moveToNext()) {
				// 每一行对应一个新的实体
				T entity = cls.newInstance();
				for (int i = 0; i < fileds.length - 1; i++) {
					try {
						Field name = entity.getClass().getDeclaredField(
								fileds[i]);
						name.set(entity, mCursor.getString(mCursor
								.getColumnIndex(fileds[i])));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				lists.add(entity);
			}
			if (mCursor != null) {
				mCursor.close();
			}
			if (db != null) {
				db.close();
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return lists;
	}

	/**
	 * 查询某一项的id 用于判断单个列表
	 */
	public <T> T get(Class<T> cls, String table, String mpId) {
		Field[] field = cls.getDeclaredFields();
		String[] fileds = new String[field.length];
		for (int i = 0; i < field.length; i++) {
			fileds[i] = field[i].getName();
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor mCursor = null;
		// The mpId query is built only when cls is Product.
		if (cls.equals(Product.class)) {
			String[] selectionArgs = { mpId };
			if (!(db instanceof SQLiteDatabase )) {
				mCursor = db.query(table, null, "mpId=?", selectionArgs, null,
						null, null);

			} else {
				mCursor = SQLiteInstrumentation.query(db, table, null, "mpId=?",
						selectionArgs, null, null, null);
			}
		}
		T entity = null;
		try {
			entity = cls.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Only the first matching row is read, and a query with no match returns null.
		if (mCursor.moveToNext()) {
			for (int i = 0; i < fileds.length - 1; i++) {
				try {
					Field name = entity.getClass()
							.getDeclaredField(fileds[i]);
					name.set(entity, mCursor.getString(mCursor
							.getColumnIndex(fileds[i])));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (mCursor != null) {
				mCursor.close();
			}
			if (db != null) {
				db.close();
			}
			return entity;
		} else {
			return null;
		}
	}

	/**
	 * 根据实体Bean得到其字段名
	 * 
	 * @param object
	 *            实体数据
	 * @return 返回字段名组
	 */
	private String[] getFiledName(Object object) {
		// Collects the public field names of the bean's class, including inherited ones; insert
		// and save both use this list as their columns.
		String[] fileds = null;
		try {
			Field[] field = object.getClass().getFields();
			fileds = new String[field.length];
			for (int i = 0; i < field.length; i++) {
				fileds[i] = field[i].getName();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			System.out.println(e.toString());
		}
		return fileds;
	}
}
