/*
 * Carries a part's stream, content type, optional name and compression setting as read-only
 * values. The two-argument constructor leaves the name null and uses the default compression.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Compression;
import com.belvovio.signature.internal.pdf.PageSource;

/**
 * Holds data for single part.
 */
class PackagePartInfo extends NumberedItem {
    private String name;
    private Compression compression;
    private PageSource stream;
    private String contentType;

    PackagePartInfo(PageSource stream, String contentType) {
        this.stream = stream;
        this.contentType = contentType;
        this.compression = Compression.DEFAULT;
    }

    PackagePartInfo(PageSource stream, String contentType, String name, Compression compression) {
        this.stream = stream;
        this.contentType = contentType;
        this.name = name;
        this.compression = compression;

    }

    @Override
    final String formatLabel(String format) {
        // Ignores the format argument and reports the content type as the label.
        return this.contentType;
    }

    final String getName() {
        return name;
    }

    final Compression getCompression() {
        return compression;
    }

    final PageSource getStream() {
        return stream;
    }

    final String getContentType() {
        return contentType;
    }
}
