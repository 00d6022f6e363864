package quavora.tool.appsorter;

import android.widget.Button;

/**
 * Moves the highlight between category buttons and reloads the app list.
 */
class MainSelectionListener implements ItemMoveCallback {
	final MainActivity activity;

	MainSelectionListener(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onItemMove(int newsel, int oldsel)
	{
		if (newsel < activity.categories.size())
		{
			((Button) activity.typeButtons.get(MainActivity.selectedIndex)).setBackgroundResource(R.drawable.button_alpha_states_big);
			MainActivity.selectedIndex = newsel;
			activity.currentTypeId = activity.typeIdAt(MainActivity.selectedIndex);
			((Button) activity.typeButtons.get(MainActivity.selectedIndex)).setBackgroundResource(R.drawable.button_pressed_states_big);
			((Button) activity.typeButtons.get(oldsel)).setBackgroundResource(R.drawable.button_alpha_states_big);
			activity.selectionChanged = true;
			activity.refreshAppList();
		} else
		{
			if (activity.appAdapter != null)
			{
				activity.appListView.setAdapter(null);
			}
		}
	}
}
