/*
 * Records in activity.lastIndex which item the user tapped in the type choice dialog; nothing
 * moves until MoveAppToTypeListener reads it.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;

class TypeChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;
    TypeChoiceListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.lastIndex = i;
    }
}
