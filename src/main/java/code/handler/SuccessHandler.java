/*
 * Callback contract for asynchronous steps that either succeed or fail.
 */
package code.handler;

public interface SuccessHandler {

    void onSuccess();

    void onFail(int code, String msg);

}
