/*
 * Plain bean for one lottery issue. number names the issue, maxNumber is the progress that
 * completes it, and money is an amount kept as text, never parsed here.
 */
package cn.seltazo.video.msg.serv.model;

/**
 * The current lottery issue, stored as JSON under "lottery_issue".
 */
public class LotteryIssue {

    String number;
    int maxNumber;
    String money;
    /**
     * This show flag is separate from LotteryData.show, and nothing here keeps the two in step.
     */
    boolean show;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
