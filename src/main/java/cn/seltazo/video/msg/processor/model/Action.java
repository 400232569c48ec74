/*
 * Models one event tied to a Take: an action name, a target id, an event string, outgoing params,
 * an incoming result map and the time it was created. The static factories build the common events
 * from a Take's name and id, and item and params add entries to params fluently. isComplete,
 * isError and isSuccess check both the action's own event and keys in result, so a status counts
 * whether it arrives as the event or inside the result.
 */
package cn.seltazo.video.msg.processor.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Action  {

    public static final String PRELOAD = "preload";
    public static final String DISMISS = "dismiss";
    public static final String CONFIRM = "confirm";
    public static final String UN_CREATE = "un_create";
    public static final String CREATE = "create";

    public static final String FAILED = "failed";

    public static final String CELL_SUCCESS = "success";
    public static final String CELL_COMPLETE = "complete";
    public static final String CELL_ERROR = "error";

    String target;
    String event;

    private final String name;
    Map<String, String> params = new LinkedHashMap<>();
    Map<String, String> result = new LinkedHashMap<>();
    /**
     * Set once in the constructor from System.currentTimeMillis; toString is its only reader in
     * this class.
     */
    long actionTime;
    private final Take take;

    public Take getTake() {
        return take;
    }

    public Action(String name, String target, String event,Take take) {
        this.target = target;
        this.event = event;
        this.name = name;
        this.actionTime = System.currentTimeMillis();
        this.take = take;
    }

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Uses the Take's name as the action name and its id as the target, so take must not be null.
     */
    public static Action CUSTOM(Take take, String event) {
        return new Action(take.getName(), take.getId(), event,take);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Action{" +
                "name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", event='" + event + '\'' +
                ", actionTime=" + actionTime +
                '}';
    }

    public static Action CONFIRM(Take take) {
        return new Action(take.getName(), take.getId(), CONFIRM,take);
    }

    public static Action DISMISS(Take take) {
        return new Action(take.getName(), take.getId(), DISMISS,take);
    }

    public static Action FAILED(Take take) {
        return new Action(take.getName(), take.getId(), FAILED,take);
    }

    /**
     * The only factory here that leaves take null, so getTake returns null for actions built this
     * way; the event is always "call".
     */
    public static Action INIT(String name, String target) {
        return new Action(name, target, "call", null);
    }

    /**
     * Puts e.getMessage() under "error" in the fresh params map; a null message is stored as a
     * null value, while a null e throws.
     */
    public static Action FAILED(Take take, Throwable e) {
        Action action = FAILED(take);
        action.getParams().put("error", e.getMessage());
        return action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Action item(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Merges into the current map instead of replacing it as setParams does; a null argument
     * throws.
     */
    public Action params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /**
     * Completion is read from the result key "event", while isError and isSuccess read
     * "eventState"; the action's own event is the fallback. Example: result {event=complete} and
     * event "complete" both give true.
     */
    public boolean isComplete() {
        return Objects.equals(this.result.get("event"), Action.CELL_COMPLETE) || Action.CELL_COMPLETE.equals(this.getEvent());
    }
    public boolean isError() {
        return Action.CELL_ERROR.equals(this.result.get("eventState")) || Action.CELL_ERROR.equals(this.getEvent());
    }
    public boolean isSuccess() {
        return Action.CELL_SUCCESS.equals(this.result.get("eventState")) || Action.CELL_SUCCESS.equals(this.getEvent());
    }
}
