/*
 * A dialog click listener for TypeManagerActivity that does nothing with the click or with the
 * pressed button index.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;

class NoOpDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final TypeManagerActivity activity;
    NoOpDialogListener(TypeManagerActivity fileselectactivity)
    {
        activity = fileselectactivity;
    }
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
