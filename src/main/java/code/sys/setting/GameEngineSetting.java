package code.sys.setting;

import code.utils.LogUtils;

/**
 * Whether the game's engine has said it is ready (jsbridge_clientready), and its lifecycle.
 */
public class GameEngineSetting {
    private static final String TAG = "GameEngineSetting";
    /**
     * volatile, so a set made on one thread is seen by a read on another.
     */
    private volatile boolean _gameEngineReady = false;

    public void Init() {
        LogUtils.i(TAG, "Init gameEngineReady: " + _gameEngineReady);
    }

    public void setGameEngineReady() {
        // One-way: nothing here sets the flag back to false, not even onDestroy.
        _gameEngineReady = true;
    }

    public boolean getGameEngineReady() {
        return _gameEngineReady;
    }

    public void onPause() {
        LogUtils.i(TAG, "onPause");
    }

    public void onResume() {
        LogUtils.i(TAG, "onResume");
    }

    public void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
    }
}
