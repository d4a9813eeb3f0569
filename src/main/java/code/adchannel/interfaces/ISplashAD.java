package code.adchannel.interfaces;

/**
 * Splash contract; the pause and resume hooks let an implementation react when the user comes back
 * from an ad click.
 */
public interface ISplashAD {
    /**
     * 获取id
     * @return 广告id
     */
    String getId();
    /**
     * 加载广告
     */
    void showAd();

    /**
     *  游戏切入后台回调
     */
    public void onPause();
    /**
     *  游戏重新回到前台回调
     */
    public void onResume();
}
