/*
 * Object collection typed to ShapeContainer entries, with no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeCollection3 extends ObjectCollection<ShapeContainer> {
}
