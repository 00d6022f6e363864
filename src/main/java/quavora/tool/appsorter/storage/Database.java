/*
 * Wraps a single SQLiteDatabase handle for the scanner and other callers. open(name) must run
 * before any other method, because they all call through the handle it sets. Transaction calls
 * pass straight through.
 */
package quavora.tool.appsorter.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Database {

	private SQLiteDatabase database;
	private Context context;

	public Database(Context context) {
		this.context = context;
	}

	public Cursor query(String sql, String[] elements) {
		return database.rawQuery(sql, elements);
	}

	public void beginTransaction() {
		database.beginTransaction();
	}

	public void execSql(String sql) {
		database.execSQL(sql);
	}

	public void execSql(String sql, Object[] args) {
		database.execSQL(sql, args);
	}

	public void close() {
		database.close();
	}

	/**
	 * Opens or creates a private database in the app's storage; calling it again replaces the
	 * handle the other methods use.
	 */
	public void open(String name) {
		database = context.openOrCreateDatabase(name,
				Context.MODE_PRIVATE, null);
	}

	public void endTransaction() {
		database.endTransaction();
	}

	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

}
