/*
 * Base for lookups that subclasses implement as index searches and node builders. Its two final
 * methods turn the raw indexes into nodes or null.
 */
package com.belvovio.signature.internal.fields;

abstract class BookmarkIndexRefElement {
    protected abstract int findIndex(Field2 field) throws Exception;

    abstract GlyphRange buildRun(BinaryDataNode run, ElementMatcher matcher) throws Exception;

    abstract void applyRevision(BinaryDataNode revision, ResultHolder holder) throws Exception;

    abstract FootnoteSpan createNode(Footnote owner) throws Exception;

    /**
     * Only an index of exactly -1 yields null; any other value, negative ones included, is wrapped
     * in an IntValue.
     */
    final ValueNode findRun(Field2 field) throws Exception {
        int index = findIndex(field);
        if (index != -1) {
            return new IntValue(index);
        }
        return null;
    }

    /**
     * A negative offset yields null; otherwise the offset indexes the section list of the
     * revision's main document.
     */
    final SectionNode2 getRunForRevision(BinaryDataNode revision) throws Exception {
        int index = findOffset(revision);
        if (index >= 0) {
            return revision.getMainDocument().getSectionList().getSectionAt(index);
        }
        return null;
    }

    protected abstract int findOffset(BinaryDataNode run) throws Exception;

    abstract boolean matches(Field2 field, boolean value) throws Exception;

    abstract UpdateContext getTarget();
}
