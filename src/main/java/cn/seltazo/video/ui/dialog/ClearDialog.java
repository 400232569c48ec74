/*
 * A three-step reward dialog. After show, timers of 3, 4 and 3 seconds raise progress one step at
 * a time, switching which step layout is visible, and reaching step 3 clicks the main button. A
 * tap on the fake button can take the first step early. Each timer is tied to the dialog's
 * lifetime through DialogOnDestroyTransformer and delivered through SchedulerTransformer, and
 * errors go to empty handlers.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.rx.DialogOnDestroyTransformer;
import cn.seltazo.video.rx.SchedulerTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClearDialog extends BaseRewardsDialog {

    @BindView(R.id.dialog_content_step_1)
    View step_1;
    @BindView(R.id.dialog_content_step_2)
    View step_2;
    @BindView(R.id.dialog_content_step_3)
    View step_3;
    @BindView(R.id.dialog_main_btn)
    View mainBtn;
    /**
     * Counts the steps reached, from 0 to 3; only showNextStep changes it.
     */
    int progress = 0;
    @Override
    public int contentView() {
        return R.layout.dialog_clear;
    }

    @Override
    public void onActionClick(View view) {
        super.onActionClick(view);
    }
    @Override
    public void show() {
        super.show();
        // Asks for step 1 after 3 s; this is ignored if a tap has already taken that step.
        Observable.timer(3,TimeUnit.SECONDS)
                .compose(new DialogOnDestroyTransformer<>(this))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showNextStep(1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void showStep2(){
        Observable.timer(4,TimeUnit.SECONDS)
                .compose(new DialogOnDestroyTransformer<>(this))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showNextStep(2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void showStep3(){
        Observable.timer(3,TimeUnit.SECONDS)
                .compose(new DialogOnDestroyTransformer<>(this))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showNextStep(3);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * A step already reached is ignored; otherwise progress goes up by one, and each advance may
     * schedule another timer. Example: a tap moves progress 0 to 1, and the 3 s timer's step 1
     * that follows is ignored.
     */
    public void showNextStep(int step){
        if (step <= progress) return;
        // Full timeline: step 1 at 3 s shows step_2 and schedules 4 s, step 2 at 7 s shows step_3
        // and schedules 3 s, and step 3 at 10 s clicks the main button.
        progress++;
        if (progress == 1){
            showStep2();
        }
        if (progress == 2){
            showStep3();
        }
        if (progress == 3){
            // Returning here skips showProgressLayout, so step_3 stays visible while the click
            // goes through onClick to any listener set on the dialog.
            onClick(mainBtn);
            return;
        }
        showProgressLayout(progress);
    }


    @Override
    @OnClick({R.id.dialog_main_fake_btn})
    public void onClick(View view) {
        // The fake button click is also forwarded to the dialog's click listener before the step
        // is handled.
        super.onClick(view);
        // Only ever asks for step 1, so once progress is 1 or more the fake button has no effect
        // on the steps.
        if (view.getId() == R.id.dialog_main_fake_btn){
            showNextStep(1);
        }
    }

    public void showProgressLayout(int progress){
        // Maps progress 0 to step_1, 1 to step_2, and 2 or 3 to step_3; any other value leaves all
        // three hidden.
        step_1.setVisibility(View.INVISIBLE);
        step_2.setVisibility(View.INVISIBLE);
        step_3.setVisibility(View.INVISIBLE);
        if (progress == 0){
            step_1.setVisibility(View.VISIBLE);
        }
        if (progress == 1){
            step_2.setVisibility(View.VISIBLE);
        }
        if (progress == 2){
            step_3.setVisibility(View.VISIBLE);
        }
        if (progress == 3){
            step_3.setVisibility(View.VISIBLE);
        }
    }

}
