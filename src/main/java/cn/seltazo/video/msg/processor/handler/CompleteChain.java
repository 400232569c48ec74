package cn.seltazo.video.msg.processor.handler;

import cn.seltazo.video.msg.processor.model.Action;

/**
 * Ends the cell: sends the custom "complete" action, whose answer carries the cell's outcome.
 */
public class CompleteChain extends ChainHandler {

    @Override
    public void doWork() {
        next(Action.CUSTOM(getTake(), Action.CELL_COMPLETE));
    }
}
