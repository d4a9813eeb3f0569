package com.pelnotro.game.bx.sdk.api;

/**
 * HbbxzyApi.requestPermissions' answer: whether every permission asked is granted.
 */
public interface OnPermissionListener {
    /**
     * False also when the request comes back with an empty result array.
     */
    void complete(boolean isGranted);
}
