/*
 * URI action: the target is checked for null and normalized once in the constructor, then written
 * as the /URI string.
 */
package com.belvovio.signature.internal.pdf;

final class UriAction extends Action {
    private String uri;
    private boolean isMap;

    UriAction(final String uri, final boolean escape) {
        this(uri, false, escape);
    }

    private UriAction(final String uri, final boolean isMap, final boolean escape) {
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        this.uri = normalizeUri(uri, escape);
        this.isMap = false;
    }

    @Override
    final String getActionType() {
        return "URI";
    }

    @Override
    final void writeFields(final Output output) throws Exception {
        output.writeStringEntry("/URI", this.uri, true);
        if (this.isMap) {
            output.writeBoolEntry("/IsMap", true);
        }
    }

    /**
     * Without escaping, the input is returned unchanged. Otherwise a well-formed path that is a
     * file returns its absolute path, other well-formed paths are turned into a URI from their
     * absolute path, and malformed input goes through FilePath.toUri. Any exception falls back to
     * the original string.
     */
    static String normalizeUri(final String uri, final boolean escape) {
        if (!escape) {
            return uri;
        }
        try {
            final FilePath path = new FilePath(uri, 0);
            if (path.isWellFormed()) {
                if (path.isFile()) {
                    return path.getAbsolutePath();
                }
                return FilePath.toUri(path.getAbsolutePath());
            }
            else {
                return FilePath.toUri(uri);
            }
        }
        catch (Exception ex) {
            return uri;
        }
    }
}
