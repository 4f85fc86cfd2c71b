/*
 * Supplies a layer resolver that ignores its shape and list and answers 0 on every call, through
 * one shared instance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;

class ZeroResolver implements LayerResolver
{
    public static final ZeroResolver INSTANCE;
    
    @Override
    public int resolve(final BaseShape shape, final IList<ShapeGroup> list) {
        return 0;
    }
    
    static {
        INSTANCE = new ZeroResolver();
    }
}
