/*
 * Maps a shape and a list of shape groups to an int.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;

interface LayerResolver {
    int resolve(BaseShape shape, IList<ShapeGroup> collection);
}
