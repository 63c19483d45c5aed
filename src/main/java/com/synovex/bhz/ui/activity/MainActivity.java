/*
 * Runs the main screen: five tab layouts switch which fragment is visible inside ly_content, and
 * startup work fetches guide links, user info and a version check. Every tab click, whether a user
 * tap or a performClick, goes through buttonClick. It hides each fragment already created, adds
 * the chosen one on first use or shows it again, and highlights only its tab. The five fragment
 * fields are shared by buttonClick, hideAllFragment and the save/restore pair, which stores them
 * under fixed keys so a recreated activity reuses them. EventBus events switch tabs from outside,
 * and the version check can lead to an update dialog and a download.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.GuideH5Bean;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.bean.VersionBean;
import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.event.BackWithdrawEvent;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.fragment.ArticleFragment;
import com.synovex.bhz.ui.fragment.MyFragment;
import com.synovex.bhz.ui.fragment.TeamFragment;
import com.synovex.bhz.ui.fragment.VideoFragment;
import com.synovex.bhz.ui.fragment.WithdrawFragment;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.PlatformUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Bundle keys for the fragment references; onSaveInstanceState writes and onCreate reads the
     * same five names, so the two must stay in step.
     */
    private static final String ARTICLE_FRAGMENT_KEY = "ARTICLE_FRAGMENT_KEY";
    private static final String MY_FRAGMENT_KEY = "MY_FRAGMENT";
    private static final String TEAM_FRAGMENT_KEY = "TEAM_FRAGMENT_KEY";
    private static final String VIDEO_FRAGMENT_KEY = "VIDEO_FRAGMENT_KEY";
    private static final String WITHDRAW_FRAGMENT_KEY = "WITHDRAW_FRAGMENT_KEY";
    private File apkFile;
    private ArticleFragment articleFragment;
    @BindView(R.id.article_ll)
    LinearLayout article_ll;
    @BindView(R.id.ly_content)
    FrameLayout ly_content;
    private MyFragment myFragment;
    @BindView(R.id.my_ll)
    LinearLayout my_ll;
    private TeamFragment teamFragment;
    @BindView(R.id.team_ll)
    LinearLayout team_ll;
    /**
     * Last version info from the server, set by invokeCheckVersion and read by the update dialog
     * and the download.
     */
    private VersionBean versionBean;
    private VideoFragment videoFragment;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;
    private WithdrawFragment withdrawFragment;
    @BindView(R.id.withdraw_ll)
    LinearLayout withdraw_ll;
    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // Takes back the fragments that onSaveInstanceState stored, so the tabs show them again.
        if (savedInstanceState != null) {
            // The fragment manager re-adds its fragments by itself on recreation; without
            // restoring these fields, buttonClick would see null and add a second copy of a tab on
            // top of the restored one.
            FragmentManager fm = getSupportFragmentManager();
            this.videoFragment = (VideoFragment) fm.getFragment(savedInstanceState, VIDEO_FRAGMENT_KEY);
            this.articleFragment = (ArticleFragment) fm.getFragment(savedInstanceState, ARTICLE_FRAGMENT_KEY);
            this.withdrawFragment = (WithdrawFragment) fm.getFragment(savedInstanceState, WITHDRAW_FRAGMENT_KEY);
            this.teamFragment = (TeamFragment) fm.getFragment(savedInstanceState, TEAM_FRAGMENT_KEY);
            this.myFragment = (MyFragment) fm.getFragment(savedInstanceState, MY_FRAGMENT_KEY);
        }
        // The check avoids a second registration, which EventBus rejects with an exception;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        hideBaseTopBar();
        // Opens the video tab as the start page.
        activeHomePage();
    }

    @Override
    protected void initData() {
        super.initData();
        invokeGuideH5Url();
        // User info and the version check run only when logged in; the version request is sent 600
        // ms later, on the thread that created this Handler.
        if (isLogin()) {
            invokeUserInfo();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.invokeCheckVersion();
                }
            }, 600L);
        }
    }

    public void activeHomePage() {
        // The click runs 100 ms later and takes the same path as a real tap, so buttonClick does
        // both the fragment switch and the tab highlight.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.video_ll.performClick();
            }
        }, 100L);
    }

    /**
     * Same as activeHomePage, but for the withdraw tab.
     */
    public void activeWithdrawPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.withdraw_ll.performClick();
            }
        }, 100L);
    }

    @OnClick({R.id.article_ll, R.id.team_ll, R.id.my_ll, R.id.withdraw_ll, R.id.video_ll})
    void buttonClick(View view) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first leaves the chosen fragment as the only visible one; if it
        // already exists, it is hidden and shown again in the same transaction.
        hideAllFragment(transaction);
        switch (view.getId()) {
            case R.id.article_ll:
                unSelected();
                this.article_ll.setSelected(true);
                if (this.articleFragment == null) {
                    this.articleFragment = new ArticleFragment();
                    transaction.add(R.id.ly_content, this.articleFragment);
                } else {
                    transaction.show(this.articleFragment);
                }
                break;
            case R.id.my_ll:
                unSelected();
                this.my_ll.setSelected(true);
                if (this.myFragment == null) {
                    this.myFragment = new MyFragment();
                    transaction.add(R.id.ly_content, this.myFragment);
                } else {
                    transaction.show(this.myFragment);
                }
                break;
            case R.id.team_ll:
                unSelected();
                this.team_ll.setSelected(true);
                if (this.teamFragment == null) {
                    this.teamFragment = new TeamFragment();
                    transaction.add(R.id.ly_content, this.teamFragment);
                } else {
                    transaction.show(this.teamFragment);
                }
                break;
            case R.id.video_ll:
                unSelected();
                this.video_ll.setSelected(true);
                if (this.videoFragment == null) {
                    this.videoFragment = new VideoFragment();
                    transaction.add(R.id.ly_content, this.videoFragment);
                } else {
                    transaction.show(this.videoFragment);
                }
                break;
            case R.id.withdraw_ll:
                unSelected();
                this.withdraw_ll.setSelected(true);
                if (this.withdrawFragment == null) {
                    this.withdrawFragment = new WithdrawFragment();
                    transaction.add(R.id.ly_content, this.withdrawFragment);
                } else {
                    transaction.show(this.withdrawFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch run even after the state was saved, for example
        // from a delayed Handler post; such a change may then be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears the highlight on all five tabs, so that buttonClick can then set exactly one.
     */
    private void unSelected() {
        this.video_ll.setSelected(false);
        this.article_ll.setSelected(false);
        this.withdraw_ll.setSelected(false);
        this.team_ll.setSelected(false);
        this.my_ll.setSelected(false);
    }

    /**
     * Only fragments already created can be hidden; tabs not yet opened stay null and are skipped.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (this.videoFragment != null) {
            transaction.hide(this.videoFragment);
        }
        if (this.articleFragment != null) {
            transaction.hide(this.articleFragment);
        }
        if (this.withdrawFragment != null) {
            transaction.hide(this.withdrawFragment);
        }
        if (this.teamFragment != null) {
            transaction.hide(this.teamFragment);
        }
        if (this.myFragment != null) {
            transaction.hide(this.myFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only tabs already opened are stored; the others stay null after restore and are created
        // on their first tap.
        if (this.videoFragment != null) {
            getSupportFragmentManager().putFragment(outState, VIDEO_FRAGMENT_KEY, this.videoFragment);
        }
        if (this.articleFragment != null) {
            getSupportFragmentManager().putFragment(outState, ARTICLE_FRAGMENT_KEY, this.articleFragment);
        }
        if (this.withdrawFragment != null) {
            getSupportFragmentManager().putFragment(outState, WITHDRAW_FRAGMENT_KEY, this.withdrawFragment);
        }
        if (this.teamFragment != null) {
            getSupportFragmentManager().putFragment(outState, TEAM_FRAGMENT_KEY, this.teamFragment);
        }
        if (this.myFragment != null) {
            getSupportFragmentManager().putFragment(outState, MY_FRAGMENT_KEY, this.myFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BackHomeEvent e) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.video_ll.performClick();
                if (e.isOpenLogin()) {
                    Intent intent = new Intent(MainActivity.this, LoginWeChatActivity.class);
                    MainActivity.this.startActivity(intent);
                    MainActivity.this.finish();
                }
            }
        }, 100L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackWithdrawEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.withdraw_ll.performClick();
            }
        }, 100L);
    }

    private void showNewUpdateDialog() {
        // Returns without a dialog until invokeCheckVersion has stored a version.
        if (this.versionBean == null) {
            return;
        }
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog(this);
        // A forced update (isIsForce true) can't be dismissed by an outside tap and has no cancel
        // button; null and false both count as optional.
        if (this.versionBean.isIsForce() != null && this.versionBean.isIsForce()) {
            checkVersionDialog.setCanceledOnTouchOutside(false);
        } else {
            checkVersionDialog.setCanceledOnTouchOutside(true);
        }
        checkVersionDialog.setVersion(this.versionBean.getVersionName());
        if (this.versionBean.isIsForce() != null && this.versionBean.isIsForce()) {
            checkVersionDialog.setIsCancelButtonShown(false);
        } else {
            checkVersionDialog.setIsCancelButtonShown(true);
        }
        // Confirming the dialog starts the download.
        checkVersionDialog.setOnCheckVersionDialogListener(() -> downloadNewVersion());
        checkVersionDialog.show();
    }

    private void downloadNewVersion() {
        // Downloads through the update library's DownloadManager; the APK name carries the
        // server's version code, so code 12 gives bhz-12.apk.
        DownloadManager manager = DownloadManager.getInstance(this);
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setUsePlatform(false);
        manager.setApkName(String.format("bhz-%s.apk", this.versionBean.getVersionCode())).setApkUrl(this.versionBean.getDownloadUrl()).setSmallIcon(R.mipmap.logo).setConfiguration(configuration).download();
    }

    private void invokeCheckVersion() {
        // Asks the server for version info, with type set to 1.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        BaseSubscribe.version(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The parsed bean is kept even when no update is offered, since
                // showNewUpdateDialog and downloadNewVersion read it from this field.
                MainActivity.this.versionBean = GsonUtil.fromJson(result, VersionBean.class);
                // The dialog appears only when the server's version code is strictly higher than
                // the installed one: server 12 against installed 11 shows it, while 12 against 12
                // does not.
                if (MainActivity.this.versionBean != null && MainActivity.this.versionBean.getVersionCode() > PlatformUtil.getVersionCode(MainActivity.this)) {
                    MainActivity.this.showNewUpdateDialog();
                }
            }

            @Override
            public void onFault(String errMsg) {
                // A failed request reaches the user only as a toast with the error message.
                MainActivity.this.baseToast.showToast(errMsg);
            }
        }));
    }

    private void invokeGuideH5Url() {
        BaseSubscribe.guideH5Url(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Stores the three guide page links in shared preferences under fixed keys; if
                // parsing yields null, the stored values are left as they were.
                GuideH5Bean guideH5Bean = GsonUtil.fromJson(result, GuideH5Bean.class);
                if (guideH5Bean != null) {
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_beginner_guide_url", guideH5Bean.getBeginnerGuideUrl());
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_makemoney_url", guideH5Bean.getMakeMoneyUrl());
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_problem_url", guideH5Bean.getProblemUrl());
                }
            }

            @Override
            public void onFault(String errMsg) {
                MainActivity.this.baseToast.showToast(errMsg);
            }
        }));
    }

    private void invokeBindParent(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        BaseSubscribe.bindParent(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onFault(String errMsg) {
            }
        }, this, false));
    }

    private void invokeUserInfo() {
        BaseSubscribe.userinfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A result that parses to null is reported with a toast.
                UserInfoBean userInfoBean = GsonUtil.fromJson(result, UserInfoBean.class);
                if (userInfoBean == null) {
                    MainActivity.this.baseToast.showToast("用户信息为空");
                } else if (userInfoBean.isIsBindParent() == null || !userInfoBean.isIsBindParent()) {
                }
            }

            @Override
            public void onFault(String errMsg) {
                MainActivity.this.baseToast.showToast(errMsg);
            }
        }, this, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
