/*
 * Resolves a signature reference to the byte buffer of the package part with the same name,
 * letting a reference list read each referenced part's content.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.OpcPackage;

/**
 * Converts package part to stream
 */
final class PackagePartStreamProvider implements StreamConverter {
    private OpcPackage packageSource;

    PackagePartStreamProvider(OpcPackage source) {
        this.packageSource = source;
    }

    @Override
    public final ByteSource convertToStream(Reference reference) throws Exception {
        return packageSource.getParts().getPartByName(reference.getName()).getBuffer();
    }

}
