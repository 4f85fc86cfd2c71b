/*
 * Reads a binary region operation. The operator comes from the caller, and two operand objects,
 * left then right, are read back to back from the stream.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.RegionOperation;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class RegionOperationReader {
    /**
     * Operator value read before this reader was built, stored as given and not checked.
     */
    private final int operation;

    public RegionOperationReader(int operation) {
        this.operation = operation;
    }

    public RegionOperation ReadRegionOperation(BinaryReader reader) {
        RegionOperation regionOperation = new RegionOperation();
        // Left has to be read before right, because the two operands sit one after another in the
        // stream.
        regionOperation.setLeft(EmfPlusObjectReader.ReadObject(reader));
        regionOperation.setRight(EmfPlusObjectReader.ReadObject(reader));
        regionOperation.setOperation(operation);
        return regionOperation;
    }
}
