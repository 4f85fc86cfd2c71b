/*
 * A math object of type 20 that reports it needs no argument. Its joinWithNext flag is a plain
 * field and is not stored through setProperty.
 */
package com.belvovio.signature.internal.fields;

final class MathEqArrayNode extends MathObjectBase {
    @Override
    final int getMathObjectType() {
        return 20;
    }

    @Override
    final boolean requiresArgument() {
        return false;
    }

    final boolean isJoinWithNext() {
        return this.joinWithNext;
    }

    final void setJoinWithNext(boolean z) {
        this.joinWithNext = z;
    }

    private boolean joinWithNext;
}
