// Stand-in for the Cocos2d-x template's SDKWrapper, the lifecycle forwarder to third-party SDKs:
// no such SDK is plugged in here, so each call MainActivity makes is received and goes no further,
// the GL view included.
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class SDKWrapper {
    private static SDKWrapper sInstance;

    public static SDKWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new SDKWrapper();
        }
        return sInstance;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
