/*
 * Extracts a short description of the ad being shown from ad objects of several SDKs. The
 * description covers package name, description, app name, icon and, on some paths, a download
 * link, and each value is read from private fields through ReflectionUtils. parseAdObject chooses
 * an entry point from the exact runtime class name. The mediation entry points parseMobrainAd and
 * parseToponAd first read a platform id, then unwrap the inner network ad object and pass it to
 * parseCsjAd, parseGdtAd, parseKuaishouAd or parseMintegralAd. Each of those tries a fixed list of
 * field-path parsers in order, returns the first non-null result and logs a numbered message after
 * each miss. Every leaf parser ends in buildAdJson or buildAdJsonWithUrl, which cap the text
 * fields at 200 characters and put the same six keys, and the only state shared between calls is
 * the public logTag.
 */
package app.adinfo;

import code.adchannel.utils.ReflectionUtils;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless set of static parsers: each takes the SDK object as a plain Object and returns
 * either a JSON summary or null, so callers only need to test the result for null.
 */
public class AdInfoParser {

    /**
     * Tag used by every Log call in the class, including those inside the two builders; it is
     * public and not final, so assigning it changes the tag of every later log line.
     */
    public static String logTag = "ADHelper";

    // 依次尝试各版本的广点通字段路径，返回第一个解析成功的结果
    @Deprecated
    public static JSONObject parseGdtAd(Object adObject) {
        // The first parser that returns non-null ends the search, even when its JSON holds only
        // empty strings because the material lacked the keys. Example: if parseEndcardVariantB
        // finds K but K is an empty JSON object, desc, appname and packagename are all "" and the
        // eleven later parsers never run.
        JSONObject adInfoJSON = parseEndcardVariantB(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        // Each message number n follows the parser at position n+1 in this list, so the last
        // number logged shows how far the search got.
        Log.d(logTag, "GDT解析失败0");
        // parseEndcardVariantA walks the same path as VariantB and differs only in reading field N
        // of the material holder instead of K.
        adInfoJSON = parseEndcardVariantA(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "GDT解析失败1");
        // parseGdtAcOAd reads the holder o from c itself and then takes the material JSON from M.
        adInfoJSON = parseGdtAcOAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "GDT解析失败2");
        adInfoJSON = parseGdtAbLAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "GDT解析失败3");
        adInfoJSON = parseGdtAaLAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "GDT解析失败4");
        // parseGdtAaAd is the last parser here that returns a download URL; the ones after it
        // build with buildAdJson and put an empty downloadurl.
        adInfoJSON = parseGdtAaAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "GDT解析失败5");
        // From parseGdtMgAd onward the entry changes: Mg and Mid start from field a of the ad
        // object, while G, HArray, Ur and Uq start from field c.
        adInfoJSON = parseGdtMgAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败6");
        // parseGdtGAd follows c, a and g and reads the material JSONObject E from g's parent
        // class.
        adInfoJSON = parseGdtGAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败7");
        // parseGdtMidAd descends a, m, i, d and reads E two classes above d's runtime class.
        adInfoJSON = parseGdtMidAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败8");
        // parseGdtHArrayAd is the only GDT parser that gets the material as a JSON string taken
        // from an array element instead of a JSONObject field.
        adInfoJSON = parseGdtHArrayAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败9");
        // The last two parsers parse no JSON; they take description, package and app name straight
        // from typed fields and pass an empty icon.
        adInfoJSON = parseGdtUrAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败10");
        adInfoJSON = parseGdtUqAd(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "GDT解析失败11");
        // adInfoJSON is null at this point, since each earlier non-null value was already
        // returned.
        return adInfoJSON;
    }

    /**
     * Reads c, then a, then u from the ad. On u's parent class it takes description field b and
     * holder r, and it builds with buildAdJson, an empty icon and an empty downloadurl.
     */
    public static JSONObject parseGdtUrAd(Object adObject) {
        // A null ad returns before any reflection, so parseGdtAd can be handed an unwrapped null
        // from the mediation dispatchers without throwing.
        if (adObject == null) {
            return null;
        }
        // Stays null unless buildAdJson completes, so any caught exception below turns into a null
        // result and lets parseGdtAd try the next layout.
        JSONObject jsonObject = null;
        try {
            Object mAdLoadInfoObject = ReflectionUtils.getPrivateField(adObject, "c");
            if (mAdLoadInfoObject == null) {
                return null;
            }
            Object adapterObject = ReflectionUtils.getPrivateField(mAdLoadInfoObject, "a");
            if (adapterObject == null) {
                return null;
            }
            Object objectWithSubClass = ReflectionUtils.getPrivateField(adapterObject, "u");
            if (objectWithSubClass == null) {
                return null;
            }
            // The class walk starts from u's runtime class, so the field layout must sit exactly
            // one class above it.
            Class<?> objectSuperClass = objectWithSubClass.getClass();
            if (objectSuperClass == null) {
                return null;
            }
            // getSuperclass returns null for Object, interfaces, primitives and void; this check
            // stops the walk when u's class has no parent.
            objectSuperClass = objectSuperClass.getSuperclass();
            if (objectSuperClass == null) {
                return null;
            }
            // 父类字段 r 中保存包名(a)和应用名(h)
            Object rObject = ReflectionUtils.getPrivateField(objectWithSubClass, objectSuperClass, "r");
            // Without the holder there is no package or app name to read, so the layout is
            // rejected as a whole.
            if (rObject == null) {
                return null;
            }
            // The String casts throw ClassCastException, which is caught, if a field holds another
            // type. A null field casts without error and reaches buildAdJson as null, and then
            // that key is left out of the JSON.
            String desc = (String) ReflectionUtils.getPrivateField(objectWithSubClass, objectSuperClass, "b");
            String packageName = (String) ReflectionUtils.getPrivateField(rObject, "a");
            String appName = (String) ReflectionUtils.getPrivateField(rObject, "h");
            // The log shows the raw values, before buildAdJson applies its 200-character cap.
            Log.i(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);
            // Built with buildAdJson, not the WithUrl variant, so downloadurl is an empty string
            // and appicon is the empty string passed here.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, "");
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same route as parseGdtUrAd (c, a, u, then u's parent class), but it reads holder q and
     * description c instead of r and b.
     */
    public static JSONObject parseGdtUqAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // Field c of the ad object is the common start for Ur, Uq, HArray and G; a null c
            // rejects all four layouts in turn.
            Object mAdLoadInfoObject = ReflectionUtils.getPrivateField(adObject, "c");
            if (mAdLoadInfoObject == null) {
                return null;
            }
            Object adapterObject = ReflectionUtils.getPrivateField(mAdLoadInfoObject, "a");
            if (adapterObject == null) {
                return null;
            }
            Object mNativeUnifiedADDataObject = ReflectionUtils.getPrivateField(adapterObject, "u");
            if (mNativeUnifiedADDataObject == null) {
                return null;
            }
            // The material holder is one class above the runtime class of u, as in parseGdtUrAd.
            Class<?> uSuperClass = mNativeUnifiedADDataObject.getClass();
            if (uSuperClass == null) {
                return null;
            }
            uSuperClass = uSuperClass.getSuperclass();
            if (uSuperClass == null) {
                return null;
            }
            // 父类字段 q 中保存包名(a)和应用名(h)
            Object clMaterialObject = ReflectionUtils.getPrivateField(mNativeUnifiedADDataObject, uSuperClass, "q");
            // A null holder ends the parse even when the description field would be readable,
            // since package and app name both depend on it.
            if (clMaterialObject == null) {
                return null;
            }
            // The description comes from field c of u's parent class; a null value passes through
            // and leaves desc out of the output.
            String desc = (String) ReflectionUtils.getPrivateField(mNativeUnifiedADDataObject, uSuperClass, "c");
            String packageName = (String) ReflectionUtils.getPrivateField(clMaterialObject, "a");
            String appName = (String) ReflectionUtils.getPrivateField(clMaterialObject, "h");
            Log.i(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);
            // The icon is passed as an empty string, so appicon is present but empty in the output
            // of this layout.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, "");
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        // Null after any caught exception; parseGdtAd then reaches the end of its chain and
        // returns null.
        return jsonObject;
    }

    /**
     * Follows c, a, then field h of the adapter, which must be a non-empty array whose first
     * element is a JSON string. Values merge in order: top-level desc, txt and corporate_logo;
     * then non-empty endcard_info appname, desc and img2; then non-empty ext appname. The package
     * name comes only from ext packagename.
     */
    public static JSONObject parseGdtHArrayAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object mAdLoadInfoObject = ReflectionUtils.getPrivateField(adObject, "c");
            if (mAdLoadInfoObject == null) {
                return null;
            }
            Object adapterObject = ReflectionUtils.getPrivateField(mAdLoadInfoObject, "a");
            if (adapterObject == null) {
                return null;
            }
            // Unlike the Ur and Uq layouts, the adapter's h field is read directly, with no walk
            // up the class chain.
            Object hObject = ReflectionUtils.getPrivateField(adapterObject, "h");
            if (hObject == null) {
                return null;
            }
            // isArray guards Array.getLength, which throws IllegalArgumentException for a
            // non-array, and that exception is not among those caught below.
            if (!hObject.getClass().isArray()) {
                return null;
            }
            // An empty array returns null, so the Array.get(…, 0) read below stays in bounds.
            int length = Array.getLength(hObject);
            if (length < 1) {
                return null;
            }
            // 数组第一个元素是素材 JSON 字符串
            hObject = Array.get(hObject, 0);
            if (hObject == null) {
                return null;
            }
            // An empty string is rejected before parsing. A non-String element, such as a boxed
            // number from a primitive array, passes this test and then fails the String cast,
            // which is caught.
            if (hObject.equals("")) {
                return null;
            }
            // Malformed JSON makes the JSONObject constructor throw JSONException, which ends the
            // method with null.
            JSONObject jsonObjectCustom = new JSONObject((String) hObject);
            // desc, appName and iconUrl start as null here, whereas the JSONObject-based GDT
            // parsers start desc and appName as "". So in this parser a missing key leaves that
            // entry out of the output.
            String desc = null;
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = null;
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                // getJSONObject throws JSONException when endcard_info exists but is not an
                // object, and that aborts the whole parse instead of only skipping the key.
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            // The end-card block is optional; without it the top-level values stand until ext is
            // applied.
            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Only non-empty end-card values override. Example: txt "Alpha" with
                // endcard_info.appname "" keeps "Alpha"; an appname of "Beta" replaces it.
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                // img2 replaces corporate_logo when non-empty, so the end-card image wins as the
                // icon.
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                // ext must also be a JSON object if present; any other type throws JSONException
                // and the method returns null.
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            // The package name defaults to "" and is set only from ext, since top-level keys never
            // provide it.
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                // ext is applied after endcard_info, so a non-empty ext appname wins over both txt
                // and the end-card name. Example: txt "A", end-card appname "B", ext appname "C"
                // gives "C".
                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                // Example: ext {"packagename":"x.y"} sets "x.y"; ext {"packagename":""} leaves the
                // default "".
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            Log.i(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);
            // iconUrl can still be null here when neither corporate_logo nor img2 was present, and
            // then appicon is left out of the result.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Follows c, a and g from the ad object and reads the material JSONObject E from g's parent
     * class. It applies the same three-level merge as parseGdtHArrayAd, but desc and appName
     * default to empty strings. It also reads corporation_name, which appears only in the log
     * line.
     */
    public static JSONObject parseGdtGAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object mAdLoadInfoObject = ReflectionUtils.getPrivateField(adObject, "c");
            if (mAdLoadInfoObject == null) {
                return null;
            }
            Object adapterObject = ReflectionUtils.getPrivateField(mAdLoadInfoObject, "a");
            if (adapterObject == null) {
                return null;
            }
            // g of the adapter holds the material object in this layout, where Ur and Uq read u.
            Object objectWithSubClass = ReflectionUtils.getPrivateField(adapterObject, "g");
            if (objectWithSubClass == null) {
                return null;
            }
            Class<?> objectSuperClass = objectWithSubClass.getClass();
            if (objectSuperClass == null) {
                return null;
            }
            // Only one step up: E must be declared on the direct parent of g's runtime class.
            objectSuperClass = objectSuperClass.getSuperclass();
            if (objectSuperClass == null) {
                return null;
            }
            // 父类字段 E 是素材 JSON
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(objectWithSubClass, objectSuperClass, "E");
            if (jsonObjectCustom == null) {
                return null;
            }
            // With the empty-string defaults, desc and appname are present in this parser's output
            // even when the keys are missing.
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            String corporation_name = "";
            if (jsonObjectCustom.has("corporation_name")) {
                corporation_name = jsonObjectCustom.getString("corporation_name");
            }
            // The icon has no empty default, so without corporate_logo or endcard_info.img2 the
            // appicon key is left out.
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            // End-card values override top-level ones only when non-empty, and ext overrides again
            // below, so the last non-empty source wins.
            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Example: txt "Game" and endcard_info {"appname":"Game HD"} give appName "Game
                // HD", unless ext supplies a non-empty appname.
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            // The package name is fed only by ext.packagename, so material JSON without ext yields
            // an empty package name.
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // corporation_name appears in this log line and nowhere in the returned JSON.
            Log.i(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + corporation_name);
            // buildAdJson puts an empty downloadurl, so this layout reports no download link.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Starts from field a of the ad object instead of c and descends through m, i and d. It reads
     * the material JSONObject E two classes above d's runtime class, merges like parseGdtGAd, and
     * writes no log line before building.
     */
    public static JSONObject parseGdtMidAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // Mid and Mg share this first field; they part at the next step, where Mg reads m
            // through a's parent class.
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Object mObject = ReflectionUtils.getPrivateField(adNetworkRitObject, "m");
            if (mObject == null) {
                return null;
            }
            // i and d are plain reads with the two-argument getPrivateField, so no class walk is
            // needed until the material holder.
            Object iObject = ReflectionUtils.getPrivateField(mObject, "i");
            if (iObject == null) {
                return null;
            }
            Object dObject = ReflectionUtils.getPrivateField(iObject, "d");
            if (dObject == null) {
                return null;
            }
            // 素材 JSON 位于祖父类的字段 E
            Class<?> dSuperClass = dObject.getClass();
            if (dSuperClass == null) {
                return null;
            }
            // Two getSuperclass steps: if d's class extends Object directly, the second step
            // yields Object's parent, which is null, and the method returns null.
            dSuperClass = dSuperClass.getSuperclass();
            if (dSuperClass == null) {
                return null;
            }
            dSuperClass = dSuperClass.getSuperclass();
            if (dSuperClass == null) {
                return null;
            }
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(dObject, dSuperClass, "E");
            // A null E means this layout does not apply; parseGdtAd then tries parseGdtHArrayAd.
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            if (jsonObjectCustom.has("corporation_name")) {
                jsonObjectCustom.getString("corporation_name");
            }
            // The icon starts as null, so the output has appicon only when corporate_logo or a
            // non-empty img2 exists.
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            // The end-card overrides use the same non-empty rule as the other GDT parsers.
            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                // Example: desc "Old text" with endcard_info {"desc":"Play now"} gives "Play now";
                // with {"desc":""} the old text stays.
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            // ext is read last, so its appname wins over the values above when non-empty.
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // Built with buildAdJson, so downloadurl is empty; the Aa family instead passes the
            // endcard string as the download URL.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Starts at field a like parseGdtMidAd, but reads m through a's parent class and then g. The
     * material JSONObject is field E two classes above g's runtime class, and output and merge
     * match parseGdtGAd, including the log line with corporation_name.
     */
    public static JSONObject parseGdtMgAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // m is read against the parent of a's runtime class, whereas parseGdtMidAd reads m
            // with the two-argument form.
            Object mObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass.getSuperclass(), "m");
            if (mObject == null) {
                return null;
            }
            // g, not i and d as in Mid, leads to the material holder in this layout.
            Object gObject = ReflectionUtils.getPrivateField(mObject, "g");
            if (gObject == null) {
                return null;
            }
            // 素材 JSON 位于祖父类的字段 E
            Class<?> gSuperClass = gObject.getClass();
            if (gSuperClass == null) {
                return null;
            }
            gSuperClass = gSuperClass.getSuperclass();
            if (gSuperClass == null) {
                return null;
            }
            // The second step requires g's runtime class to sit at least two levels below Object;
            // otherwise the result is null and the method stops.
            gSuperClass = gSuperClass.getSuperclass();
            if (gSuperClass == null) {
                return null;
            }
            // A null E ends the parse. An E of another type raises ClassCastException, which is
            // caught.
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(gObject, gSuperClass, "E");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            // corporation_name defaults to "" so the log line shows an empty company instead of
            // null when the key is absent.
            String corporation_name = "";
            if (jsonObjectCustom.has("corporation_name")) {
                corporation_name = jsonObjectCustom.getString("corporation_name");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Example: txt "Game" and endcard_info {"appname":"","desc":"Play now"} give
                // appName "Game" and desc "Play now".
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            // An empty package name is a valid outcome here; the result is still returned and
            // stops the parseGdtAd chain.
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            Log.i(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + corporation_name);
            // buildAdJson puts an empty downloadurl, so this layout never reports a download link.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.gdt, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads field a on the ad object's grandparent class, then field a of that object, then k, and
     * takes the material JSONObject from H on k's parent class. Besides the merged desc, app name,
     * icon and package name, it reads the top-level endcard string and returns it as downloadurl
     * through buildAdJsonWithUrl.
     */
    public static JSONObject parseGdtAaAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // The walk starts from the ad object's runtime class, so the expected layout must sit
            // exactly two classes above it.
            Class<?> gmSDKRewardVideoAdSuperClass = adObject.getClass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            gmSDKRewardVideoAdSuperClass = gmSDKRewardVideoAdSuperClass.getSuperclass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmSDKRewardVideoAdSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // aClass is the runtime class of the object just read, so a is looked up on that class
            // itself, not on a parent.
            Object aObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "a");
            if (aObject == null) {
                return null;
            }
            // k selects this layout; parseGdtAaLAd reads l at the same step.
            Object kObject = ReflectionUtils.getPrivateField(aObject, "k");
            if (kObject == null) {
                return null;
            }
            Class<?> kSuperClass = kObject.getClass();
            if (kSuperClass == null) {
                return null;
            }
            kSuperClass = kSuperClass.getSuperclass();
            if (kSuperClass == null) {
                return null;
            }
            // H must hold a JSONObject: null returns null, and another type fails the cast, which
            // is caught.
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(kObject, kSuperClass, "H");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            String corporation_name = "";
            if (jsonObjectCustom.has("corporation_name")) {
                corporation_name = jsonObjectCustom.getString("corporation_name");
            }
            // endcard defaults to "", so downloadurl is present but empty when the key is absent.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            // The icon default is null; appicon appears only if corporate_logo or a non-empty img2
            // is found.
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Example: endcard_info {"appname":"Demo","img2":""} sets appName "Demo" and keeps
                // the corporate_logo icon, since the empty img2 is ignored.
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                // ext overrides last; an empty ext appname does not wipe a name found earlier.
                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // Logged at debug level, while G and Mg log their result at info level.
            Log.d(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + corporation_name);
            // buildAdJsonWithUrl caps appname, packagename, desc and icon at 200 characters but
            // passes endcard through uncut.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject parseGdtAaLAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Class<?> gmSDKRewardVideoAdSuperClass = adObject.getClass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            gmSDKRewardVideoAdSuperClass = gmSDKRewardVideoAdSuperClass.getSuperclass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmSDKRewardVideoAdSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            Object aObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "a");
            if (aObject == null) {
                return null;
            }
            // l replaces k from parseGdtAaAd; both are read with the two-argument getPrivateField.
            Object lObject = ReflectionUtils.getPrivateField(aObject, "l");
            if (lObject == null) {
                return null;
            }
            Class<?> lSuperClass = lObject.getClass();
            if (lSuperClass == null) {
                return null;
            }
            lSuperClass = lSuperClass.getSuperclass();
            if (lSuperClass == null) {
                return null;
            }
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(lObject, lSuperClass, "I");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            String corporation_name = "";
            if (jsonObjectCustom.has("corporation_name")) {
                corporation_name = jsonObjectCustom.getString("corporation_name");
            }
            // The endcard string is read only from the top level; endcard_info never supplies it.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Example: endcard_info {"img2":"p.png"} replaces a corporate_logo icon, while
                // img2 "" leaves the logo in place.
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                // Package name stays "" unless ext has a non-empty packagename.
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            Log.d(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + corporation_name);
            // Same builder call as parseGdtAaAd, so downloadurl carries the endcard string, or ""
            // when it was missing.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Enters like parseGdtAaAd through the grandparent-level field a, then reads b from that
     * object, then l, and takes the material JSONObject L from l's parent class. Output is built
     * with buildAdJsonWithUrl, using the endcard string as the download URL.
     */
    public static JSONObject parseGdtAbLAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Class<?> gmSDKRewardVideoAdSuperClass = adObject.getClass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            gmSDKRewardVideoAdSuperClass = gmSDKRewardVideoAdSuperClass.getSuperclass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmSDKRewardVideoAdSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // Reading b here is the only entry difference from parseGdtAaLAd, which reads a at
            // this step.
            Object bObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "b");
            if (bObject == null) {
                return null;
            }
            Object lObject = ReflectionUtils.getPrivateField(bObject, "l");
            if (lObject == null) {
                return null;
            }
            Class<?> lSuperClass = lObject.getClass();
            if (lSuperClass == null) {
                return null;
            }
            lSuperClass = lSuperClass.getSuperclass();
            if (lSuperClass == null) {
                return null;
            }
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(lObject, lSuperClass, "L");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            String corporation_name = "";
            if (jsonObjectCustom.has("corporation_name")) {
                corporation_name = jsonObjectCustom.getString("corporation_name");
            }
            // endcard is kept as an empty string when absent, which still lets the result be
            // built.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Example: txt "Alpha", endcard appname "Beta" and no ext give appName "Beta".
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                // Example: ext {"packagename":"x.y.z"} sets packageName; ext {"packagename":""}
                // leaves it "".
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // The company name goes to the log only.
            Log.d(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + corporation_name);
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads c from the object at the grandparent-level field a, then o from c, and takes the
     * material JSONObject M from o's parent class. The merge and the endcard download URL follow
     * parseGdtAaAd, and no log line is written before building.
     */
    public static JSONObject parseGdtAcOAd(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Class<?> gmSDKRewardVideoAdSuperClass = adObject.getClass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            gmSDKRewardVideoAdSuperClass = gmSDKRewardVideoAdSuperClass.getSuperclass();
            if (gmSDKRewardVideoAdSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmSDKRewardVideoAdSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // c is read against a's runtime class, as the Endcard variants also do.
            Object cObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "c");
            if (cObject == null) {
                return null;
            }
            // o is read through getPrivateField on c itself. In the Endcard variants the same o is
            // looked up on c's superclass instead.
            Object oObject = ReflectionUtils.getPrivateField(cObject, "o");
            if (oObject == null) {
                return null;
            }
            Class<?> oSuperClass = oObject.getClass();
            if (oSuperClass == null) {
                return null;
            }
            oSuperClass = oSuperClass.getSuperclass();
            if (oSuperClass == null) {
                return null;
            }
            // M is read against o's direct parent class; Object declares no fields, so an o whose
            // class extends Object directly cannot supply M.
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(oObject, oSuperClass, "M");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            if (jsonObjectCustom.has("corporation_name")) {
                jsonObjectCustom.getString("corporation_name");
            }
            // endcard feeds downloadurl through buildAdJsonWithUrl below, uncapped.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            // End-card values override the top-level ones only when non-empty.
            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            // Package name is taken only from ext; a material JSON without ext gives "".
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // No debug line precedes this call, so a successful parse shows only the builder's own
            // log lines.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Walks the grandparent-level field a, then c read on a's class, then o read on c's parent
     * class, and takes the material JSONObject N from o's parent class. It produces a download-URL
     * result from the endcard key like parseGdtAaAd; parseEndcardVariantB is identical except that
     * it reads K.
     */
    public static JSONObject parseEndcardVariantA(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Class<?> gmTTRewardVideoAdapterSuperClass = adObject.getClass();
            if (gmTTRewardVideoAdapterSuperClass == null) {
                return null;
            }
            gmTTRewardVideoAdapterSuperClass = gmTTRewardVideoAdapterSuperClass.getSuperclass();
            if (gmTTRewardVideoAdapterSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmTTRewardVideoAdapterSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // c is the same field AcO reads; the two layouts part at how o is looked up.
            Object cObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "c");
            if (cObject == null) {
                return null;
            }
            Object oObject = ReflectionUtils.getPrivateField(cObject, cObject.getClass().getSuperclass(), "o");
            if (oObject == null) {
                return null;
            }
            Class<?> oObjectSuperClass = oObject.getClass();
            if (oObjectSuperClass == null) {
                return null;
            }
            // N sits one class above o's runtime class.
            oObjectSuperClass = oObjectSuperClass.getSuperclass();
            if (oObjectSuperClass == null) {
                return null;
            }
            // A null N returns null, and parseGdtAd then moves on to parseGdtAcOAd.
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(oObject, oObjectSuperClass, "N");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            if (jsonObjectCustom.has("corporation_name")) {
                jsonObjectCustom.getString("corporation_name");
            }
            // An absent endcard key still yields a non-null result with downloadurl "", so this
            // parser succeeds whenever N is found and its nested values parse.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                // Non-empty end-card values replace txt, desc and the logo; empty ones are
                // ignored.
                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                // ext is applied last and so has the final say on the app name.
                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // The endcard value is passed to the builder as the download URL without a length cap.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The first parser tried by parseGdtAd. It follows the same path as parseEndcardVariantA
     * (grandparent-level a, c, then o on c's parent class) but reads the material JSONObject from
     * field K on o's parent class.
     */
    public static JSONObject parseEndcardVariantB(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Class<?> gmTTRewardVideoAdapterSuperClass = adObject.getClass();
            if (gmTTRewardVideoAdapterSuperClass == null) {
                return null;
            }
            gmTTRewardVideoAdapterSuperClass = gmTTRewardVideoAdapterSuperClass.getSuperclass();
            if (gmTTRewardVideoAdapterSuperClass == null) {
                return null;
            }
            // 祖父类字段 a
            Object adNetworkRitObject = ReflectionUtils.getPrivateField(adObject, gmTTRewardVideoAdapterSuperClass.getSuperclass(), "a");
            if (adNetworkRitObject == null) {
                return null;
            }
            Class<?> aClass = adNetworkRitObject.getClass();
            if (aClass == null) {
                return null;
            }
            // c is read against the runtime class of the grandparent-level object, with no further
            // walk.
            Object cObject = ReflectionUtils.getPrivateField(adNetworkRitObject, aClass, "c");
            if (cObject == null) {
                return null;
            }
            // getClass on c runs before the o lookup, so a null c would already have returned
            // above.
            Object oObject = ReflectionUtils.getPrivateField(cObject, cObject.getClass().getSuperclass(), "o");
            if (oObject == null) {
                return null;
            }
            Class<?> oObjectSuperClass = oObject.getClass();
            if (oObjectSuperClass == null) {
                return null;
            }
            oObjectSuperClass = oObjectSuperClass.getSuperclass();
            if (oObjectSuperClass == null) {
                return null;
            }

            // This field name is all that separates the method from VariantA; when K is null or
            // its lookup throws a caught exception, the chain continues with VariantA.
            JSONObject jsonObjectCustom = (JSONObject) ReflectionUtils.getPrivateField(oObject, oObjectSuperClass, "K");
            if (jsonObjectCustom == null) {
                return null;
            }
            String desc = "";
            if (jsonObjectCustom.has("desc")) {
                desc = jsonObjectCustom.getString("desc");
            }
            String appName = "";
            if (jsonObjectCustom.has("txt")) {
                appName = jsonObjectCustom.getString("txt");
            }
            if (jsonObjectCustom.has("corporation_name")) {
                jsonObjectCustom.getString("corporation_name");
            }
            // endcard defaults to "", so downloadurl is never null in this parser's output.
            String endcard = "";
            if (jsonObjectCustom.has("endcard")) {
                endcard = jsonObjectCustom.getString("endcard");
            }
            String iconUrl = null;
            if (jsonObjectCustom.has("corporate_logo")) {
                iconUrl = jsonObjectCustom.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if (jsonObjectCustom.has("endcard_info")) {
                endcard_info = jsonObjectCustom.getJSONObject("endcard_info");
            }

            // The end-card block overrides only with non-empty strings; missing keys leave the
            // top-level values in place.
            if (endcard_info != null) {
                String endcardAppName = null;
                if (endcard_info.has("appname")) {
                    endcardAppName = endcard_info.getString("appname");
                }
                String descEndCard = null;
                if (endcard_info.has("desc")) {
                    descEndCard = endcard_info.getString("desc");
                }
                String img2 = null;
                if (endcard_info.has("img2")) {
                    img2 = endcard_info.getString("img2");
                }

                if (endcardAppName != null && !"".equals(endcardAppName)) {
                    appName = endcardAppName;
                }
                if (descEndCard != null && !"".equals(descEndCard)) {
                    desc = descEndCard;
                }
                if (img2 != null && !"".equals(img2)) {
                    iconUrl = img2;
                }
            }
            JSONObject extObject = null;
            if (jsonObjectCustom.has("ext")) {
                extObject = jsonObjectCustom.getJSONObject("ext");
            }
            String packageName = "";
            if (extObject != null) {
                String extAppName = null;
                if (extObject.has("appname")) {
                    extAppName = extObject.getString("appname");
                }
                String extPackageName = null;
                if (extObject.has("packagename")) {
                    extPackageName = extObject.getString("packagename");
                }
                if (extObject.has("pkg_name")) {
                    extObject.getString("pkg_name");
                }

                // Example: txt "A" and ext {"appname":"C"} give "C" even when the end card named
                // "B".
                if (extAppName != null && !"".equals(extAppName)) {
                    appName = extAppName;
                }
                if (extPackageName != null && !"".equals(extPackageName)) {
                    packageName = extPackageName;
                }
            }
            // The result of the first matching layout is returned straight out of parseGdtAd.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.gdt, packageName, desc, appName, iconUrl, endcard);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    // 依次尝试各版本的穿山甲字段路径
    @Deprecated
    public static JSONObject parseCsjAd(Object adObject) {
        // Fourteen layouts, A to N, are tried in order and the first non-null result is returned.
        // parseAdObjectCsjG reads the material from mMaterialMeta; the others read it from field
        // b, so the order decides which field-name set is tried first.
        JSONObject adInfoJSON = parseAdObjectCsjA(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        // The log numbers count upward from -2, so message k follows the parser at position k+3 in
        // this list.
        Log.d(logTag, "CSJ版本解析失败-2");
        adInfoJSON = parseAdObjectCsjB(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ版本解析失败-1");
        adInfoJSON = parseAdObjectCsjC(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败0");
        adInfoJSON = parseAdObjectCsjD(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败1");
        adInfoJSON = parseAdObjectCsjE(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败2");
        adInfoJSON = parseAdObjectCsjF(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败3");
        adInfoJSON = parseAdObjectCsjG(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败4");
        adInfoJSON = parseAdObjectCsjH(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败5");
        adInfoJSON = parseAdObjectCsjI(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败6");
        adInfoJSON = parseAdObjectCsjJ(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.d(logTag, "CSJ解析失败7");
        adInfoJSON = parseAdObjectCsjK(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "CSJ解析失败8");
        adInfoJSON = parseAdObjectCsjL(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "CSJ解析失败9");
        adInfoJSON = parseAdObjectCsjM(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "CSJ解析失败10");
        adInfoJSON = parseAdObjectCsjN(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "CSJ解析失败11");
        // Null here only after all fourteen parsers returned null.
        return adInfoJSON;

    }

    @Deprecated
    public static JSONObject parseKuaishouAd(Object adObject) {
        // Tries the ad-info object at field c, then b, then mAdInfo; the three parsers differ only
        // in that first field name and share the adBaseInfo reads.
        JSONObject adInfoJSON = parseKsAdInfoC(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "KS解析失败0");
        adInfoJSON = parseKsBaseInfoB(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "KS解析失败1");
        adInfoJSON = parseKsMAdInfo(adObject);
        if (adInfoJSON != null) {
            return adInfoJSON;
        }
        Log.i(logTag, "KS解析失败2");
        // Null after all three layouts failed.
        return adInfoJSON;
    }

    // 素材对象中的 JSON 字符串包含包名和应用名
    public static JSONObject parseAdObjectCsjA(Object adObject) {
        // Unlike the other Csj parsers, this one logs on entry, before the null check, so a null
        // ad still produces this line.
        Log.d(logTag, "穿山甲4402版本开始解析");
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // Every Csj parser except G starts from field b of the ad object; the field names read
            // from it differ per layout.
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            // desc n, download URL f, JSON string be and icon holder e belong to this layout;
            // parseAdObjectCsjB and C use m, e, bd and d.
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "f");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "be");
            String packageName = "";
            String appName = "";
            // A null JSON string leaves packageName and appName as "" instead of failing. An
            // unparsable string throws JSONException, which is caught, and the whole parser
            // returns null.
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                // Example: be holding {"package_name":"x.y","app_name":"Demo"} gives packageName
                // "x.y" and appName "Demo".
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            // The icon URL is field a of the icon holder; a null holder or an empty URL leaves
            // iconUrl as "".
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "e");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            // If f is null, downloadUrl is null and buildAdJsonWithUrl's put leaves downloadurl
            // out of the JSON.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads desc m, download URL e, JSON bd and icon holder d from field b, and follows the same
     * steps as parseAdObjectCsjA otherwise.
     */
    public static JSONObject parseAdObjectCsjB(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "m");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            // A non-String value in bd fails the cast, which is caught, and parseCsjAd moves on to
            // parseAdObjectCsjC.
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "bd");
            String packageName = "";
            String appName = "";
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            // The icon holder is read only after the JSON step, so a bad JSON string ends the
            // parse before the icon is touched.
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Its field names match parseAdObjectCsjB (m, e, bd, d); parseCsjAd reaches it only after B
     * returned null.
     */
    public static JSONObject parseAdObjectCsjC(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "m");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "bd");
            String packageName = "";
            String appName = "";
            // Keys absent from the JSON keep the "" defaults, so a result with empty names is
            // still returned.
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same pattern with the app-management JSON read from aO; desc m, download URL e and icon
     * holder d are as in B.
     */
    public static JSONObject parseAdObjectCsjD(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "m");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "aO");
            String packageName = "";
            String appName = "";
            // Example: aO holding {"app_name":"Demo"} gives appName "Demo" and an empty
            // packageName.
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Like D, but it reads the JSON from aL, keeps developer_name for the log line and logs before
     * building.
     */
    public static JSONObject parseAdObjectCsjE(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "m");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "aL");
            // developerName defaults to "" and goes to the log only, not to the JSON.
            String developerName = "";
            String packageName = "";
            String appName = "";
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    developerName = appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            // An icon holder whose a field is "" leaves iconUrl at its empty default.
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            Log.d(logTag, "type = " + AdNetwork.gdt + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + developerName);
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the app-management JSON from aE and is otherwise identical to parseAdObjectCsjD.
     */
    public static JSONObject parseAdObjectCsjF(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "m");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "aE");
            String packageName = "";
            String appName = "";
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            // Returns a non-null result whenever b is found and the casts succeed, which ends
            // parseCsjAd here.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The material comes from mMaterialMeta. mDescription gives desc, mTargetUrl gives the
     * download URL, mAppManageModelJsonString gives the JSON string, and mIcon's mImageUrl gives
     * the icon.
     */
    public static JSONObject parseAdObjectCsjG(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "mMaterialMeta");
            if (materialObject == null) {
                return null;
            }
            // The icon holder is read first but used only after the JSON step, so a bad JSON
            // string aborts before mImageUrl is read.
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "mIcon");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "mDescription");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "mTargetUrl");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "mAppManageModelJsonString");
            String packageName = "";
            String appName = "";
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            String iconUrl = "";
            if (iconObject != null) {
                // The icon URL field is mImageUrl here, where the other Csj layouts read a.
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "mImageUrl");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads icon holder d, desc n, download URL e and JSON aA from field b; desc is field n here
     * as in A, not m as in B to F.
     */
    public static JSONObject parseAdObjectCsjH(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "aA");
            String packageName = "";
            String appName = "";
            // Missing keys leave "" in place and do not stop the build.
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as H, except that the JSON string comes from ap.
     */
    public static JSONObject parseAdObjectCsjI(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String downloadUrl = (String) ReflectionUtils.getPrivateField(materialObject, "e");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "ap");
            String packageName = "";
            String appName = "";
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                if (appManageObject.has("developer_name")) {
                    appManageObject.getString("developer_name");
                }
                if (appManageObject.has("package_name")) {
                    packageName = appManageObject.getString("package_name");
                }
                if (appManageObject.has("app_name")) {
                    appName = appManageObject.getString("app_name");
                }
            }
            String iconUrl = "";
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            // The download URL from e may be null, and then downloadurl is left out.
            jsonObject = AdInfoParser.buildAdJsonWithUrl(AdNetwork.csj, packageName, desc, appName, iconUrl, downloadUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * From J on, the Csj layouts read no download URL and build with buildAdJson, so downloadurl
     * is ""; J takes the app-management JSON from al.
     */
    public static JSONObject parseAdObjectCsjJ(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "al");
            String iconUrl = "";
            String developerName;
            String packageName;
            String appName;
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                // Each key falls back to "" when absent, and present keys are read with getString.
                developerName = appManageObject.has("developer_name") ? appManageObject.getString("developer_name") : "";
                packageName = appManageObject.has("package_name") ? appManageObject.getString("package_name") : "";
                appName = appManageObject.has("app_name") ? appManageObject.getString("app_name") : "";
            } else {
                developerName = "";
                appName = "";
                packageName = "";
            }
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            // Logged at debug level with the developer name, which the JSON does not carry.
            Log.d(logTag, "type = " + AdNetwork.csj + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + developerName);
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as J, with the JSON string taken from ak and the result logged at info level.
     */
    public static JSONObject parseAdObjectCsjK(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "ak");
            String iconUrl = "";
            String developerName;
            String packageName;
            String appName;
            // Example: ak holding {"developer_name":"Dev","package_name":"x.y"} gives packageName
            // "x.y", appName "" and logs company "Dev".
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                developerName = appManageObject.has("developer_name") ? appManageObject.getString("developer_name") : "";
                packageName = appManageObject.has("package_name") ? appManageObject.getString("package_name") : "";
                appName = appManageObject.has("app_name") ? appManageObject.getString("app_name") : "";
            } else {
                developerName = "";
                appName = "";
                packageName = "";
            }
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            Log.i(logTag, "type = " + AdNetwork.csj + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + developerName);
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same as K, with the JSON string taken from af.
     */
    public static JSONObject parseAdObjectCsjL(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "d");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "n");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "af");
            String iconUrl = "";
            String developerName;
            String packageName;
            String appName;
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                developerName = appManageObject.has("developer_name") ? appManageObject.getString("developer_name") : "";
                packageName = appManageObject.has("package_name") ? appManageObject.getString("package_name") : "";
                appName = appManageObject.has("app_name") ? appManageObject.getString("app_name") : "";
            } else {
                developerName = "";
                appName = "";
                packageName = "";
            }
            // A null icon holder leaves iconUrl "", so appicon is present but empty.
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            Log.i(logTag, "type = " + AdNetwork.csj + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + developerName);
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Every field shifts here: icon holder c, desc l and JSON ah; the icon URL is still field a of
     * the holder.
     */
    public static JSONObject parseAdObjectCsjM(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            Object iconObject = ReflectionUtils.getPrivateField(materialObject, "c");
            String desc = (String) ReflectionUtils.getPrivateField(materialObject, "l");
            String appManageJson = (String) ReflectionUtils.getPrivateField(materialObject, "ah");
            String iconUrl = "";
            String developerName;
            String packageName;
            String appName;
            if (appManageJson != null) {
                JSONObject appManageObject = new JSONObject(appManageJson);
                developerName = appManageObject.has("developer_name") ? appManageObject.getString("developer_name") : "";
                packageName = appManageObject.has("package_name") ? appManageObject.getString("package_name") : "";
                appName = appManageObject.has("app_name") ? appManageObject.getString("app_name") : "";
            } else {
                developerName = "";
                appName = "";
                packageName = "";
            }
            if (iconObject != null) {
                String imageUrl = (String) ReflectionUtils.getPrivateField(iconObject, "a");
                if (imageUrl != null && !"".equals(imageUrl)) {
                    iconUrl = imageUrl;
                }
            }
            // Info-level log with the developer name, then a buildAdJson call with an empty
            // downloadurl.
            Log.i(logTag, "type = " + AdNetwork.csj + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + developerName);
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    // 各字段必须是字符串，否则视为结构不匹配
    public static JSONObject parseAdObjectCsjN(Object adObject) {
        // Reads holder V of the material and from it company b, package e and app name f. Unlike
        // the other Csj parsers, a null or non-String value in any of these returns null at once
        // instead of passing through.
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object materialObject = ReflectionUtils.getPrivateField(adObject, "b");
            if (materialObject == null) {
                return null;
            }
            // Without V there is no company, package or app name, so the layout is rejected.
            Object appInfoObject = ReflectionUtils.getPrivateField(materialObject, "V");
            if (appInfoObject == null) {
                return null;
            }
            Object descObject = ReflectionUtils.getPrivateField(materialObject, "k");
            // instanceof is false for null, so a missing description rejects the layout as well.
            if (!(descObject instanceof String)) {
                return null;
            }
            String desc = (String) descObject;
            Object companyObject = ReflectionUtils.getPrivateField(appInfoObject, "b");
            if (!(companyObject instanceof String)) {
                return null;
            }
            String companyName = (String) companyObject;
            Object packageObject = ReflectionUtils.getPrivateField(appInfoObject, "e");
            if (!(packageObject instanceof String)) {
                return null;
            }
            String packageName = (String) packageObject;
            Object appNameObject = ReflectionUtils.getPrivateField(appInfoObject, "f");
            if (!(appNameObject instanceof String)) {
                return null;
            }
            String appName = (String) appNameObject;
            // Example: f "" and l "Demo" give appName "Demo". If l is also "", r is tried, and a
            // non-String r returns null.
            if (appName == null || appName.equals("")) {
                Object fallbackObject = ReflectionUtils.getPrivateField(materialObject, "l");
                if (!(fallbackObject instanceof String)) {
                    return null;
                }
                appName = (String) fallbackObject;
            }
            // Runs only when the l fallback was also empty; the r value is accepted even if it is
            // "".
            if (appName == null || appName.equals("")) {
                Object fallbackObject = ReflectionUtils.getPrivateField(materialObject, "r");
                if (!(fallbackObject instanceof String)) {
                    return null;
                }
                appName = (String) fallbackObject;
            }
            Log.i(logTag, "type = " + AdNetwork.csj + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + companyName);
            // No icon is read in this layout, so appicon is "", and buildAdJson puts an empty
            // downloadurl.
            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, "");
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Reads c, then adBaseInfo, and takes description, package name, app name and icon from its
     * named fields; a null or empty appName is replaced by productName.
     */
    public static JSONObject parseKsAdInfoC(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object c = ReflectionUtils.getPrivateField(adObject, "c");
            if (c == null) {
                return null;
            }

            // adBaseInfo is shared by all three Kuaishou layouts; only the field holding it
            // differs.
            Object adBaseInfo = ReflectionUtils.getPrivateField(c, "adBaseInfo");
            if (adBaseInfo == null) {
                return null;
            }
            // These casts throw ClassCastException, which is caught, if a field holds a
            // non-String; null values pass and are then left out of the JSON by put.
            String desc = (String) ReflectionUtils.getPrivateField(adBaseInfo, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appName");
            String iconUrl = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appIconUrl");
            // Example: appName "" and productName "Demo" give "Demo"; if productName is null,
            // appname is missing from the output.
            if (appName == null || appName.equals("")) {
                appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "productName");
            }
            Log.i(logTag, "type = " + AdNetwork.kuaishou + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);

            // 保存AD数据
            jsonObject = buildAdJson(AdNetwork.kuaishou, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same reads as parseKsAdInfoC, but it starts from mAdInfo; it is the last of the three tried.
     */
    public static JSONObject parseKsMAdInfo(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object c = ReflectionUtils.getPrivateField(adObject, "mAdInfo");
            if (c == null) {
                return null;
            }

            Object adBaseInfo = ReflectionUtils.getPrivateField(c, "adBaseInfo");
            if (adBaseInfo == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(adBaseInfo, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appName");
            String iconUrl = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appIconUrl");
            // The productName fallback runs only for a null or empty appName; a non-empty name is
            // kept.
            if (appName == null || appName.equals("")) {
                appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "productName");
            }
            Log.i(logTag, "type = " + AdNetwork.kuaishou + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);

            // 保存AD数据
            jsonObject = buildAdJson(AdNetwork.kuaishou, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Starts from field b; it is tried second, after c and before mAdInfo.
     */
    public static JSONObject parseKsBaseInfoB(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            Object b = ReflectionUtils.getPrivateField(adObject, "b");
            if (b == null) {
                return null;
            }

            Object adBaseInfo = ReflectionUtils.getPrivateField(b, "adBaseInfo");
            if (adBaseInfo == null) {
                return null;
            }
            String desc = (String) ReflectionUtils.getPrivateField(adBaseInfo, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appName");
            String iconUrl = (String) ReflectionUtils.getPrivateField(adBaseInfo, "appIconUrl");
            // Same productName fallback as the other Kuaishou layouts.
            if (appName == null || appName.equals("")) {
                appName = (String) ReflectionUtils.getPrivateField(adBaseInfo, "productName");
            }
            Log.i(logTag, "type = " + AdNetwork.kuaishou + " desc = " + desc + " packagename:" + packageName + " appname:" + appName);

            // 保存AD数据
            jsonObject = buildAdJson(AdNetwork.kuaishou, packageName, desc, appName, iconUrl);
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        return jsonObject;
    }

    // 按平台 id 取出对应的广告对象再交给各平台解析：1 穿山甲，3 广点通，7 快手
    public static JSONObject parseMobrainPlatformC(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // The platform id comes from invoking getAdNetworkPlatformId. A null result fails the
            // Integer unboxing with NullPointerException and a non-Integer fails the cast; both
            // are caught and give null.
            int pid = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getAdNetworkPlatformId", new Object[0]);
            // All three branches share the same walk: field a of the ad, then field C two classes
            // above a's runtime class. They differ in the parser that receives C's field a or b.
            if (pid == 1) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                // The second step requires a's runtime class to sit at least two levels below
                // Object; otherwise the result is null.
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }

                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // For pid 1 the inner ad is C's field a and goes to parseCsjAd; a null value is
                // fine, since every Csj parser returns null on null input.
                Object csjAObject = ReflectionUtils.getPrivateField(cObject, "a");
                jsonObject = parseCsjAd(csjAObject);
                // Returning from inside the branch hands back the sub-parser's result even when it
                // is null, and parseMobrainAd then tries parseMobrainPlatformB.
                return jsonObject;

            } else if (pid == 3) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // For pid 3 this method takes C's field b, whereas parseMobrainPlatformCa takes
                // C's field a for the same pid.
                Object gdtAObject = ReflectionUtils.getPrivateField(cObject, "b");

                jsonObject = parseGdtAd(gdtAObject);
                return jsonObject;

            } else if (pid == 7) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // The pid 7 branch also uses b; parseKuaishouAd returns null for a null value.
                Object kuaishouAObject = ReflectionUtils.getPrivateField(cObject, "b");

                jsonObject = parseKuaishouAd(kuaishouAObject);
                return jsonObject;

            }

        } catch (NoSuchFieldException e2) {
            // Compared with the leaf parsers, this list adds NoSuchMethodException and
            // InvocationTargetException from the method call and drops JSONException, since no
            // JSON is built here.
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        }
        // Reached with null for any pid other than 1, 3 and 7, or after a caught exception.
        return jsonObject;
    }

    /**
     * Same dispatch as parseMobrainPlatformC, but the container field is B, two classes above a's
     * runtime class, and the inner ad is B's field b for every pid.
     */
    public static JSONObject parseMobrainPlatformB(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // The same platform-id read as in the C layouts, repeated because each dispatcher is
            // self-contained.
            int pid = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getAdNetworkPlatformId", new Object[0]);
            if (pid == 1) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                // B replaces C as the container field; a null B ends the parse for that pid.
                Object bObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "B");
                if (bObject == null) {
                    return null;
                }
                // The inner ad is read without a null check, because the Csj parsers reject null
                // themselves.
                Object csjAObject = ReflectionUtils.getPrivateField(bObject, "b");

                jsonObject = parseCsjAd(csjAObject);
                return jsonObject;

            } else if (pid == 3) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object bObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "B");
                if (bObject == null) {
                    return null;
                }
                // For pid 3 the inner object is again B's field b, passed unchecked to parseGdtAd.
                Object gdtAObject = ReflectionUtils.getPrivateField(bObject, "b");

                jsonObject = parseGdtAd(gdtAObject);
                return jsonObject;

            } else if (pid == 7) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object bObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "B");
                if (bObject == null) {
                    return null;
                }
                // For pid 7 the inner object is B's field b, and parseKuaishouAd returns null if
                // it is null.
                Object kuaishouAObject = ReflectionUtils.getPrivateField(bObject, "b");

                jsonObject = parseKuaishouAd(kuaishouAObject);
                return jsonObject;

            }

        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        }
        // Null for an unhandled pid or after a caught exception; parseMobrainAd then logs its last
        // failure.
        return jsonObject;
    }


    @Deprecated
    public static JSONObject parseMobrainAd(Object adObject) {
        // Tries Ca, then C, then B. For pid 1, Ca and C follow the same fields, C and then a; they
        // part only for pids 3 and 7, where Ca takes C's field a and C takes field b.
        JSONObject jsonObject = parseMobrainPlatformCa(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.i(logTag, "Mobrain解析失败0");
        // Runs only when Ca gave null, whether from a missing field, a failed inner parse or an
        // unhandled pid.
        jsonObject = parseMobrainPlatformC(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.i(logTag, "Mobrain解析失败1");
        jsonObject = parseMobrainPlatformB(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        // Error level marks that all three container layouts failed.
        Log.e(logTag, "Mobrain解析失败2");
        return jsonObject;
    }

    /**
     * Uses container field C for every pid and takes the inner ad from C's field a in all three
     * branches.
     */
    public static JSONObject parseMobrainPlatformCa(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // The pid decides the parser; no branch falls through to another.
            int pid = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getAdNetworkPlatformId", new Object[0]);
            if (pid == 1) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }

                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // C's field a is handed to parseCsjAd for pid 1.
                Object csjAObject = ReflectionUtils.getPrivateField(cObject, "a");

                jsonObject = parseCsjAd(csjAObject);
                return jsonObject;

            } else if (pid == 3) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // Here the GDT object is C's field a; parseMobrainPlatformC reads b at this step.
                Object gdtAObject = ReflectionUtils.getPrivateField(cObject, "a");

                jsonObject = parseGdtAd(gdtAObject);
                return jsonObject;

            } else if (pid == 7) {
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Class<?> aSuperClass = aObject.getClass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                aSuperClass = aSuperClass.getSuperclass();
                if (aSuperClass == null) {
                    return null;
                }
                Object cObject = ReflectionUtils.getPrivateField(aObject, aSuperClass, "C");
                if (cObject == null) {
                    return null;
                }
                // The pid 7 object is also field a of C.
                Object kuaishouAObject = ReflectionUtils.getPrivateField(cObject, "a");

                jsonObject = parseKuaishouAd(kuaishouAObject);
                return jsonObject;

            }

        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        }
        // Null when the pid is unhandled or a caught exception occurred.
        return jsonObject;
    }

    @Deprecated
    public static JSONObject parseMintegralAd(Object adObject) {
        // A single-layout chain: it returns parseMintegralList's result, null or not, after
        // logging on failure.
        JSONObject jsonObject = parseMintegralList(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.d(logTag, "Mintagral解析失败0");
        return jsonObject;
    }

    // 从广告列表的第一项读取应用信息，候选列表字段依次为 L、F、K、ads
    public static JSONObject parseMintegralList(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // The path is controller, then j, then one of several list fields; the first ad in the
            // list supplies every value.
            Object controllerObject = ReflectionUtils.getPrivateField(adObject, "controller");
            if (controllerObject == null) {
                return null;
            }
            Object adSourceObject = ReflectionUtils.getPrivateField(controllerObject, "j");
            if (adSourceObject == null) {
                return null;
            }
            // The fallback to F, K and ads runs only when a read returns null; a read that throws
            // one of the caught exceptions ends the method instead of trying the next name.
            ArrayList<Object> adList = (ArrayList<Object>) ReflectionUtils.getPrivateField(adSourceObject, "L");
            if (adList == null) {
                adList = (ArrayList<Object>) ReflectionUtils.getPrivateField(adSourceObject, "F");
            }
            if (adList == null) {
                adList = (ArrayList<Object>) ReflectionUtils.getPrivateField(adSourceObject, "K");
            }
            if (adList == null) {
                adList = (ArrayList<Object>) ReflectionUtils.getPrivateField(adSourceObject, "ads");
            }
            if (adList == null) {
                return null;
            }
            // An empty list returns null, so get(0) below stays in bounds.
            if (adList.size() < 1) {
                return null;
            }
            Object firstAdObject = adList.get(0);
            // A null first element makes getClass throw NullPointerException, which is caught.
            Class<?> adSuperClass = firstAdObject.getClass();
            if (adSuperClass == null) {
                return null;
            }
            adSuperClass = adSuperClass.getSuperclass();
            if (adSuperClass == null) {
                return null;
            }
            // All four values come from fields on the first ad's parent class, and each must be a
            // String. A null or non-String appDesc, packageName, appName or iconUrl skips the
            // build and the method ends with null.
            Object mintegralAdInfoObject = ReflectionUtils.getPrivateField(firstAdObject, adSuperClass, "appDesc");
            if (mintegralAdInfoObject instanceof String) {
                String desc = (String) mintegralAdInfoObject;
                mintegralAdInfoObject = ReflectionUtils.getPrivateField(firstAdObject, adSuperClass, "packageName");
                if (mintegralAdInfoObject instanceof String) {
                    String packageName = (String) mintegralAdInfoObject;
                    mintegralAdInfoObject = ReflectionUtils.getPrivateField(firstAdObject, adSuperClass, "appName");
                    if (mintegralAdInfoObject instanceof String) {
                        String appName = (String) mintegralAdInfoObject;
                        mintegralAdInfoObject = ReflectionUtils.getPrivateField(firstAdObject, adSuperClass, "iconUrl");
                        if (mintegralAdInfoObject instanceof String) {
                            String iconUrl = (String) mintegralAdInfoObject;
                            // The company is logged as an empty string, since this layout reads
                            // none.
                            Log.d(logTag, "type = " + AdNetwork.mintegral + " desc = " + desc + " packagename:" + packageName + " appname:" + appName + " companyname:" + "");
                            jsonObject = AdInfoParser.buildAdJson(AdNetwork.csj, packageName, desc, appName, iconUrl);
                            return jsonObject;
                        }
                    }
                }

            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (ClassCastException e6) {
            e6.printStackTrace();
        } catch (IndexOutOfBoundsException e7) {
            e7.printStackTrace();
        } catch (IllegalStateException e8) {
            e8.printStackTrace();
        } catch (SecurityException e9) {
            e9.printStackTrace();
        }
        // Null unless the innermost branch returned.
        return jsonObject;
    }


    // 按 networkFirmId 分发：6 mintegral，8 优量汇，15 穿山甲，28 快手，29 Sigmob
    @Deprecated
    public static JSONObject parseToponAd(Object adObject) {
        // Seven adapter layouts, T down to N, are tried in order. T and S also catch Exception, so
        // any Exception inside them becomes a null result and the next layout runs.
        JSONObject jsonObject = parseToponAdapterT(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.d(logTag, "Topon解析失败-1");
        // parseToponAdapterS differs from T only in the inner fields for ids 15 and 28.
        jsonObject = parseToponAdapterS(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.d(logTag, "Topon解析失败0");
        // From R on, the adapter comes from mBaseAdapter instead of field a.
        jsonObject = parseToponAdapterR(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.d(logTag, "Topon解析失败1");
        jsonObject = parseToponAdapterQ(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.d(logTag, "Topon版本解析失败2");

        jsonObject = parseToponAdapterP(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.i(logTag, "Topon解析失败3");
        // For id 6, parseToponAdapterO returns a fixed mintegral object, so for that id the chain
        // ends at O whenever O reads the id.
        jsonObject = parseToponAdapterO(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.i(logTag, "Topon解析失败4");
        jsonObject = parseToponAdapterN(adObject);
        if (jsonObject != null) {
            return jsonObject;
        }
        Log.i(logTag, "Topon解析失败5");
        // Null after all seven layouts failed.
        return jsonObject;
    }

    /**
     * Reads the firm id by invoking getNetworkFirmId, then picks the inner ad from adapter field
     * a: field a for ids 6 and 8, h for 15 and f for 28. Id 29 needs no lookup and yields a fixed
     * sigmob object with empty fields.
     */
    public static JSONObject parseToponAdapterT(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // A null or non-Integer result from the call is caught as NullPointerException or
            // ClassCastException and makes this parser return null.
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                // parseMintegralAd may return null; that null is returned as is, and parseToponAd
                // moves on to the next adapter layout.
                jsonObject = parseMintegralAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                // The GDT chain receives the inner object and runs all twelve of its layouts
                // before giving up.
                jsonObject = parseGdtAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                // Field h holds the inner ad for id 15 in this layout; S, R and Q read g at the
                // same step.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "h");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                // Field f holds the inner ad for id 28 here; later layouts read b.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "f");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Null for an id outside 6, 8, 15, 28 and 29, or after a caught exception.
        return jsonObject;
    }


    /**
     * Same as T, except that the inner-ad field is g for id 15 and b for id 28.
     */
    public static JSONObject parseToponAdapterS(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseMintegralAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                // g replaces T's h for id 15.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "g");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "a");
                if (aObject == null) {
                    return null;
                }
                // b replaces T's f for id 28.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // As in T, any Exception is caught, so this layout never throws an Exception to
        // parseToponAd.
        return jsonObject;
    }

    /**
     * Reads the adapter from mBaseAdapter instead of a, and its inner fields match S (a, a, g, b).
     * There is no catch-all here, so other runtime exceptions propagate out of parseToponAd.
     */
    public static JSONObject parseToponAdapterR(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseMintegralAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // The id 15 inner object is field g of mBaseAdapter.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "g");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Null for an unhandled id or after a caught exception.
        return jsonObject;
    }


    /**
     * Like R, but for id 8 it reads field b of the adapter instead of a.
     */
    public static JSONObject parseToponAdapterQ(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseMintegralAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // b of mBaseAdapter is the GDT ad object in this layout.
                Object abObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (abObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(abObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // The id 15 inner field is still g here; P changes it to f.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "g");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Like Q, but for id 15 it reads f instead of g.
     */
    public static JSONObject parseToponAdapterP(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseMintegralAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object abObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (abObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(abObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // f holds the id 15 inner object from this layout on, until N switches to e.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "f");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * For id 6 it returns a fixed mintegral object with empty fields instead of parsing; ids 8, 15
     * and 28 read a, f and b from mBaseAdapter.
     */
    public static JSONObject parseToponAdapterO(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                jsonObject = buildAdJson(AdNetwork.mintegral, "", "", "", "");
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // For id 8 this layout goes back to field a, where Q and P read b.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "f");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Matches O, except that id 15 reads field e of mBaseAdapter.
     */
    public static JSONObject parseToponAdapterN(Object adObject) {
        if (adObject == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            int networkFirmId = (Integer) ReflectionUtils.invokePrivateMethod(adObject, "getNetworkFirmId", new Object[0]);
            if (networkFirmId == 6) {
                /**
                 * mintegral
                 */
                jsonObject = buildAdJson(AdNetwork.mintegral, "", "", "", "");
                return jsonObject;
            } else if (networkFirmId == 8) {
                /**
                 * 优量汇
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "a");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseGdtAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 15) {
                /**
                 * 穿山甲
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                // e is the id 15 inner field only in this last layout.
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "e");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseCsjAd(aaObject);
                return jsonObject;

            } else if (networkFirmId == 28) {
                /**
                 * 快手
                 */
                Object aObject = ReflectionUtils.getPrivateField(adObject, "mBaseAdapter");
                if (aObject == null) {
                    return null;
                }
                Object aaObject = ReflectionUtils.getPrivateField(aObject, "b");
                if (aaObject == null) {
                    return null;
                }
                jsonObject = parseKuaishouAd(aaObject);
                return jsonObject;
            } else if (networkFirmId == 29) {
                /**
                 * Sigmob激励广告平台
                 */
                jsonObject = buildAdJson(AdNetwork.sigmob, "", "", "", "");
                return jsonObject;
            }
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        } catch (InvocationTargetException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (ClassCastException e7) {
            e7.printStackTrace();
        } catch (IndexOutOfBoundsException e8) {
            e8.printStackTrace();
        } catch (IllegalStateException e9) {
            e9.printStackTrace();
        } catch (SecurityException e10) {
            e10.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Null for an unhandled id or after a caught exception; parseToponAd then returns null.
        return jsonObject;
    }

    // 按广告对象的类名选择对应平台的解析入口
    public static JSONObject parseAdObject(Object adObject) {
        // A null ad is rejected with an error log before getClass is called on it.
        if (adObject == null) {
            Log.e(logTag, "adObject不能为null");
            return null;
        }
        // Matching is by the exact runtime class name with equals, so a subclass of a listed type
        // is not recognised and takes the final branch.
        String objectClassName = adObject.getClass().getName();
        // A TTRewardAd object goes to the mediation chain parseMobrainAd instead of straight to a
        // network parser.
        if (objectClassName.equals("com.bytedance.msdk.api.reward.TTRewardAd")) {
            return parseMobrainAd(adObject);
        } else if (objectClassName.equals("com.anythink.core.api.ATAdInfo") || objectClassName.equals("com.anythink.core.common.b.h") || objectClassName.equals("com.anythink.core.common.b.j") || objectClassName.equals("com.anythink.core.common.b.i")) {
            return parseToponAd(adObject);
        } else if (objectClassName.equals("com.bytedance.sdk.openadsdk.TTRewardVideoAd")) {
            return parseCsjAd(adObject);
        } else if (objectClassName.equals("com.qq.e.ads.rewardvideo.RewardVideoAD")) {
            return parseGdtAd(adObject);
        } else if (objectClassName.equals("com.kwad.sdk.api.KsRewardVideoAd")) {
            return parseKuaishouAd(adObject);
        } else {
            // Unlisted classes log their name at error level and return null, the same value
            // callers get from a failed parse.
            Log.e(logTag, "adObject没有适配:" + objectClassName);
            return null;
        }
    }

    // 各字段最长保留 200 个字符
    public static JSONObject buildAdJson(String type, String packagename, String desc, String appname, String iconUrl) throws JSONException {
        // The numbered debug logs only mark progress through the steps and carry no data.
        Log.d(logTag, "info==>" + 1);
        // The cap keeps the first 200 UTF-16 chars. Example: a 250-char appname becomes chars 0 to
        // 199. A null value skips the check.
        if (appname != null && appname.length() > 200) {
            appname = appname.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 2);
        if (packagename != null && packagename.length() > 200) {
            packagename = packagename.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 3);
        if (desc != null && desc.length() > 200) {
            desc = desc.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 4);
        if (iconUrl != null && iconUrl.length() > 200) {
            iconUrl = iconUrl.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 5);
        // Android's org.json put removes the key when the value is null, so a null field yields no
        // key instead of a JSON null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packagename", packagename);
        jsonObject.put("desc", desc);
        jsonObject.put("appname", appname);
        // platform holds the type argument as given, which is the AdNetwork constant the caller
        // passed.
        jsonObject.put("platform", type);
        jsonObject.put("appicon", iconUrl);
        // This builder always writes an empty downloadurl; callers with a link use
        // buildAdJsonWithUrl.
        jsonObject.put("downloadurl", "");

        // The whole JSON is logged at debug level on every build.
        Log.d(logTag, "info==>" + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Same truncation and keys as buildAdJson, but downloadurl takes the given value, which is
     * neither capped nor checked; a null downloadUrl leaves the key out.
     */
    public static JSONObject buildAdJsonWithUrl(String type, String packagename, String desc, String appname, String iconUrl, String downloadUrl) throws JSONException {
        Log.d(logTag, "info==>" + 1);
        if (appname != null && appname.length() > 200) {
            appname = appname.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 2);
        if (packagename != null && packagename.length() > 200) {
            packagename = packagename.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 3);
        if (desc != null && desc.length() > 200) {
            desc = desc.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 4);
        // Example: a 300-char icon URL is cut to its first 200 chars, while a 300-char downloadUrl
        // is kept whole.
        if (iconUrl != null && iconUrl.length() > 200) {
            iconUrl = iconUrl.substring(0, 200);
        }
        Log.d(logTag, "info==>" + 5);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packagename", packagename);
        jsonObject.put("desc", desc);
        jsonObject.put("appname", appname);
        jsonObject.put("platform", type);
        jsonObject.put("appicon", iconUrl);
        // The only key not capped at 200 characters.
        jsonObject.put("downloadurl", downloadUrl);

        Log.d(logTag, "info==>" + jsonObject.toString());
        return jsonObject;
    }

}
