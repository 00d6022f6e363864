/*
 * Lets the user file one package under a single category. onCreate reads the package name and
 * label from the intent, loadCategories fills categories and a parallel checkedStates array from
 * the apps database, and the list gets a NewAppAdapter built on this activity. Row taps move the
 * single check, and the confirm button writes the checked category's id into appsort, raises the
 * is_install preference and closes the screen.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import quavora.tool.appsorter.info.Category;
import quavora.tool.appsorter.storage.Database;

import java.util.ArrayList;

/**
 * Opened from the new-app notification with the extras "packagename" and "label". Lists the
 * categories, the app's own one checked, and files the app under the one the user confirms.
 */
public class NewAddedAppSortActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	/**
	 * Category objects in displayposition order; index i matches both checkedStates[i] and list
	 * row i.
	 */
	ArrayList categories = new ArrayList();
	LayoutInflater inflater;
	/**
	 * One flag per entry of categories; after any row tap exactly one is true.
	 */
	boolean[] checkedStates;
	private Database database;
	private String packageName;
	private NewAppAdapter adapter;

	/**
	 * Reads the categories in display order and checks the one the app is stored under.
	 */
	private void loadCategories() {
		database.open("apps");
		// Stays 0 when the package has no appsort row; then no category is checked unless one has
		// id 0.
		int typeId = 0;
		Cursor cursor = database.query("select typeid from appsort where pname = ?",
				new String[] { packageName });
		if (cursor.moveToFirst()) {
			typeId = cursor.getInt(0);
		}
		// Closed before the variable is reused for the category query.
		cursor.close();
		cursor = database.query("select * from apptypes order by displayposition asc", null);
		if (cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("typename"));
				int displayPosition = cursor.getInt(cursor.getColumnIndex("displayposition"));
				// Rows with a null or empty typename are skipped, so checkedStates indexes only
				// the categories kept.
				if (name != null && !"".equals(name)) {
					categories.add(new Category(id, name, displayPosition));
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		// Sized after loading, so its length always equals categories.size().
		checkedStates = new boolean[categories.size()];
		for (int i = 0; i < checkedStates.length; i++) {
			checkedStates[i] = ((Category) categories.get(i)).id == typeId;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_addapp_sort);
		inflater = getLayoutInflater();
		database = new Database(this);
		packageName = getIntent().getStringExtra("packagename");
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.add_to_one_type_title,
				getIntent().getStringExtra("label")));
		// Categories and flags are filled before the adapter is created and attached.
		loadCategories();
		adapter = new NewAppAdapter(this);
		ListView listView = (ListView) findViewById(R.id.lv);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.pos).setOnClickListener(this);
	}

	// One category is checked at a time.
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Tapping row 2 of five leaves false, false, true, false, false.
		for (int i = 0; i < checkedStates.length; i++) {
			checkedStates[i] = i == position;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Stores the checked category; is_install makes the main screen reload on its next resume.
	 */
	public void onClick(View v) {
		// Each checked category gets its own update; if nothing is checked, nothing is written and
		// the screen just closes.
		for (int i = 0; i < checkedStates.length; i++) {
			if (checkedStates[i]) {
				database.open("apps");
				database.execSql("update appsort set typeid = ? where pname = ?", new Object[] {
						((Category) categories.get(i)).id, packageName });
				database.close();
				SharedPreferences.Editor editor =
						PreferenceManager.getDefaultSharedPreferences(this).edit();
				editor.putBoolean("is_install", true);
				// commit writes the flag synchronously, before finish runs.
				editor.commit();
			}
		}
		finish();
	}
}
