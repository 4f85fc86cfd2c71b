package com.belvovio.signature.internal.fields;

/**
 * Cursor over a parse tree and a DocumentBuilder3 that tracks the current FieldRange and an
 * emptied flag. markEmpty clears the range and sets the flag, while reset clears both, so a range
 * emptied on purpose can be told apart from one never set.
 */
final class RunCursor {
    private ParseNode root;
    private DocumentBuilder3 source;
    private FieldRange current;
    private boolean emptied;

    RunCursor(ParseNode root, DocumentBuilder3 docBuilder) {
        this.root = root;
        this.source = docBuilder;
    }

    final void reset() {
        current = null;
        emptied = false;
    }

    final void markEmpty() {
        current = null;
        emptied = true;
    }

    final ParseNode getRoot() {
        return root;
    }

    final DocumentBuilder3 getSource() {
        return source;
    }

    final FieldRange getCurrent() {
        return current;
    }

    final void setCurrent(FieldRange current) {
        this.current = current;
    }

    final boolean hasCurrent() {
        return current != null;
    }

    final boolean isEmptied() {
        return emptied;
    }
}
