package cn.seltazo.video.msg.processor.model;

/**
 * A take starts on an action with this event and target.
 */
public class Condition {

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
