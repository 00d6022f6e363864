/*
 * Plain mutable holder for one installed app. The constructor fills everything except id and
 * state, and the lists and grids then read and change the public fields directly.
 */
package quavora.tool.appsorter.info;

import android.graphics.drawable.Drawable;

/**
 * One app as the grids and lists show it. label starts as the app name; state is 1 (unticked) or
 * -1 (ticked) in AppListActivity.
 */
public class AppInfo
{
  /**
   * Not set by the constructor, so it stays 0 until assigned.
   */
  public int id;
  public String packageName;
  public String appName;
  /**
   * Copied from appName at construction but kept apart, so the shown text can change while
   * appName, which AppLoadComparator sorts by, stays the same.
   */
  public String label;
  public String className;
  public int typeId;
  public Drawable icon;
  public int systemFlag;
  public String versionName;
  public String versionCode;
  public String sourceDir;
  public String installLocation;
  public int state = 1;

  public AppInfo(String packageName, String appName, String className, int typeId, Drawable icon,
      int systemFlag, String versionName, String versionCode, String sourceDir,
      String installLocation)
  {
    this.packageName = packageName;
    this.appName = appName;
    this.label = appName;
    this.className = className;
    this.typeId = typeId;
    this.icon = icon;
    this.systemFlag = systemFlag;
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.sourceDir = sourceDir;
    this.installLocation = installLocation;
  }
}
