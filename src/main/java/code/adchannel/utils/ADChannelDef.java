/*
 * Holds the string keys naming each ad channel; the fields are static but not final.
 */
package code.adchannel.utils;

class ADChannelDef
{
    public static String TOPON = "topon";
    public static String HYAD = "hyad";

    public static String SIGMOB = "sigmob";
    public static String CSJ = "csj";
    public static String GDT = "gdt";

    public static String MOBRAIN = "mobrain";
    public static String KS = "ks";
    public static String MINTEGRAL = "mintegral";
}
