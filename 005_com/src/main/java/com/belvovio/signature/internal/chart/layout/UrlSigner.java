/*
 * Signs a URL path and query with HMAC-SHA1. buildSignedUrl appends the client key parameter,
 * signs the resulting string with computeUrlSafeSignature and appends the signature as the last
 * parameter.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.crypto.transform.HmacSha1;
import com.belvovio.signature.internal.c.a.s.i.text.TextEncoding;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Helper for signing URLs with an HMAC-SHA1 signature.
 */
class UrlSigner {
    public static String computeUrlSafeSignature(String urlPathPlusQuery, String key) {
        // Convert the input key to an array of bytes
        TextEncoding encoding = new TextEncoding();
        byte[] keyBytes = encoding.getBytes(key);
        // The URL is lowercased before signing, so URLs that differ only in letter case get the
        // same signature, while the key keeps its case.
        byte[] unsigned = encoding.getBytes(StringUtils.toLower(urlPathPlusQuery));

        HmacSha1 macEngine = new HmacSha1(keyBytes);
        try {
            // Standard Base64 is made URL-safe by mapping + to - and / to _ and dropping trailing
            // = padding. A 20-byte SHA-1 MAC gives 28 characters, 27 after trimming.
            String urlSafeSignature =
                    StringUtils.trimEnd(StringUtils.replace(
                            StringUtils.replace(
                                    Convert.toBase64String(
                                            macEngine.computeHash(unsigned)
                                            ), "+", "-"),
                            "/", "_"), '=');
            return urlSafeSignature;
        } finally {
            if (macEngine != null)
                macEngine.dispose();
        }
    }

    public static String buildSignedUrl(String urlPathPlusQuery, String applicationClientKey,
            String cryptoKey) {
        // Uses ? when the URL has no query yet, otherwise &.
        int operator = StringUtils.indexOfChar(urlPathPlusQuery, '?') == -1
                ? '?'
                : '&';
        urlPathPlusQuery = StringUtils.concat(urlPathPlusQuery,
                StringUtils.format("{0}{1}={2}", (char) operator, "clientkey", applicationClientKey));
        // The signature covers the URL including the clientkey parameter and is appended after it,
        // so /a?b=1 becomes /a?b=1&clientkey=K&signature=S.
        String urlSafeSignature = computeUrlSafeSignature(urlPathPlusQuery, cryptoKey);
        String signedUrl = StringUtils.concatAll(urlPathPlusQuery,
                StringUtils.format("&{0}={1}", "signature", urlSafeSignature));
        return signedUrl;
    }
}
