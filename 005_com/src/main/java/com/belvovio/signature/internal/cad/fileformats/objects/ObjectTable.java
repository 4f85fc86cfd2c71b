/*
 * Keeps a private list of objects, created empty when an ObjectTable is built.
 */
package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;

public class ObjectTable {

    private CadList<Object> objects;

    public ObjectTable() {
        objects = new CadList<Object>();
    }
}
