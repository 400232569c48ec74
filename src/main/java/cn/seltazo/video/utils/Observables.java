/*
 * Builds an RxJava filter that lets items through only while the given dialog is showing.
 */
package cn.seltazo.video.utils;

import android.app.Dialog;

import io.reactivex.functions.Predicate;

public class Observables {

    public static Predicate bindDialog(final Dialog dialog) {
        return new Predicate() {
            @Override
            public boolean test(Object o) throws Exception {
                // A null dialog rejects every item, just as a hidden one does.
                if (null != dialog && dialog.isShowing()) {
                    return true;
                } else {
                    return false;
                }
            }
        };
    }
}
