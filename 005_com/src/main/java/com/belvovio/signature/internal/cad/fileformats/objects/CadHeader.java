/*
 * Keeps header parameters in two tables: integer codes mapped to lists of parameters, and strings
 * mapped to strings. Only the code-keyed table is exposed, through getHeaderProperties.
 */
package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.dictionaries.Dictionary2;

import java.util.HashMap;

public class CadHeader {

    private Dictionary2<Integer, CadList<AbstractParameter>> headerPropertiesByCode;
    private Dictionary2<String, String> headerStrings;

    public CadHeader() {
        headerPropertiesByCode = new Dictionary2<Integer, CadList<AbstractParameter>>();
        headerStrings = new Dictionary2<String, String>();
    }

    /**
     * @return integer based header properties
     */
    public HashMap<Integer, CadList<AbstractParameter>> getHeaderProperties() {
        // Returns the HashMap behind the Dictionary2 wrapper; both tables start empty in the
        // constructor.
        return headerPropertiesByCode.getMap();
    }
}
