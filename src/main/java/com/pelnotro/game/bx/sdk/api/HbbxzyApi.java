package com.pelnotro.game.bx.sdk.api;

import app.adinfo.AdInfoParser;
import app.adinfo.ReportManager;
import com.gamesdk.ad.stat.tracker.core.util.AppInfo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.pelnotro.game.bx.sdk.core.bs.NativeHelper;

import org.json.JSONObject;

/**
 * Public entry point for the game-side SDK. State is held on the single instance, so user id and
 * account creation time are shared across all calls.
 */
public class HbbxzyApi {

    public static final String TAG = "HbbxzyApi";

    public static final String  SDK_VERSION = "HbbxzySDK_v3.0.0_20221102141409";

    /**
     * TAPI激活上报场景：游戏启动
     */
    public static final int TAPI_ACTIVE_SCENE_START = 1;

    /**
     * TAPI激活上报场景：登录成功
     */
    public static final int TAPI_ACTIVE_SCENE_LOGIN_SUCCESS = 2;

    /**
     * TAPI激活上报场景：视频广告播放完成
     */
    public static final int TAPI_ACTIVE_SCENE_VIDEO_END = 3;

    /**
     * Starts empty and is filled either by onLoginSuccessEvent or by the first onAdCloseEvent that
     * finds it empty.
     */
    public String mUserId = "";

    /**
     * Zero means unset, and onAdCloseEvent takes the caller's timestamp only while it is still
     * zero.
     */
    public long mAccountCreateTime = 0;

    /**
     * 饿汉式单例
     */
    public enum Singleton {
        INSTANCE;

        public HbbxzyApi instance;

        Singleton(){
            instance = new HbbxzyApi();
        }

        public HbbxzyApi getInstance(){
            return instance;
        }
    }

    private HbbxzyApi(){}

    public static HbbxzyApi getInstance(){

        return Singleton.INSTANCE.getInstance();

    }

    /**
     * 初始化
     * @param activity  上下文
     * @param appId  应用id
     * @param onInitListener  初始化结果回调
     */
    public void init(Activity activity, String appId, OnInitListener onInitListener){
        init(activity,appId,onInitListener,null);
    }

    /**
     *
     * @param activity  上下文
     * @param appId  应用id
     * @param onInitListener  初始化结果回调
     * @param extra   方便扩展
     */
    public void init(Activity activity, String appId, OnInitListener onInitListener, Object extra){
        Log.e(TAG,"SDK_VERSION:"+SDK_VERSION);
        Log.e(TAG,"调用了init");
        NativeHelper.init(activity, appId, onInitListener,extra);
    }

    /**
     * 广告关闭，主要用来上报激活事件
     *
     * @param appId           游戏的 appId
     * @param userId          当前游戏的用户id
     * @param callPosition    广告调用位置
     * @param mainPosition    广告主位置 例如商城，签到等
     * @param subPosition     广告子位置 例如首页 第几关 奖励弹窗
     * @param adObject        广告返回对象
     * @param timestamp       账号创建时间戳
     * @param interactExecute 需要出发的交互事件点击传true
     */
    public void onAdCloseEvent(final String appId, String userId, final String callPosition,
                               final String mainPosition, final String subPosition,  final Object adObject, String accountId,
                               String accountCreateId, final long timestamp, final boolean interactExecute) {
        Log.e(TAG,"调用了onAdCloseEvent");
        // Only the first non-empty user id is kept here. A later login overwrites it, but a later
        // ad close does not.
        if(this.mUserId == null || TextUtils.isEmpty(this.mUserId)) {
            this.mUserId = userId;
        }
        if(this.mAccountCreateTime == 0 ) {
            this.mAccountCreateTime = timestamp;
        }

        // Reporting runs on a new thread, so this method returns before anything is sent. The
        // worker reads mUserId and mAccountCreateTime when it runs, not at call time, so a login
        // arriving in between changes what gets reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //上报广告
                ReportManager.getInstance().reportAdContentCensus(appId, mUserId, callPosition,
                        mainPosition, subPosition, adObject, interactExecute);
                //上报TAPI激活
                ReportManager.getInstance().reportActive(appId,mUserId,TAPI_ACTIVE_SCENE_VIDEO_END,mAccountCreateTime);
                ReportManager.getInstance().reportWatchVideo(appId,mUserId
                        , subPosition);
            }
        }).start();
    }

    /**
     * 广告加载成功事件
     * @param callPosition      广告调用位置
     * @param mainPosition      广告主位置 例如商城，签到等
     * @param subPosition       广告子位置 例如首页 第几关 奖励弹窗
     * @param adObject          广告返回对象
     * @param flowId            流量方返回广告的唯一标识
     * @param accountId         当前游戏的用户id
     * @param accountCreateId   账号创建时间戳
     */
    public void onAdLoadEvent(final String appId ,final String userId, String callPosition,
                              String mainPosition, String subPosition, final Object adObject,
                              String flowId, String accountId, String accountCreateId,
                              final long timestamp) {
        Log.e(TAG,"调用了onAdLoadEvent");
    }

    /**
     * 广告展示事件
     *
     * @param callPosition      广告调用位置
     * @param mainPosition      广告主位置 例如商城，签到等
     * @param subPosition       广告子位置 例如首页 第几关 奖励弹窗
     * @param adObject          广告返回对象
     * @param flowId            流量方返回广告的唯一标识
     * @param accountId         当前游戏的用户id
     * @param accountCreateId   账号创建时间戳
     */
    public void onAdShowEvent(final String appId, String userId, String callPosition,
                              String mainPosition, String subPosition, Object adObject,
                              String flowId, String accountId, String accountCreateId,
                              final long timestamp) {
        Log.e(TAG,"调用了onAdShowEvent");
    }

    /**
     * 登录成功事件
     *
     * @param appId           游戏的 appId
     * @param userName        登录需要用户信息 传游戏内用户名称
     * @param accountCreateTime 账号创建时间戳
     */
    public void onLoginSuccessEvent(final String appId, String userName, long accountCreateTime) {
        Log.e(TAG,"调用了onLoginSuccessEvent");
        this.mUserId = userName;
        this.mAccountCreateTime = accountCreateTime;

        //上报TAPI激活
        ReportManager.getInstance().reportActive(appId,userName,
                TAPI_ACTIVE_SCENE_LOGIN_SUCCESS,accountCreateTime);
        ReportManager.getInstance().reportStayRetention(appId,userName,accountCreateTime);
    }

    /**
     * 权限回调方法
     *
     * @param requestCode   请求code
     * @param permissions   权限信息
     * @param grantResults  权限状态
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults ) {
        Log.e(TAG,"调用了onRequestPermissionsResult");
        NativeHelper.onRequestPermissionsResult(  requestCode,  permissions, grantResults);
    }

    /**
     * (非必传) 是否开启权限
     * @param openPermissionsStatus true 打开权限框,会弹出权限向游戏申请权限 false 不打开
     * */
    public void setOpenPermissionsStatus(boolean openPermissionsStatus){
        NativeHelper.setOpenPermissionsStatus(openPermissionsStatus);
    }

    /**
     * 获取当前设备msa生成的oaid
     */
    public String getMsaOaid(){
        return NativeHelper.getMsaOaid();
    }

    /**
     * 获取当前设备生成的uuid
     */
    public String getLocalUUID(){
        return NativeHelper.uuidFromSource( AppInfo.getUuidSource() );
    }

    /**
     * 请求权限
     *
     * @param onPermissionListener 回调
     */
    public void requestPermissions(OnPermissionListener onPermissionListener) {
        Log.e(TAG,"调用了requestPermissions");
        NativeHelper.requestPermissions( onPermissionListener);
    }

    /**
     * 获取广告对象的广告信息
     */
    public JSONObject getAdInfo(Object object) {
        return AdInfoParser.parseAdObject(object);
    }


    /**
     * These report methods hand on to ReportManager's report of the same event.
     */
    public void reportTAPIActiveEvent(String appId, String accountId, int scene, long accountCreateTime) {
        ReportManager.getInstance().reportActive(appId, accountId, scene, accountCreateTime);
    }

    public void reportTAPIRetentionEvent(String appId, String accountId, long accountCreateTime) {
        ReportManager.getInstance().reportStayRetention(appId, accountId, accountCreateTime);
    }

    public void reportTAPILevelChangeEvent(String appId, String accountId, int level) {
        ReportManager.getInstance().reportLevelUp(appId, accountId, level);
    }

    public void reportTAPIWatchVideoEvent(String appId, String accountId, long accountCreateTime) {
        ReportManager.getInstance().reportWatchVideo(appId, accountId, "");
    }

}
