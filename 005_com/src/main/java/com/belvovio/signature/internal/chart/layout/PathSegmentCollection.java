/*
 * Generic source of PathSegment3 items, adding no members.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericSource;

public interface PathSegmentCollection extends GenericSource<PathSegment3> {
}
