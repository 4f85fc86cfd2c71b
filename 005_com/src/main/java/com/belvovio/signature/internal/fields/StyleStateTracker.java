/*
 * Tracks run properties while a TextTokenizer walks paragraph content. onBegin and onEmit stage
 * properties in pendingItem, onContainerStart promotes them to currentItem, and onChar fills
 * currentItem from the current text only while it is empty. lock makes moveNext report true
 * without advancing and clears currentItem, until unlock is called.
 */
package com.belvovio.signature.internal.fields;

final class StyleStateTracker extends TextTokenizer {
    StyleStateTracker(Iterable iterable, Paragraph2 paragraph) {
        super(iterable, paragraph);
    }

    @Override
    final boolean moveNext() throws Exception {
        if (locked) {
            currentItem = null;
            // While locked, the walk never advances, so callers must unlock to make progress.
            return true;
        }
        return super.moveNext();
    }

    @Override
    protected final void onChar(char currentChar) {
        if (currentItem == null)
            currentItem = getCurrentText().getRunProperties();
    }

    @Override
    protected final void onEmit(char newChar) {
        pendingItem = getCurrentText().getRunProperties();
    }

    @Override
    protected final void onBegin() {
        if (isParagraph())
            pendingItem = getContainer().getContainerRunProperties();
        if (getCurrent().getNodeType() == 28)
            currentItem = ((StructuredDocumentTag) getCurrent()).getContentNodes();
    }

    @Override
    protected final void onContainerStart() {
        currentItem = pendingItem;
        pendingItem = null;
    }

    final void lock() {
        locked = true;
    }

    final void unlock() {
        locked = false;
    }

    final RunProperties2 getCurrentItem() {
        return currentItem;
    }

    private RunProperties2 currentItem;
    private RunProperties2 pendingItem;
    private boolean locked;
}
