package de.pelvodor.pronext.secureframework.client.model;

import org.apache.commons.lang3.StringUtils;

public interface DataContainer {

    enum EncodingType {
        BASE64, FILE_URL
    }

    /** Mandatory Base64-Encoded data or a file URL leading to the data. */
    String data();

    /**
     * The encoding type of the {@link #data()} functions return value,
     * being either BASE64 or FILE_URL. This is derived solely from the functions
     * return value.
     */
    default EncodingType dataEncoding() {

        // isBlank is true for null, empty and whitespace-only text, so the startsWith call below
        // never sees null.
        if (StringUtils.isBlank(data())) {
            return EncodingType.BASE64;
        }

        // The prefix test is case-sensitive: "file:/tmp/a" gives FILE_URL, while "FILE:/tmp/a"
        // falls through to BASE64.
        if (data().startsWith("file:")) {
            return EncodingType.FILE_URL;
        }

        return EncodingType.BASE64;
    }

}
