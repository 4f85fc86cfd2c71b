package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;

final class PackageResourceResolver implements StreamConverter {
    private OdfPackage source;

    /**
     * Initializes a new instance of the PackageResourceResolver class.
     */
    PackageResourceResolver(OdfPackage source) {
        this.source = source;
    }

    /**
     * Resolves a reference to the content of the matching package part.
     *
     * @param identifier The identifier to resolve.
     * @return The content of the package part.
     */
    @Override
    public final ByteSource convertToStream(Reference identifier) {

        // The name is made absolute before lookup, matching part names such as "/settings.xml".
        PackagePart2 part = this.source.getParts().findPartByName(OdfHelper.toAbsolutePath(identifier.getName()));
        return part.getContent();
    }
}
