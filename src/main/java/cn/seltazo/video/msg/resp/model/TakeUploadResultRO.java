package cn.seltazo.video.msg.resp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answer to take/next. Its params are merged into the action's result; empty unless the
 * server sends some.
 */
public class TakeUploadResultRO {

    Map<String, String> params = new LinkedHashMap<>();

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
