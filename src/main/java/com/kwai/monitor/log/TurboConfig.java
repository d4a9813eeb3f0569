// The settings TurboHelper.init reads: app identity, channel, optional OAID proxy and debug flag.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    public Context mContext;
    public String mAppId;
    public String mAppName;
    public String mChannel;
    /**
     * May stay null when no fallback OAID source is given.
     */
    public OAIDProxy mOAIDProxy;
    public boolean mEnableDebug;
}
