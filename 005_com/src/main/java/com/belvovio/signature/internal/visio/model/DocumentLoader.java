/*
 * Creates VisioPackage objects either straight from a stream or from a named entry of an OLE
 * storage container.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Loads VSD documents.
 */
public class DocumentLoader {

    /**
     * Reads a VSD document from the specified stream.
     */
    public static VisioPackage fromStream(com.belvovio.signature.internal.visio.model.platform.system.io.Assignment stream) throws Exception {
        return new VisioPackage(stream);
    }

    /**
     * Reads the named VSD sub-stream from the specified OLE storage container.
     */
    public static VisioPackage open(com.belvovio.signature.internal.visio.model.support.ole.BigDecimal2 source, String path, boolean compat) throws Exception {
        // A missing entry gives null rather than an exception.
        com.belvovio.signature.internal.visio.model.support.ole.AssignmentList entry = source.findEntry(path);
        if (entry == null) {
            return null;
        }

        com.belvovio.signature.internal.visio.model.platform.system.io.Assignment stream = source.openStream(entry);
        // Unlike fromStream, this path calls initialize with the compat flag after constructing
        // the package.
        VisioPackage doc = new VisioPackage(stream);
        if (doc != null) {
            doc.initialize(compat);
        }

        return doc;
    }
}
