package code.adchannel.interfaces;

/**
 * Express (native feed) slot; showAd takes an int position parameter instead of a JSON object.
 */
public interface IExpressAD {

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
    void showAd(int nParam);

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
     *  获取需要播放状态
     * @return true表示需要播放，flase表示不需要播放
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
     * 获取广告播放状态
     * @return 广告播放状态，1表示广告正在播放
     */
    int getPlayState();
}
