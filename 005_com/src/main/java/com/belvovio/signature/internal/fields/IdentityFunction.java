package com.belvovio.signature.internal.fields;

/**
 * Value transform that returns every input unchanged, NaN and infinities included.
 */
final class IdentityFunction implements ValueTransform {
    @Override
    public final double transform(double value) {
        return value;
    }
}
