// Stand-in for the Cocos2d-x engine's helper: there is no GL thread here, so work meant for it runs
// at once on the calling thread; the writable path is the app's files folder, as the engine's is.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {
    private static Context sContext;

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public static String getWritablePath() {
        return sContext.getFilesDir().getAbsolutePath();
    }
}
