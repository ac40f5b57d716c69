/*
 * Hosts the Unity player, connects the agent layer to it on creation, and lays a splash view over
 * the Unity view until a short fade-in ends. Messages from the agent layer reach Unity through
 * unitySendMessageListener, which forwards them to UnityPlayer.UnitySendMessage. Resume, pause and
 * destroy are passed on to AgentBase. The splash view, its animation and the player reference are
 * static so that the static HideSplash can reach them.
 */
package com.beldevia.scs3d;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.prime31.UnityPlayerNativeActivity;
import com.calretro.agent.AgentBase;
import com.calretro.listener.SendMessageToUnityListener;
import com.calretro.log.LogUtils;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerNativeActivity {
    static final String TAG = "MainActivity";
    private static UnityPlayer unityPlayer;

    private static View view;
    static AlphaAnimation animation ;
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Kept in a static field so that HideSplash, which has no instance, can remove the
        // overlay.
        unityPlayer = mUnityPlayer;
        // Registers the Unity message listener and sets up the ad, pay and statistics layers with
        // this activity.
        AgentBase.getInstance().initBase(this,unitySendMessageListener);
        animation = new AlphaAnimation(0f,1f);
        // A 100 ms fade from transparent to opaque. Its end calls HideSplash, so this is how long
        // the overlay stays on screen.
        animation.setDuration(100);

        // 在Unity视图上叠加启动画面，动画结束后移除
        LayoutInflater inflater = LayoutInflater.from(this);
        // Layout and view ids are looked up by name at run time. If a name is missing,
        // getIdentifier returns 0 and inflation throws.
        int layoutId = getResources().getIdentifier("activity_splash", "layout", getPackageName());
        view = inflater.inflate(layoutId, null);
        int frameId = view.getResources().getIdentifier("splash_frame", "id", getPackageName());
        ImageView imageView = view.findViewById(frameId);
        imageView.setAnimation(animation);
        mUnityPlayer.addView(view);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                HideSplash();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private SendMessageToUnityListener unitySendMessageListener = new SendMessageToUnityListener() {
        @Override
        public void sendMessageToUnity(String gameObject, String methodName, String msg) {

                UnityPlayer.UnitySendMessage(gameObject,methodName,msg);

        }
        @Override
        public void unityInitSuccess() {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        AgentBase.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AgentBase.onPause(this);
    }

    @Override
    protected void onDestroy() {
        AgentBase.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Each field is set to null after use, so a second call finds nothing to do. Clearing
     * unityPlayer here also stops the static field from holding the player once the splash is
     * gone.
     */
    public static void HideSplash() {
        LogUtils.e("HideSplash run");
        if(animation!=null){
            animation.cancel();
            animation=null;
        }
        if(unityPlayer!=null) {
            unityPlayer.removeView(view);
            unityPlayer=null;
            view=null;
        }
    }
}
