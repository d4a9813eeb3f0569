/*
 * Checks ADDownloaderUtils.getDownloadInfo, which lists the APKs found in three ad download
 * folders as a JSON array. Each entry carries the package, app name and version read from the
 * archive, its path and its modification time as downloadtime. Every test copies the build's real
 * resource APK into these folders with a chosen modification time. It then checks the folder
 * order, the time-window bounds, what is skipped and the case with no external storage. setUp
 * clears the Downloader singleton and rounds the current time down to whole seconds before any
 * files are made.
 */
package code.adchannel.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.ss.android.socialbase.downloader.downloader.Downloader;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import testutil.AppTest;

public class ADDownloaderUtilsTest extends AppTest {
    private Context context;
    private File realApk;
    private long now;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton keeps a Downloader made by an earlier test out of this one.
        ReflectionHelpers.setStaticField(Downloader.class, "sInstance", null);
        context = RuntimeEnvironment.getApplication();
        // The app's own resource apk, made by aapt at build time: a real archive the framework parses.
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        realApk = new File(config.getProperty("android_resource_apk"));
        // Rounding down to whole seconds (for example 1234567 ms becomes 1234000) keeps the times
        // set on files exact when they are read back, even where file times keep only seconds.
        now = System.currentTimeMillis() / 1000 * 1000;
    }

    private File ksDir() {
        return context.getExternalFilesDir("ksadsdk/Download");
    }

    /**
     * Copies the real APK into dir under the given name and sets its modification time, creating
     * the folder first if needed.
     */
    private File put(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.copy(realApk.toPath(), file.toPath());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Joins the base names of the entries' paths with spaces, in array order.
     */
    private static String paths(JSONArray list) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            sb.append(new File(list.getJSONObject(i).getString("path")).getName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void listsTheApksOfTheKsGdtAndCsjFoldersAsJson() throws Exception {
        File ks = put(ksDir(), "ks.apk", now - 10000);
        put(new File(context.getExternalCacheDir(), "com_qq_e_download/apk"), "gdt.apk", now - 10000);
        put(new File(context.getExternalFilesDir(null), "csj_download"), "csj.apk", now - 10000);
        // All three files are 10 s old and fall inside a window starting 60 s back. The list
        // follows folder order, and each entry's fields come from the copied APK.
        JSONArray list = ADDownloaderUtils.getDownloadInfo(context, now - 60000);
        assertEquals("ks.apk gdt.apk csj.apk", paths(list));
        JSONObject first = list.getJSONObject(0);
        assertEquals("org.cocos2dx.farm", first.getString("packagename"));
        assertEquals(ks.getPath(), first.getString("path"));
        assertEquals("农场", first.getString("appname"));
        assertEquals(1, first.getInt("versionCode"));
        assertEquals("1.0.0", first.getString("versionName"));
        assertEquals(ks.lastModified(), first.getLong("downloadtime"));
    }

    @Test
    public void timeWindowIsInclusiveAndZeroMeansEverything() throws Exception {
        put(ksDir(), "t1.apk", now - 40000);
        put(ksDir(), "t2.apk", now - 30000);
        put(ksDir(), "t3.apk", now - 20000);
        put(ksDir(), "t4.apk", now - 10000);
        // Files at exactly now-30000 and now-20000 are both kept, so both bounds are inclusive; 0
        // for both bounds lists every file. The lists are sorted by path because the order within
        // one folder is not asserted.
        assertEquals("t2.apk t3.apk", paths(sorted(ADDownloaderUtils.getDownloadInfo(context, now - 30000, now - 20000))));
        assertEquals("t1.apk t2.apk t3.apk t4.apk", paths(sorted(ADDownloaderUtils.getDownloadInfo(context, 0, 0))));
    }

    @Test
    public void skipsWhatIsNotAParsableApk() throws Exception {
        put(ksDir(), "good.apk", now - 10000);
        File partial = new File(ksDir(), "partial.apk");
        Files.write(partial.toPath(), new byte[] {1, 2, 3});
        partial.setLastModified(now - 10000);
        put(ksDir(), "notes.txt", now - 10000);
        put(new File(ksDir(), "sub"), "nested.apk", now - 10000);
        // A three-byte .apk that cannot be parsed, a file without the .apk ending and an APK in a
        // subfolder are all left out.
        assertEquals("good.apk", paths(ADDownloaderUtils.getDownloadInfo(context, 0)));
    }

    @Test
    public void noExternalStorageListsNothing() throws Exception {
        Context noStorage = new ContextWrapper(context) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        // With no external files folder the result is an empty array rather than an exception.
        assertEquals(0, ADDownloaderUtils.getDownloadInfo(noStorage, 0).length());
    }

    /**
     * Returns a new array with the entries ordered by their path strings.
     */
    private static JSONArray sorted(JSONArray list) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
        items.sort((a, b) -> a.optString("path").compareTo(b.optString("path")));
        return new JSONArray(items);
    }
}
