package code.adchannel.interfaces;

import org.json.JSONObject;

/**
 * Reward slot; getLoadedInfo reports the loaded ad's details before it is shown, and may return
 * null when nothing is loaded.
 */
public interface IRewardAD {

    /**
     * 加载广告
     */
    void loadAd();

    /**
     * 显示广告
     */
    void showAd();

    /**
     * 获取加载成功过后的广告信息
     * @return 广告信息
     */
    JSONObject getLoadedInfo();

    /**
     *  获取广告id
     * @return 广告id
     */
    String getId();

    /**
     * 获取广告是否需要播放状态
     * @return true表示需要播放，flase表示不需要播放
     */
    boolean getWaitplay();
    /**
     * 获取广告加载状态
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
