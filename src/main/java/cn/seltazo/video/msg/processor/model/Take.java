package cn.seltazo.video.msg.processor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One step of a cell: name picks its handler in HandlerProcessor, params configure it, and
 * it starts on an action matching one of its conditions. The condition list starts empty.
 */
public class Take {

    String id;
    String name;
    long createTime;
    Map<String, String> params;
    Map<String, String> extData;
    List<Condition> condition = new ArrayList<>();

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public List<Condition> getCondition() {
        return condition;
    }

    public void setCondition(List<Condition> condition) {
        this.condition = condition;
    }
}
