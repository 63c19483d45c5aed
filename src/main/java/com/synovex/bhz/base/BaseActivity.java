/*
 * Every screen shares one base layout. onCreate sets the base layout and puts the subclass layout
 * from getLayoutId into its content frame. After that it creates the toast helper, the top bar and
 * the ButterKnife bindings, so initView and initData can use all of them. Subclasses override the
 * empty hooks they need. The binding made in onCreate is released in onDestroy.
 */
package com.synovex.bhz.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synovex.bhz.R;
import com.synovex.bhz.util.SharedPreferencesUtil;

/**
 * Sets the base layout (top bar + content frame), inflates the screen's own layout into the frame,
 * binds it, then runs initView and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected TopBar baseTopBar;
    protected BaseToast baseToast;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The subclass layout is attached (attachToRoot true) before ButterKnife.bind runs;
        // binding before this would find none of the subclass views.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content_fl), true);
        baseToast = new BaseToast(this);
        // TopBar looks up its views in its field initializers, so it can only be built after
        // setContentView has put the base layout in place.
        baseTopBar = new TopBar();
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void topBarOnRightClick() {
    }

    protected void hideBaseTopBar() {
        findViewById(R.id.base_top_bar_rl).setVisibility(View.GONE);
    }

    /**
     * Logged in means a non-empty value stored under "token"; BaseSubscribe sends that same value
     * as a header with every request.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferencesUtil.getSharedPreferencesData(this, "token"));
    }

    @Override
    protected void onDestroy() {
        // The unbinder was set in onCreate, so this assumes onCreate ran fully before the activity
        // is destroyed.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The base layout's top bar: back finishes the screen, the right text calls topBarOnRightClick.
     */
    public class TopBar {
        /**
         * TopBar is a non-static inner class, so findViewById and finish act on the enclosing
         * activity and its base layout.
         */
        private final TextView titleTv = findViewById(R.id.base_title_tv);
        private final TextView rightTv = findViewById(R.id.base_right_tv);

        TopBar() {
            findViewById(R.id.base_back_tv).setOnClickListener(v -> finish());
            rightTv.setOnClickListener(v -> topBarOnRightClick());
        }

        public void setTitle(String title) {
            titleTv.setText(title);
        }

        public void setRightText(String text) {
            rightTv.setText(text);
        }
    }
}
