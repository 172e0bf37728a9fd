/*
 * Wraps one injector button: a tap flips a local shut-off flag and the button's tint, and only a
 * change to shut off posts MSG_INJECTOR_STATUS_CHANGED to the given handler, with the index in the
 * bundle under "index". Turning an injector back on sends nothing. The handler can set the flag
 * from outside through changeShutDownStatus, which retints the button but sends no message, so
 * outside changes never echo back as taps.
 */
package com.priralio.edc7runuptestservice;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

/**
 * One injector button: a tap toggles its cylinder's shut-off state, and the button's colour shows
 * that state. Becoming shut off is reported to the handler, which clears the other injectors.
 */
public class InjectorStatus implements View.OnClickListener {

    private final static int COLOR_SHUT_DOWN = Color.rgb(0xFF, 0x8A, 0x80);   //关断：浅红
    private final static int COLOR_RUNNING   = Color.rgb(0xC8, 0xE6, 0xC9);   //运行：浅绿

    private final Handler mHandler;
    private final int mIndex;
    private final Button mBtn;
    private boolean mIsShutDown = false;

    public InjectorStatus(Handler handler, int index, Button btn) {
        this.mHandler = handler;
        this.mIndex = index;
        this.mBtn = btn;
        this.mBtn.setOnClickListener(this);
        changeShutDownStatus(false);
    }

    @Override
    public void onClick(View v) {
        changeShutDownStatus(!mIsShutDown);

        // Checked after the toggle, so a message goes out only when this tap has just shut the
        // injector off.
        if (mIsShutDown) {
            Message message = new Message();
            message.what = TestingActivity.MSG_INJECTOR_STATUS_CHANGED;
            Bundle bundle = new Bundle();
            bundle.putInt("index", mIndex);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }

    public void setEnable(boolean isEnable) {
        mBtn.setEnabled(isEnable);
    }

    public void changeShutDownStatus(boolean isShutDown) {
        mIsShutDown = isShutDown;
        mBtn.setBackgroundTintList(ColorStateList.valueOf(isShutDown ? COLOR_SHUT_DOWN : COLOR_RUNNING));
    }

    public boolean getShutDownStatus() {
        return mIsShutDown;
    }

    public int getIndex() {
        return mIndex;
    }
}
