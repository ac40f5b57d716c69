/*
 * Links the game to the native SDKs. initBase stores the activity and the Unity listener, then
 * starts the ad layer, the pay layer, the operator layer and statistics, in that order. Static
 * fields hold the activity, the pay table and the current order, and the AgentAdSdk and AgentOppo
 * subclasses share them. requestPay looks up a product, builds an order id, starts payment and
 * reports the charge request; the result comes back through AgentOppo.onPayFinish. Lifecycle hooks
 * forward to statistics and, on destroy, to the ad layer.
 */
package com.calretro.agent;

import android.app.Activity;

import com.beldevia.natives.MTPayData;
import com.beldevia.natives.Statistics;
import com.calretro.config.AssetReader;
import com.calretro.listener.NativeCallBack;
import com.calretro.listener.SendMessageToUnityListener;
import com.calretro.location.GetIPLoction;
import com.calretro.location.IpResultListener;
import com.calretro.location.LocationIPResult;
import com.calretro.log.LogUtils;
import com.calretro.utils.Utility;

import java.util.Map;

/**
 * SDK基础类
 */
public class AgentBase {
    private static AgentBase mInstance;

    public static AgentBase getInstance() {
        if (mInstance == null) {
            mInstance = new AgentBase();
        }
        return mInstance;
    }

    public static Activity mActivity;
    public static MTPayData mPayData;  //当前支付
    public static Map<Integer, MTPayData> mArrPayData; //支付矩阵
    public static String mProvinceId ="";
    public static String mCity ="";

    public void initBase(Activity activity, SendMessageToUnityListener unitySendMessageListener) {
        // Set first so that callbacks from the layers started below already have a route to Unity.
        NativeCallBack.setSendMsgToUnityListener(unitySendMessageListener);
        // Must be stored before AgentAdSdk starts, because initAdSdk reads the static mActivity.
        mActivity = activity;
        // 初始化广告SDK
        AgentAdSdk.getInstance().initAdSdk();

        // 初始化中间商
        AgentOppo.getInstance().initOppoSdk();
        //初始化运营商
        GameInterface.getInstance().init(activity);
        Statistics.onAccount(activity);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void getCityInfo(){
        // Results arrive through the listener and fill mProvinceId and mCity. Until then both stay
        // at their initial empty strings.
        GetIPLoction.getResult("",new IpResultListener(){

            @Override
            public void onResult(LocationIPResult location) {
                mProvinceId = location.getProvince_id();
                mCity = location.getCity_name();
                LogUtils.e("mProvinceId="+mProvinceId+",mCity="+mCity);
            }

        });

    }
    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
        Statistics.onResume(activity);
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
        Statistics.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        AgentAdSdk.getInstance().onDestroy();
    }

    private void initPayData() {
        // Read once from the asset and kept in the static map, so later calls reuse it.
        if (mArrPayData == null) {
            String payJsonStr = AssetReader.getJson(mActivity.getBaseContext(), "metoodata.dat");
            LogUtils.e("payJsonStr:" + payJsonStr);

            mArrPayData = AssetReader.jsonToMap(payJsonStr);
        }
    }

    public void requestPay(int goodid) {
        initPayData();
        //获取支付对象
        mPayData = mArrPayData.get(goodid);
        // The order id is set before doSdkPay, because AgentOppo reads it from mPayData to build
        // the pay request.
        String createMgParam = Utility.createMgParam(mActivity, mPayData.getGood_id());
        mPayData.setPay_order_id(createMgParam);
        LogUtils.e("mPayData = " + mPayData.toString());

        AgentOppo.getInstance().doSdkPay(mActivity);

        // The price is divided by 100 to get the amount reported in CNY: 600 gives 6.0.
        double currencyAmount = Double.parseDouble(String.valueOf(((float) mPayData.getPrice()) / 100));
        LogUtils.e("currencyAmount" + currencyAmount);
        //通知支付计费
        Statistics.onChargeRequest(mPayData.getPay_order_id(), mPayData.getGood_name() + "-" + mPayData.getGood_id(), currencyAmount, "CNY", mPayData.getVirtual_currency(), mPayData.getPay_type());
    }

    //退出app
    public void exitApp(){
        AgentOppo.getInstance().exitApp();
    }



}
