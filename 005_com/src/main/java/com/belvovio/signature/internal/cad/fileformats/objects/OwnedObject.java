package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;

/**
 * Base class for objects which have owner.
 */
public abstract class OwnedObject extends CadObject {

    private StringParameter hardOwnerHandle;
    private StringParameter softOwnerHandle;

    /**
     * Initializes a new instance of the OwnedObject class.
     */
    public OwnedObject() {
        // Runs after the CadObject constructor, so these owner handles join the root and owner
        // handles under the empty subclass name.
        hardOwnerHandle = new StringParameter(360, 1);
        softOwnerHandle = new StringParameter(330, 1);
        addProperty("", hardOwnerHandle);
        addProperty("", softOwnerHandle);
    }
}
