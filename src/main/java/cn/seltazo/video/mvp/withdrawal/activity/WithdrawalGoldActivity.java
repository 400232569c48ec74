/*
 * Shows the gold-bean balance with its approximate cash value and a grid of withdrawal amounts,
 * all pushed in by WithdrawalGoldPresenter through the View callbacks. The presenter is notified
 * on every onStart. onUpdateWithdrawalData rebuilds the grid, and tapping an item sends that
 * amount, converted to gold beans, back to the presenter.
 */
package cn.seltazo.video.mvp.withdrawal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.withdrawal.pv.WithdrawalGoldContract;
import cn.seltazo.video.mvp.withdrawal.pv.WithdrawalGoldPresenter;
import cn.seltazo.video.utils.NumberUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 金豆提现页面
 */
public class WithdrawalGoldActivity extends BaseActivity<WithdrawalGoldPresenter> implements WithdrawalGoldContract.View {


    @BindView(R.id.withdrawal_gold_grid)
    GridView grid = null;

    @BindView(R.id.gold_money)
    TextView goldMoneyValue;

    @BindView(R.id.gold_money_desc)
    TextView goldMoneyDescValue;


    @Override
    protected int getLayoutId() {
        return R.layout.withdrawal_gold;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the page becomes visible again, not only on first creation, so the
        // presenter hears about every return to this page.
        getPresenter().onShow();
    }

    @Override
    public void initView() {
        // Fills the @BindView fields; grid and both text views stay null until this runs.
        ButterKnife.bind(this);


        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_yellow)     // 状态栏颜色，不写默认透明色
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    protected WithdrawalGoldPresenter loadPresenter() {
        return new WithdrawalGoldPresenter();
    }

    @Override
    public void onUpdateGoldBalance(String balance) {
        try {
            goldMoneyValue.setText(balance);
            // Parses the balance as an integer, converts it with NumberUtils.gold2Money and
            // formats it with pattern "00.00". A non-numeric balance throws and is caught below,
            // which leaves the raw balance shown but the description unchanged.
            goldMoneyDescValue.setText(MessageFormat.format("约{0}元", NumberUtils.format(NumberUtils.gold2Money(Integer.valueOf(balance)), "00.00")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateWithdrawalData(WithdrawalData data) {
        // Each amount string becomes one row map. "money" and "moneyDesc" are shown through the
        // SimpleAdapter key-to-view mapping, while "id" is stored but bound to no view.
        String[] moneyArray = data.getWithdrawalGoldAmounts().toArray(new String[0]);


        List<Map<String, String>> mList = new ArrayList<>();

        // 转换后数组
        for (int i = 0; i < moneyArray.length; i++) {
            Map<String, String> mMap = new LinkedHashMap<>();
            mMap.put("money", moneyArray[i]);
            // Display text uses 10000 gold beans per unit of money, e.g. "5" becomes "50000金豆". A
            // non-numeric amount throws out of this method.
            mMap.put("moneyDesc", (Integer.valueOf(moneyArray[i]) * 10000) + "金豆");
            mMap.put("id", moneyArray[i]);//金额ID
            mList.add(mMap);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                mList,
                R.layout.withdrawal_gold_money_item,
                new String[]{"money", "moneyDesc"},
                new int[]{R.id.money, R.id.gold_money_item_desc});

        grid.setAdapter(adapter);


        // The listener captures this call's moneyArray, and position indexes it directly because
        // the rows were built in the same order.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                try {
                    //提现
                    String amount = moneyArray[position];

                    // 转金豆
                    getPresenter().onGoldWithdrawal(Integer.valueOf(amount) * 10000);


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });


    }
}
