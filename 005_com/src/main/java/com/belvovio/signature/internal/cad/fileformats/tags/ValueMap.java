/*
 * Maps string keys to arbitrary objects through CadDictionary. deepClone builds a new ValueMap by
 * re-adding each key together with the value fetched for it.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.cad.CadDictionary;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public class ValueMap extends CadDictionary<String, Object> implements ComponentEntry {

    @Override
    public Object deepClone() {
        ValueMap tt = new ValueMap();
        Iterator e = this.getKeys().enumerate();
        try {
            while (e.hasNext()) {
                String key = (String) e.next();
                // Each value object is handed over as is; deepClone does not clone values itself.
                tt.addItem(key, this.get_Item(key));
            }
        } finally {
            // Disposal is limited to iterators that are PointCollection instances.
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }
        return tt;
    }
}
