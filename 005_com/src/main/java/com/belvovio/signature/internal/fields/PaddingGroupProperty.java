/*
 * Property group for the padding- entries. copy goes through the private copying constructor.
 */
package com.belvovio.signature.internal.fields;

final class PaddingGroupProperty extends PropertyGroup {
    PaddingGroupProperty() {
        super("padding-");
    }

    private PaddingGroupProperty(PaddingGroupProperty source) {
        super(source);
    }

    @Override
    public final Object copy() {
        return new PaddingGroupProperty(this);
    }

    /**
     * Casts the result of resolve; if resolve returns a different group type, the cast throws
     * ClassCastException.
     */
    final PaddingGroupProperty resolvePadding(int key, boolean doClone) {
        return (PaddingGroupProperty) resolve(key, doClone);
    }
}
