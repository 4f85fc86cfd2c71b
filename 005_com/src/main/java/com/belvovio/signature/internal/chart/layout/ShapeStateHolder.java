/*
 * Carries shape state on top of FillContext: a replaceable VmlGroup of properties and a
 * per-instance cache mapping IdElement keys to byte arrays, created once and handed out as the
 * same dictionary.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.odf.text.IdElement;
import com.belvovio.signature.internal.odf.text.VmlGroup;

class ShapeStateHolder extends FillContext {
    private VmlGroup properties;

    public final VmlGroup getProperties() {
        return properties;
    }

    public final void setProperties(VmlGroup value) {
        properties = value;
    }

    private final Dictionary<IdElement, byte[]> cache = new Dictionary<IdElement, byte[]>();

    public final Dictionary<IdElement, byte[]> getCache()

    {
        return cache;
    }
}
