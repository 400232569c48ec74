/*
 * Same display as the lottery dialog without a main button field. show copies progress, max and
 * money into the bar, a "progress/max" label and the money text, using
 * R.layout.dialog_rewards_progress.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.seltazo.video.R;

public class ProgressRewardsDialog extends BaseRewardsDialog {

    @BindView(R.id.dialog_main_progress)
    ProgressBar progressBar = null;
    @BindView(R.id.money)
    TextView moneyValue = null;
    @BindView(R.id.dialog_main_progress_desc)
    TextView progressDescValue = null;

    public int progress;
    public int max;
    String money;

    public ProgressRewardsDialog() {

    }

    @Override
    public void show() {
        super.show();

        // Setting max before progress keeps the progress from being clamped to the previous
        // maximum; with progress 4 and max 5 the label reads "4/5".
        progressBar.setMax(max);
        progressBar.setProgress(progress);

        moneyValue.setText(""+money);
        progressDescValue.setText(progress +"/"+max);
    }

    @Override
    public int contentView() {

        return R.layout.dialog_rewards_progress;
    }

    @Optional
    @OnClick({R.id.dialog_close, R.id.dialog_main_btn})
    @Override
    public void onClick(View view) {

        super.onClick(view);
    }

}
