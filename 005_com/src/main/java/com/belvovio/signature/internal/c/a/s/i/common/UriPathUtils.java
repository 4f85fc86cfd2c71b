/*
 * Classifies path strings as drive-letter or UNC paths, joins a segment onto a relative path, and
 * percent-encodes characters that are unsafe in a URI. escapeUriIfNeeded first asks needsEscaping,
 * which skips empty input and rooted paths, and only then calls escapeUriString.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class UriPathUtils {
    /**
     * Any of these forces escaping. '%' is checked separately, and once escaping starts
     * only a '%' that does not begin a valid percent-encoded triplet is encoded.
     */
    private static final char[] unsafeUriChars = new char[]{ ' ', '<', '>', '{', '}', '|', '^', '[', ']', '`', '"' };
    private static final char[] pathSeparators = new char[]{ '/', '\\' };

    public static boolean isRootedPath(String val) {
        return (UriPathUtils.isWindowsDrivePath(val) || UriPathUtils.isUncPath(val));
    }

    public static boolean isWindowsDrivePath(String path) {
        // Needs at least three characters, so "C:\" and "c:/" match but "C:" does not.
        return ((((((((path.length() > 2)) &&(UriPathUtils.isAsciiLetter(path.charAt(0))))) &&(('\u003a' == path.charAt(1))))) &&(((('\\' == path.charAt(2))) || (('/' == path.charAt(2)))))));
    }

    public static boolean isUncPath(String path) {
        // True for strings that start with two backslashes.
        return StringUtils.startsWith(path, "\\\\");
    }

    private static boolean isAsciiLetter(char ch) {
        return (((('a' <= ch) && (ch <= 'z'))) || (('A' <= ch) && (ch <= 'Z')));
    }

    /**
     * Joins defaultExtension to relativePath as a new segment. It uses a backslash when
     * relativePath already contains one and a slash otherwise. "a\b" with "x" gives "a\b\x",
     * "a/b/" gives "a/b/x", and an empty path returns defaultExtension alone.
     */
    public static String combinePathOrDefault(String relativePath, String defaultExtension) {
        if (!CodecUtils.isNotNullOrEmpty(relativePath)) {
            return defaultExtension;
        }
        String dirSep;
        if (StringUtils.indexOfString(relativePath, "\\") != -1) {
            dirSep = "\\";
        } else {
            dirSep = "/";
        }
        return (StringUtils.endsWith(relativePath, dirSep) ? StringUtils.concatAll(relativePath, defaultExtension) : StringUtils.concatAll(relativePath, dirSep, defaultExtension));
    }

    public static boolean isFragment(String inUri) {
        return StringUtils.startsWith(inUri, "#");
    }

    public static String escapeUriIfNeeded(String sourceUri) {
        if (!needsEscaping(sourceUri)) {
            return sourceUri;
        }
        return escapeUriString(sourceUri);
    }

    public static String escapeUriString(String sourceUri) {
        ManagedStringBuilder buf = new ManagedStringBuilder();
        char c;
        for (int i = 0, max = sourceUri.length(); (i < max); i++) {
            c = sourceUri.charAt(i);
            // A '%' that starts a valid triplet is kept, so "%41" passes through, while "%zz" or a
            // bare '%' near the end is encoded. Characters outside the unsafe set, non-ASCII ones
            // included, are copied unchanged.
            if (UriPathUtils.isUnsafeUriChar(c) && !(('%' == c) && ((i + 2) < max) && UriPathUtils.isPercentEncodedTriplet(StringUtils.substring(sourceUri, i, 3)))) {
                appendPercentEncoded(buf, c);
                continue;
            }
            buf.appendChar(c);
        }
        return buf.toString();
    }

    private static boolean isUnsafeUriChar(char c) {
        return (StringUtils.indexOfChar(" <>{}|^[]`\"%", c) >= 0);
    }

    private static boolean needsEscaping(String sourceUri) {
        if (!CodecUtils.isNotNullOrEmpty(sourceUri)) {
            return false;
        }
        if ((UriPathUtils.isWindowsDrivePath(sourceUri) || UriPathUtils.isUncPath(sourceUri))) {
            return false;
        }
        if (StringUtils.indexOfAny(sourceUri, unsafeUriChars) >= 0) {
            return true;
        }
        // A '%' that does not start a valid percent-encoded triplet needs escaping
        for (int i = 0, max = sourceUri.length(); (i < max); ++i) {
            // Because of the i+2 bound, a '%' in the last two positions does not by itself make
            // escaping needed here.
            if ((('%' == sourceUri.charAt(i)) && (((i + 2) < sourceUri.length())) && (!UriPathUtils.isPercentEncodedTriplet(StringUtils.substring(sourceUri, i, 3))))) return true;
        }
        return false;
    }

    private static boolean isPercentEncodedTriplet(String value) {
        return (((((((value.length() == 3)) &&(('%' == value.charAt(0))))) &&(CodecUtils.isHexDigit(value.charAt(1))))) &&(CodecUtils.isHexDigit(value.charAt(2))));
    }

    private static void appendPercentEncoded(ManagedStringBuilder buf, char c) {
        buf.appendChar('%');
        // Only the low byte of c is hex-encoded, which covers the ASCII characters in the unsafe
        // set.
        buf.append(CodecUtils.byteToHexChars((byte) c));
    }
}
