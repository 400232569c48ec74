/*
 * Checks how HandlerProcessor ends a cell's Action stream. A take name no handler knows ends it
 * with MessageException code -103, and a cell whose take no call starts ends it with -102. When
 * the server refuses the cell, the stream neither emits nor terminates.
 */
package cn.seltazo.video.msg.processor;

import static org.junit.Assert.assertEquals;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.resp.MessageException;
import cn.seltazo.video.msg.resp.model.TakeCellRO;

import com.alibaba.fastjson.JSON;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class HandlerProcessorRulesTest extends AppTestBase {

    /** A cell of one take named name, started by the cell's INIT when onCall, else by nothing. */
    private static TakeCellRO cell(String id, String name, boolean onCall) {
        // The take's single condition targets the cell's own id, with event "call" or "confirm".
        // Fastjson's lenient parser accepts the unquoted keys and the single quotes.
        return JSON.parseObject("{id:'" + id + "',name:'c',takes:[{id:'t1',name:'" + name + "',params:{},"
                + "conditions:[{event:'" + (onCall ? "call" : "confirm") + "',target:'" + id + "'}]}]}", TakeCellRO.class);
    }

    private static int code(TestObserver<Action> stream) {
        // Only the first error is read. A stream with no error throws here instead of failing an
        // assertion.
        return ((MessageException) stream.errors().get(0)).getCode();
    }

    @Test
    public void unknownTakeNameEndsWith103AndUnstartedCellWith102() {
        assertEquals(-103, code(HandlerProcessor.startup(cell("x1", "no_such_take", true)).action().test()));
        assertEquals(-102, code(HandlerProcessor.startup(cell("x2", "complete", false)).action().test()));
    }

    @Test
    public void failedUploadReachesNoHandler() {
        // The server refuses a cell it never handed out.
        HandlerProcessor processor = HandlerProcessor.startup(cell("not_served", "complete", true));
        TestObserver<Action> stream = processor.action().test();
        run(1500);
        stream.assertNoValues().assertNotTerminated();
        // The handler stays UN_CREATE, so it never ran past the refused step.
        assertEquals(Action.UN_CREATE, processor.handlers.get(0).getStatus());
    }
}
