package code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.oaid.OaidFetcher;

import code.sys.SysMgr;
import code.sys.localstorge.LocalStorageMgr;
import code.view.ViewMgr;
import code.view.activity.AgreementActivity;
import code.view.dialog.PermissionTipDialog;
import code.view.dialog.ProtocolDialog;

import com.anythink.core.api.ATSDK;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;
import com.pelnotro.game.bx.sdk.core.bs.NativeHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.farm.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import testutil.AppTest;

public class StartUpTest extends AppTest {
    @Test
    public void launchFetchesTheConfigAndGoesThroughToViewsAdsAndSettings() {
        // Both failure switches are off, so the ad loads that follow launch succeed and the splash
        // container can get its child view.
        ATSDK.setFailure(false, false);
        launch();
        assertTrue(StandInServer.requests.contains("logs.config.example/v1/user/package-conf?package=org.cocos2dx.farm"));
        assertTrue(SysMgr.getInst().getSdkInited());
        assertSame(activity.findViewById(R.id.splash_container), ViewMgr.getInst().getSplashContainer());
        settleUntil(() -> ViewMgr.getInst().getSplashContainer().getChildCount() > 0);
        // Hiding the navigation bar shows that the start-up went on to set full-screen system UI
        // flags on the decor view.
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((ui & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void failedConfigTellsThePlayerAndCloses() {
        // The JSON is cut off in the middle of a string, so parsing the configuration fails and
        // the start takes its error branch.
        StandInServer.packageConf = "{\"code\":0,\"data\":\"oops";
        // The activity is built directly, with setup() running create, start and resume, so that
        // the failing start can be watched until it finishes.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settleUntil(() -> activity.isFinishing());
        assertEquals("网络异常，请检查网络后重新进入游戏", ShadowToast.getTextOfLatestToast());
        // The failed configuration must stop the start before the SDKs are initialised.
        assertFalse(SysMgr.getInst().getSdkInited());
    }

    @Test
    public void privacyAgreementIsStoredAndTheStartGoesOn() throws Exception {
        ProtocolDialog dialog = showProtocol();
        // Pressing yes before ticking the box must only show a toast; the dialog stays open and
        // nothing is initialised.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("请确认已详细阅读", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(SysMgr.getInst().getSdkInited());

        ((CheckBox) dialog.findViewById(R.id.cb_yes)).setChecked(true);
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // Acceptance is stored as "1" under the dialog's local-storage key, and only then does the
        // start go on to SDK initialisation.
        assertEquals("1", LocalStorageMgr.getInst().getData(ProtocolDialog.LS_KEY));
        settleUntil(() -> SysMgr.getInst().getSdkInited());
        assertNotNull(activity.findViewById(R.id.native_express_container));
        // On this path the start finishes without any runtime permission having been requested.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void declineOrBackOnThePrivacyAgreementEndsTheProcess() throws Exception {
        ProtocolDialog dialog = showProtocol();
        // Both decline paths are run on the same dialog. This works because each one throws before
        // it can change the dialog's state.
        for (Runnable decline : Arrays.<Runnable>asList(() -> dialog.findViewById(R.id.btn_no).performClick(),
                dialog::onBackPressed)) {
            try {
                decline.run();
                // fail throws an AssertionError, which the ExitException catch does not swallow,
                // so a decline that returns fails the test.
                fail("no exit");
            } catch (ExitException e) {
                assertEquals(0, e.status);
            }
        }
        // Neither decline may store the agreement or let the SDKs start.
        assertNull(LocalStorageMgr.getInst().getData(ProtocolDialog.LS_KEY));
        assertFalse(SysMgr.getInst().getSdkInited());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        ProtocolDialog dialog = showProtocol();
        // Each link opens AgreementActivity with its own title and a page from the app's assets;
        // the dialog stays open behind it.
        assertPage(dialog, R.id.tv_yhxy, "用户协议", "file:///android_asset/yonghuxieyi.html");
        assertPage(dialog, R.id.tv_yszc, "隐私协议", "file:///android_asset/yingsixieyi.html");
        assertTrue(dialog.isShowing());
    }

    @Test
    public void permissionTipShowsWhileThePermissionsAreAskedAndClosesOnTheAnswer() {
        launch();
        // The tip dialog is visible while the READ_PHONE_STATE request is pending. Any answer,
        // here a denial, must close it.
        assertTrue(PermissionTipDialog.getInstance().isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(PermissionTipDialog.getInstance().isShowing());
    }

    @Test
    public void launchWithAnotherVersionCodeDeletesTheHotUpdateCache() throws Exception {
        File[] cache = makeHotUpdateCache();
        // The stored version code "0" differs from this build's "1", so launch deletes both cache
        // folders and stores "1".
        prefs().edit().putString("hotdelet_versioncode", "0").commit();
        launch();
        assertFalse(cache[0].exists());
        assertFalse(cache[1].exists());
        assertEquals("1", prefs().getString("hotdelet_versioncode", null));
    }

    @Test
    public void engineNotReadyEightSecondsAfterTheReadyStampDeletesTheHotUpdateCache() throws Exception {
        File[] cache = makeHotUpdateCache();
        // The stamp matches this build, so launch keeps the cache. It is only deleted because the
        // engine has not reported ready once the 9 seconds idled below pass the eight-second
        // limit.
        prefs().edit().putString("hotdelet_versioncode", "1").commit();
        launch();
        assertTrue(cache[0].exists() && cache[1].exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(cache[0].exists());
        assertFalse(cache[1].exists());
    }

    @Test
    public void readyEngineKeepsTheHotUpdateCache() throws Exception {
        File[] cache = makeHotUpdateCache();
        prefs().edit().putString("hotdelet_versioncode", "1").commit();
        // launchReady brings the engine to the ready state, so the same 9 seconds pass without
        // deleting anything.
        launchReady();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(cache[0].exists() && cache[1].exists());
    }

    @Test
    public void sdkGivesStableIdsTheDeviceOaidAndPermissionsAsAsked() {
        // The fake identifier SDK is set to answer with code 0, and the cached OAID is cleared, so
        // the OAID compared below must be the one fetched during this launch.
        MdidSdkHelper.setResultCode(0);
        ReflectionHelpers.setStaticField(NativeHelper.class, "sMsaOaid", "");
        HbbxzyApi api = HbbxzyApi.getInstance();
        // With permissions switched off, requestPermissions must answer false at once and never
        // ask the system.
        api.setOpenPermissionsStatus(false);
        launch();
        String uuid = api.getLocalUUID();
        assertFalse(uuid.isEmpty());
        // Two calls must return the same non-empty UUID.
        assertEquals(uuid, api.getLocalUUID());
        String[] oaid = new String[1];
        new OaidFetcher().requestOaid(activity, (support, o, vaid, aaid, code, msg) -> oaid[0] = o);
        assertFalse(oaid[0].isEmpty());
        assertEquals(oaid[0], api.getMsaOaid());

        List<Boolean> answers = new ArrayList<>();
        api.requestPermissions(answers::add);
        assertEquals(Arrays.asList(false), answers);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        api.setOpenPermissionsStatus(true);
        api.requestPermissions(answers::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With permissions switched on, the answer waits for the system result, so the list still
        // holds only the earlier false.
        assertEquals(1, answers.size());
        api.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The granted result is passed back through the API's own handler, which appends true.
        assertEquals(Arrays.asList(false, true), answers);
    }

    private ProtocolDialog showProtocol() throws Exception {
        // The privacy stub configuration makes the start show a ProtocolDialog, which is awaited
        // and returned while it is still showing.
        StandInServer.packageConf = new String(Files.readAllBytes(
                Paths.get("stubs/server/package-conf-privacy.json")), StandardCharsets.UTF_8);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        ProtocolDialog dialog = (ProtocolDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Clicks a link, checks that the started intent targets AgreementActivity, then builds that
     * activity from the intent and checks its action bar title and the URL loaded into its
     * WebView.
     */
    private void assertPage(ProtocolDialog dialog, int link, String title, String url) {
        dialog.findViewById(link).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        AppCompatActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /**
     * Opens the shared preferences file named after the package, where the hot-update version
     * stamp is kept.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("org.cocos2dx.farm", Context.MODE_PRIVATE);
    }

    /**
     * Creates both hot-update folders, each holding src/main.js, so deleting the whole tree can be
     * seen. The mkdirs assertion fails if the folders already exist.
     */
    private static File[] makeHotUpdateCache() throws Exception {
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        File[] cache = {new File(root, "hotupdate-remotecache-path"), new File(root, "hotupdate-remotecache-path_temp")};
        for (File dir : cache) {
            File file = new File(dir, "src/main.js");
            assertTrue(file.getParentFile().mkdirs());
            Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        }
        return cache;
    }
}
