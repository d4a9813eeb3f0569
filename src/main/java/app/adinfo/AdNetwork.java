/*
 * String codes naming ad networks, one per field.
 */
package app.adinfo;

public class AdNetwork {

    /**
     * 快手
     */
    public static String kuaishou = "ks";
    /**
     * 优量汇
     */
    public static String gdt = "gdt";
    /**
     * 巨量引擎
     */
    public static String csj = "csj";
    /**
     * The fields are static but not final, so reassigning one anywhere changes the code every
     * later reader sees.
     */
    public static String hyad = "hyad";
    /**
     * topon
     */
    public static String topon = "topon";
    /**
     * mintegral
     */
    public static String mintegral = "mintegral";
    /**
     * sigmob
     */
    public static String sigmob = "sigmob";
    /**
     * mobrain
     */
    public static String mobrain = "mobrain";
}
