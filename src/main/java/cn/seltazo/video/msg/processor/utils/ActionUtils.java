/*
 * Turns a tapped dialog view into an Action for the given Take by its view id: the get and close
 * buttons dismiss, the main button confirms, and any other view gives null, which callers must
 * check.
 */
package cn.seltazo.video.msg.processor.utils;

import android.view.View;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.processor.model.Take;

public class ActionUtils {

    public static Action click2Action(Take take, View view){
        int id = view.getId();
        if (id == R.id.dialog_get_btn) {
            return Action.DISMISS(take);
        } else if (id == R.id.dialog_close) {
            return Action.DISMISS(take);
        } else if (id == R.id.dialog_main_btn) {
            return Action.CONFIRM(take);
        }else{
            return null;
        }
    }
}
