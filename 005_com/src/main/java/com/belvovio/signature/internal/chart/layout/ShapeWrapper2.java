/*
 * Shape3 subtype that exposes graphic frame lock flags.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeWrapper2 extends Shape3 {
    GraphicFrameLocks getLocks();

}
