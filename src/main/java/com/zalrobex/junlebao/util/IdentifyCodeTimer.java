/*
 * Turns a TextView into a countdown button: while the timer runs, the view is unclickable, has a
 * pressed background and shows the seconds left; onFinish restores the normal background,
 * clickability and a retry label.
 */
package com.zalrobex.junlebao.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalrobex.junlebao.R;

public class IdentifyCodeTimer extends CountDownTimer {
    private TextView button;
    public IdentifyCodeTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division floors the remaining time, so 59999 ms shows as 59.
        button.setText(millisUntilFinished / 1000 + "秒");
        button.setBackgroundResource(R.drawable.bg_identify_code_press);
        SpannableString spannableString = new SpannableString(button.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colors the first two characters red: two digits at 10 seconds or more, or the digit and
        // the seconds suffix below 10.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }
}
