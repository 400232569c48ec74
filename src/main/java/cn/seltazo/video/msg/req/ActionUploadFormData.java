/*
 * Carries one uploaded action as a plain bean: the cell and take it belongs to, its event, and
 * three string maps. The setters replace a map outright rather than merge into it.
 */
package cn.seltazo.video.msg.req;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of take/next: one action of a cell. The maps start empty for the caller to fill.
 */
public class ActionUploadFormData {

    /**
     * cellId and cellName identify the cell, and takeId and takeName identify the take inside it.
     * Together they tell the server which take the event came from.
     */
    String cellId;
    String cellName;
    String event;
    String takeId;
    String takeName;
    /**
     * The three maps start empty rather than null, so a caller can put entries into them at once.
     * A setter given null leaves the field null.
     */
    Map<String, String> params = new LinkedHashMap<>();
    Map<String, String> takeExtData = new LinkedHashMap<>();
    Map<String, String> events = new LinkedHashMap<>();

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getTakeName() {
        return takeName;
    }

    public void setTakeName(String takeName) {
        this.takeName = takeName;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getTakeExtData() {
        return takeExtData;
    }

    public void setTakeExtData(Map<String, String> takeExtData) {
        this.takeExtData = takeExtData;
    }

    public Map<String, String> getEvents() {
        return events;
    }

    public void setEvents(Map<String, String> events) {
        this.events = events;
    }
}
