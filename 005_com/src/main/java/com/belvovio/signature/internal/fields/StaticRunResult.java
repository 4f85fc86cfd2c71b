package com.belvovio.signature.internal.fields;

/**
 * Supplies a fixed ValueNode as content and never a cursor.
 */
final class StaticRunResult implements ContentSupplier {
    private ValueNode run;
    StaticRunResult(ValueNode run) {
        this.run = run;
    }
    @Override
    public final ValueNode getContent() {
        return this.run;
    }
    @Override
    public final BarcodeResult getCursor() {
        return null;
    }
}
