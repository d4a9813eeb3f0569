package code.adchannel.interfaces;

import org.json.JSONObject;

/**
 * Contract for a banner slot; load state runs 0 (idle), 1 (loading), 2 (loaded), and play state 1
 * means showing.
 */
public interface IBannerAD {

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
    void showAd(JSONObject param);

    /**
     * 关闭广告
     */
    void closeAd();

    /**
     * 获取广告编号
     * @return 广告编号
     */
    String getId();

    /**
     * 获取需要播放广告状态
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
