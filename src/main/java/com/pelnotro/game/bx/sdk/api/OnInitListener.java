package com.pelnotro.game.bx.sdk.api;

/**
 * HbbxzyApi.init's answer, on the main thread.
 */
public interface OnInitListener {
    /**
     * Called once per init call, without waiting for the OAID.
     */
    void complete();
}
