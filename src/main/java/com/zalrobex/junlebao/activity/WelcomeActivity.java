/*
 * Splash screen that shows the app's version name and fades its root layout in over 1.5 seconds.
 * When the fade ends, it opens the main screen if PreferenceStore reports a login, or the login
 * screen otherwise, and finishes itself either way. Both steps run from initViews, so the bound
 * views must already be set when it is called.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.util.PreferenceStore;

public class WelcomeActivity extends BaseNewActivity {

    @BindView(R.id.welcome)
    RelativeLayout welcome;
    @BindView(R.id.tv_versionname)
    TextView tvVersionname;

    /**
     * Holds the last Intent started; it is written only in the animation end callback.
     */
    private Intent intent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        showVersionName();

        startWelcomeAnimation();
    }

    private void startWelcomeAnimation() {
        //动画
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(1500);// 设置动画显示时间
        // Applies the start alpha of 0 before the animation begins, so the layout starts fully
        // transparent.
        anim.setFillBefore(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Navigation waits for the fade to finish, so the screen stays for the full 1500 ms.
            // Each branch uses its own transition animations.
            @Override
            public void onAnimationEnd(Animation animation) {

                //已登录则进入主页面，否则进入登录页面
                if (PreferenceStore.isLogin()) {
                    intent = new Intent(WelcomeActivity.this, NewMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
                    finish();
                } else {
                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }


            }
        });

        welcome.startAnimation(anim);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Builds the label from the package's versionName. If the package info can't be found, it
     * prints the stack trace and returns an empty string, which leaves the label blank.
     */
    private String buildVersionText() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            return "当前版本：手机端" + versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void showVersionName() {
        tvVersionname.setText(buildVersionText());
    }
}
