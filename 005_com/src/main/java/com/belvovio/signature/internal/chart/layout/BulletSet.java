/*
 * Marker subtype of ListBase that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface BulletSet extends ListBase {
}
