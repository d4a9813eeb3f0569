/*
 * Checks that launching MainActivity puts the engine's Cocos2dxGLSurfaceView as the first child of
 * the first frame inside the content view, inflates the native express ad container and records
 * the activity in MainActivity.Inst. It also checks that the bridge's exit-game call ends the
 * process with status 0.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

import testutil.AppTest;

public class MainActivityTest extends AppTest {
    @Test
    public void startsWithTheEngineViewAndActivityMainInPlace() {
        launch();
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout engineFrame = (FrameLayout) frame.getChildAt(0);
        assertTrue(engineFrame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(activity.findViewById(org.cocos2dx.farm.R.id.native_express_container) != null);
        assertEquals(activity, MainActivity.Inst);
    }

    @Test
    public void exitGameEndsTheProcess() {
        launch();
        try {
            JSBridge.jsbridge_exitgame("bye");
            // Reaching this line means the exit call returned normally instead of throwing
            // ExitException, so the test fails.
            throw new AssertionError("no exit");
        } catch (ExitException e) {
            assertEquals(0, e.status);
        }
    }
}
