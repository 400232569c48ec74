/*
 * Mutable holder for step progress, with two checks computed from the current time and its fields.
 */
package cn.seltazo.video.msg.serv.model;

public class OnlineData {
    boolean show;
    int currentStep;
    long nextStepTime;
    int max;
    OnlineIssue issue = null;

    public boolean isShow() {
        return show;
    }

    public OnlineIssue getIssue() {
        return issue;
    }

    public void setIssue(OnlineIssue issue) {
        this.issue = issue;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public long getNextStepTime() {
        return nextStepTime;
    }

    public void setNextStepTime(long nextStepTime) {
        this.nextStepTime = nextStepTime;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * True only once the clock is strictly past nextStepTime in epoch milliseconds; the default 0
     * makes a fresh object claimable at once.
     */
    public boolean canGet() {
        return System.currentTimeMillis() > getNextStepTime();
    }

    /**
     * With max 3, steps 0 to 2 are open and step 3 ends it; a max of 0 is ended from the start.
     */
    public boolean isEnd() {
        return getCurrentStep()>= getMax();
    }
}
