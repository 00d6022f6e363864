/*
 * Mutable holder for one app's display details: icon, package name, size, file path, name and
 * version name. Every field starts null and is filled by setters that store values without checks.
 */
package quavora.tool.appsorter.info;

import android.graphics.drawable.Drawable;

public class AppDetails {
	
	private Drawable icon;
	private String packageName;
	/**
	 * Size is kept as text, so any formatting must happen before setSize.
	 */
	private String size;
	private String filePath;
	private String appName;
	private String versionName;

	public String getPackageName(){
		return packageName;
	}
	
	public void setIcon(Drawable icon){    
			this.icon = icon;
	}
	
	public void setPackageName(String pkName){
		packageName = pkName;
	}
	
	public String getSize(){
		return size;
	}
	
	public void setSize(String newSize){
		this.size = newSize;
	}
	
	public String getFilePath(){
		return filePath;
	}
	
	public void setVersionName(String newVersionName){
		this.versionName = newVersionName;
	}
	
	public String getAppName(){
		return appName;
	}
	
	public void setFilePath(String newFilePath){
		this.filePath = newFilePath;
	}
	
	public Drawable getIcon(){
		return this.icon;
	}
	
	public void setAppName(String newAppName){
		this.appName = newAppName;
	}
}
