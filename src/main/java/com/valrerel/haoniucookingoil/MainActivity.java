/*
 * Hosts the app's five-tab home screen. A RadioGroup of tab buttons swaps fragments inside one
 * FrameLayout, with the visible fragment kept in currentFragment and its index in currentTab. On a
 * fresh start, onCreate runs initData, which sets the static instance, adds the first tab's
 * fragment, wires the tab listener, starts a version check and fetches the member name into
 * preferences. On recreation, onCreate instead looks the fragments up by tag and picks the current
 * one from the tab index that onSaveInstanceState saved under "TAG". The back key must be pressed
 * twice within two seconds to exit.
 */
package com.valrerel.haoniucookingoil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.config.ActivityStack;
import com.valrerel.haoniucookingoil.fragment.IndexFragment0;
import com.valrerel.haoniucookingoil.fragment.IndexFragment1;
import com.valrerel.haoniucookingoil.fragment.IndexFragment2;
import com.valrerel.haoniucookingoil.fragment.IndexFragment3;
import com.valrerel.haoniucookingoil.fragment.IndexFragment4;
import com.valrerel.haoniucookingoil.fragment.ServiceFragment;
import com.valrerel.haoniucookingoil.fragment.ZixunFragment;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.util.UpdateParser;
import com.valrerel.haoniucookingoil.util.UpdatePrompter;
import com.xuexiang.xupdate.XUpdate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.fl_main_container)
    FrameLayout mFlMainContainer;
    @BindView(R.id.rb_tab_zero)
    RadioButton mRbTabZero;
    @BindView(R.id.rb_tab_one)
    RadioButton mRbTabOne;
    @BindView(R.id.rb_tab_two)
    RadioButton mRbTabTwo;
    @BindView(R.id.rb_tab_three)
    RadioButton mRbTabThree;
    @BindView(R.id.rb_tab_four)
    RadioButton mRbTabFour;
    @BindView(R.id.rg_tab_container)
    RadioGroup mRgTabContainer;
    /**
     * Tags are indexed by tab number 0 to 4, and index 3 is the ServiceFragment tab. This matches
     * the listener's switch and the tag lookups in onCreate, so the three must change together.
     */
    private String[] fragmentTags = {"IndexFragment0", "IndexFragment1", "IndexFragment2", "ServiceFragment", "IndexFragment4"};

    private int currentTab; // 当前Tab页面索引
    private Fragment currentFragment; // 当前Fragment

    private IndexFragment0 indexFragment0;
    private IndexFragment1 indexFragment1;
    private IndexFragment2 indexFragment2;
    private ZixunFragment zixunFragment;
    private IndexFragment3 indexFragment3;
    private IndexFragment4 indexFragment4;
    private ServiceFragment serviceFragment;
    FragmentManager fragmentManager;
    private List<String> stringList;
    Intent intent;

    /**
     * Starting at zero makes the first back press always fall outside the two-second window, so it
     * only shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Maps each checked radio id to its tab index and fragment. currentTab is set before
     * switchFragment is called because switchFragment uses it to pick the tag for a fragment that
     * is not yet in the container.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
                RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_tab_zero:
                    currentTab = 0; // 更新标记
                    switchFragment(indexFragment0); // 更新目标Fragment
                    break;
                case R.id.rb_tab_one:
                    currentTab = 1; // 更新标记
                    switchFragment(indexFragment1); // 更新目标Fragment
                    break;
                case R.id.rb_tab_two:
                    currentTab = 2; // 更新标记
                    switchFragment(indexFragment2); // 更新目标Fragment
                    break;
                case R.id.rb_tab_three:
                    currentTab = 3; // 更新标记
                    switchFragment(serviceFragment); // 更新目标Fragment
                    break;
                case R.id.rb_tab_four:
                    currentTab = 4; // 更新标记
                    switchFragment(indexFragment4); // 更新目标Fragment
                    break;
            }
        }
    };

    /**
     * Runs the update check through the XUpdate builder chain, sending "type" 1 and handing this
     * activity to a new UpdateParser. A new UpdatePrompter is created on every call.
     */
    private void checkVersion() {
        XUpdate.newBuild(this)
                .updateUrl(ApiClient.apiBaseUrl + "update/getVersion")
                .isGet(false)
                .param("type", 1)
                .updateParser(new UpdateParser(this))
                .updatePrompter(new UpdatePrompter())
                .update();
    }

    /**
     * Depends on the static instance being set first in initData, since the callback uses it as
     * its context and as the preferences owner. Only a response whose getCode() is 200 leads to
     * the "name" entry under "data" being stored as key_user_nick in sp_user_info; any other code
     * stores nothing.
     */
    private void loadUserInfo() { //获取用户信息
        ApiClient.getApiService().getMember()
                .enqueue(new ResultCallback<ResultDto>(instance, null) {
                    @Override public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        com.alibaba.fastjson.JSONObject json = JsonUtil.parse(response.body(), "getMember");
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONObject data = json.getJSONObject("data");
                            String nickName = data.getString("name");
                            SpUtils.putString(instance, "sp_user_info", "key_user_nick", nickName);
                        }
                    }
                });
    }

    /**
     * Assigned in initData, and in onCreate's restore branch (SettingsActivity's logout finishes it).
     */
    public static MainActivity instance = null; //全局的当前Activity引用

    /**
     * Order matters here: instance must be set before loadUserInfo reads it, and the fragments
     * must exist before the tab listener can be triggered.
     */
    private void initData() {
        instance = this;
        initFragments();  //初始化Fragment
        bindTabListener(); //主Tab绑定事件
        checkVersion(); //检查版本更新
        loadUserInfo(); //获取用户信息
    }

    private void bindTabListener() { //主Tab绑定事件
        mRgTabContainer.setOnCheckedChangeListener(tabCheckListener);
    }

    /**
     * @desc 初始化Fragment
     */
    private void initFragments() {
        indexFragment0 = new IndexFragment0();
        indexFragment1 = new IndexFragment1();
        indexFragment2 = new IndexFragment2();
        serviceFragment = new ServiceFragment();
        indexFragment4 = new IndexFragment4();

        // Only indexFragment0 is put into fl_main_container here. The other fragments reach the
        // container through switchFragment the first time their tab is chosen.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_main_container
                , indexFragment0, indexFragment0.logTag).commit();
        currentFragment = indexFragment0;
    }

    /**
     * @desc 更新Fragment
     */
    private void switchFragment(Fragment targetFragment) {
        // Choosing the tab already shown does nothing. Otherwise isAdded() chooses between two paths:
        // the first reuses the target directly, the second places it in fl_main_container under
        // fragmentTags[currentTab]. For example, choosing tab 3 uses the tag "ServiceFragment",
        // which onCreate later looks up.
        if (currentFragment != targetFragment) {
            if (targetFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(targetFragment)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.fl_main_container, targetFragment, fragmentTags[currentTab])
                        .commit();
            }

            // Updated only after the chosen path runs, so the fragment shown before the switch is
            // the one passed to hide().
            currentFragment = targetFragment;
        }
    }

    public void back(View v) {
        this.finish();
    }

    //返回键连按两次退出app
    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores that time and shows the toast. A press at 11,500 ms
        // differs by 1,500, which is at most 2,000, so the activity finishes and the process
        // exits. A press at 12,500 ms instead (2,500 apart) restarts the window and shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            this.finish();
            System.exit(0);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showCenteredToast(this, "再按一次退出程序");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, which keeps ActivityStack's add and remove
        // calls paired.
        ActivityStack.addActivity(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // A non-null bundle means the activity is being recreated. Existing fragments are found by
        // the same tags switchFragment gave them, and any tag not found gets a fresh instance.
        if (savedInstanceState != null) {
            instance = this;
            indexFragment0 = (IndexFragment0) fragmentManager.findFragmentByTag("IndexFragment0");
            indexFragment1 = (IndexFragment1) fragmentManager.findFragmentByTag("IndexFragment1");
            indexFragment2 = (IndexFragment2) fragmentManager.findFragmentByTag("IndexFragment2");
            serviceFragment = (ServiceFragment) fragmentManager.findFragmentByTag("ServiceFragment");
            indexFragment4 = (IndexFragment4) fragmentManager.findFragmentByTag("IndexFragment4");

            if (indexFragment0 == null) {
                indexFragment0 = new IndexFragment0();
            } else {
                fragmentManager.beginTransaction().hide(indexFragment0);
            }
            if (indexFragment1 == null) {
                indexFragment1 = new IndexFragment1();
            } else {
                fragmentManager.beginTransaction().hide(indexFragment1);
            }
            if (indexFragment2 == null) {
                indexFragment2 = new IndexFragment2();
            } else {
                fragmentManager.beginTransaction().hide(indexFragment2);
            }
            if (serviceFragment == null) {
                serviceFragment = new ServiceFragment();
            } else {
                fragmentManager.beginTransaction().hide(serviceFragment);
            }
            if (indexFragment4 == null) {
                indexFragment4 = new IndexFragment4();
            } else {
                fragmentManager.beginTransaction().hide(indexFragment4);
            }

            // 与Tab索引一一对应
            Fragment[] fragments = {indexFragment0, indexFragment1, indexFragment2, serviceFragment, indexFragment4};
            bindTabListener();
            // The array order matches the tab indices, so the index saved under "TAG" selects the
            // same fragment again, and currentTab keeps it for the next save. Bundle.getInt returns
            // 0 when the key is absent, which falls back to the first tab.
            currentTab = savedInstanceState.getInt("TAG");
            currentFragment = fragments[currentTab];
        } else {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to choose currentFragment after recreation.
        outState.putInt("TAG", currentTab);
    }
}
