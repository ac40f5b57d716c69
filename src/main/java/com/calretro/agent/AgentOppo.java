/*
 * Runs payment and exit through the game-center SDK, using the order held in AgentBase.mPayData;
 * requestPay must fill that order before doSdkPay runs. Pay callbacks show a short toast, then
 * onPayFinish reports the result to statistics and sends a JSON status to the game. exitApp runs
 * the SDK exit flow on the UI thread and tells the game once the SDK calls exitGame.
 */
package com.calretro.agent;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.beldevia.natives.Statistics;
import com.calretro.config.PayConfig;
import com.calretro.listener.NativeCallBack;
import com.calretro.utils.GsonHelper;

import java.util.HashMap;
import java.util.Map;

public class AgentOppo extends AgentBase {
	private static AgentOppo mInstance;
	public static AgentOppo getInstance(){
		if(mInstance==null){
			mInstance = new AgentOppo();
		}
		return mInstance;
	}
	
	public void initOppoSdk(){
	}

	public void doSdkPay(final Activity activity){
		// The same order id fills the first two arguments, and the price is passed in the same
		// units that requestPay divides by 100.
		PayInfo payInfo = new PayInfo(mPayData.getPay_order_id(), 
				mPayData.getPay_order_id(),mPayData.getPrice());
		payInfo.setProductDesc(mPayData.getGood_detail());
		payInfo.setProductName(mPayData.getGood_name());
		payInfo.setCallbackUrl("http://www.callback.example:7079/OppoIF.ashx");
		
		GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback() {

			@Override
			public void onSuccess(String msg) {
				showToast(activity,"支付成功");
				onPayFinish(PayConfig.PAY_STATE.PAY_SUCCESS,"_success:"+msg);
			}

			@Override
			public void onFailure(String msg, int statusCode) {
				// 1004 表示用户取消支付
				if(1004 != statusCode)
				{
					showToast(activity,"支付失败");
					onPayFinish(PayConfig.PAY_STATE.PAY_ERROR,"_error:"+statusCode);
				} else {
					showToast(activity,"支付取消");
					onPayFinish(PayConfig.PAY_STATE.PAY_CANCEL,"_cancel:"+statusCode);
				}
				
			}

			@Override
			public void onCallCarrierPay(PayInfo data, boolean isCallCarrierSuccess) {
				showToast(activity,"运营商支付");
			}

		
		});
	}
	
	public void exitApp(){
		// onExit shows UI, so it is posted to the UI thread whatever thread calls exitApp.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {


					@Override
					public void exitGame() {
						NativeCallBack.onExitOk();
					}
				});
			}
		});
	}

	/**
	 * Example: a cancel sends the product id with status false and records a cancel statistic.
	 * Only success sends status true and marks the charge complete against the order id.
	 */
	private  void  onPayFinish(PayConfig.PAY_STATE payState ,String msg){
		Map<String ,Object>  mArrPrams = new HashMap<String ,Object>();
		mArrPrams.put("id",mPayData.getId());
		switch (payState){
			case PAY_SUCCESS:
				mArrPrams.put("status",true);
				Statistics.onChargeSuccess(mPayData.getPay_order_id());
				Statistics.onPaySuccess(mPayData.getId());
				break;
			case PAY_CANCEL:
				mArrPrams.put("status",false);
				Statistics.onPayCancel(mPayData.getId());
				break;
			default:
				mArrPrams.put("status",false);
				Statistics.onPayError(mPayData.getId(),msg);
				break;
		}
		// Uses mPayData as it stands when the callback arrives, so it must still hold the order
		// this result belongs to.
		NativeCallBack.onPayFinish(GsonHelper.toJsonString(mArrPrams));
	}
	
	public static void showToast(Context context, String content){
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
	
}
