/*
 * Wire form of one take inside a TakeCellRO, with the fields of Take except createTime. Its
 * conditions list starts null, unlike Take's condition list, which starts empty.
 */
package cn.seltazo.video.msg.resp.model;

import java.util.List;
import java.util.Map;

public class TakeRO {

    String id;
    String name;
    /**
     * Params hold the take's settings, such as type, countdown or money, all as strings. Numeric
     * settings are parsed where they are read, so a bad number falls back to that reader's
     * default.
     */
    Map<String, String> params;
    Map<String, String> extData;
    List<TakeConditionRO> conditions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getExtData() {
        return extData;
    }

    public void setExtData(Map<String, String> extData) {
        this.extData = extData;
    }

    public List<TakeConditionRO> getConditions() {
        return conditions;
    }

    public void setConditions(List<TakeConditionRO> conditions) {
        this.conditions = conditions;
    }
}
