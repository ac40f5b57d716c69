/*
 * Shows the splash layout, checks that the phone-state and external-storage permissions are
 * granted, then opens MainActivity and closes itself. On releases before API 23 the check is
 * skipped, because permissions there are granted at install time. getPermission collects the
 * permissions that are still missing. It then either starts the game or asks the user for them
 * with request code 101. onRequestPermissionsResult handles that answer by asking again or by
 * starting the game, and mPermissionList is rebuilt on each pass.
 */
package com.beldevia.scs3d;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.beldevia.scs3d.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

public class LogoActivity extends Activity {
    static final String TAG = "MainActivity";


    /**
     * These permissions are checked on every pass, and only the ones not yet granted are
     * requested.
     */
    String[] permissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermission();
        } else {
            startGame();
        }

    }

    private void getPermission() {
        // Cleared first so that a repeat pass after a denial does not request the same permission
        // twice.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            startGame();
        } else {
            // Request code 101 must match the check in onRequestPermissionsResult, otherwise the
            // answer is ignored and the game never starts.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            boolean flag = false;
            // Example: if storage is denied and the system would still show a rationale, flag
            // becomes true and the request is made again. If it is denied with no rationale left,
            // the game starts without that permission.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // 拒绝了此权限但未勾选不再提示，重新申请
                        flag = true;
                        break;
                    }
                }
            }
            if (flag) {
                getPermission();
            } else {
                startGame();
            }
        }
    }



    /**
     * finish() takes the splash off the back stack, so pressing Back in the game does not return
     * here.
     */
    public void startGame() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();

    }


}
