package cn.seltazo.video.msg.utils;

import cn.seltazo.video.msg.processor.model.Condition;
import cn.seltazo.video.msg.processor.model.Take;
import cn.seltazo.video.msg.resp.model.TakeCellRO;
import cn.seltazo.video.msg.resp.model.TakeConditionRO;
import cn.seltazo.video.msg.resp.model.TakeRO;

import java.util.ArrayList;
import java.util.List;

public class ROUtils {

    /**
     * Builds one Take per TakeRO in input order, copying each condition's event and target.
     * createTime is the moment of conversion, not a value from the response. A null takes or
     * conditions list throws.
     */
    public static List<Take> convertTake(TakeCellRO ro) {
        List<TakeRO> takes = ro.getTakes();
        ArrayList<Take> list = new ArrayList<>();
        Take takeT = null;
        Condition conditionT = null;
        for (TakeRO takeRo : takes) {
            takeT = new Take();
            takeT.setName(takeRo.getName());
            takeT.setCreateTime(System.currentTimeMillis());
            takeT.setId(takeRo.getId());
            takeT.setParams(takeRo.getParams());
            takeT.setExtData(takeRo.getExtData());
            for (TakeConditionRO conditionRo : takeRo.getConditions()) {
                conditionT = new Condition();
                conditionT.setEvent(conditionRo.getEvent());
                conditionT.setTarget(conditionRo.getTarget());
                // Conditions are appended in response order to the list returned by
                // getCondition().
                takeT.getCondition().add(conditionT);
            }
            list.add(takeT);
        }

        return list;
    }
}
