/*
 * initView registers with EventBus and loads user info. Pull-to-refresh and UpdateUserInfoEvent
 * reload it through the same invokeUserInfo, which closes the refresh indicator on every path. The
 * last answer is kept in userInfoBean, and the copy taps read it. Taps that need the host's tabs
 * post BackHomeEvent or BackWithdrawEvent instead of starting screens. The other taps open
 * WebActivity with a stored link or a named H5 page. The registration made in initView is undone
 * in onDestroyView, so events reach the fragment only while its views exist.
 */
package com.synovex.bhz.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.component.view.MarqueeView;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.event.BackWithdrawEvent;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.MyUpLoadingActivity;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.PlatformUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "my" tab: the user's id, parent, balance and today's profit, and the entries of the account.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.my_user_info_rl)
    RelativeLayout my_user_info_rl;
    @BindView(R.id.my_face_to_face_ll)
    LinearLayout my_face_to_face_ll;
    @BindView(R.id.my_contact_us_rl)
    RelativeLayout my_contact_us_rl;
    @BindView(R.id.my_my_favorite_ll)
    LinearLayout my_my_favorite_ll;
    @BindView(R.id.setting_rl)
    RelativeLayout setting_rl;
    @BindView(R.id.account_details_rl)
    RelativeLayout account_details_rl;
    @BindView(R.id.for_details_tv)
    TextView for_details_tv;
    @BindView(R.id.my_withdraw_deposit_ll)
    LinearLayout my_withdraw_deposit_ll;
    @BindView(R.id.my_up_ll)
    LinearLayout my_up_ll;
    @BindView(R.id.my_school_ll)
    LinearLayout my_school_ll;
    @BindView(R.id.money_record_rl)
    RelativeLayout money_record_rl;
    @BindView(R.id.login_immediately_tv)
    TextView login_immediately_tv;
    @BindView(R.id.service_ll)
    LinearLayout service_ll;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.my_withdraw_tv)
    TextView my_withdraw_tv;
    @BindView(R.id.today_profit_tv)
    TextView today_profit_tv;
    @BindView(R.id.my_id_tv)
    TextView my_id_tv;
    @BindView(R.id.master_id_tv)
    TextView master_id_tv;
    @BindView(R.id.user_icon_iv)
    ImageView user_icon_iv;
    @BindView(R.id.marqueView)
    MarqueeView marqueeView;
    /**
     * The last successful answer; null before one arrives and again after an answer that parses to
     * nothing, which disables both copy taps.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering in initView pairs with unregistering in onDestroyView, since each new view
        // runs initView once. EventBus rejects a second registration of the same object.
        EventBus.getDefault().register(this);
        refresh_layout.setOnRefreshListener(layout -> invokeUserInfo());
        invokeUserInfo();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching handlers while the views are being
        // unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * ThreadMode.MAIN lets the handler touch views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserInfoEvent event) {
        invokeUserInfo();
    }

    private boolean isLogin() {
        // The host must be a BaseActivity and attached, since the cast and the call need a
        // non-null activity.
        return ((BaseActivity) getActivity()).isLogin();
    }

    /** Logged out, only offers the login; logged in, asks for the user and shows the answer. */
    private void invokeUserInfo() {
        boolean login = isLogin();
        login_immediately_tv.setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            // No request will run on this path, so the refresh indicator must be closed here.
            refresh_layout.finishRefresh();
            return;
        }
        // Uses the constructor without a progress dialog; the pull-to-refresh indicator shows the
        // wait instead.
        BaseSubscribe.userinfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The indicator is closed first on both outcomes, before any early return.
                refresh_layout.finishRefresh();
                userInfoBean = GsonUtil.fromJson(result, UserInfoBean.class);
                // With a null answer the texts keep their previous values, but userInfoBean is now
                // null.
                if (userInfoBean == null) {
                    baseToast.showToast("用户信息为空");
                    return;
                }
                my_id_tv.setText(userInfoBean.getId());
                // An empty or missing parent id shows a fixed placeholder; the master id tap
                // copies only a non-empty one.
                master_id_tv.setText(TextUtils.isEmpty(userInfoBean.getParentId()) ? "无" : userInfoBean.getParentId());
                my_withdraw_tv.setText(userInfoBean.getMoney());
                today_profit_tv.setText(userInfoBean.getTodayMoney());
            }

            @Override
            public void onFault(String errMsg) {
                refresh_layout.finishRefresh();
                baseToast.showToast(errMsg);
            }
        }));
    }

    /**
     * Copies the text and confirms with a toast.
     */
    private void copy(String text) {
        PlatformUtil.copyText(getContext(), text);
        baseToast.showToast("复制成功");
    }

    @OnClick({R.id.my_user_info_rl, R.id.my_face_to_face_ll, R.id.my_contact_us_rl, R.id.my_my_favorite_ll, R.id.setting_rl,
            R.id.account_details_rl, R.id.for_details_tv, R.id.my_withdraw_deposit_ll, R.id.my_up_ll, R.id.my_school_ll,
            R.id.money_record_rl, R.id.login_immediately_tv, R.id.service_ll, R.id.number_tv, R.id.master_id_tv})
    void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.my_user_info_rl:
                // When logged in, tapping the user card does nothing.
                if (!isLogin()) {
                    EventBus.getDefault().post(new BackHomeEvent(true));
                }
                break;
            case R.id.login_immediately_tv:
                EventBus.getDefault().post(new BackHomeEvent(true));
                break;
            case R.id.my_withdraw_deposit_ll:
                EventBus.getDefault().post(new BackWithdrawEvent());
                break;
            case R.id.my_up_ll:
                // Started without a "type" extra, so that screen's right button opens
                // UploadingActivity.
                startActivity(new Intent(getContext(), MyUpLoadingActivity.class));
                break;
            case R.id.my_school_ll:
                // The address is whatever is stored under "guide_beginner_guide_url"; the service
                // entry below reads "guide_problem_url" the same way.
                WebActivity.open(getContext(), SharedPreferencesUtil.getSharedPreferencesData(getContext(), "guide_beginner_guide_url"));
                break;
            case R.id.service_ll:
                WebActivity.open(getContext(), SharedPreferencesUtil.getSharedPreferencesData(getContext(), "guide_problem_url"));
                break;
            case R.id.number_tv:
                // Nothing is copied until user info has loaded.
                if (userInfoBean != null) {
                    copy(userInfoBean.getId());
                }
                break;
            case R.id.master_id_tv:
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getParentId())) {
                    copy(userInfoBean.getParentId());
                }
                break;
            case R.id.my_face_to_face_ll:
                // Named pages go through openH5, which builds base_url + "h5/" + name.
                WebActivity.openH5(getContext(), "invite");
                break;
            case R.id.my_contact_us_rl:
                WebActivity.openH5(getContext(), "contact_us");
                break;
            case R.id.my_my_favorite_ll:
                WebActivity.openH5(getContext(), "favorite");
                break;
            case R.id.setting_rl:
                WebActivity.openH5(getContext(), "setting");
                break;
            case R.id.account_details_rl:
            // The account row and its details text open the same page.
            case R.id.for_details_tv:
                WebActivity.openH5(getContext(), "account_details");
                break;
            case R.id.money_record_rl:
                WebActivity.openH5(getContext(), "money_record");
                break;
        }
    }
}
