/*
 * Reads and writes presentation objects. read skips eight bytes and an integer, then checks the
 * format ID. For the name METAFILEPICT it builds a MetafilePictureObject; a short stream, a zero
 * ID or any other name gives an EmptyPresentationObject. Subclasses write themselves back through
 * writeTo.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.DataWriter;
import com.belvovio.signature.internal.pdf.ElementNameTable;

abstract class PresentationObject {
    private static final ElementNameTable knownAttributeNames;

    static PresentationObject read(final BinaryReader reader) throws Exception {
        if (!Adapters.skipBytes(reader, 8)) {
            return new EmptyPresentationObject();
        }
        reader.readInt();
        final int formatID;
        if ((formatID = reader.readInt()) == 0) {
            return new EmptyPresentationObject();
        }
        // Any format ID other than 0 or 5 is rejected as corruption.
        if (formatID != 5) {
            throw new IllegalStateException("Unexpected FormatID value, PresentationObject is corrupted.");
        }
        final String objectName = OlePackageHelper.readPascalString(reader);
        switch (PresentationObject.knownAttributeNames.indexOf(objectName)) {
            case 0:
                return new MetafilePictureObject(reader);
            default:
                return new EmptyPresentationObject();
        }
    }

    abstract void writeTo(final DataWriter p0) throws Exception;

    static {
        knownAttributeNames = new ElementNameTable("METAFILEPICT");
    }
}
