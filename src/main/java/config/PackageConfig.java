package config;

/**
 * The app's settings: the publisher's ids for this package and the player's ids, which the game
 * sends at login (openId, creatTime).
 */
public class PackageConfig {
    public static String packageName = "org.cocos2dx.farm";
    public static String gameId = "10001";
    public static String gamePath = "farm";
    public static String loginModel = "wx";
    public static String gameServer = "https://game-server.example";
    public static String hotUpdateUrl = "https://hotupdate.example/farm/";

    public static String TOPON_APP_ID = "a000000000000a";
    public static String TOPON_APP_KEY = "0123456789abcdef0123456789abcdef";
    public static String TOPON_SPLASH_ID = "b000000000000a";

    public static String WX_APP_ID = "wx0000000000000000";

    /**
     * openId stays empty until the game sends it through the bridge; creatTime stays 0 until a
     * numeric createTime arrives.
     */
    public static String openId = "";
    public static long creatTime = 0;
}
