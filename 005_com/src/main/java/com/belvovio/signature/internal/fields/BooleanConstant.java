/*
 * A filter leaf that ignores the node it is given and always answers with the fixed value chosen
 * at construction; it accepts no children.
 */
package com.belvovio.signature.internal.fields;

final class BooleanConstant extends Filter {
    private boolean value;

    BooleanConstant(boolean value) {
        this.value = value;
    }

    @Override
    final boolean matches(FilterNode node) {
        return this.value;
    }

    @Override
    protected final boolean acceptsChildren() {
        return false;
    }

    @Override
    public final String toString() {
        return this.value ? "true" : "false";
    }
}
