/*
 * Reads a short description of an advertised app (package name, app name, description, icon and
 * download link) out of reward-ad objects from several ad SDKs, using ReflectionUtils to reach
 * their private fields and methods. GetAdInfo picks a per-SDK entry point from the object's exact
 * runtime class name. Each entry point runs a fixed list of layout-specific parsers and keeps the
 * first non-null result. The MOBRAIN and TOPON parsers read an id from a wrapper object, dig out
 * the wrapped network ad and recurse into the CSJ, GDT, KS or MINTEGRAL entry points. Every parser
 * that succeeds ends in creatPkgInfo, which builds the same six-key JSONObject; the reflection,
 * cast and JSON failures the parsers catch are printed and turned into null rather than thrown.
 */
package code.adchannel.utils;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields and methods are static, so callers use the class without creating an instance, and
 * nothing is kept between calls.
 */
public class ADInfoGetUtils {
    private final static String BaseUrl = "https://adlog.example/MiniGameLog/log/adContentCensus.action";
    /**
     * This tag is used by every Log call in the class. It is not final, so assigning it from
     * outside changes the tag on all later messages.
     */
    private static String TAG = "ADInfoGetUtils";
    public static String GAMEID = null;
    public static String USERID = null;
    /**
     * 获取广告信息
     * @param ad obj
     * @return 广告的信息的数据结构
     */
    public static JSONObject GetAdInfo(Object ad)
    {
        // The null check must come before getClass, because this method has no try block and a
        // null argument would otherwise throw NullPointerException to the caller.
        if(ad == null) {
            Log.e(TAG, "解析对象不能为null");
            return null;
        }
        // Dispatch compares the exact runtime class name, so a subclass of a listed type does not
        // match. Example: an ad whose getName() returns "x.y.MyRewardAd" reaches the final else,
        // is logged as unadapted and yields null.
        String className = ad.getClass().getName();
        // Two class names go to GetAdInfo_TOPON and one each goes to the MOBRAIN, CSJ, GDT and KS
        // entry points. GetAdInfo_MINTEGRAL has no branch here; within this class it is reached
        // only through the TOPON parsers, for network id 6.
        if(className.equals("com.bytedance.msdk.api.reward.TTRewardAd"))
            return GetAdInfo_MOBRAIN(ad);
        else if(className.equals("com.anythink.core.api.ATAdInfo")||
                className.equals("com.anythink.core.common.b.h"))
            return GetAdInfo_TOPON(ad);
        else if(className.equals("com.bytedance.sdk.openadsdk.TTRewardVideoAd"))
            return GetAdInfo_CSJ(ad);
        else if(className.equals("com.qq.e.ads.rewardvideo.RewardVideoAD"))
            return GetAdInfo_GDT(ad);
        else if(className.equals("com.kwad.sdk.api.KsRewardVideoAd"))
            return GetAdInfo_KS(ad);
        else
        {
            // The full runtime class name is logged, so a new ad type can be supported by adding a
            // string comparison above that leads to its entry point.
            Log.e(TAG,"解析对象没有适配:"+className);
            return null;
        }
    }

    /**
     * Builds the record that every successful parser returns, with keys packagename, desc,
     * appname, platform, appicon and downloadurl. appname, packagename, desc and appicon are cut
     * to their first 200 characters; platform and downloadurl are kept at any length. Example: a
     * 250-character desc keeps characters 0 to 199. With org.json, putting a null value removes
     * the key instead of storing it, so a null desc, appname, packagename, appicon or downloadurl
     * leaves that key out of the result.
     */
    private static JSONObject creatPkgInfo(String platform,String packagename,String desc,
                                    String appname,String appicon,String downloadurl)
        throws JSONException
    {
        // A null input skips truncation, because length() would throw on it. The value then
        // reaches put as null and drops its key.
        if(appname != null)
        {
            if(appname.length() > 200)
                appname = appname.substring(0,200);
        }
        if(packagename != null)
        {
            if(packagename.length() > 200)
                packagename = packagename.substring(0,200);
        }
        if(desc != null)
        {
            if(desc.length() > 200)
                desc = desc.substring(0,200);
        }
        if(appicon != null)
        {
            if(appicon.length() > 200)
                appicon = appicon.substring(0,200);
        }
        // Every call site in this class passes an ADChannelDef constant as platform, so that key
        // identifies the SDK whose fields were read.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packagename", packagename);
        jsonObject.put("desc", desc);
        jsonObject.put("appname", appname);
        jsonObject.put("platform", platform);
        jsonObject.put("appicon", appicon);
        // Unlike the four text fields above, the link is never shortened, so a long URL is stored
        // whole.
        jsonObject.put("downloadurl",downloadurl);
        return jsonObject;
    }
    /**
     * Does the same truncation as the six-argument overload and writes the same keys, but
     * downloadurl is always the empty string. Parsers that have no link to report use this
     * overload, and so do the placeholder records whose fields are all "".
     */
    private static JSONObject creatPkgInfo(String platform,String packagename,String desc,
                                           String appname,String appicon)
        throws JSONException
    {
        if(appname != null)
        {
            if(appname.length() > 200)
                appname = appname.substring(0,200);
        }
        if(packagename != null)
        {
            if(packagename.length() > 200)
                packagename = packagename.substring(0,200);
        }
        if(desc != null)
        {
            if(desc.length() > 200)
                desc = desc.substring(0,200);
        }
        if(appicon != null)
        {
            if(appicon.length() > 200)
                appicon = appicon.substring(0,200);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packagename", packagename);
        jsonObject.put("desc", desc);
        jsonObject.put("appname", appname);
        jsonObject.put("platform", platform);
        jsonObject.put("appicon", appicon);
        // Storing "" rather than null keeps the downloadurl key in the output, because a null put
        // would remove it.
        jsonObject.put("downloadurl","");
        return jsonObject;
    }
    /**
     * 获取广告信息
     * @param ad Mobrain广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_MOBRAIN(Object ad)
    {
        // Runs the layout parsers in the order 2600, 2500, 2411 and returns the first non-null
        // result. Each one reads the network platform id from the wrapper and recurses into
        // GetAdInfo_CSJ, GetAdInfo_GDT or GetAdInfo_KS. A null here therefore means either that
        // the wrapper layout did not match or that the inner chain found nothing. For platform id
        // 1 the 2600 and 2500 parsers follow the same C.a path, so a null inner result runs the
        // same inner chain again in the next step.
        JSONObject info = null;
        // 1.尝试Mobrain2600版本
        info = GetAdInfo_MOBRAIN_2600(ad);
        if(info != null)
            return info;
        // Only a null result reaches this line; a non-null one has already been returned above.
        Log.d(TAG,"Mobrain2600版本解析失败");
        // 2.尝试Mobrain2500版本
        info = GetAdInfo_MOBRAIN_2500(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Mobrain2500版本解析失败");
        // 3.尝试Mobrain2411版本
        info = GetAdInfo_MOBRAIN_2411(ad);
        if(info != null)
            return info;
        Log.e(TAG,"Mobrain2411广告解析失败");
        // All three parsers returned null, so the value returned here is null and the caller gets
        // no record.
        return info;
    }

    /**
     * 获取广告信息
     * @param ad TopOn广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_TOPON(Object ad)
    {
        // Tries the six TOPON layouts from suffix 5771 down to 571 and keeps the first non-null
        // result. Each one calls getNetworkFirmId on the wrapper. For ids 6, 8, 15 and 28 it takes
        // the network ad from an adapter field and passes it to the matching entry point. Id 29,
        // and id 6 in the two oldest layouts, give a record with empty strings instead. An id
        // outside that set makes every layout return null, so the chain logs one debug line per
        // layout and returns null.
        JSONObject info = null;
        // 1.尝试5771版本
        info = GetAdInfo_TOPON_5771(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon5771版本解析失败");
        // 2.尝试5764版本
        info = GetAdInfo_TOPON_5764(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon5764版本解析失败");
        // 3.尝试5757版本
        info = GetAdInfo_TOPON_5757(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon5757版本解析失败");
        // 4.尝试5727版本
        info = GetAdInfo_TOPON_5727(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon5727版本解析失败");
        // 5.尝试5711版本
        info = GetAdInfo_TOPON_5711(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon5711版本解析失败");
        // 6.尝试571版本
        info = GetAdInfo_TOPON_571(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Topon571版本解析失败");
        // All six layouts returned null, so this returns null.
        return info;
    }
    /**
     * 获取广告信息
     * @param ad CSJ广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_CSJ(Object ad)
    {
        // Tries eleven CSJ layouts, from suffix 4252 down to 3251, and keeps the first non-null
        // result. The layouts differ mostly in which private field names hold the material object,
        // the description and the app-info JSON text. A layout that does not match usually fails
        // inside its parser with NoSuchFieldException or a failed cast, and that parser's null
        // lets the next one run. A layout whose fields exist but hold other values would still end
        // the chain, because only a null result moves on.
        JSONObject info = null;
        // 1.尝试4252版本
        info = GetAdInfo_CSJ_4252(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲4252版本解析失败");
        // 2.尝试4011版本
        info = GetAdInfo_CSJ_4011(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲4011版本解析失败");
        // 3.尝试4003版本
        info = GetAdInfo_CSJ_4003(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲4003版本解析失败");
        // 4. 尝试4001版本
        info = GetAdInfo_CSJ_4001(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲4001版本解析失败");
        // 5. 尝试3909版本
        info = GetAdInfo_CSJ_3909(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3909版本解析失败");
        // 6. 尝试3806版本
        info = GetAdInfo_CSJ_3806(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3806版本解析失败");
        // 7. 尝试3702版本
        info = GetAdInfo_CSJ_3702(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3702版本解析失败");
        // 8. 尝试3611版本
        info = GetAdInfo_CSJ_3611(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3611版本解析失败");
        // 9. 尝试3508版本
        info = GetAdInfo_CSJ_3508(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3508版本解析失败");
        // 10. 尝试3300版本
        info = GetAdInfo_CSJ_3300(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3300版本解析失败");
        // 11. 尝试3251版本
        info = GetAdInfo_CSJ_3251(ad);
        if(info != null)
            return info;
        Log.d(TAG,"穿山甲3251版本解析失败");
        // All eleven layouts returned null, so info is null here.
        return info;
    }
    /**
     * 获取广告信息
     * @param ad GDT广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_GDT(Object ad)
    {
        // Tries eleven GDT layouts in a fixed order and keeps the first non-null result. The order
        // is not strictly by suffix: 43321202 runs before 43321202_a, and 42511121 runs before
        // 42701140. Most of these layouts read a JSONObject from a private field and merge its
        // top-level, endcard_info and ext entries. The 42511121 and 42701140 layouts read plain
        // string fields instead.
        JSONObject info = null;
        // 1. 尝试44411311_a版本
        info = GetAdInfo_GDT_44411311_a(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通44411311_a版本解析失败");
        // 2. 尝试44411311版本
        info = GetAdInfo_GDT_44411311(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通44411311版本解析失败");
        // 3. 尝试44101280版本
        info = GetAdInfo_GDT_44101280(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通44101280版本解析失败");
        // 4. 尝试43901260版本
        info = GetAdInfo_GDT_43901260(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通43901260版本解析失败");
        // 5. 尝试43801250版本
        info = GetAdInfo_GDT_43801250(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通43801250版本解析失败");
        // 6. 尝试43511221版本
        info = GetAdInfo_GDT_43511221(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通43511221版本解析失败");
        // 7. 尝试43321202版本
        info = GetAdInfo_GDT_43321202(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通43321202版本解析失败");
        // 8. 尝试43321202_a版本
        info = GetAdInfo_GDT_43321202_a(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通43321202_a版本解析失败");
        // 9. 尝试42941164版本
        info = GetAdInfo_GDT_42941164(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通42941164版本解析失败");

        // 10. 尝试42511121版本
        info = GetAdInfo_GDT_42511121(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通42511121版本解析失败");
        // 11. 尝试42701140版本
        info = GetAdInfo_GDT_42701140(ad);
        if(info != null)
            return info;
        Log.d(TAG,"广点通42701140版本解析失败");
        // All eleven layouts returned null, so this returns null.
        return info;
    }
    /**
     * 获取广告信息
     * @param ad Kuaishou广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_KS(Object ad)
    {
        // Tries the three KS layouts in the order 339, 330, 336. They differ only in the first
        // field read from the ad (c, b and mAdInfo); after that, all three read adBaseInfo the
        // same way and fall back from appName to productName.
        JSONObject info = null;
        // 1. 尝试339版本
        info = GetAdInfo_KS_339(ad);
        if(info != null)
            return info;
        Log.d(TAG,"快手339版本解析失败");
        // 2. 尝试330版本
        info = GetAdInfo_KS_330(ad);
        if(info != null)
            return info;
        Log.d(TAG,"快手330版本解析失败");
        // 3. 尝试336版本
        info = GetAdInfo_KS_336(ad);
        if(info != null)
            return info;
        Log.d(TAG,"快手336版本解析失败");
        // All three layouts returned null, so info is null here.
        return info;
    }
    /**
     * 获取广告信息
     * @param ad Mintegral广告对象
     * @return 广告的信息的数据结构
     */
    @Deprecated
    public static JSONObject GetAdInfo_MINTEGRAL(Object ad)
    {
        // There is one layout, so this returns whatever GetAdInfo_MINTEGRAL_1090 returns and only
        // adds a debug line when that result is null.
        JSONObject info = null;
        // 1. 尝试1090版本
        info = GetAdInfo_MINTEGRAL_1090(ad);
        if(info != null)
            return info;
        Log.d(TAG,"Mintagral 1090版本解析失败");
        return info;
    }
    /**
     * Walks from controller to its field j, then to a list of ads, and reads four string fields
     * from the first ad. companyname is set to the empty string and is only logged. If any of the
     * four strings is null or of another type, the parser returns null, so an ad with some fields
     * missing gives no record at all rather than one with gaps.
     */
    private static JSONObject GetAdInfo_MINTEGRAL_1090(Object ad)
    {

        Log.d(TAG,"Mintagral 10.9.0版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // The check order matters: controller must be non-null before j is read from it, and j
            // before the list names are tried on it.
            Object controller = ReflectionUtils.getPrivateField(ad,"controller");
            if(controller == null)
                return null;

            Object controllerData = ReflectionUtils.getPrivateField(controller,"j");
            if(controllerData == null)
                return null;

            // 广告列表字段名随版本不同，依次尝试
            ArrayList list;
            // The cast throws ClassCastException if the field holds another List type. That
            // exception is caught below and ends the parse with null.
            list = (ArrayList) ReflectionUtils.getPrivateField(controllerData,"L");
            if(list == null)
            {
                list = (ArrayList) ReflectionUtils.getPrivateField(controllerData,"F");
            }
            if(list == null)
            {
                list = (ArrayList) ReflectionUtils.getPrivateField(controllerData,"K");
            }
            if(list == null)
            {
                list = (ArrayList) ReflectionUtils.getPrivateField(controllerData,"ads");
            }
            // The fallback chain stops at the first name that gives a non-null value, so L is used
            // ahead of F, K and ads.
            if(list == null)
                return null;
            // An empty list returns null. When the list holds two or more ads, only index 0 is
            // described.
            if(list.size() < 1)
                return null;

            // A null first element makes getClass throw NullPointerException, which the catch list
            // turns into null.
            Object firstAd = list.get(0);
            Class adClass = firstAd.getClass();
            if(adClass == null) return null;
            // The wanted fields are declared on the parent class, so lookup must use adSuperclass.
            // Looking them up on adClass raises NoSuchFieldException when they are private there.
            Class adSuperclass = adClass.getSuperclass();
            if(adSuperclass == null) return null;

            // instanceof is false for null, so this one check rejects both a missing value and a
            // value of another type.
            Object appDescO = ReflectionUtils.getPrivateField(firstAd,adSuperclass,"appDesc");
            if(!(appDescO instanceof String))
                return null;
            String desc = (String) appDescO;

            Object packageNameO = ReflectionUtils.getPrivateField(firstAd,adSuperclass,"packageName");
            if(!(packageNameO instanceof String))
                return null;
            String packagename = (String) packageNameO;

            Object appNameO = ReflectionUtils.getPrivateField(firstAd,adSuperclass,"appName");
            if(!(appNameO instanceof String))
                return null;
            String appname = (String) appNameO;

            Object iconO = ReflectionUtils.getPrivateField(firstAd,adSuperclass,"iconUrl");

            if(!(iconO instanceof String))
                return null;
            String appicon = (String) iconO;

            // companyname goes only into the log line below and is not part of the returned
            // record.
            String companyname = "";

            Log.d(TAG,"type = "+ADChannelDef.MINTEGRAL+ " desc = "+ desc
                    +  " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            // The five-argument overload is used, so downloadurl is stored as the empty string.
            return creatPkgInfo(ADChannelDef.MINTEGRAL,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            // Each caught exception is printed and control falls through to the final return null.
            // That null is what tells GetAdInfo_MINTEGRAL the layout did not match.
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取广告信息
     * @param ad Mobrain广告对象
     * @return 广告的信息的数据结构
     */
    public static JSONObject GetAdInfo_MOBRAIN_2411(Object ad)
    {
        // A null ad returns null at once, before the reflective method call.
        if(ad == null)
            return null;
        try {
            // getAdNetworkPlatformId is called by reflection. The (Integer) cast unboxes its
            // result, so a null return throws NullPointerException and a non-Integer throws
            // ClassCastException, and both are caught below. Ids 1, 3 and 7 send the wrapped ad to
            // GetAdInfo_CSJ, GetAdInfo_GDT and GetAdInfo_KS.
            int platformId = (Integer) ReflectionUtils.invokePrivateMethod(ad,"getAdNetworkPlatformId");
            if(platformId == 1)
            {
                // The adapter is read from field a of the wrapper. Field B is then looked up on
                // the adapter's grandparent class, two getSuperclass steps above its own class,
                // rather than on the adapter's class.
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                // Example: for an adapter of class A3 that extends A2, which extends A1, field B
                // is looked up on A1.
                Object objB = ReflectionUtils.getPrivateField(adapter,supercls2,"B");
                if(objB == null)
                    return null;

                // networkAd may be null here. The channel parsers accept null and return null.
                Object networkAd = ReflectionUtils.getPrivateField(objB,"b");

                // A null from the CSJ chain ends this parser with null. Since 2411 is the last
                // MOBRAIN layout, GetAdInfo_MOBRAIN then returns null as well.
                return GetAdInfo_CSJ(networkAd);
            }
            else if(platformId == 3)
            {
                // This is the same adapter, B and b path as the id 1 branch; only the entry point
                // for the wrapped ad differs.
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objB = ReflectionUtils.getPrivateField(adapter,supercls2,"B");
                if(objB == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(objB,"b");

                return GetAdInfo_GDT(networkAd);
            }
            else if(platformId == 7)
            {
                // Id 7 reaches the KS chain through the same adapter, B and b path.
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objB = ReflectionUtils.getPrivateField(adapter,supercls2,"B");
                if(objB == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(objB,"b");


                return GetAdInfo_KS(networkAd);
            }
            // Reached for any platform id other than 1, 3 or 7, for example 2, and ends this
            // parser with null.
            return null;
        } catch (NoSuchFieldException e)
        {
            // NoSuchMethodException and InvocationTargetException come from the reflective
            // getAdNetworkPlatformId call. The field exceptions come from the getPrivateField
            // steps.
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取广告信息
     * @param ad Mobrain广告对象
     * @return 广告的信息的数据结构
     */
    public static JSONObject GetAdInfo_MOBRAIN_2500(Object ad)
    {
        if(ad == null)
            return null;
        try {
            // Casting an Object to int casts to Integer and then unboxes, so a null or non-Integer
            // result fails the same way as the (Integer) cast in the 2411 layout.
            int platformId = (int) ReflectionUtils.invokePrivateMethod(ad,"getAdNetworkPlatformId");

            if(platformId == 1)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                // This layout keeps the holder in field C on the adapter's grandparent class
                // instead of B.
                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;

                // For id 1 the network ad is C.a; ids 3 and 7 below read C.b.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"a");

                return GetAdInfo_CSJ(networkAd);
            }
            else if(platformId == 3)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;

                // The GDT branch reads C.b, unlike the id 1 branch above.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"b");

                return GetAdInfo_GDT(networkAd);
            }
            else if(platformId == 7)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;

                // Id 7 also reads C.b before recursing into GetAdInfo_KS.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"b");

                return GetAdInfo_KS(networkAd);
            }
            // Any other platform id falls out of the branches and returns null, and
            // GetAdInfo_MOBRAIN moves on to the 2411 layout.
            return null;
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }  catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }  catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取广告信息
     * @param ad Mobrain广告对象
     * @return 广告的信息的数据结构
     */
    public static JSONObject GetAdInfo_MOBRAIN_2600(Object ad)
    {
        if(ad == null)
            return null;
        try {
            // As in the 2500 layout, the id is read by reflection and unboxed. A failure is caught
            // below and makes this parser return null.
            int platformId = (int) ReflectionUtils.invokePrivateMethod(ad,"getAdNetworkPlatformId");

            if(platformId == 1)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;


                // This layout uses the same C holder on the grandparent class as the 2500 layout.
                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;


                // Unlike the 2500 layout, all three ids read C.a in this layout.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"a");


                return GetAdInfo_CSJ(networkAd);
            }
            else if(platformId == 3)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;

                // The GDT branch reads C.a, where the 2500 layout reads C.b.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"a");


                return GetAdInfo_GDT(networkAd);
            }
            else if(platformId == 7)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Class cls = adapter.getClass();
                if(cls == null) return null;
                Class supercls= cls.getSuperclass();
                if(supercls == null) return null;
                Class supercls2 = supercls.getSuperclass();
                if(supercls2 == null) return null;

                Object objC = ReflectionUtils.getPrivateField(adapter,supercls2,"C");
                if(objC == null) return null;

                // The KS branch also reads C.a. This is the first MOBRAIN layout tried, so it
                // decides the result whenever its path exists and the inner chain succeeds.
                Object networkAd = ReflectionUtils.getPrivateField(objC,"a");

                return GetAdInfo_KS(networkAd);
            }
            return null;
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_3251(Object ad)
    {
        Log.d(TAG,"穿山甲3251版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // Reads material object b from the ad and then an app-info object V from it. desc
            // comes from b.k, companyname from V.b, packagename from V.e and appname from V.f.
            // Each must be a String or the parser returns null. No icon or download link is read.
            Object materialMeta = ReflectionUtils.getPrivateField(ad,"b");
            if(materialMeta == null)
                return null;

            // V must be non-null, because companyname, packagename and appname are all read from
            // it.
            Object objV = ReflectionUtils.getPrivateField(materialMeta,"V");
            if(objV == null)
                return null;

            // desc
            Object objk = ReflectionUtils.getPrivateField(materialMeta,"k");

            // Unlike the later CSJ layouts, a missing description aborts this parse instead of
            // being left out of the record.
            if(!(objk instanceof String))
                return null;
            String desc = (String) objk;
            // companyname
            Object objb = ReflectionUtils.getPrivateField(objV,"b");

            if(!(objb instanceof String))
                return null;
            String companyname = (String) objb;

            // packagename
            Object obje = ReflectionUtils.getPrivateField(objV,"e");

            if(!(obje instanceof String))
                return null;
            String packagename = (String) obje;


            // appname
            Object objf = ReflectionUtils.getPrivateField(objV,"f");

            if(!(objf instanceof String))
                return null;
            String appname=(String) objf;
            // An empty appname falls back to b.l, and if that is also empty, to b.r. Example: V.f
            // = "" and b.l = "Game" gives appname "Game" and b.r is never read. If both are "",
            // b.r is used even when it is also "".
            if (appname == null || appname.equals(""))
            {
                Object objl = ReflectionUtils.getPrivateField(materialMeta,"l");

                // A fallback value that is not a String aborts the whole parse, even though the
                // first appname read succeeded.
                if(!(objl instanceof String))
                    return null;
                appname = (String) objl;
            }
            if (appname == null || appname.equals(""))
            {
                Object objr = ReflectionUtils.getPrivateField(materialMeta,"r");

                if(!(objr instanceof String))
                    return null;
                appname = (String) objr;
            }

            Log.d(TAG,"type = "+ADChannelDef.CSJ+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            // The icon is passed as the empty string and the five-argument overload stores
            // downloadurl as "", so only desc, packagename and appname carry data.
            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,"");
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_CSJ_3300(Object ad)
    {
        Log.d(TAG,"穿山甲3300版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // Reads material b from the ad: desc is b.l, the icon object is b.c and the app-info
            // JSON text is b.ah. Unlike the 3251 layout, missing values do not abort this parse.
            Object materialMeta = ReflectionUtils.getPrivateField(ad,"b");
            if(materialMeta == null)
                return null;

            Object objc = ReflectionUtils.getPrivateField(materialMeta,"c");

            // Casting null to String succeeds, so desc can be null here. creatPkgInfo then leaves
            // the desc key out.
            String desc = (String) ReflectionUtils.getPrivateField(materialMeta,"l");


            String companyname = "";
            String packagename = "";
            String appname = "";

            // packagename, appname and companyname default to "" when this text is null or lacks
            // the key.
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialMeta,"ah");
            if(appManageJson != null)
            {
                // Text that is not a JSON object throws JSONException, which ends the parse with
                // null instead of keeping the empty defaults. Example: {"app_name":"Game"} gives
                // appname "Game" and leaves packagename and companyname as "".
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }

            String appicon = "";
            // appicon takes a value only when both the icon object and its field a are present. If
            // a is a non-String, the whole parse aborts; if a is null, appicon stays "".
            if(objc != null)
            {
                Object obja = ReflectionUtils.getPrivateField(objc,"a");
                if(obja != null)
                {
                    if(!(obja instanceof String))
                        return null;
                    // Both branches leave an empty string empty, so appicon always ends up equal
                    // to the String read.
                    if(((String) obja).equals(""))
                        appicon = "";
                    else
                        appicon = (String) obja;
                }
            }

            Log.d(TAG,"type = "+ADChannelDef.CSJ+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_4003(Object ad)
    {
        Log.d(TAG,"穿山甲4003版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // Field b of the ad holds the material: desc comes from b.m, the download link from
            // b.e, the app-info JSON from b.aE and the icon from b.d.a. The 4252 and 4011 layouts
            // follow the same path and differ only in the JSON field name (aO and aL), so which
            // one matches depends on which field name the class has.
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            String desc = (String) ReflectionUtils.getPrivateField(objb,"m");


            // The link gets no default, so a null b.e drops the downloadurl key from the record.
            String downloadurl = (String) ReflectionUtils.getPrivateField(objb,"e");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // If b.aE exists but holds null, the JSON step is skipped and a non-null record with
            // empty packagename, appname and companyname is still returned, which ends the CSJ
            // chain.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"aE");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            // d may be null; the check below then keeps appicon as "".
            Object objd = ReflectionUtils.getPrivateField(objb,"d");

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                // An empty icon string is treated like null and leaves appicon as "".
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                     companyname + " \ndownloadurl:" + downloadurl);

            // The six-argument overload is used so the link from b.e reaches the record.
            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_4252(Object ad)
    {
        // Runs first in the CSJ chain. The walk is the same as in the 4003 layout, except that the
        // app-info JSON text is in b.aO.
        Log.d(TAG,"穿山甲4252版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            String desc = (String) ReflectionUtils.getPrivateField(objb,"m");


            String downloadurl = (String) ReflectionUtils.getPrivateField(objb,"e");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // Only this field name separates this layout from 4011 and 4003, so a class that has
            // b.aO is parsed here and the later layouts are never tried.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"aO");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            Object objd = ReflectionUtils.getPrivateField(objb,"d");

            if(objd != null)
            {
                // If d.a holds another type, the cast fails with ClassCastException and the whole
                // record is discarded, not just the icon.
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                    companyname + " \ndownloadurl:" + downloadurl);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_4011(Object ad)
    {
        // Runs second in the CSJ chain, after 4252 and before 4003. The only difference from those
        // two is that the JSON text is in b.aL.
        Log.d(TAG,"穿山甲4011版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            String desc = (String) ReflectionUtils.getPrivateField(objb,"m");


            String downloadurl = (String) ReflectionUtils.getPrivateField(objb,"e");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // packagename and appname keep their "" defaults if the JSON lacks package_name or
            // app_name. The record is still returned in that case.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"aL");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            Object objd = ReflectionUtils.getPrivateField(objb,"d");
            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                    companyname + " \ndownloadurl:" + downloadurl);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_4001(Object ad)
    {
        // This layout uses descriptive field names. mMaterialMeta holds mDescription, mTargetUrl,
        // the app-info JSON text mAppManageModelJsonString, and an icon object whose mImageUrl is
        // the icon. The JSON keys and empty defaults are the same as in the 4003 layout.
        Log.d(TAG,"穿山甲4001版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // The holder is named mMaterialMeta here rather than b, so on classes that use the
            // short names this lookup fails and the parser returns null.
            Object mMaterialMeta = ReflectionUtils.getPrivateField(ad,"mMaterialMeta");
            if(mMaterialMeta == null)
                return null;

            // The icon object is read before the JSON step but used only after it. A null icon
            // object just leaves appicon empty.
            Object mIconObj = ReflectionUtils.getPrivateField(mMaterialMeta,"mIcon");

            String desc = (String) ReflectionUtils.getPrivateField(mMaterialMeta,"mDescription");


            String downloadurl = (String) ReflectionUtils.getPrivateField(mMaterialMeta,"mTargetUrl");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // Text that is not valid JSON throws JSONException. That discards the description and
            // link read above as well, because the whole parse returns null.
            String appManageJson = (String) ReflectionUtils.getPrivateField(mMaterialMeta,"mAppManageModelJsonString");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";


            if(mIconObj != null)
            {
                // An empty mImageUrl is ignored and appicon stays "".
                String mImageUrl = (String) ReflectionUtils.getPrivateField(mIconObj,"mImageUrl");
                if(mImageUrl != null && !mImageUrl.equals(""))
                    appicon = mImageUrl;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                    companyname + " \ndownloadurl:" + downloadurl);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_CSJ_3909(Object ad)
    {
        // In this layout desc moves to b.n and the app-info JSON to b.aA; the link is still b.e
        // and the icon is still b.d.a.
        Log.d(TAG,"穿山甲3909版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            // d is read without a null check; the icon step below accepts a null d.
            Object objd = ReflectionUtils.getPrivateField(objb,"d");

            String desc = (String) ReflectionUtils.getPrivateField(objb,"n");


            String downloadurl = (String) ReflectionUtils.getPrivateField(objb,"e");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // Example: text {"package_name":"p.q","developer_name":"Dev"} gives packagename "p.q",
            // companyname "Dev" (only logged) and appname "".
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"aA");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                    companyname + " \ndownloadurl:" + downloadurl);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,
                    appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_3806(Object ad)
    {
        // The walk is the same as in the 3909 layout, except that the app-info JSON text is in
        // b.ap.
        Log.d(TAG,"穿山甲3806版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            Object objd = ReflectionUtils.getPrivateField(objb,"d");


            String desc = (String) ReflectionUtils.getPrivateField(objb,"n");


            String downloadurl = (String) ReflectionUtils.getPrivateField(objb,"e");

            String companyname = "";
            String packagename = "";
            String appname = "";

            // A class that has b.aA has already been handled by the 3909 layout, so this lookup
            // matters only when that one returned null.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"ap");
            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"adinfo:\ntype = "+ADChannelDef.CSJ+ " \ndesc = "+ desc
                    + " \npackagename:"+ packagename+ " \nappname:"+ appname+ " \ncompanyname:"+
                    companyname + " \ndownloadurl:" + downloadurl);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,
                    appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }


    private static JSONObject GetAdInfo_CSJ_3702(Object ad)
    {
        // This layout reads no download link, so it calls the five-argument creatPkgInfo and
        // downloadurl comes out as "". desc is b.n and the JSON text is in b.al.
        Log.d(TAG,"穿山甲3702版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            Object objd = ReflectionUtils.getPrivateField(objb,"d");


            String desc = (String) ReflectionUtils.getPrivateField(objb,"n");


            String companyname = "";
            String packagename = "";
            String appname = "";
            // The JSON text is read after the three defaults are set, so a null value keeps all
            // three as "".
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"al");

            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"type = "+ADChannelDef.CSJ+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            // The icon from b.d.a is still carried; only the link is missing compared with the
            // 3806 layout.
            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,
                    appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_3611(Object ad)
    {
        // The walk is the same as in the 3702 layout, except that the JSON text is in b.ak. No
        // download link is read.
        Log.d(TAG,"穿山甲3611版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            Object objd = ReflectionUtils.getPrivateField(objb,"d");


            String desc = (String) ReflectionUtils.getPrivateField(objb,"n");


            String companyname = "";
            String packagename = "";
            String appname = "";
            // The field name b.ak is the only thing that separates this layout from its neighbours
            // in the chain.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"ak");

            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"type = "+ADChannelDef.CSJ+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,
                    appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_CSJ_3508(Object ad)
    {
        // The walk is the same as in the 3702 layout, except that the JSON text is in b.af. In the
        // chain it runs after 3611 and before 3300.
        Log.d(TAG,"穿山甲3508版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            Object objd = ReflectionUtils.getPrivateField(objb,"d");


            String desc = (String) ReflectionUtils.getPrivateField(objb,"n");

            String companyname = "";
            String packagename = "";
            String appname = "";
            // A null here leaves packagename and appname empty but still returns a record, so the
            // 3300 and 3251 layouts are not tried.
            String appManageJson = (String) ReflectionUtils.getPrivateField(objb,"af");

            if(appManageJson != null)
            {
                JSONObject json = new JSONObject(appManageJson);
                companyname = json.has("developer_name")? json.getString("developer_name"):"";
                packagename = json.has("package_name")? json.getString("package_name"):"";
                appname = json.has("app_name")? json.getString("app_name"):"";
            }


            String appicon = "";

            if(objd != null)
            {
                String obja = (String) ReflectionUtils.getPrivateField(objd,"a");
                if(obja != null && !obja.equals(""))
                    appicon = obja;
            }

            Log.d(TAG,"type = "+ADChannelDef.CSJ+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname+ " companyname:"+ companyname);

            return creatPkgInfo(ADChannelDef.CSJ,packagename,desc,appname,
                    appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_42511121(Object ad)
    {
        // Follows fields c, a and u from the ad and reads plain string fields rather than a JSON
        // blob. The icon is always "" and no link is taken. Casting null to String succeeds, so a
        // null desc, packagename or appname gives a record without that key rather than a null
        // result.
        Log.d(TAG,"广点通42511121版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // Each of c, a and u must be non-null; a null at any step ends the parse with null.
            Object objc = ReflectionUtils.getPrivateField(ad,"c");
            if(objc == null)
                return null;

            Object obja = ReflectionUtils.getPrivateField(objc,"a");
            if(obja == null)
                return null;

            Object obju = ReflectionUtils.getPrivateField(obja,"u");
            if(obju == null)
                return null;

            // u的父类: r.a = packagename, r.h = appname, b = desc
            Class super_u = obju.getClass().getSuperclass();
            if(super_u == null)
                return null;

            // These lookups pass u's parent class explicitly, so fields declared there are found
            // even though u's runtime class is a subclass.
            Object objr = ReflectionUtils.getPrivateField(obju,super_u,"r");
            if(objr == null)
                return null;

            // desc is read from u, while packagename and appname below are read from r.
            String desc = (String) ReflectionUtils.getPrivateField(obju,super_u,"b");

            String packagename = (String) ReflectionUtils.getPrivateField(objr,"a");

            String appname = (String) ReflectionUtils.getPrivateField(objr,"h");
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            // The icon is passed as "", and the five-argument overload adds downloadurl as "".
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,"");
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_GDT_43321202_a(Object ad)
    {
        // Walks fields a, m, i and d from the ad and reads a JSONObject from field E on d's
        // grandparent class. The merge follows the pattern shared by the JSON-based GDT layouts:
        // top-level values first, then non-empty endcard_info values override them, then ext can
        // override appname and supplies packagename. No link is read, so downloadurl is stored as
        // "".
        Log.d(TAG,"广点通43321202_a版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object obja = ReflectionUtils.getPrivateField(ad,"a");
            if(obja == null)
                return null;

            Object objm = ReflectionUtils.getPrivateField(obja,"m");
            if(objm == null)
                return null;

            Object obji = ReflectionUtils.getPrivateField(objm,"i");
            if(obji == null)
                return null;

            Object objd = ReflectionUtils.getPrivateField(obji,"d");
            if(objd == null)
                return null;

            // super_d starts as d's own class and is then replaced by its parent. E is looked up
            // one level higher again, on the grandparent.
            Class super_d = objd.getClass();
            if(super_d == null) return null;
            super_d = super_d.getSuperclass();
            if(super_d == null) return null;
            Class super_super_d = super_d.getSuperclass();
            if(super_super_d == null) return null;

            Object objE = ReflectionUtils.getPrivateField(objd,super_super_d,"E");
            if(objE == null)
                return null;
            // If E holds something that is not a JSONObject, the cast throws ClassCastException
            // and the parse returns null.
            JSONObject json = (JSONObject) objE;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            // companyname is taken from corporation_name but goes only to the log line, not to the
            // record.
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            // appicon starts as null rather than "", so with neither corporate_logo nor
            // endcard_info.img2 the record has no appicon key.
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            // Example: txt "A", desc "d1" and endcard_info {appname "B", desc ""} give appname "B"
            // and desc "d1", because an empty override is ignored.
            JSONObject endcardinfo = null;
            // getJSONObject throws JSONException if endcard_info is present but not an object, and
            // that discards the whole record.
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            // Example: ext {appname "", packagename "", pkg_name "p.q"} keeps the earlier appname
            // and sets packagename to "p.q". If packagename is "x.y" as well, "x.y" wins over
            // pkg_name.
            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                // ext is applied after endcard_info, so a non-empty ext appname beats both txt and
                // endcard_info.appname.
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                // Turning null into "" lets the next line test only for emptiness.
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                // Without an ext object, packagename stays "", because no other key supplies it.
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_44411311_a(Object ad)
    {
        // Reads field a on the ad's grandparent class, then c on a's own class, then o on c's
        // parent class, and finally the JSONObject N on o's parent class. Unlike the 43321202
        // layouts, it also takes the top-level endcard value as the download link and passes it
        // through the six-argument creatPkgInfo.
        Log.d(TAG,"广点通44411311_a版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // Two getSuperclass steps up from the ad's runtime class give the class on which field
            // a is looked up.
            Class super_ad_1 = ad.getClass();
            if(super_ad_1 == null) return null;
            super_ad_1 = super_ad_1.getSuperclass();
            if(super_ad_1 == null) return null;

            Class super_ad_2 = super_ad_1.getSuperclass();

            Object obja1 = ReflectionUtils.getPrivateField(ad,super_ad_2,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            // c is looked up on a's runtime class itself, passed explicitly rather than searched
            // for.
            Object objc = ReflectionUtils.getPrivateField(obja1,objaClass,"c");
            if(objc == null)
                return null;

            // In this layout o is looked up on the parent of c's class; the 44411311 layout reads
            // it with the plain two-argument lookup on c.
            Object objo = ReflectionUtils.getPrivateField(objc,objc.getClass().getSuperclass(),"o");
            if(objo == null)
                return null;

            Class super_o = objo.getClass();
            if(super_o == null) return null;
            super_o = super_o.getSuperclass();
            if(super_o == null) return null;

            // The blob is in field N here; the 44411311 layout reads M instead, so on a class that
            // has only one of the two names, just one of these layouts can succeed.
            Object objN = ReflectionUtils.getPrivateField(objo,super_o,"N");
            if(objN == null)
                return null;
            JSONObject json = (JSONObject) objN;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            // downloadurl starts as "", so a missing endcard key stores an empty link rather than
            // leaving the key out.
            String downloadurl = "";
            if(json.has("endcard"))
                downloadurl = json.getString("endcard");
            // As in the other JSON layouts, appicon has no "" default and its key is dropped when
            // no logo is found.
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            // The link from the endcard key goes to the six-argument overload and is the only
            // value not cut to 200 characters.
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_44411311(Object ad)
    {
        // The walk is the same as in the _a layout, except that o is read with the plain lookup on
        // c and the JSON is in field M on o's parent class. Because _a runs first, this layout is
        // reached only after _a returned null.
        Log.d(TAG,"广点通44411311版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Class super_ad_1 = ad.getClass();
            if(super_ad_1 == null) return null;
            super_ad_1 = super_ad_1.getSuperclass();
            if(super_ad_1 == null) return null;

            Class super_ad_2 = super_ad_1.getSuperclass();

            Object obja1 = ReflectionUtils.getPrivateField(ad,super_ad_2,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            Object objc = ReflectionUtils.getPrivateField(obja1,objaClass,"c");
            if(objc == null)
                return null;

            // The plain two-argument lookup is used here where the _a layout names c's parent
            // class.
            Object objo = ReflectionUtils.getPrivateField(objc,"o");
            if(objo == null)
                return null;

            Class super_o = objo.getClass();
            if(super_o == null) return null;
            super_o = super_o.getSuperclass();
            if(super_o == null) return null;

            // M is read on o's parent class, one level above o's runtime class.
            Object objM = ReflectionUtils.getPrivateField(objo,super_o,"M");
            if(objM == null)
                return null;

            JSONObject json = (JSONObject) objM;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String downloadurl = "";
            if(json.has("endcard"))
                downloadurl = json.getString("endcard");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_44101280(Object ad)
    {
        // Reads field a on the ad's grandparent class, then b on a's class, then l, then the
        // JSONObject L on l's parent class. The merge and the endcard link are handled as in the
        // 44411311 layouts.
        Log.d(TAG,"广点通44101280版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Class super_ad_1 = ad.getClass();
            if(super_ad_1 == null) return null;
            super_ad_1 = super_ad_1.getSuperclass();
            if(super_ad_1 == null) return null;

            Class super_ad_2 = super_ad_1.getSuperclass();

            Object obja1 = ReflectionUtils.getPrivateField(ad,super_ad_2,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            // The second object comes from field b here; the 43901260 and 43801250 layouts read
            // field a at this step.
            Object obja2 = ReflectionUtils.getPrivateField(obja1,objaClass,"b");
            if(obja2 == null)
                return null;

            Object objl = ReflectionUtils.getPrivateField(obja2,"l");
            if(objl == null)
                return null;

            Class super_l = objl.getClass();
            if(super_l == null) return null;
            super_l = super_l.getSuperclass();
            if(super_l == null) return null;

            // A JSONObject in L goes through the same top-level, endcard_info and ext merge, so a
            // blob with none of those keys gives "" for desc, appname, packagename and downloadurl
            // and no appicon key.
            Object objL = ReflectionUtils.getPrivateField(objl,super_l,"L");
            if(objL == null)
                return null;

            JSONObject json = (JSONObject) objL;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String downloadurl = "";
            if(json.has("endcard"))
                downloadurl = json.getString("endcard");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_43901260(Object ad)
    {
        // Differs from the 44101280 layout in two places: it reads field a instead of b on the
        // first object, and it takes the JSON from field I.
        Log.d(TAG,"广点通43801250版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Class super_ad_1 = ad.getClass();
            if(super_ad_1 == null) return null;
            super_ad_1 = super_ad_1.getSuperclass();
            if(super_ad_1 == null) return null;

            Class super_ad_2 = super_ad_1.getSuperclass();

            Object obja1 = ReflectionUtils.getPrivateField(ad,super_ad_2,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            // Field a is read again, now from the object found in the ad's field a.
            Object obja2 = ReflectionUtils.getPrivateField(obja1,objaClass,"a");
            if(obja2 == null)
                return null;

            Object objl = ReflectionUtils.getPrivateField(obja2,"l");
            if(objl == null)
                return null;

            Class super_l = objl.getClass();
            if(super_l == null) return null;
            super_l = super_l.getSuperclass();
            if(super_l == null) return null;

            Object objI = ReflectionUtils.getPrivateField(objl,super_l,"I");
            if(objI == null)
                return null;

            JSONObject json = (JSONObject) objI;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String downloadurl = "";
            if(json.has("endcard"))
                downloadurl = json.getString("endcard");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_GDT_43801250(Object ad)
    {
        // Reads a twice, then k, then the JSONObject H on k's parent class. Otherwise it works
        // like the 43901260 layout, including the endcard link.
        Log.d(TAG,"广点通43801250版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Class super_ad_1 = ad.getClass();
            if(super_ad_1 == null) return null;
            super_ad_1 = super_ad_1.getSuperclass();
            if(super_ad_1 == null) return null;

            Class super_ad_2 = super_ad_1.getSuperclass();

            Object obja1 = ReflectionUtils.getPrivateField(ad,super_ad_2,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            Object obja2 = ReflectionUtils.getPrivateField(obja1,objaClass,"a");
            if(obja2 == null)
                return null;

            // This layout names the field k where the 43901260 layout reads l.
            Object objk = ReflectionUtils.getPrivateField(obja2,"k");
            if(objk == null)
                return null;

            Class super_k = objk.getClass();
            if(super_k == null) return null;
            super_k = super_k.getSuperclass();
            if(super_k == null) return null;

            // H is read on k's parent class.
            Object objH = ReflectionUtils.getPrivateField(objk,super_k,"H");
            if(objH == null)
                return null;

            JSONObject json = (JSONObject) objH;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String downloadurl = "";
            if(json.has("endcard"))
                downloadurl = json.getString("endcard");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon,downloadurl);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_GDT_43511221(Object ad)
    {
        // Reads field a on the ad with the plain lookup, then m on the parent of a's class, then
        // g, then the JSONObject E on g's grandparent class. No download link is read here.
        Log.d(TAG,"广点通43511221版本开始解析");
        if(ad == null)
            return null;
        try
        {
            // The two-argument lookup is used here, unlike the newer layouts, which name the ad's
            // grandparent class for this step.
            Object obja1 = ReflectionUtils.getPrivateField(ad,"a");
            if(obja1 == null)
                return null;

            Class objaClass = obja1.getClass();
            if(objaClass == null) return null;

            // objaClass.getSuperclass() is passed directly, so m is looked up one level above a's
            // runtime class.
            Object objm = ReflectionUtils.getPrivateField(obja1,objaClass.getSuperclass(),"m");
            if(objm == null)
                return null;

            Object objg = ReflectionUtils.getPrivateField(objm,"g");
            if(objg == null)
                return null;

            Class super_objg = objg.getClass();
            if(super_objg == null) return null;
            super_objg = super_objg.getSuperclass();
            if(super_objg == null) return null;
            Class super_objg2 = super_objg.getSuperclass();
            if(super_objg2 == null) return null;

            // E sits two levels above g's runtime class, as in the 43321202_a layout.
            Object objE = ReflectionUtils.getPrivateField(objg,super_objg2,"E");
            if(objE == null)
                return null;

            JSONObject json = (JSONObject) objE;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            // The five-argument overload stores downloadurl as "", because this layout takes no
            // endcard link.
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_GDT_43321202(Object ad)
    {
        // Follows c, a and g, then reads E on g's parent class, one level lower than the 43511221
        // and 43321202_a layouts look.
        Log.d(TAG,"广点通43321202版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objc = ReflectionUtils.getPrivateField(ad,"c");
            if(objc == null)
                return null;

            Object obja = ReflectionUtils.getPrivateField(objc,"a");
            if(obja == null)
                return null;

            Object objg = ReflectionUtils.getPrivateField(obja,"g");
            if(objg == null)
                return null;

            Class super_objg = objg.getClass();
            if(super_objg == null) return null;
            super_objg = super_objg.getSuperclass();
            if(super_objg == null) return null;

            // Only one getSuperclass step is taken, so E must be declared on g's immediate parent
            // for this layout to match.
            Object objE = ReflectionUtils.getPrivateField(objg,super_objg,"E");
            if(objE == null)
                return null;

            JSONObject json = (JSONObject) objE;
            String desc = "";
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = "";
            if(json.has("txt"))
                appname = json.getString("txt");
            String companyname = "";
            if(json.has("corporation_name"))
                companyname = json.getString("corporation_name");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname + " companyname:" + companyname);

            // No link is read here, so downloadurl is "".
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_GDT_42941164(Object ad)
    {
        // In this layout the ad info is JSON text, not a JSONObject. Field h of c.a is an array,
        // and only its first element is parsed. desc and appname start as null rather than "", so
        // when neither the top-level keys nor the overrides supply them, the record lacks those
        // keys.
        Log.d(TAG,"广点通42941164版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objc = ReflectionUtils.getPrivateField(ad,"c");
            if(objc == null)
                return null;

            Object obja = ReflectionUtils.getPrivateField(objc,"a");
            if(obja == null)
                return null;

            // h 为字符串数组，首个元素为广告信息的JSON文本
            Object objh = ReflectionUtils.getPrivateField(obja,"h");
            // A null array field ends the parse before any array access.
            if(objh == null)
                return null;

            // Array reflection is used because h is held as an Object here. A value that is not an
            // array returns null.
            if(!objh.getClass().isArray())
                return null;

            // An array of length 0 returns null; elements after index 0 are not read.
            int arrlen = Array.getLength(objh);
            if(arrlen < 1)
                return null;

            Object adJsonText = Array.get(objh,0);
            // A null or empty first element returns null before parsing. A non-String element
            // fails the cast below with ClassCastException.
            if(adJsonText == null||adJsonText.equals(""))
                return null;

            // Example: if element 0 is the text {"txt":"A"}, appname is "A", desc stays null and
            // is left out, packagename is "", and appicon is left out.
            JSONObject json = new JSONObject((String) adJsonText);
            String desc = null;
            if(json.has("desc"))
                desc = json.getString("desc");
            String appname = null;
            if(json.has("txt"))
                appname = json.getString("txt");
            String appicon = null;
            if(json.has("corporate_logo"))
                appicon = json.getString("corporate_logo");

            JSONObject endcardinfo = null;
            if(json.has("endcard_info"))
                endcardinfo = json.getJSONObject("endcard_info");
            if(endcardinfo != null) {
                String endinfo_appname = null;
                String endinfo_desc = null;
                String endinfo_appicon = null;
                if(endcardinfo.has("appname"))
                    endinfo_appname = endcardinfo.getString("appname");
                if(endcardinfo.has("desc"))
                    endinfo_desc = endcardinfo.getString("desc");
                if(endcardinfo.has("img2"))
                    endinfo_appicon = endcardinfo.getString("img2");
                if(endinfo_appname != null&&!endinfo_appname.equals(""))
                    appname = endinfo_appname;
                if(endinfo_desc != null&&!endinfo_desc.equals(""))
                    desc = endinfo_desc;
                if(endinfo_appicon != null&&!endinfo_appicon.equals(""))
                    appicon = endinfo_appicon;
            }

            JSONObject extinfo = null;
            if(json.has("ext"))
                extinfo = json.getJSONObject("ext");
            String packagename = "";
            if(extinfo != null) {
                String ext_appname = null;
                String ext_packagename = null;
                String ext_pkg_name = null;
                if(extinfo.has("appname"))
                    ext_appname = extinfo.getString("appname");
                if(extinfo.has("packagename"))
                    ext_packagename = extinfo.getString("packagename");
                if(extinfo.has("pkg_name"))
                    ext_pkg_name = extinfo.getString("pkg_name");
                if(ext_appname != null&&!ext_appname.equals(""))
                    appname = ext_appname;
                if(ext_packagename == null||ext_packagename.equals(""))
                    ext_packagename = "";
                if(ext_packagename.equals("")&&(ext_pkg_name!= null&&!ext_pkg_name.equals("")))
                    ext_packagename = ext_pkg_name;
                packagename = ext_packagename;
            }
            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            // No company name or link is collected in this layout, and downloadurl is stored as
            // "".
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_42701140(Object ad)
    {
        // The walk is like 42511121, but reads q on u's parent class instead of r, and takes desc
        // from field c instead of b. packagename is q.a and appname is q.h. It is last in the GDT
        // chain, so it runs only after the other ten returned null.
        Log.d(TAG,"广点通42701140版本开始解析");
        if(ad == null)
            return null;
        try
        {
            Object objc = ReflectionUtils.getPrivateField(ad,"c");
            if(objc == null)
                return null;

            Object obja = ReflectionUtils.getPrivateField(objc,"a");
            if(obja == null)
                return null;

            Object obju = ReflectionUtils.getPrivateField(obja,"u");
            if(obju == null)
                return null;

            Class super_obju = obju.getClass();
            if(super_obju == null) return null;
            super_obju = super_obju.getSuperclass();
            if(super_obju == null) return null;

            // q must be non-null; the three strings read after it may be null and are then left
            // out of the record.
            Object objq = ReflectionUtils.getPrivateField(obju,super_obju,"q");
            if(objq == null)
                return null;

            // desc comes from field c on u's parent class, not from q.
            String desc = (String) ReflectionUtils.getPrivateField(obju,super_obju,"c");

            String packagename = (String) ReflectionUtils.getPrivateField(objq,"a");

            String appname = (String) ReflectionUtils.getPrivateField(objq,"h");


            Log.d(TAG,"type = "+ADChannelDef.GDT+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            // The icon is passed as "", and downloadurl is stored as "".
            return creatPkgInfo(ADChannelDef.GDT,packagename,desc,appname,"");
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取快手广告信息
     * @param ad 快手广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_KS_330(Object ad)
    {
        Log.d(TAG,"快手330版本开始解析");
        // A null ad returns null before any field lookup.
        if(ad == null)
            return null;
        try {
            // In this layout the info object is in field b; the 336 and 339 layouts read mAdInfo
            // and c instead.
            Object objb = ReflectionUtils.getPrivateField(ad,"b");
            if(objb == null)
                return null;

            // adBaseInfo must be non-null. Its string fields may be null, and creatPkgInfo then
            // leaves those keys out.
            Object objadBaseInfo = ReflectionUtils.getPrivateField(objb,"adBaseInfo");
            if(objadBaseInfo == null)
                return null;

            // These four fields are read with the plain lookup, and each cast accepts null.
            String desc = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"adDescription");

            String packagename = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appPackageName");

            String appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appName");

            String appicon = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appIconUrl");

            // productName replaces appName only when appName is null or empty. Example: appName ""
            // with productName "Game" gives appname "Game"; if productName is null, the appname
            // key is dropped.
            if(appname == null||appname.equals(""))
            {
                appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"productName");
            }

            Log.d(TAG,"type = "+ADChannelDef.KS+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            // appicon comes straight from appIconUrl, so an icon longer than 200 characters is cut
            // by creatPkgInfo.
            return creatPkgInfo(ADChannelDef.KS,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取快手广告信息
     * @param ad 快手广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_KS_336(Object ad)
    {
        Log.d(TAG,"快手336版本开始解析");
        if(ad == null)
            return null;
        try {
            // Field mAdInfo holds the info object in this layout. It runs last in the KS chain,
            // after 339 and 330.
            Object objmAdInfo = ReflectionUtils.getPrivateField(ad,"mAdInfo");
            if(objmAdInfo == null)
                return null;

            Object objadBaseInfo = ReflectionUtils.getPrivateField(objmAdInfo,"adBaseInfo");
            if(objadBaseInfo == null)
                return null;

            String desc = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"adDescription");

            String packagename = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appPackageName");

            String appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appName");

            String appicon = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appIconUrl");

            // The productName fallback works the same way as in the 330 layout.
            if(appname == null||appname.equals(""))
            {
                appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"productName");
            }

            Log.d(TAG,"type = "+ADChannelDef.KS+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            return creatPkgInfo(ADChannelDef.KS,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取快手广告信息
     * @param ad 快手广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_KS_339(Object ad)
    {
        Log.d(TAG,"快手336版本开始解析");
        if(ad == null)
            return null;
        try {
            // Field c holds the info object in this layout. It runs first in the KS chain.
            Object objc = ReflectionUtils.getPrivateField(ad,"c");
            if(objc == null)
                return null;

            Object objadBaseInfo = ReflectionUtils.getPrivateField(objc,"adBaseInfo");
            if(objadBaseInfo == null)
                return null;

            String desc = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"adDescription");

            String packagename = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appPackageName");

            String appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appName");

            String appicon = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"appIconUrl");

            // As in the other KS layouts, productName is read only when appName is null or empty.
            if(appname == null||appname.equals(""))
            {
                appname = (String) ReflectionUtils.getPrivateField(objadBaseInfo,"productName");
            }

            Log.d(TAG,"type = "+ADChannelDef.KS+ " desc = "+ desc
                    + " packagename:"+ packagename+ " appname:"+ appname);

            return creatPkgInfo(ADChannelDef.KS,packagename,desc,appname,appicon);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取广告信息
     * @param ad TopOn广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_TOPON_5771(Object ad)
    {
        // A null wrapper returns null before getNetworkFirmId is called.
        if(ad == null)
            return null;
        try
        {
            // getNetworkFirmId is called by reflection and unboxed. The id chooses both the
            // adapter field that holds the network ad and the entry point the ad is passed to.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");
            if (networkFirmId == 6)
            {
                // In this layout the adapter is in field a of the wrapper; the older TOPON layouts
                // read mBaseAdapter.
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                // For id 6 the network ad is in adapter field a.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                // The Mintegral ad goes through GetAdInfo_MINTEGRAL, whose single 1090 layout
                // reads the first ad of the controller's list.
                return GetAdInfo_MINTEGRAL(networkAd);
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                // A null from the full GDT chain ends this layout with null, and GetAdInfo_TOPON
                // then tries 5764, which may run the GDT chain again on a different field.
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                // For id 15 the network ad is in adapter field g.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"g");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"a");
                if(adapter == null)
                    return null;

                // For id 28 the network ad is in adapter field b.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                // Id 29 returns a record with platform SIGMOB and every other field "", without
                // any further reflection. Being non-null, it ends the TOPON chain.
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        } catch(Exception e)
        {
            // Of all the methods in this class, only this one also catches Exception, so any other
            // runtime failure that escapes the calls above also becomes null here.
            e.printStackTrace();
        }
        // An unlisted id, for example 5, leaves the try without returning and ends here with null.
        return null;
    }
    /**
     * 获取广告信息
     * @param ad TopOn广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_TOPON_5764(Object ad)
    {
        if(ad == null)
            return null;
        try
        {
            // Routes ids the same way as the 5771 layout, but reads the adapter from mBaseAdapter.
            // Ids 6 and 8 both take the network ad from adapter field a, 15 from g and 28 from b.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");

            if (networkFirmId == 6)
            {
                // On a wrapper that keeps its adapter in field a, this lookup fails and the layout
                // returns null, so the choice between 5771 and the older layouts depends on this
                // field name.
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_MINTEGRAL(networkAd);
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"g");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }  catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }  catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        }
        // An unlisted id leaves the try without a return and ends here with null, so the chain
        // goes on to the 5757 layout.
        return null;
    }
    /**
     * 获取广告信息
     * @param ad TopOn广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_TOPON_5757(Object ad)
    {
        if(ad == null)
            return null;
        try
        {
            // Differs from the 5764 layout only for id 8, whose network ad is read from adapter
            // field b instead of a.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");

            if (networkFirmId == 6)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_MINTEGRAL(networkAd);
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                // In this layout GDT ads are in adapter field b.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"g");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }  catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }  catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取广告信息
     * @param ad TopOn广告对象
     * @return 广告的信息的数据结构
     */
    private static JSONObject GetAdInfo_TOPON_5727(Object ad)
    {
        if(ad == null)
            return null;
        try
        {
            // Like the 5757 layout, except that id 15 reads the network ad from adapter field f.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");

            if (networkFirmId == 6)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_MINTEGRAL(networkAd);
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null) return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                // For id 15 this layout reads adapter field f, where 5757 reads g.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"f");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null) return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }  catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }  catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_TOPON_5711(Object ad)
    {
        if(ad == null)
            return null;
        try
        {
            // This method is private and runs only from GetAdInfo_TOPON, after the four newer
            // layouts returned null. Here id 6 gives an all-empty MINTEGRAL placeholder instead of
            // reading the network ad. Id 8 reads adapter field a, 15 reads f and 28 reads b.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");

            if (networkFirmId == 6)
            {
                // The placeholder is non-null, so it ends both the TOPON chain and the GetAdInfo
                // call, even though no ad data was read.
                return creatPkgInfo(ADChannelDef.MINTEGRAL,"","","","");
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;


                // For id 15 the CSJ ad is in adapter field f, as in the 5727 layout.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"f");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;


                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }  catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }  catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        }
        return null;
    }
    private static JSONObject GetAdInfo_TOPON_571(Object ad)
    {
        if(ad == null)
            return null;
        try
        {
            // Same as the 5711 layout, except that id 15 reads the network ad from adapter field
            // e.
            int networkFirmId = (int) ReflectionUtils.invokePrivateMethod(ad,"getNetworkFirmId");
            if (networkFirmId == 6)
            {
                return creatPkgInfo(ADChannelDef.MINTEGRAL,"","","","");
            }
            else if(networkFirmId == 8)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"a");
                if(networkAd == null)
                    return null;
                return GetAdInfo_GDT(networkAd);
            }
            else if(networkFirmId == 15)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                // This is the only TOPON layout that reads field e for id 15.
                Object networkAd = ReflectionUtils.getPrivateField(adapter,"e");
                if(networkAd == null)
                    return null;
                return GetAdInfo_CSJ(networkAd);
            }
            else if(networkFirmId == 28)
            {
                Object adapter = ReflectionUtils.getPrivateField(ad,"mBaseAdapter");
                if(adapter == null)
                    return null;

                Object networkAd = ReflectionUtils.getPrivateField(adapter,"b");
                if(networkAd == null)
                    return null;
                return GetAdInfo_KS(networkAd);
            }
            else if(networkFirmId == 29)
            {
                // As in the newer layouts, id 29 yields an all-empty SIGMOB record without further
                // reflection.
                return creatPkgInfo(ADChannelDef.SIGMOB,"","","","");
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }  catch (ClassCastException e)
        {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }  catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (JSONException
                e){
            e.printStackTrace();
        }
        // This is the last TOPON layout, so a null here makes GetAdInfo_TOPON return null.
        return null;
    }

    public static void Report(String adinfo, String playid, JSONObject mobrainad,boolean hasgame)
    {

    }


}
