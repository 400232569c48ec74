/*
 * Plain holder for the task configuration that the task service builds from each server response
 * and saves; its getters and setters pass fields through unchanged.
 */
package cn.seltazo.video.msg.serv.model;

import java.util.ArrayList;
import java.util.List;

public class TaskData {
    /**
     * Starts empty, so a no-argument instance returns a list here, but the full constructor and
     * the setter store whatever is passed, null included.
     */
    List<TaskCoin> coinParams = new ArrayList<>();
    int stepNumber;
    String splashAdUnitId;
    String taskAdUnitId;
    String withdrawalUnitId;

    public String getSplashAdUnitId() {
        return splashAdUnitId;
    }

    public void setSplashAdUnitId(String splashAdUnitId) {
        this.splashAdUnitId = splashAdUnitId;
    }

    public String getTaskAdUnitId() {
        return taskAdUnitId;
    }

    public void setTaskAdUnitId(String taskAdUnitId) {
        this.taskAdUnitId = taskAdUnitId;
    }

    public String getWithdrawalUnitId() {
        return withdrawalUnitId;
    }

    public void setWithdrawalUnitId(String withdrawalUnitId) {
        this.withdrawalUnitId = withdrawalUnitId;
    }

    /**
     * Leaves every field at its default: empty coin list, step 0, null unit ids.
     */
    public TaskData() {}

    public TaskData(List<TaskCoin> coinParams, int stepNumber, String splashAdUnitId, String taskAdUnitId, String withdrawalUnitId) {
        this.coinParams = coinParams;
        this.stepNumber = stepNumber;
        this.splashAdUnitId = splashAdUnitId;
        this.taskAdUnitId = taskAdUnitId;
        this.withdrawalUnitId = withdrawalUnitId;
    }

    public List<TaskCoin> getCoinParams() {
        return coinParams;
    }

    public void setCoinParams(List<TaskCoin> coinParams) {
        this.coinParams = coinParams;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
}
