package cn.seltazo.video.msg.resp.model;

import java.util.List;

/**
 * A cell as the server defines it: its takes in order.
 */
public class TakeCellRO {

    String id;
    String name;
    List<TakeRO> takes;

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

    public List<TakeRO> getTakes() {
        return takes;
    }

    public void setTakes(List<TakeRO> takes) {
        this.takes = takes;
    }
}
