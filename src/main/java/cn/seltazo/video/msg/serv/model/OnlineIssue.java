package cn.seltazo.video.msg.serv.model;

/**
 * The current online issue, stored as JSON under "online_issue". stepTimes[i] is the wait in
 * ms before step i can be taken.
 */
public class OnlineIssue {

    String number;
    int maxNumber;
    int[] stepTimes;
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

    public int[] getStepTimes() {
        return stepTimes;
    }

    public void setStepTimes(int[] stepTimes) {
        this.stepTimes = stepTimes;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
