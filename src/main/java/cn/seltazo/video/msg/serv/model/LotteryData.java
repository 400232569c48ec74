package cn.seltazo.video.msg.serv.model;

/**
 * What the task screen shows of the lottery: complete once this issue's progress reaches
 * its maxNumber.
 */
public class LotteryData {

    boolean show;
    boolean complete;
    LotteryIssue issue;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public LotteryIssue getIssue() {
        return issue;
    }

    public void setIssue(LotteryIssue issue) {
        this.issue = issue;
    }
}
