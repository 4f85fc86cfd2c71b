package com.belvovio.signature.internal.fields;

/**
 * Layout walker that ignores every record.
 */
final class NullStoryWriter extends LayoutWalker {
    /**
     * Every record type is ignored and nothing is collected.
     */
    @Override
    protected final void visitRecord(WordBinaryReader reader, int type) throws Exception {
    }
}
