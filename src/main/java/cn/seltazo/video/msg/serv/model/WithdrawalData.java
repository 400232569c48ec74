/*
 * Plain holder for withdrawal amounts, kept as strings, and two display flags, which the
 * withdrawal service turns to and from JSON.
 */
package cn.seltazo.video.msg.serv.model;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalData {
    /**
     * Both lists start empty rather than null, though a setter can still store null.
     */
    List<String> withdrawalAmounts = new ArrayList<>();
    List<String> withdrawalGoldAmounts = new ArrayList<>();

    public List<String> getWithdrawalGoldAmounts() {
        return withdrawalGoldAmounts;
    }

    public void setWithdrawalGoldAmounts(List<String> withdrawalGoldAmounts) {
        this.withdrawalGoldAmounts = withdrawalGoldAmounts;
    }

    /**
     * Both default to false here; the withdrawal service sets them true when it builds defaults.
     */
    boolean dayRewardsShow, withdrawal30Show;

    public List<String> getWithdrawalAmounts() {
        return withdrawalAmounts;
    }

    public void setWithdrawalAmounts(List<String> withdrawalAmounts) {
        this.withdrawalAmounts = withdrawalAmounts;
    }

    public boolean isDayRewardsShow() {
        return dayRewardsShow;
    }

    public void setDayRewardsShow(boolean dayRewardsShow) {
        this.dayRewardsShow = dayRewardsShow;
    }

    public boolean isWithdrawal30Show() {
        return withdrawal30Show;
    }

    public void setWithdrawal30Show(boolean withdrawal30Show) {
        this.withdrawal30Show = withdrawal30Show;
    }
}
