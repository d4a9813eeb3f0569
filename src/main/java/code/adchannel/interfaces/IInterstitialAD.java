package code.adchannel.interfaces;

/**
 * Interstitial slot; showAd takes no arguments, so placement is left to the implementation.
 */
public interface IInterstitialAD {

    /**
     *  摧毁广告
     */
    void destroyAd();
    /**
     *  请求广告
     */
    void loadAd();
    /**
     *  显示广告
     */
    void showAd();

    /**
     *  关闭广告
     */
    void closeAd();

    /**
     *  获取广告id
     * @return 广告id
     */
    String getId();

    /**
     * 获取广告需要播放状态
     * @return true表示：需要播放广告，flase表示：不需要播放
     */
    boolean getWaitplay();

    /**
     *  获取广告加载状态
     * @return 0 :未加载状态，
     *         1：加载状态
     *         2：加载成功状态
     */
    int getLoadState();

    /**
     *  获取广告播放状态
     * @return 广告播放状态，1表示广告正在播放
     */
    int getPlayState();
}
