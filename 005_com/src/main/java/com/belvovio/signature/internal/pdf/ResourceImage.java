/*
 * Bundles a URI, its ImageInfo and the raw image bytes, set once in the constructor. The getters
 * return the stored references, so the byte array is shared with callers rather than copied.
 */
package com.belvovio.signature.internal.pdf;

final class ResourceImage {
    private String uri;
    private ImageInfo source;
    private byte[] imageBytes;

    ResourceImage(String uri, ImageInfo source, byte[] imageBytes) {
        this.uri = uri;
        this.source = source;
        this.imageBytes = imageBytes;
    }

    final String getUri() {
        return uri;
    }

    final ImageInfo getSource() {
        return source;
    }

    final byte[] getImageBytes() {
        return imageBytes;
    }
}
