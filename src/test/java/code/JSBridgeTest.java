/*
 * Exercises JSBridge, the game's JS calls into Android, under Robolectric. Each test launches
 * MainActivity through AppTest, calls a jsbridge_ static method as the game would, and checks
 * either the script replies sent back to the game or the Android side effect: clipboard, vibrator,
 * toasts or started intents. gameScripts() keeps only the replies meant for the game, and
 * literal() unescapes a single-quoted argument so that its JSON can be parsed. Pause and resume
 * are driven through the activity controller, to show that replies wait while the activity is
 * paused.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import code.view.activity.AgreementActivity;
import code.wxapi.WXSdkMgr;

import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import config.PackageConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testutil.AppTest;

public class JSBridgeTest extends AppTest {
    /**
     * Keeps only script lines starting with jsbridge_, dropping any other lines that AppTest
     * records.
     */
    private List<String> gameScripts() {
        List<String> found = new ArrayList<>();
        for (String line : scripts()) {
            if (line.startsWith("jsbridge_")) {
                found.add(line);
            }
        }
        return found;
    }

    /** The text of a reply name('...'), read back as the game's JS would. */
    private static String literal(String script, String name) {
        // The reply must be exactly name('...'): the substring drops "name('" (length + 2) and
        // "')" (2), and the regex removes each backslash escape, so jsbridge_x('it\'s') gives
        // it's.
        assertTrue(script, script.startsWith(name + "('") && script.endsWith("')"));
        return script.substring(name.length() + 2, script.length() - 2).replaceAll("\\\\(.)", "$1");
    }

    /** Ready, and past the launch's own jsbridge_onresume() (a Timer 500 ms after the start). */
    private void launchQuiet() {
        // The launch sends its own jsbridge_onresume() from a 500 ms timer, so the test settles
        // 1000 ms and clears the record, leaving only the test's own replies.
        launchReady();
        settle(1000);
        clearScripts();
    }

    private void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clientReadyAnswersTheGameReadyParamOnceTheSdkIsUp() throws Exception {
        // The activity is built directly, so the game has not yet reported ready; the clipboard
        // call before jsbridge_clientready gets no reply.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        JSBridge.jsbridge_setclipboarddata("early");
        assertEquals(List.of(), gameScripts());
        JSBridge.jsbridge_clientready();
        // The reply carries a JSON object built from PackageConfig values and the app's version.
        String reply = awaitScript("jsbridge_clientreadyback(");
        JSONObject param = new JSONObject(literal(reply, "jsbridge_clientreadyback"));
        assertEquals("10001", param.getString("gameid"));
        assertEquals("farm", param.getString("gamepath"));
        assertEquals("wx", param.getString("loginmodel"));
        assertEquals("https://game-server.example", param.getString("gameServer"));
        assertEquals("https://hotupdate.example/farm/", param.getString("hotupdateurl"));
        assertEquals(1, param.getInt("versionCode"));
        assertEquals("1.0.0", param.getString("versionName"));
    }

    @Test
    public void pauseTellsTheGameAndQueuesScriptsUntilResume() {
        launchQuiet();
        // While paused, only jsbridge_onpause() goes out; the clipboard replies wait and follow
        // jsbridge_onresume() once the activity resumes.
        controller.pause();
        JSBridge.jsbridge_setclipboarddata("x");
        assertEquals(List.of("jsbridge_onpause()"), gameScripts());
        controller.resume();
        awaitScript("jsbridge_clipback('complete')");
        assertEquals(List.of("jsbridge_onpause()", "jsbridge_onresume()", "jsbridge_clipback('success')",
                "jsbridge_clipback('complete')"), gameScripts());

        // Paused again before the replay: it waits, without spinning, for the next resume.
        clearScripts();
        controller.pause();
        JSBridge.jsbridge_setclipboarddata("y");
        controller.resume();
        controller.pause();
        settle(1000);
        // A thread inside CTimerTask.run at this moment would mean the replay task was still
        // running while paused.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            assertFalse(Arrays.toString(stack), Arrays.toString(stack).contains("CTimerTask.run"));
        }
        controller.resume();
        // The test waits for all six scripts, because the held replies go out only after the final
        // resume.
        settleUntil(() -> gameScripts().size() == 6);
        assertEquals(List.of("jsbridge_onpause()", "jsbridge_onpause()", "jsbridge_onresume()",
                "jsbridge_clipback('success')", "jsbridge_clipback('complete')", "jsbridge_onresume()"), gameScripts());
    }

    @Test
    public void loginSendsTheRequestThroughTheRegisteredWeChatApi() {
        launch();
        // The API object is registered at launch with PackageConfig.WX_APP_ID.
        Object api = ReflectionHelpers.getField(WXSdkMgr.getInst(), "_api");
        assertNotNull(api);
        assertEquals(PackageConfig.WX_APP_ID, ReflectionHelpers.getField(api, "appId"));
        JSBridge.jsbridge_login();
        // No assertion follows; the test checks that the login call runs through the main looper
        // without an error.
        idleMain();
    }

    @Test
    public void callbridgeKeepsOpenIdAndCreateTimeAndLogsIn() {
        launch();
        // openId sets both PackageConfig.openId and mUserId; createTime sets both creatTime and
        // mAccountCreateTime.
        JSBridge.jsbridge_callbridge("{\"cmd\":\"openId\",\"param\":\"o-123\"}");
        JSBridge.jsbridge_callbridge("{\"cmd\":\"createTime\",\"param\":\"1700000000\"}");
        assertEquals("o-123", PackageConfig.openId);
        assertEquals(1700000000L, PackageConfig.creatTime);
        assertEquals("o-123", HbbxzyApi.getInstance().mUserId);
        assertEquals(1700000000L, HbbxzyApi.getInstance().mAccountCreateTime);
    }

    @Test
    public void callbridgeIgnoresNoCmdAndLogsInWithTheLocalIdWithoutOpenId() {
        launch();
        // A message with no cmd changes nothing.
        JSBridge.jsbridge_callbridge("{\"param\":\"o-1\"}");
        assertEquals("", PackageConfig.openId);
        assertEquals("", HbbxzyApi.getInstance().mUserId);
        // createTime with no openId logs in with the local UUID as the user id.
        JSBridge.jsbridge_callbridge("{\"cmd\":\"createTime\",\"param\":\"42\"}");
        assertEquals(HbbxzyApi.getInstance().getLocalUUID(), HbbxzyApi.getInstance().mUserId);
        assertFalse(HbbxzyApi.getInstance().mUserId.isEmpty());
        assertEquals(42L, HbbxzyApi.getInstance().mAccountCreateTime);
        // A non-numeric or missing param leaves the creation time at 42.
        JSBridge.jsbridge_callbridge("{\"cmd\":\"createTime\",\"param\":\"abc\"}");
        JSBridge.jsbridge_callbridge("{\"cmd\":\"createTime\"}");
        assertEquals(42L, PackageConfig.creatTime);
    }

    @Test
    public void realNameAuthWithCertificationOffAnswersSuccess() {
        launchReady();
        // With certification off, the call answers success without any dialog.
        JSBridge.jsbridge_realnameauth();
        idleMain();
        assertTrue(gameScripts().contains("jsbridge_realnameauthback('success')"));
    }

    @Test
    public void toastAndCustomToastShowAndTheCustomOneHidesAfterAboutSevenSeconds() {
        launch();
        JSBridge.jsbridge_showtoast("你好");
        idleMain();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // The message is the first argument and the title the second, but the view shows the title
        // first.
        JSBridge.jsbridge_showCustomtoast("恭喜获得奖励", "提示");
        idleMain();
        Toast toast = ShadowToast.getLatestToast();
        LinearLayout view = (LinearLayout) toast.getView();
        assertEquals("提示", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("恭喜获得奖励", ((TextView) view.getChildAt(1)).getText().toString());
        // The custom toast is still shown at 5000 ms and cancelled by 7500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void vibrateGivesShortLongOrThePattern() {
        launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // "1" vibrates for 300 ms and "2" for 1000 ms; anything else, such as "", plays the
        // 1000/1000/1000 pattern with repeat -1, meaning no repeat.
        JSBridge.jsbridge_vibrate("1");
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        JSBridge.jsbridge_vibrate("2");
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        JSBridge.jsbridge_vibrate("");
        assertTrue(Arrays.equals(new long[]{1000, 1000, 1000}, shadowOf(vibrator).getPattern()));
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void setClipboardDataPutsTheTextAndAnswersSuccessThenComplete() {
        launchQuiet();
        // The text reaches the clipboard, and the game gets success, then complete.
        JSBridge.jsbridge_setclipboarddata("邀请码 A1");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 A1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("jsbridge_clipback('success')", "jsbridge_clipback('complete')"), gameScripts());
    }

    /**
     * Installs a package; with launchable set, a MAIN/LAUNCHER query for that package resolves to
     * packageName + ".Main".
     */
    private void install(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        if (launchable) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = packageName;
            resolve.activityInfo.name = packageName + ".Main";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, resolve);
        }
    }

    @Test
    public void jumpOtherAppLaunchesAnInstalledPackageOnly() {
        launch();
        install("com.example.other", true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A package that is not installed starts nothing.
        JSBridge.jsbridge_jumpotherapp("com.example.missing");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JSBridge.jsbridge_jumpotherapp("com.example.other");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.other", started.getComponent().getPackageName());
    }

    @Test
    public void checkAppInstallAnswersEachNameUnderItsIndexEscaped() throws Exception {
        launchQuiet();
        install("com.example.other", false);
        // The reply function's name carries the index, and its single JSON object maps each name
        // to whether it is installed; the quote in "it's.missing" arrives escaped as \' inside the
        // literal.
        JSBridge.jsbridge_checkappinstall("{\"index\":3,\"pkgnamelist\":\"com.example.other,it's.missing\"}");
        List<String> replies = gameScripts();
        assertEquals(1, replies.size());
        assertTrue(replies.get(0), replies.get(0).contains("it\\'s.missing"));
        JSONObject result = new JSONObject(literal(replies.get(0), "jsbridge_checkappinstallcomplete_3"));
        assertEquals(2, result.length());
        assertTrue(result.getBoolean("com.example.other"));
        assertFalse(result.getBoolean("it's.missing"));
    }

    @Test
    public void checkAppInstallSendsNothingForIndexMinusOneOrBadJson() {
        launchQuiet();
        // Index -1 and input that is not JSON both produce no reply.
        JSBridge.jsbridge_checkappinstall("{\"index\":-1,\"pkgnamelist\":\"org.cocos2dx.farm\"}");
        JSBridge.jsbridge_checkappinstall("not json");
        assertEquals(List.of(), gameScripts());
    }

    @Test
    public void pagesOpenTheLinkTheAgreementsAndThisAppsSettings() {
        launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The link opens as ACTION_VIEW with the URL as its data.
        JSBridge.jsbridge_jumplink("https://example.com/news");
        idleMain();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/news"), link.getData());

        // Each agreement type opens AgreementActivity with its own title and bundled asset page.
        String[][] agreements = {{"user", "用户协议", "file:///android_asset/yonghuxieyi.html"},
                {"privacy", "隐私协议", "file:///android_asset/yingsixieyi.html"}};
        for (String[] agreement : agreements) {
            JSBridge.jsbridge_showProtocol(agreement[0]);
            idleMain();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
            AppCompatActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(agreement[1], page.getSupportActionBar().getTitle());
            assertEquals(agreement[2], shadowOf((android.webkit.WebView) page.findViewById(
                    org.cocos2dx.farm.R.id.web)).getLastLoadedUrl());
        }

        // Opens this app's details page in system settings, addressed by a package: URI.
        JSBridge.jsbridge_jumppermissionpagemanagement();
        idleMain();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:org.cocos2dx.farm"), settings.getData());
    }
}
