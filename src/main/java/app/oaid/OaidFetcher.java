/*
 * Fetches device advertising identifiers (OAID, VAID, AAID) through MdidSdkHelper and delivers
 * them to one stored OaidCallback. requestOaid saves the callback and starts the SDK with this
 * object as its listener. Four known failure codes are answered at once with isSupport false,
 * empty ids and the code as text. Other outcomes arrive in OnSupport, which turns null ids into
 * empty strings and forwards them with an empty code and message.
 */
package app.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidFetcher implements IIdentifierListener {
    public interface OaidCallback {
        void onResult(boolean isSupport, String oaid, String vaid, String aaid, String code,String errMessage);
    }

    /**
     * Shared between requestOaid and OnSupport, so a second request redirects any result still
     * pending.
     */
    public OaidCallback callback;

    /**
     * 调用后oaid结果通过OnSupport异步回调
     *
     * @param context
     * @param callback
     */
    public void requestOaid(Context context, OaidCallback callback) {
        // With a null callback the SDK is not started at all.
        if (callback == null) {
            return;
        }
        this.callback = callback;
        long beginTime = System.currentTimeMillis();
        int resultValue = initSdk(context);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - beginTime;
        // Any other code gets no immediate callback here, and a result comes only if the SDK later
        // calls OnSupport.
        if (resultValue == 1008612) {
            // 不支持的设备
            callback.onResult(false, "", "", "", resultValue+"","不支持的设备");
        }
        //	The config file failed to be loaded(配置文件加载失败)
        else if (resultValue == 1008613) {
            callback.onResult(false, "", "", "", resultValue+"","加载配置文件出错");
        } else if (resultValue == 1008611) {
            //不支持的设备厂商
            callback.onResult(false, "", "", "", resultValue+"","不支持的设备厂商");
        } else if (resultValue == 1008615) {
            // 反射调用出错
            callback.onResult(false, "", "", "", resultValue+"","反射调用出错");
        }
        Log.d(OaidFetcher.class.getSimpleName(), "return value: " + resultValue + " , times = " + elapsedTime);
    }

    /**
     *
     * @param context
     * @return 返回值为错误码
     */
    private int initSdk(Context context) {
        // Its return value is the code checked in requestOaid.
        return MdidSdkHelper.InitSdk(context, true, this);
    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier idsupplier) {
        // Without a supplier nothing is logged or forwarded, and the callback stays uncalled.
        if (idsupplier == null) {
            return;
        }
        String oaid = idsupplier.getOAID();
        String OAID = oaid == null ? "" : idsupplier.getOAID();
        String VAID = idsupplier.getVAID() == null ? "" : idsupplier.getVAID();
        String AAID = idsupplier.getAAID() == null ? "" : idsupplier.getAAID();
        String msaInfo = "support: " + (isSupport ? "true" : "false") + "\n" +
                "OAID: " + OAID + "\n" +
                "VAID: " + VAID + "\n" +
                "AAID: " + AAID + "\n";
        Log.d(OaidFetcher.class.getSimpleName(), "msa oaid: " + msaInfo);
        if (callback != null) {
            callback.onResult(isSupport, OAID, VAID, AAID, "","");
        }
    }
}
