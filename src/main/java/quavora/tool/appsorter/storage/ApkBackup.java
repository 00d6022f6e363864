package quavora.tool.appsorter.storage;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ApkBackup {

	public static final String sdcardPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator;

	// Returns the given result when the copy completes, false on any error.
	private static boolean copyFile(File src, File dst, boolean result) {
		// On success the flag passed in is returned unchanged, so the caller picks the success
		// value. Any exception yields false.
		boolean ret = result;
		byte[] buffer = new byte[1024];
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			while (true) {
				int count = in.read(buffer);
				// read returns -1 at end of stream, and a zero count also ends the copy.
				if (count <= 0) {
					break;
				}

				out.write(buffer, 0, count);
			}

			in.close();
			out.close();
		} catch (Exception e) {
			ret = false;
			// On a failed read or write, the streams the copy left open are closed here.
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception closeFailure) {
			}
		}
		return ret;
	}

	private static boolean copyFileByPath(String src, String dst){
		File srcFile = new File(src);
		File dstFile = new File(dst);
		return copyFile(srcFile, dstFile, true);
	}
	
	public static boolean backupApk(String appName, String path, String versionName) {
		// For example, appName Notes and versionName 1.0 give AppSorter/Notes1.0.apk under
		// external storage.
		String apkFilePath = sdcardPath + "AppSorter" + File.separator + appName
				+ versionName + ".apk";
		File appSaveDirectory = new File(sdcardPath + "AppSorter");
		// The mkdirs result is ignored, so an existing directory does not matter.
		appSaveDirectory.mkdirs();
		return copyFileByPath(path, apkFilePath);
	}
	
	
}
