package com.belvovio.signature.domain;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.UriScheme;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.Cell;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.Directory;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.DataStream;

/**
 * Static helpers for classifying paths and URLs and for sizing streams.
 */
public class PathUtils
{
    /**
     * True only for a non-empty string that parses as a URI with an http or https scheme. Null,
     * empty, unparseable strings and other schemes give false.
     */
    static boolean isHttpUrl(String url) {
        boolean result = false;
        if (!Strings.isNullOrEmpty(url)) {
            UriScheme uri = null;
            {
                UriScheme[] tempOut_uri = new UriScheme[1];
                result = UriScheme.tryCreate(url, 1, tempOut_uri);
                uri = tempOut_uri[0];
            }
            // The parsed URI is read only after tryCreate succeeded, so it is not null here.
            if (result) {
                result = Strings.equals(uri.getScheme(), UriScheme.UriSchemeHttp)
                                || Strings.equals(uri.getScheme(), UriScheme.UriSchemeHttps);
            }
        }
        return result;
    }

    /**
     * Determines whether [is missing file] [the specified path].
     *
     * @param path
     *            The path.
     * @return true if [is missing file] [the specified path]; otherwise, false.
     */
    public static boolean isMissingFile(String path) {
        // Returns true when the path parses as a URI that is not a file URI. It returns false for
        // file URIs and for strings that do not parse. Existence on disk is not checked.
        UriScheme uri;
        boolean tempVar_OutParam = false;
        {
            UriScheme[] tempOut_uri = new UriScheme[1];
            tempVar_OutParam = UriScheme.tryCreate(path, 1, tempOut_uri);
            uri = tempOut_uri[0];
        }
        if (tempVar_OutParam) {
            return !(new UriScheme(path)).isFile();
        }
        return false;
    }

    /**
     * Gets the name of the file.
     *
     * @param path
     *            The path.
     * @return The file name only.
     */
    public static String getFileName(String path) {
        // Tries the local path first and then the last URI segment. A failure in either step
        // yields an empty string instead of an exception.
        UriScheme uri = new UriScheme(path);
        String fileName = "";
        try {
            fileName = Cell.getFileName(uri.getLocalPath());
        } catch (RuntimeException e) {
            fileName = Strings.Empty;
        }

        if (Strings.isNullOrEmpty(fileName)) {
            try {
                // Fallback for URIs without a usable local file name, such as web URLs.
                fileName = uri.getSegments()[uri.getSegments().length - 1];
            } catch (RuntimeException e) {
                fileName = Strings.Empty;
            }

        }
        return fileName;
    }

    /**
     * Ensures the directory exists.
     *
     * @param path
     *            The path.
     */
    public static void ensureDirectory(String path) {
        // Null or empty paths do nothing. An existing directory is left untouched.
        if (!Strings.isNullOrEmpty(path)) {
            if (!Directory.exists(path)) {
                Directory.createDirectory(path);
            }
        }
    }

    // Returns 0 for an empty path, 2 for an HTTP(S) URL and 1 otherwise.
    static int getPathType(String path) {
        int pathType = 0;
        if (!Strings.isNullOrEmpty(path)) {
            if (isHttpUrl(path)) {
                pathType = 2;
            } else {
                pathType = 1;
            }
        }
        return pathType;
    }

    /**
     * Gets the size in megabytes.
     *
     * @param stream
     *            The stream.
     * @return The size in megabytes.
     */
    public static double getSizeInMegabytes(DataStream stream) {
        // The d suffix forces floating-point division. For example, 3,145,728 bytes gives 3.0 and
        // 524,288 bytes gives 0.5 rather than 0.
        return stream.getLength() / (1024 * 1024d);
    }
}
