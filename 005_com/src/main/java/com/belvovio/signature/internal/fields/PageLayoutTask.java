/*
 * Deferred action that updates a section's page layout at most once; when force is set, which is
 * the one-argument default, it always updates, otherwise only when the section has no page layout
 * yet. Its result key is its class.
 */
package com.belvovio.signature.internal.fields;

final class PageLayoutTask implements DeferredAction {
    private boolean done;
    private Document2 section;
    private boolean force;

    PageLayoutTask(Document2 section) {
        this(section, true);
    }

    PageLayoutTask(Document2 section, boolean force) {
        this.section = section;
        this.force = force;
    }

    @Override
    public final void perform()
            throws Exception {
        if (done) {
            return;
        }
        if (!section.hasPageLayout() || force) {
            section.updatePageLayout();
        }
        done = true;
    }

    @Override
    public final Object getResult() {
        return getClass();
    }
}
