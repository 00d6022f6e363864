/*
 * Handles a reported tab move by selecting the category at the new index: it updates the static
 * MainActivity.currentIndex and the current type id, swaps the tab backgrounds and shows that
 * category's grid.
 */
package quavora.tool.appsorter;

import android.widget.Button;

class MainSelectionListener implements ItemMoveCallback {
	final MainActivity activity;

	MainSelectionListener(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onItemMove(int newsel, int oldsel)
	{
		// An index past the last category clears the grid's adapter instead of selecting a tab.
		if (newsel < activity.typeList.size())
		{
			((Button) activity.tabButtons.get(MainActivity.currentIndex)).setBackgroundResource(R.drawable.button_alpha_states_big);
			MainActivity.currentIndex = newsel;
			activity.currentTypeId = activity.typeIdAt(MainActivity.currentIndex);
			((Button) activity.tabButtons.get(MainActivity.currentIndex)).setBackgroundResource(R.drawable.button_pressed_states_big);
			((Button) activity.tabButtons.get(oldsel)).setBackgroundResource(R.drawable.button_alpha_states_big);
			// skipReload is set just before showCurrentGrid runs.
			activity.skipReload = true;
			activity.showCurrentGrid();
		} else
		{
			if (activity.gridAdapter != null)
			{
				activity.appGrid.setAdapter(null);
			}
		}
	}
}
