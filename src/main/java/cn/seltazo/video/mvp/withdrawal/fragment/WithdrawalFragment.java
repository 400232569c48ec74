/*
 * Withdrawal screen showing cash and gold-bean balances, a grid of withdrawal amounts, two fixed
 * withdrawal buttons and an ad card, with data pushed in by WithdrawalPresenter through the View
 * callbacks. initData asks the presenter to load, showing the fragment again triggers onShow, and
 * pull-to-refresh triggers flash. onUpdateWithdrawalData renders the amounts and ends the refresh
 * spinner. Clicks are routed by view id to presenter withdrawals, the gold-bean page or a
 * description dialog. The ad card is reloaded only when a new unit id arrives.
 */
package cn.seltazo.video.mvp.withdrawal.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.ads.AdsDrawM;
import cn.seltazo.video.ads.impl.AdsCommonCallback;
import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.withdrawal.activity.WithdrawalGoldActivity;
import cn.seltazo.video.mvp.withdrawal.pv.WithdrawalContract;
import cn.seltazo.video.mvp.withdrawal.pv.WithdrawalPresenter;
import cn.seltazo.video.ui.dialog.utils.DialogUtils;
import cn.seltazo.video.utils.AnimUtils;
import cn.seltazo.video.utils.IntentUtils;

import com.bytedance.msdk.api.AdError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现页面
 */
public class WithdrawalFragment extends BaseFragment<WithdrawalPresenter> implements WithdrawalContract.View {


    @BindView(R.id.withdrawal_grid)
    GridView grid = null;

    @BindView(R.id.money)
    TextView balanceValue = null;

    /**
     * Shown or hidden according to isDayRewardsShow in onUpdateWithdrawalData.
     */
    @BindView(R.id.money_day_rewards_anim)
    View dayRewardsAnim;

    @BindView(R.id.money_3_anim)
    View money3Anim;

    @BindView(R.id.layout_cl_2)
    View withdrawalLayout30;

    @BindView(R.id.layout_cl_3)
    View withdrawalLayoutDayRewards;

    @BindView(R.id.scroll_view)
    ScrollView scrollView = null;

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshView = null;

    @BindView(R.id.gold_money)
    TextView goldBalanceValue = null;


    /**
     * Created on the first ad unit id and reused for every later id.
     */
    AdsDrawM mainAds = null;


    @Override
    protected int getLayoutId() {
        return R.layout.withdrawal;
    }

    @Override
    protected void initData() {
        getPresenter().initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This fires when the fragment is shown or hidden after its first display, so the status
        // bar styling from initView is reapplied on each return.
        if (!hidden) {
            getPresenter().onShow();

            ImmersionBar.with(this)
                    .statusBarColor(R.color.bg_yellow)     // 状态栏颜色，不写默认透明色
                    .autoDarkModeEnable(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_yellow)     // 状态栏颜色，不写默认透明色
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (swipeRefreshView != null) {
                    // Keeps a downward drag inside a scrolled page from starting a refresh. For
                    // example, scrollY 120 disables the swipe layout, and scrollY 0 enables it
                    // again.
                    swipeRefreshView.setEnabled(scrollView.getScrollY() == 0); // 仅在顶部时允许下拉刷新

                }
            }
        });


        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by this gesture is turned off only in onUpdateWithdrawalData
                // within this class.
                getPresenter().flash();//刷新
            }
        });
    }

    @OnClick({R.id.layout_ll_3, R.id.money_day_rewards, R.id.money_3, R.id.withdrawal_desc})
    public void onClick(View view) {
        // The four cases match the views wired to this method; the default branch catches any
        // other id.
        switch (view.getId()) {
            case R.id.money_3:// 固定金额提现
                 // The value is passed as it stands, unlike grid taps, which multiply the amount
                 // by 100.
                 getPresenter().onWithdrawal(30);
                break;

            case R.id.money_day_rewards:// 每日奖励提现
                 getPresenter().onWithdrawal(500);
                break;

            case R.id.layout_ll_3:// 金豆提现
                IntentUtils.navigation(getContext(), WithdrawalGoldActivity.class);
                break;

            case R.id.withdrawal_desc://提现说明
                DialogUtils.showWithdrawalDesc(getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    protected WithdrawalPresenter loadPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void onUpdateBalance(String balance) {
        try {
            // Animates the text to the parsed value with pattern "00.00" and duration argument
            // 2000. A non-numeric string falls back to being shown unchanged.
            AnimUtils.numberTo(balanceValue, Double.valueOf(balance), "00.00", 2000);
        } catch (Exception e) {
            balanceValue.setText(balance);
        }
    }

    @Override
    public void onUpdateGoldBalance(String balance) {
        try {
            // The gold balance must parse as an integer and uses pattern "0". For example, "12.5"
            // fails parsing and is shown as plain text.
            AnimUtils.numberTo(goldBalanceValue, Integer.valueOf(balance), "0", 2000);
        } catch (Exception e) {
            goldBalanceValue.setText(balance);
        }
    }

    @Override
    public void onUpdateWithdrawalData(WithdrawalData data) {

        try {
            money3Anim.setVisibility(data.isWithdrawal30Show() ? View.VISIBLE : View.GONE);
            dayRewardsAnim.setVisibility(data.isDayRewardsShow() ? View.VISIBLE : View.GONE);

            // Rows carry only "money" for display; "id" duplicates it and is bound to no view.
            String[] moneyArray = data.getWithdrawalAmounts().toArray(new String[0]);

            List<Map<String, String>> mList = new ArrayList<>();

            // 转换后数组
            for (int i = 0; i < moneyArray.length; i++) {
                Map<String, String> mMap = new LinkedHashMap<>();
                mMap.put("money", moneyArray[i]);
                mMap.put("id", moneyArray[i]);//金额ID
                mList.add(mMap);
            }

            SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                    mList,
                    R.layout.withdrawal_money_item,
                    new String[]{"money"},
                    new int[]{R.id.money});

            grid.setAdapter(adapter);


            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    try {
                        //提现
                        String amount = moneyArray[position];

                        // 转分
                        getPresenter().onWithdrawal(Integer.valueOf(amount) * 100);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sits outside the try, so the spinner stops even when the data is malformed and rendering
        // throws.
        swipeRefreshView.setRefreshing(false);
    }

    /**
     * Last unit id loaded into the ad card. A repeated call with the same id returns early, so the
     * ad is not reloaded.
     */
    private String withdrawalUnitId;

    @Override
    public void onAdCardUpdate(String unitId) {
        if (unitId == null) {
            return;
        }
        try {

            if (withdrawalUnitId != null && withdrawalUnitId.equals(unitId)) {
                return;
            }
            // Recorded before loading, so a later call with this id returns early even if the
            // loading below threw.
            withdrawalUnitId = unitId;


            if (mainAds == null) {
                mainAds = new AdsDrawM();
            }

            // 加载
            mainAds.init(getActivity(), unitId);
            // Finds the container in the fragment's current view. If there is no view, the
            // exception is caught and logged below.
            mainAds.setController((ViewGroup) getView().findViewById(R.id.ad_card_view));
            mainAds.loadAds();


            // onLoad shows the ad in the container set above, while onFailed adds nothing beyond
            // the base callback.
            mainAds.setCallback(getActivity(), new AdsCommonCallback() {
                @Override
                public void onFailed(int state, AdError error) {
                    super.onFailed(state, error);
                }

                @Override
                public void onLoad() {
                    super.onLoad();
                    mainAds.showAds();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
