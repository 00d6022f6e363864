/*
 * Serializable record of a launchable shortcut: title, package name, icon and the Intent that
 * starts it, all public and set by the constructor.
 */
package quavora.tool.appsorter.info;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ShortcutItem
  implements Serializable
{
  public Drawable icon;
  public Intent launchIntent;
  public String packageName;
  public String title;

  public ShortcutItem(String title, String packageName, Drawable icon, Intent intent)
  {
    this.title = title;
    this.packageName = packageName;
    this.icon = icon;
    this.launchIntent = intent;
  }
}
