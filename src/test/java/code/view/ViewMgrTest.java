/*
 * Checks how ViewMgr controls two views in the launched activity: the web view that showWebView
 * opens and its close button hides, and the btn_mislead button, which is placed with a top margin
 * and then hidden again.
 */
package code.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.cocos2dx.farm.R;
import org.junit.Test;

import testutil.AppTest;

public class ViewMgrTest extends AppTest {
    @Test
    public void showWebViewLoadsThePageAndItsCloseButtonHidesIt() {
        launch();
        WebView web = activity.findViewById(R.id.webview_container);
        assertEquals(View.INVISIBLE, web.getVisibility());
        ViewMgr.getInst().showWebView("https://example.com/event");
        // The visibility change and the page load are seen only after the main looper runs its
        // pending work, so each assertion follows an idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://example.com/event", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.imageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Closing also loads about:blank, so the last loaded URL no longer points at the event
        // page.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void btnMisleadGoesBelowTheAdAndHides() {
        launch();
        View button = activity.findViewById(R.id.btn_mislead);
        float density = activity.getResources().getDisplayMetrics().density;
        ViewMgr.getInst().showBtnMislead(300, Math.round(150 * density));
        assertEquals(View.VISIBLE, button.getVisibility());
        // With arguments 300 and 150 dp in pixels, the margin must equal 550 dp rounded to pixels.
        // At density 3 that is (int)(1650.5) = 1650.
        assertEquals((int) (550 * density + 0.5f), ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin);
        ViewMgr.getInst().hideBtnMislead();
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void btnMisleadCallsBeforeInitDoNothing() {
        // Runs without launch(). The test passes only if neither call throws.
        ViewMgr.getInst().showBtnMislead(300, 150);
        ViewMgr.getInst().hideBtnMislead();
    }
}
