// A fallback OAID source the app can hand to TurboHelper when the MSA service gives none.
package com.kwai.monitor.log;

public interface OAIDProxy {
    /**
     * The implementer supplies the OAID text for TurboHelper to report.
     */
    String getOAID();
}
