/*
 * Pairs an inner ObjectBase with a FloatColor transform in two mutable package-visible fields.
 */
package com.belvovio.signature.internal.chart.layout;

class ColorEffectPair implements ObjectBase {
    ObjectBase inner;
    FloatColor transform;

    public ColorEffectPair(ObjectBase inner, FloatColor transform) {
        this.inner = inner;
        this.transform = transform;
    }
}
