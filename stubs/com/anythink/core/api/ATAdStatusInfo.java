// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }
}
