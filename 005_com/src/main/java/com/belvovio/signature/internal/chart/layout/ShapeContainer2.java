/*
 * ShapeWrapper2 subtype adding no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeContainer2 extends ShapeWrapper2 {
}
