package cn.seltazo.video.msg.serv.model;

/**
 * One coin of the task screen, as onUpdateCoin(id, showRed, text1, text2) sets it: id is
 * sent back when the coin is taken, showRed marks a coin still to take, text1 and text2 are
 * its two labels.
 */
public class TaskCoin {

    String id;
    boolean showRed;
    String text1;
    String text2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
