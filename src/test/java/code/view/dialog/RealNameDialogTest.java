/*
 * Tests RealNameDialog in two ways: checkIdNumber as a pure rule on strings, and the shown dialog,
 * filled in and submitted through its hints and button label under a configuration with
 * certification on. A failed submission must raise a toast and keep the dialog open. A valid one
 * must close the dialog and send the success callback script to the game.
 */
package code.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import code.sys.SysMgr;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testutil.AppTest;

public class RealNameDialogTest extends AppTest {
    @Test
    public void idNumberRules() {
        assertTrue(RealNameDialog.checkIdNumber("11010519491231002X"));
        assertTrue(RealNameDialog.checkIdNumber("11010519491231002x"));
        assertTrue(RealNameDialog.checkIdNumber("110105200002290021"));
        assertFalse(RealNameDialog.checkIdNumber(null));
        assertFalse(RealNameDialog.checkIdNumber("11010519491231002"));
        assertFalse(RealNameDialog.checkIdNumber("11010519491231002X0"));
        assertFalse(RealNameDialog.checkIdNumber("110105194902290029"));
        assertFalse(RealNameDialog.checkIdNumber("110105204902310022"));
        assertFalse(RealNameDialog.checkIdNumber("110105209901010020"));
        assertFalse(RealNameDialog.checkIdNumber("110105189912310023"));
        assertFalse(RealNameDialog.checkIdNumber("110105194912310021"));
    }

    /**
     * Depth-first search for the first TextView whose text or hint equals text. EditText is a
     * TextView, so input fields are found by their hint.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The fields and the submit button are found by their displayed hint and label rather than by
     * id. The looper is idled so the dialog's response to the click has run before the caller
     * checks.
     */
    private static void submit(RealNameDialog dialog, String name, String id) {
        View root = dialog.getWindow().getDecorView();
        ((EditText) find(root, "请输入真实姓名")).setText(name);
        ((EditText) find(root, "请输入身份证号码")).setText(id);
        find(root, "提交").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withCertificationOnTheDialogFailsWithAToastAndPassesWithSuccess() throws Exception {
        String privacy = new JSONObject().put("open", "0").put("version", new JSONArray()).toString();
        String certification = new JSONObject().put("open", 1).toString();
        String verConf = new JSONObject().put("privacy_switch", privacy).put("certification", certification)
                .put("hit", 1).toString();
        StandInServer.packageConf = new JSONObject().put("code", 0)
                .put("data", new JSONObject().put("verConf", verConf).toString()).toString();
        // privacy_switch open "0" keeps the protocol dialog away, and certification open 1 is what
        // makes checkRealName show the real-name dialog.
        launchReady();
        SysMgr.getInst().checkRealName();
        RealNameDialog dialog = RealNameDialog.getInstance();
        assertTrue(dialog.isShowing());

        // From this count on, an empty name and an ID with a wrong final character must each add
        // one toast. Meanwhile the dialog stays open and no success script is sent.
        int toasts = ShadowToast.shownToastCount();
        submit(dialog, "", "11010519491231002X");
        assertEquals("验证失败,无法进入游戏!", ShadowToast.getTextOfLatestToast());
        submit(dialog, "张三", "110105194912310021");
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        assertFalse(scripts().contains("jsbridge_realnameauthback('success')"));

        submit(dialog, "张三", "11010519491231002X");
        assertFalse(dialog.isShowing());
        assertTrue(scripts().contains("jsbridge_realnameauthback('success')"));
    }
}
