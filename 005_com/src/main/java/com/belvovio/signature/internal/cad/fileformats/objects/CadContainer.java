package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;

/**
 * Represents a list of objects.
 */
public abstract class CadContainer extends OwnedObject {

    private CadList<CadObject> items;

    /**
     * Initializes a new instance of the CadContainer class.
     */
    public CadContainer() {
        // The item list starts empty; the owner handles are already registered by OwnedObject.
        items = new CadList<CadObject>();
    }
}
