/*
 * Video screen view that shows the timed-rewards progress bar, the round counter and the red-bag
 * and gold totals, and passes clicks to a VideosPresenter that drives all of them. loadPresenter
 * creates the presenter and initData starts it. From then on the presenter calls back into the
 * update and dialog methods, and some of these hop to the UI thread before they touch views. The
 * generated binding class fills the view fields before any of these calls can use them.
 */
package cn.seltazo.video.mvp.videos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.videos.pv.VideosContract;
import cn.seltazo.video.mvp.videos.pv.VideosPresenter;
import cn.seltazo.video.ui.dialog.DialogSupporter;
import cn.seltazo.video.utils.AnimUtils;

import java.text.MessageFormat;

/**
 * 视频页
 */
public class VideosFragment extends BaseFragment<VideosPresenter> implements VideosContract.View {

    @BindView(R.id.rewards_timer_pb_progress)   ProgressBar rewardTimerProgress;
    @BindView(R.id.rewards_timer_layout) ViewGroup rewardTimerLayout;
    @BindView(R.id.rewards_timer_pb_loop_text)  TextView loopText;

    @BindView(R.id.videos_header_red_bag_value) TextView userRedBagValue;
    @BindView(R.id.videos_header_gold_value)      TextView userGoldValue;

    @Override
    protected int getLayoutId() {
        return R.layout.videos;
    }

    @Override
    public void initView() {

    }

    @Override
    protected VideosPresenter loadPresenter() {
        return new VideosPresenter();
    }

    @Override
    protected void initData() {
        getPresenter().initData();
    }

    @Override
    public void showDialogByTimerRewards() {
        // The dialog reports which view was tapped. Only the main button confirms, always with
        // position 0, and any other tap counts as a cancel.
        DialogSupporter.showTimerRewardsDialog(getActivity(), view -> {
            if (view.getId() == R.id.dialog_main_btn) {
                getPresenter().onTimerRewardsDialogConfirm(0);
            } else {
                getPresenter().onTimerRewardsDialogCancel();
            }
        });
    }

    @Override
    public void updateUserAmount(String amount) {
        // The red-bag total animates over 500 ms as a decimal. The amount must parse as a double,
        // or Double.parseDouble throws NumberFormatException.
        AnimUtils.numberTo(false, userRedBagValue, Double.parseDouble(amount), 500);
    }

    @Override
    public void updateUserGoldAmount(String amount) {
        // The gold total animates with the integer flag set, so the amount must be a whole number:
        // "12.5" would throw NumberFormatException here.
        AnimUtils.numberTo(true, userGoldValue, Integer.valueOf(amount), 500);
    }

    @Override
    public void updateLoopByTimerRewards(int number, int max) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is posted through runOnUiThread, so the text is set on the main thread
                // whatever thread calls in. Example: number 3 and max 10 show "3/10".
                loopText.setText(MessageFormat.format("{0}/{1}", number, max));
            }
        });

    }

    @Override
    public void updateProgressByTimerRewards(int progress) {
        rewardTimerProgress.setProgress(progress);
    }

    @Override
    public boolean showAnimByTimerRewards(int duration) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shake is posted to the main thread, and the method returns true without
                // waiting for it to run.
                AnimUtils.shake(rewardTimerLayout, duration);
            }
        });

        return true;
    }

    @OnClick({R.id.rewards_timer_layout, R.id.test_btn_1})
    @Optional
    public void onClick(View view) {

        // Both bound ids are handled here. test_btn_1 may be absent from the layout, which
        // @Optional allows, so its case may never fire.
        switch (view.getId()) {
            case R.id.rewards_timer_layout:
                getPresenter().onRewardsTimerItemClick();
                break;
            case R.id.test_btn_1:
                getPresenter().testBtn();
                break;
        }

    }

}
