/*
 * Closes the MovetoSD screen's progress dialog, by dialog id 1, when a message with code 1 arrives
 * and the dialog is showing. Other codes are ignored.
 */
package quavora.tool.appsorter;

import android.os.Handler;
import android.os.Message;

class MovetoSDHandler extends Handler
{
    final MovetoSDActivity activity;
    MovetoSDHandler(MovetoSDActivity movetosdactivity)
    {
        activity = movetosdactivity;
    }
    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;
        case 1:
            if(activity.progressDialog.isShowing())
                activity.dismissDialog(1);
            break;
        }
        super.handleMessage(message);
    }
}
