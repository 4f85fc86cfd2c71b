/*
 * Holds a ZIP-based package in memory as named parts. The reading constructor copies every archive
 * entry into a PackagePart2 whose name comes from OdfHelper.toPartName, and writeTo streams all
 * parts back out through a ZipArchiveWriter. createPart adds an empty part, and lookup and
 * iteration go through the shared PackagePartCollection.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

import com.belvovio.signature.internal.pdf.EncodingProvider;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ZipArchiveReader;
import com.belvovio.signature.internal.pdf.ZipArchiveWriter;

final class OdfPackage
{
    private PackagePartCollection parts;

    OdfPackage() {
        this.parts = new PackagePartCollection();
    }

    OdfPackage(final PageSource sourceStream) throws Exception {
        this.parts = new PackagePartCollection();
        this.readParts(sourceStream);
    }

    private void readParts(final PageSource stream) throws Exception {
        final ZipArchiveReader reader = new ZipArchiveReader(stream);
        try {
            // Each entry's content is copied whole into its part and then rewound, so readers of
            // the part start at offset 0.
            while (reader.moveNext()) {
                final String path = reader.getEntryName();
                final String uri = OdfHelper.toPartName(path);
                final PackagePart2 part = new PackagePart2(uri);
                this.parts.addPart(part);
                reader.copyEntryTo(part.getContent());
                part.getContent().setPosition(0L);
            }
        }
        finally {
            // The reader is disposed whether or not an entry fails to copy.
            reader.dispose();
        }
    }

    final PackagePartCollection getParts() {
        return this.parts;
    }

    final PackagePart2 findPart(final String uri) {
        return this.parts.findPart(uri);
    }

    final void writeTo(final PageSource stream, final String path) throws Exception {
        final ZipArchiveWriter currWriter = new ZipArchiveWriter(stream);
        // When no /mimetype part exists, a mimetype entry is written first, with the encoded bytes
        // of the path argument as its content.
        if (this.findPart("/mimetype") == null) {
            currWriter.writeEntry("mimetype", EncodingProvider.getEncoding().getBytes(path));
        }
        final Iterator iterator = this.parts.iterator();
        while (iterator.hasNext()) {
            final PackagePart2 part = (PackagePart2) iterator.next();
            // Each part is rewound before copying, since it may have been read or written earlier.
            part.getContent().setPosition(0L);
            currWriter.addEntry(part.getZipEntryName(), part.getContent());
        }
        currWriter.finish();
    }

    public final PackagePart2 createPart(final PackagePart2 refPart, final String packagePartName) throws Exception {
        final PackagePart2 part = new PackagePart2(packagePartName);
        this.parts.addPart(part);
        return part;
    }
}
