/*
 * Holds progress within one issue: number done so far out of maxNumber, with issue as its name.
 * Nothing here keeps number at or below maxNumber.
 */
package cn.seltazo.video.msg.serv.model;

public class ProgressData {

    String issue;
    int number;
    int maxNumber;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
}
