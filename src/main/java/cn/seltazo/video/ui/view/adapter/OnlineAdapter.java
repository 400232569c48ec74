/*
 * Shows one row per step of an online reward sequence and keeps the current step's row showing a
 * live countdown. Rows are coloured by comparing their position with the current step. A
 * one-second timer started in the constructor repaints only the visible row for that step. A row
 * click is passed on to the caller's listener only when that step can be taken.
 */
package cn.seltazo.video.ui.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.serv.model.OnlineData;
import cn.seltazo.video.rx.ActivityOnDestroyTransformer;
import cn.seltazo.video.utils.TextUtils;
import cn.seltazo.video.utils.YLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.OnlineItemHolder> {
    private View.OnClickListener onClickListener = null;
    private final RecyclerView recyclerView;
    private final Activity activity;
    /**
     * Must be set before the list asks for its item count and before the first timer tick, as both
     * read it without a null check.
     */
    private OnlineData onlineData;
    /**
     * Handle of the running countdown, kept so startCountDown can tell whether one is already
     * active.
     */
    private Disposable countDownTask;

    public OnlineAdapter(final RecyclerView recyclerView, final View.OnClickListener onClickListener, final Activity activity) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.onClickListener = onClickListener;
        // The activity passed in must be a ComponentActivity, because the timer casts it when
        // tying its lifetime to destruction.
        startCountDown();
    }

    public void setOnlineData(final OnlineData onlineData) {
        this.onlineData = onlineData;
    }

    @Override
    public OnlineItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_item_online, parent, false);
        return new OnlineItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final OnlineItemHolder holder, final int position) {
        final int currentStep = onlineData.getCurrentStep();
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final boolean canGet = onlineData.canGet();
                YLogger.getLogger(this).debug("online", "click", onlineData.getCurrentStep(), "adapterPosition", holder.getAdapterPosition());
                // The adapter position is read at click time. The outer listener fires only for
                // the current step, and only once canGet() reports it can be taken.
                if (canGet && holder.getAdapterPosition() == onlineData.getCurrentStep()) {
                    onClickListener.onClick(v);
                }
            }
        });
        // With current step 2 and max 5, rows 3 and 4 show the pending label, row 2 the timer
        // state, and rows 0 and 1 the claimed label.
        if (currentStep < position) {
            holder.unGetterValue.setVisibility(View.VISIBLE);
            holder.getterValue.setVisibility(View.INVISIBLE);
            holder.unGetterValue.setText("待领取");
        } else if (currentStep == position) {
            // Paints the countdown or the ready view at once, so the row is correct before the
            // next tick.
            updateTime(holder);
        } else {
            holder.unGetterValue.setVisibility(View.VISIBLE);
            holder.getterValue.setVisibility(View.INVISIBLE);
            holder.unGetterValue.setText("已领取");
        }

    }

    public void startCountDown() {
        // Keeps a single timer, so calling this again while one is running does nothing. It ends
        // when the activity is destroyed.
        if (countDownTask == null || countDownTask.isDisposed()) {
            countDownTask = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .compose(new ActivityOnDestroyTransformer<Long>((ComponentActivity) activity))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        // Looks up the holder for the current step on each tick; it is null when
                        // that row is not laid out, which updateTime ignores.
                        updateTime((OnlineItemHolder) recyclerView.findViewHolderForPosition(onlineData.getCurrentStep()));
                    });
        }
    }

    private void updateTime(final OnlineItemHolder holder) {
        if (holder != null) {
            if (!onlineData.canGet()) {
                // Remaining milliseconds until the next step; for example, a step due 90000 ms
                // from now gives 90000, shown with the pattern mm:ss.
                final long remainingTime = onlineData.getNextStepTime() - System.currentTimeMillis();
                holder.getterValue.setVisibility(View.INVISIBLE);
                holder.unGetterValue.setVisibility(View.VISIBLE);
                holder.unGetterValue.setText(TextUtils.timeFormat(remainingTime, "mm:ss"));

            } else {
                // Once the step can be taken, the ready view replaces the countdown.
                holder.getterValue.setVisibility(View.VISIBLE);
                holder.unGetterValue.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the number of steps, so every step from 0 to max minus 1 gets a row.
        return onlineData.getMax();
    }

    static class OnlineItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_item_un_getter)
        TextView unGetterValue;
        @BindView(R.id.online_item_getter)
        TextView getterValue;
        /**
         * Keeps the whole item view so a click anywhere on the row is handled.
         */
        View layout;

        public OnlineItemHolder(final View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
