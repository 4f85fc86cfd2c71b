/*
 * Deferred action that asks its section to update list labels once and ignores later calls; its
 * result key is its own class, so a TaskQueue slot holds at most one.
 */
package com.belvovio.signature.internal.fields;

final class ListLabelTask implements DeferredAction {
    private boolean done;
    private Document2 section;

    ListLabelTask(Document2 section) {
        this.section = section;
    }

    @Override
    public final void perform()
            throws Exception {
        if (done) {
            return;
        }
        section.updateListLabels();
        done = true;
    }

    @Override
    public final Object getResult() {
        return getClass();
    }
}
