/*
 * Plain data holder for a withdrawal response: two lists of amount options kept as strings, a
 * balance string and two display flags. The lists and the balance start null, so readers must
 * handle null for anything left unset.
 */
package cn.seltazo.video.msg.resp.model;

import java.util.List;

public class WithdrawalRO {

    List<String> withdrawalGoldAmounts;

    List<String> withdrawalAmounts;

    String balance = null;

    boolean withdrawal30Show;

    boolean dayRewardsShow;

    public List<String> getWithdrawalGoldAmounts() {
        return withdrawalGoldAmounts;
    }

    public void setWithdrawalGoldAmounts(List<String> withdrawalGoldAmounts) {
        this.withdrawalGoldAmounts = withdrawalGoldAmounts;
    }

    public List<String> getWithdrawalAmounts() {
        return withdrawalAmounts;
    }

    public void setWithdrawalAmounts(List<String> withdrawalAmounts) {
        this.withdrawalAmounts = withdrawalAmounts;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isWithdrawal30Show() {
        return withdrawal30Show;
    }

    public void setWithdrawal30Show(boolean withdrawal30Show) {
        this.withdrawal30Show = withdrawal30Show;
    }

    public boolean isDayRewardsShow() {
        return dayRewardsShow;
    }

    public void setDayRewardsShow(boolean dayRewardsShow) {
        this.dayRewardsShow = dayRewardsShow;
    }
}
