/*
 * Shares text made by the server through the system chooser. doWork posts the cell and take ids,
 * builds an ACTION_SEND intent from the answer on the main thread, and confirms the take as soon
 * as the chooser opens, without waiting for the user to choose a target.
 */
package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;
import android.content.Intent;

import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.values.APIValues;

import http.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the server what to share for this take (title, text, url), then opens the Android share
 * chooser with it and confirms. A failed request fails the take.
 */
public class ShareChain extends ChainHandler {

    @Override
    public void doWork() {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("cellId", processor.getCellId());
        form.put("cellName", processor.getCellName());
        form.put("takeId", getTake().getId());
        // The answer is read as a raw Map, so a key the server leaves out comes back as null.
        HttpUtils.post(APIValues.URL_GET_SHARE, Map.class, form)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(share -> {
                    Activity activity = getActivity();
                    Object title = share.get("title");
                    Object url = share.get("url");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // With no title, String.valueOf gives the text "null" as both the subject and
                    // the chooser title.
                    intent.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(title));
                    // The url goes on its own line after the text only when it is present. For
                    // example, text T with url U gives T, a newline, then U.
                    intent.putExtra(Intent.EXTRA_TEXT, share.get("text") + (url != null ? "\n" + url : ""));
                    activity.startActivity(Intent.createChooser(intent, String.valueOf(title)));
                    next(Action.CONFIRM(getTake()));
                }, throwable -> next(Action.FAILED(getTake(), throwable)));
    }
}
