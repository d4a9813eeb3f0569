// The report SDK's answer to an OAID request.
package app.adinfo;

public interface OaidCallback {
    /**
     * Called with the OAID the report SDK answers with, for whoever asked.
     */
    void onResult(String oaid);
}
