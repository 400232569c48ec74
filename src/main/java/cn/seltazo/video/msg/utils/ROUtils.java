/*
 * Converts a server response cell into processor Take models, copying each TakeRO field by field
 * and turning each TakeConditionRO into a Condition with the same event and target.
 */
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
     * Output keeps input order; an empty takes list yields an empty list, and a null one throws
     * NullPointerException from the for-each.
     */
    public static List<Take> convertTake(TakeCellRO ro) {
        List<TakeRO> takes = ro.getTakes();
        ArrayList<Take> list = new ArrayList<>();
        Take take = null;
        Condition condition = null;
        for (TakeRO takeRo : takes) {
            take = new Take();
            take.setName(takeRo.getName());
            // Set at conversion time, not taken from the response.
            take.setCreateTime(System.currentTimeMillis());
            take.setId(takeRo.getId());
            take.setParams(takeRo.getParams());
            take.setExtData(takeRo.getExtData());
            for (TakeConditionRO conditionRo : takeRo.getConditions()) {
                condition = new Condition();
                condition.setEvent(conditionRo.getEvent());
                condition.setTarget(conditionRo.getTarget());
                take.getCondition().add(condition);
            }
            list.add(take);
        }

        return list;
    }
}
