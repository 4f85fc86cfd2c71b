/*
 * A SumFunction variant that replaces each value with its index and does not skip empty entries.
 */
package com.belvovio.signature.internal.fields;

final class IndexedNode extends SumFunction {
    @Override
    protected final NullableDouble createNode(NullableDouble value, int index) {
        return new NullableDouble(index);
    }

    @Override
    protected final boolean skipsEmpty() {
        return false;
    }
}
