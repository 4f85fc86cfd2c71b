/*
 * Adds a symbol name and a flags parameter to the unnamed "" group, next to the handles that
 * CadObject and OwnedObject register there first.
 */
package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;

public class TableRecord extends OwnedObject {

    private StringParameter symbolName;
    private ShortParameter flags;

    public TableRecord() {

        symbolName = new StringParameter(2);
        flags = new ShortParameter(70);
        addProperty("", symbolName);
        addProperty("", flags);
    }
}
