/*
 * Home tab with a progress gauge, a button opening AntCheckActivity and a sign-in button. Sign-in
 * is kept as a boolean keyed by "sign_day_" plus the TimeUtils.format output, is accepted only
 * when the formatted hour is 8 or 9, and the button is refreshed from that flag after each
 * attempt.
 */
package cn.seltazo.video.mvp.ant.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.ant.AntCheckActivity;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.ui.view.DashboardView2;
import cn.seltazo.video.utils.IntentUtils;
import cn.seltazo.video.utils.TimeUtils;

public class AntHomeFragment extends BaseFragment {

    @BindView(R.id.task_progress)
    DashboardView2 progress;
    @BindView(R.id.activity_main_btn2)
    TextView sign;
    @BindView(R.id.activity_main_btn)
    TextView mainBtn;

    @Override
    protected void initData() {

        progress.setCreditValueWithAnim(0);
        // Both buttons share onClick, which branches on the view id.
        sign.setOnClickListener(this::onClick);
        mainBtn.setOnClickListener(this::onClick);
        checkSignState();
    }


    public void checkSignState() {
        // A key never written reads as false, so the button offers sign-in.
        boolean signed = getKv().getBoolean("sign_day_" + TimeUtils.format("YYYY_MM_DD"), false);
        if (signed) {
            // Only this branch touches the enabled state; the else branch never re-enables the
            // button.
            sign.setEnabled(false);
            sign.setText("签到完毕");
            sign.setFocusableInTouchMode(false);
        } else {
            sign.setText("立即签到");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return new BasePresenter() {
            @Override
            public void initData() {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_home;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_btn:
                IntentUtils.navigation(getContext(), AntCheckActivity.class);
                break;

            case R.id.activity_main_btn2:
                try {
                    // A parse failure drops into the catch, which only prints the trace and skips
                    // checkSignState.
                    int hour = Math.abs(Integer.parseInt(TimeUtils.format("HH")));
                    // The window is 8 <= hour < 10: 8 and 9 pass, 10 fails.
                    if (hour < 10 && hour >= 8) {//签到时间为 8:00 到 10:00
                        getKv().putBoolean("sign_day_" + TimeUtils.format("YYYY_MM_DD"), true).commit();
                        Toast.makeText(getActivity(), "【签到完毕】祝您每天都有一份好心情", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "您已错过签到时间啦，请于明日提前来哦", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both outcomes so the button reflects the stored flag.
                    checkSignState();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
