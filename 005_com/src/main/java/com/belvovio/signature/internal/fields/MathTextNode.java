/*
 * A math object of type 0 that reports needing neither an argument nor properties.
 */
package com.belvovio.signature.internal.fields;

final class MathTextNode extends MathObjectBase {
    @Override
    final int getMathObjectType() {
        return 0;
    }

    @Override
    final boolean requiresArgument() {
        return false;
    }

    @Override
    final boolean requiresProperties() {
        return false;
    }
}
