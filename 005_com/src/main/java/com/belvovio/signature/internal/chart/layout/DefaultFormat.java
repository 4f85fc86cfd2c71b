/*
 * Exposes one shared static instance; the constructor is package-private.
 */
package com.belvovio.signature.internal.chart.layout;

public class DefaultFormat extends EffectBase implements ShapeMarker {
    static DefaultFormat INSTANCE = new DefaultFormat();

    DefaultFormat() {
    }
}
