/*
 * ShapeContext variant whose scaleValue hands each indexed value to the inherited engine's
 * getScaledValue; the constructor passes its arguments straight to the base.
 */
package com.belvovio.signature.internal.pdf;

final class ScaledEngine extends ShapeContext {
    ScaledEngine(AdjustableShapeBase shape, float factor, boolean first, boolean second) {
        super(shape, factor, first, second);
    }

    @Override
    protected final float scaleValue(int index, float value) {
        return this.engine.getScaledValue(index, value);
    }
}
