/*
 * Plain data holder for a task response: two balances as strings, a step number, a list of
 * TaskCoin entries, three ad unit ids and settings for an online rest feature and an online
 * lottery. Fields are package-private and reached through public getters and setters. The four
 * online fields match the arguments of OnlineServ.save and the four lottery fields match those of
 * LotteryServ.save, so a caller can pass them straight through to store a new issue.
 */
package cn.seltazo.video.msg.resp.model;

import cn.seltazo.video.msg.serv.model.TaskCoin;

import java.util.ArrayList;
import java.util.List;

public class TaskRO {

    /**
     * Both balances stay strings here, as BalanceServ also stores them.
     */
    String balance;
    String  goldBalance;
    int stepNumber;

    /**
     * Starts as an empty list, so getCoinParams returns non-null until setCoinParams is given
     * null.
     */
    List<TaskCoin> coinParams = new ArrayList<>();
    String splashAdUnitId;
    String taskAdUnitId;
    String withdrawalUnitId;

    //在线休息
    String onlineIssue;

    /**
     * Step count of the online issue; OnlineServ keeps it as the issue's max number.
     */
    int onlineMaxNumber;
    /**
     * Wait per step, indexed by current progress; OnlineServ adds stepTimes[progress] to a
     * System.currentTimeMillis stamp, so the values are milliseconds and the array needs an entry
     * for each reachable progress value. Stays null unless set.
     */
    int[] onlineStepTimes = null;

    boolean onlineShow;

    //在线抽奖
    String lotteryIssue;
    /**
     * Target count; LotteryServ treats progress greater than or equal to it as complete.
     */
    int lotteryMaxNumber;
    String lotteryMoney;

    /**
     * Passed as the show flag when the lottery issue is stored; LotteryServ shows it only if an
     * issue exists and this flag is true.
     */
    boolean lotteryShow;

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

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public List<TaskCoin> getCoinParams() {
        return coinParams;
    }

    public void setCoinParams(List<TaskCoin> coinParams) {
        this.coinParams = coinParams;
    }

    public String getOnlineIssue() {
        return onlineIssue;
    }

    public void setOnlineIssue(String onlineIssue) {
        this.onlineIssue = onlineIssue;
    }

    public int getOnlineMaxNumber() {
        return onlineMaxNumber;
    }

    public void setOnlineMaxNumber(int onlineMaxNumber) {
        this.onlineMaxNumber = onlineMaxNumber;
    }

    public int[] getOnlineStepTimes() {
        return onlineStepTimes;
    }

    public void setOnlineStepTimes(int[] onlineStepTimes) {
        this.onlineStepTimes = onlineStepTimes;
    }

    public boolean isLotteryShow() {
        return lotteryShow;
    }

    public void setLotteryShow(boolean lotteryShow) {
        this.lotteryShow = lotteryShow;
    }

    public String getLotteryIssue() {
        return lotteryIssue;
    }

    public void setLotteryIssue(String lotteryIssue) {
        this.lotteryIssue = lotteryIssue;
    }

    public int getLotteryMaxNumber() {
        return lotteryMaxNumber;
    }

    public void setLotteryMaxNumber(int lotteryMaxNumber) {
        this.lotteryMaxNumber = lotteryMaxNumber;
    }

    public String getLotteryMoney() {
        return lotteryMoney;
    }

    public void setLotteryMoney(String lotteryMoney) {
        this.lotteryMoney = lotteryMoney;
    }

    public boolean isOnlineShow() {
        return onlineShow;
    }

    public void setOnlineShow(boolean onlineShow) {
        this.onlineShow = onlineShow;
    }

    public String getBalance() {
        return balance;
    }

    public String getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(String goldBalance) {
        this.goldBalance = goldBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
