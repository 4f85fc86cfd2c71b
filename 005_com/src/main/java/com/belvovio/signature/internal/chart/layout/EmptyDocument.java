/*
 * Effect subclass with one shared static instance and package-private construction.
 */
package com.belvovio.signature.internal.chart.layout;

public class EmptyDocument extends EffectBase implements ColorTransformMarker {
    static EmptyDocument INSTANCE = new EmptyDocument();

    EmptyDocument() {
    }


}
