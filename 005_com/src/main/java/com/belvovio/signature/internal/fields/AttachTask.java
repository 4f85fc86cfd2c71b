/*
 * Deferred action that registers its evaluator with the host's tree walker at most once; its
 * result key is the evaluator's class, so TaskQueue treats two such tasks with same-class
 * evaluators as duplicates.
 */
package com.belvovio.signature.internal.fields;

final class AttachTask implements DeferredAction {
    private boolean done;
    private NodeUpdater host;
    private Evaluator target;

    AttachTask(NodeUpdater host, Evaluator target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void perform() {
        if (done) {
            return;
        }
        host.getTreeWalker().register(target);
        done = true;
    }

    @Override
    public final Object getResult() {
        return target.getClass();
    }
}
