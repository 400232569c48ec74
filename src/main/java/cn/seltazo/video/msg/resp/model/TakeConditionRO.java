/*
 * Wire form of one take condition: the event and target pair that ChainHandler.needWork compares
 * with Objects.equals.
 */
package cn.seltazo.video.msg.resp.model;

public class TakeConditionRO {

    String event;
    String target;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
