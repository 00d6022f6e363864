/*
 * Builds the app list the tests run against and helps them wait for the app's background work.
 * installApps clears earlier backups, points external storage at a fixed folder and installs five
 * packages through install. install registers each package with Robolectric's package manager,
 * with an icon, package stats and, when asked, a launcher activity. Its sourceDir is an APK from
 * apk, which writes a short manifest and runs aapt once per package. Tests call installApps before
 * starting an activity, then waitFor or waitForDialog before they assert.
 */
package quavora.tool.appsorter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The stand-in device: apps installed through Robolectric's package manager, each with a real
 * small APK built by aapt as its sourceDir, a launcher activity where it has one, and package
 * stats.
 */
final class Device {
    /**
     * Tests look apps up by these package names and by the labels that installApps gives them.
     */
    static final String NOTES = "com.example.notes";
    static final String MAPS = "com.example.maps";
    static final String GAME = "com.example.game";
    static final String PHONE = "com.example.phone";
    static final String SYNC = "com.example.sync";

    private Device() {
    }

    /**
     * A user app, a system app, one without a launcher entry and two that may move to SD. The
     * external storage is the same for every test, as on a device, since the app keeps its backup
     * folder in static fields; earlier tests' backups are removed.
     */
    static void installApps() {
        // The path is relative to the working directory and is made absolute before
        // ShadowEnvironment gets it.
        File sdcard = new File("target/sdcard").getAbsoluteFile();
        // listFiles returns null when the folder does not exist yet, as on a first run, so the
        // loop guard checks for null. Only entries directly inside AppSorter are deleted.
        File[] backups = new File(sdcard, "AppSorter").listFiles();
        for (int i = 0; backups != null && i < backups.length; i++) {
            backups[i].delete();
        }
        sdcard.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        // Each code size adds to the data size 100 and cache size 10 that install sets, so Maps
        // totals 40110 and Game 5000110, the figures MovetoSDTest expects.
        install(NOTES, "Notes", true, 0, null, 1000);
        // Phone carries FLAG_SYSTEM and Sync Service gets no launcher entry. Of the two
        // preferExternal apps, only Game carries FLAG_EXTERNAL_STORAGE, so Maps counts as still on
        // the phone.
        install(PHONE, "Phone", true, ApplicationInfo.FLAG_SYSTEM, null, 2000);
        install(SYNC, "Sync Service", false, 0, null, 3000);
        install(MAPS, "Maps", true, 0, "preferExternal", 40000);
        install(GAME, "Game", true, ApplicationInfo.FLAG_EXTERNAL_STORAGE, "preferExternal", 5000000);
    }

    static PackageInfo install(String pkg, String label, boolean launcher, int flags,
            String installLocation, long codeSize) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // nonLocalizedLabel supplies the label as plain text, so no string resource is needed.
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.flags = flags;
        ai.nonLocalizedLabel = label;
        // sourceDir points at a real APK whose manifest carries the installLocation, so code that
        // reads the package file finds the same setting.
        ai.sourceDir = apk(pkg, label, installLocation).getAbsolutePath();
        ai.publicSourceDir = ai.sourceDir;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        // These match the versionCode and versionName that apk writes into the manifest.
        pi.versionName = "1.2";
        pi.versionCode = 12;
        pi.applicationInfo = ai;
        PackageStats stats = new PackageStats(pkg);
        stats.codeSize = codeSize;
        stats.dataSize = 100;
        stats.cacheSize = 10;
        // The same PackageInfo is registered twice: installPackage adds the package, then
        // addPackage also records the PackageStats that size queries read.
        pm.installPackage(pi);
        // OR-ing with 0xff000000 forces full alpha, so every icon is opaque; for example, a hash
        // of 0x00123456 gives the colour 0xff123456.
        pm.setApplicationIcon(pkg, new ColorDrawable(0xff000000 | pkg.hashCode()));
        pm.addPackage(pi, stats);
        // Only launcher apps get an exported activity with a MAIN/LAUNCHER filter, so queries for
        // launcher entries find them and not SYNC.
        if (launcher) {
            // The class name pkg + ".MainActivity" is the one tests check in started intents.
            ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = pkg;
            activity.name = main.getClassName();
            activity.applicationInfo = ai;
            activity.exported = true;
            pm.addOrUpdateActivity(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        return pi;
    }

    /** Builds pkg's APK with aapt from a few-line manifest, once. */
    static File apk(String pkg, String label, String installLocation) {
        File dir = new File("target/device/" + pkg).getAbsoluteFile();
        File apk = new File(dir, pkg + ".apk");
        // The APK is kept under target/device and reused, so aapt runs at most once per package. A
        // later call with another label or installLocation for the same pkg gets the old file.
        if (apk.exists()) {
            return apk;
        }
        dir.mkdirs();
        File manifest = new File(dir, "AndroidManifest.xml");
        // The installLocation attribute is written only when it is non-null; the version values
        // match those set in install.
        try (FileWriter out = new FileWriter(manifest)) {
            out.write("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"" + pkg + "\" android:versionCode=\"12\" android:versionName=\"1.2\""
                    + (installLocation == null ? "" : " android:installLocation=\"" + installLocation + "\"")
                    + "><application android:label=\"" + label + "\"/></manifest>\n");
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so test methods need no throws clause.
            throw new IllegalStateException(e);
        }
        try {
            // -f overwrites any existing output, -M names the manifest, -I the framework resources
            // to link against, and -F the APK to write. inheritIO sends aapt's output to the test
            // console.
            Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                    "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                    .inheritIO().start();
            // A nonzero exit status means no usable APK, so the test stops here.
            if (p.waitFor() != 0) {
                throw new IllegalStateException("aapt failed for " + pkg);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return apk;
    }

    /** Runs the main looper until cond holds, letting background threads post to it. */
    static void waitFor(java.util.function.BooleanSupplier cond) {
        // The wait gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            // idle runs the tasks queued on the main looper, so results that background threads
            // posted are handled between checks. The 10 ms sleep gives those threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs anything posted just as cond became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity's dialog is gone, as the loading threads end by dismissing it. */
    static void waitForDialog(final Activity activity) {
        // This passes when dialog 1 was never created (null) or is no longer showing.
        waitFor(() -> shadowOf(activity).getDialogById(1) == null
                || !shadowOf(activity).getDialogById(1).isShowing());
    }
}
