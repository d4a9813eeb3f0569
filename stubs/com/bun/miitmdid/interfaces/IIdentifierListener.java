// Stand-in for the MSA OAID device service SDK, which is not served: plain local behaviour so the app's OAID code runs.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
