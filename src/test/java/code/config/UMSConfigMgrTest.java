/*
 * Drives UMSConfigMgr against configuration responses built in init and checks three outcomes:
 * whether the privacy ProtocolDialog appears, whether the certification switch reads on, and
 * whether a stored agreement skips the dialog. Each helper creates a fresh manager. The shared
 * passed flag, cleared by each handler() call, records whether that manager reported success.
 */
package code.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import code.handler.SuccessHandler;
import code.sys.localstorge.LocalStorageMgr;
import code.view.dialog.ProtocolDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import testutil.AppTest;

public class UMSConfigMgrTest extends AppTest {
    /**
     * Set only from the SuccessHandler built in handler(). Each handler() call clears it, so a
     * check sees only the result of the latest manager.
     */
    private boolean passed;

    /**
     * Each row pairs a privacy_switch value and a hit with whether the dialog must appear. A
     * missing switch or open "0" keeps it away, and "{}" shows it with hit 0. With open "1", an
     * empty version list shows it only when hit is 1. A non-empty list shows it when the list
     * holds "1.0.0" but not when it holds only "2.0.0".
     */
    @Test
    public void privacySwitchFollowsOpenVersionAndHit() throws Exception {
        launch();
        assertFalse(privacyShown(null, 1));
        assertFalse(privacyShown("{\"open\":\"0\",\"version\":[]}", 1));
        assertTrue(privacyShown("{}", 0));
        assertTrue(privacyShown("{\"open\":\"1\",\"version\":[\"0.9.0\",\"1.0.0\"]}", 1));
        assertFalse(privacyShown("{\"open\":\"1\",\"version\":[\"2.0.0\"]}", 1));
        assertTrue(privacyShown("{\"open\":\"1\",\"version\":[]}", 1));
        assertFalse(privacyShown("{\"open\":\"1\",\"version\":[]}", 0));
    }

    @Test
    public void certificationSwitchIsOnOnlyForOpenOne() throws Exception {
        launch();
        assertTrue(certification("{\"open\":1}"));
        assertFalse(certification("{\"open\":0}"));
        assertFalse(certification(null));
    }

    @Test
    public void storedAgreementSkipsTheDialog() {
        launch();
        Dialog before = ShadowDialog.getLatestDialog();
        UMSConfigMgr mgr = new UMSConfigMgr();
        mgr.checkProtocol(handler());
        // checkProtocol must put up a new ProtocolDialog and hold back onSuccess until the user
        // answers.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertFalse(passed);
        ShadowDialog.getLatestDialog().dismiss();

        LocalStorageMgr.getInst().setData(ProtocolDialog.LS_KEY, "1");
        before = ShadowDialog.getLatestDialog();
        // With "1" stored under ProtocolDialog.LS_KEY, onSuccess must run inside the call itself,
        // since passed is checked with no settling. No further dialog may appear.
        mgr.checkProtocol(handler());
        assertTrue(passed);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private boolean privacyShown(String privacySwitch, int hit) throws Exception {
        UMSConfigMgr mgr = init(privacySwitch, null, hit);
        Dialog before = ShadowDialog.getLatestDialog();
        // Waits until success is reported or a dialog newer than the one captured before init
        // appears. Comparing against before keeps dialogs left by earlier rows from counting.
        settleUntil(() -> passed || ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No new dialog means the manager went straight on, and in that case isShowPermissionTip
        // must be true.
        if (dialog == before) {
            assertTrue(mgr.isShowPermissionTip());
            return false;
        }
        assertTrue(dialog instanceof ProtocolDialog);
        assertFalse(passed);
        dialog.dismiss();
        return true;
    }

    private boolean certification(String certification) throws Exception {
        UMSConfigMgr mgr = init(null, certification, 1);
        settleUntil(() -> passed);
        return mgr.getCertificationSwitch();
    }

    private UMSConfigMgr init(String privacySwitch, String certification, int hit) throws Exception {
        // verConf is serialised and placed as a string inside data, which is itself a string
        // inside a response with code 0. privacy_switch and certification are likewise JSON
        // strings, and a null argument leaves its key out.
        JSONObject verConf = new JSONObject().put("hit", hit);
        if (privacySwitch != null) {
            verConf.put("privacy_switch", privacySwitch);
        }
        if (certification != null) {
            verConf.put("certification", certification);
        }
        StandInServer.packageConf = new JSONObject().put("code", 0)
                .put("data", new JSONObject().put("verConf", verConf.toString()).toString()).toString();
        UMSConfigMgr mgr = new UMSConfigMgr();
        mgr.Init(handler());
        return mgr;
    }

    private SuccessHandler handler() {
        passed = false;
        return new SuccessHandler() {
            @Override
            public void onSuccess() {
                passed = true;
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure report fails the test at once instead of just leaving passed false.
                throw new AssertionError("config failed: " + msg);
            }
        };
    }
}
