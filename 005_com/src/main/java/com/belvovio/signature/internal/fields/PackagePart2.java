/*
 * Represents one named part of a package together with its byte content. getZipEntryName and
 * isRelationshipPart are derived from the name through OdfHelper, and getMediaType maps the name's
 * extension to a media type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PathUtils;

final class PackagePart2
{
    private String name;
    private ByteSource content;
    private static final ElementNameTable extensions;

    PackagePart2(final String name) throws Exception {
        // The one-argument form gives the part a new, empty ByteSource.
        this(name, new ByteSource());
    }

    PackagePart2(final String partName, final ByteSource partContent) {
        this.name = partName;
        Adapters.checkNotEmpty(partName, "PackagePart.Name");
        this.content = partContent;
    }

    final String getName() {
        return this.name;
    }

    final String getZipEntryName() {
        return OdfHelper.toZipEntryName(this.name);
    }

    final ByteSource getContent() {
        return this.content;
    }

    final void setContent(final ByteSource bytes) {
        this.content = bytes;
    }

    final boolean isRelationshipPart() {
        return OdfHelper.isRelationshipPath(this.name);
    }

    final String getMediaType() throws Exception {
        // The extension's position in the table picks the type: a name ending in ".rdf" is index 1
        // and gives "application/rdf+xml", while an extension not in the table returns an empty
        // string.
        switch (PackagePart2.extensions.indexOf(PathUtils.getExtension(this.name))) {
            case 0: {
                return "text/xml";
            }
            case 1: {
                return "application/rdf+xml";
            }
            case 2: {
                return "image/png";
            }
            default: {
                return "";
            }
        }
    }

    static {
        extensions = new ElementNameTable(".xml", ".rdf", ".png");
    }
}
