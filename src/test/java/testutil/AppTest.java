/*
 * Gives Robolectric app tests a shared harness. Before each test it starts StandInServer and
 * resets its settings and request log, nulls the instance fields named in SINGLETONS plus static
 * config and SDK user fields, records each System.out.println(String) line while still echoing it,
 * and makes System.exit throw ExitException. Afterwards it restores output and removes the
 * security manager. Tests launch MainActivity, then advance the main looper in 20 ms steps of real
 * time, polling recorded lines or server requests until a condition holds or 10 seconds pass.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import code.JSBridge;
import code.MainActivity;
import code.sys.SysMgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * Base of the tests that run the app as the start does: the stand-in servers up, the app's
 * singletons new for each test, the scripts sent to the game read back from standard output, and
 * System.exit caught.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Thrown in place of System.exit. */
    public static class ExitException extends SecurityException {
        public final int status;

        ExitException(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    /**
     * Each row is a class name and the static field holding its instance. setUpApp sets every one
     * to null so no instance carries over between tests, and Class.forName throws if a name stops
     * resolving.
     */
    private static final String[][] SINGLETONS = {
            {"code.sys.SysMgr", "_inst"}, {"code.config.UMSConfigMgr", "_inst"}, {"code.view.ViewMgr", "_inst"},
            {"code.adchannel.AdChannelMgr", "_inst"}, {"code.wxapi.WXSdkMgr", "_inst"},
            {"code.sys.localstorge.LocalStorageMgr", "_inst"}, {"code.view.dialog.PermissionTipDialog", "_inst"},
            {"code.view.dialog.RealNameDialog", "_inst"}, {"code.MainActivity", "Inst"}};

    /**
     * Every access synchronizes on the list itself, because prints can arrive from background
     * threads while a test reads it.
     */
    private final List<String> lines = new ArrayList<>();
    private PrintStream stdout;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @SuppressWarnings("removal")
    @Before
    public void setUpApp() throws Exception {
        // Clearing requests here means awaitRequest sees only this test's traffic; status 200 and
        // a null packageConf are what each test starts from.
        StandInServer.start();
        StandInServer.packageConf = null;
        StandInServer.reportStatus = 200;
        StandInServer.requests.clear();
        for (String[] singleton : SINGLETONS) {
            ReflectionHelpers.setStaticField(Class.forName(singleton[0]), singleton[1], null);
        }
        config.PackageConfig.openId = "";
        config.PackageConfig.creatTime = 0;
        com.pelnotro.game.bx.sdk.api.HbbxzyApi api = com.pelnotro.game.bx.sdk.api.HbbxzyApi.getInstance();
        api.mUserId = "";
        api.mAccountCreateTime = 0;
        api.setOpenPermissionsStatus(true);
        app.adinfo.ReportManager.getInstance().retryCounts.clear();
        app.adinfo.ReportManager.getInstance().customDeviceId = null;
        stdout = System.out;
        // Only println(String) is overridden; print and println(Object) don't pass through it, so
        // their output lands in the unread byte buffer and is neither recorded nor echoed.
        System.setOut(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8") {
            @Override
            public void println(String line) {
                synchronized (lines) {
                    lines.add(line);
                }
                stdout.println(line);
            }
        });
        // On JDK 18 and later this throws UnsupportedOperationException unless the JVM runs with
        // java.security.manager=allow; the empty checkPermission lets every other operation
        // through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // As a SecurityException, this aborts System.exit on whichever thread called it
                // instead of ending the JVM.
                throw new ExitException(status);
            }
        });
    }

    @SuppressWarnings("removal")
    @After
    public void tearDownApp() {
        System.setSecurityManager(null);
        System.setOut(stdout);
    }

    /** Launches MainActivity and waits until the SDK has inited (the start's success path). */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settleUntil(() -> SysMgr.getInst().getSdkInited());
        return activity;
    }

    /** Launches, then plays the game's ready call, as every game does first. */
    protected MainActivity launchReady() {
        launch();
        JSBridge.jsbridge_clientready();
        awaitScript("jsbridge_clientreadyback(");
        return activity;
    }

    /** Runs the main looper with real time, so Handler and java.util.Timer work both go on. */
    protected void settle(long millis) {
        // Wall time is used because java.util.Timer tasks run on their own thread. Each step
        // sleeps 20 ms and then advances the looper clock 20 ms, so both clocks keep pace:
        // settle(100) takes about five steps, and zero or a negative value takes none.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    protected void settleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any step, so one that is already true returns at once;
        // otherwise it is polled about every 20 ms for up to 10 s.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; scripts: " + scripts());
            }
            step();
        }
    }

    private void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The lines printed so far: the scripts the game got and the stand-in server's lines. */
    protected List<String> scripts() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    protected String awaitScript(String prefix) {
        // A lambda can't assign a local, so the match comes out through a one-element array.
        String[] found = new String[1];
        settleUntil(() -> {
            // Scans all recorded lines in print order and returns the first match, so a line
            // printed before the action under test also matches; call clearScripts first to wait
            // for fresh output.
            for (String line : scripts()) {
                if (line.startsWith(prefix)) {
                    found[0] = line;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected String awaitRequest(String prefix) {
        String[] found = new String[1];
        settleUntil(() -> {
            // Returns the earliest request with the prefix; requests are cleared only in setUpApp,
            // so an earlier request from the same test also matches.
            for (String request : StandInServer.requests) {
                if (request.startsWith(prefix)) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected void clearScripts() {
        synchronized (lines) {
            lines.clear();
        }
    }
}
