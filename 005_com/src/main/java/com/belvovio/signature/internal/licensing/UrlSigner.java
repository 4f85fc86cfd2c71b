/*
 * Signs request URLs. buildSignedUrl appends a clientkey parameter and then a signature parameter.
 * computeSignature produces that signature as a keyed hash of the normalized, UTF-8 encoded URL
 * under the private key.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.core.engine.drawing.internal.environment.ConvertHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.engine.drawing.internal.runtime.TypeHelper;

class UrlSigner {
	// URL-safe Base64 form of the keyed hash of the URI, without trailing '=' padding
	public static String computeSignature(String uri, String privateKey) {
		com.belvovio.signature.internal.core.engine.drawing.internal.text.Utf8Encoding encObj = new com.belvovio.signature.internal.core.engine.drawing.internal.text.Utf8Encoding();
		byte[] keyBytes = encObj.getBytes(privateKey);
		byte[] messageBytes = encObj.getBytes(StringHelper.normalize(uri));

		com.belvovio.signature.internal.core.engine.drawing.internal.cryptography.HmacAlgorithm algorithm = new com.belvovio.signature.internal.core.engine.drawing.internal.cryptography.HmacAlgorithm(keyBytes);
		try {
			byte[] hashmessage = algorithm.computeHash(messageBytes);
			String s = ConvertHelper.toBase64String(hashmessage);
			s = StringHelper.replace(s, "+", "-");
			s = StringHelper.replace(s, "/", "_");
			s = StringHelper.trimEnd(s, new char[]{'='});
			return s;

		} finally {
			// Disposal in finally releases the hash object even when computeHash throws.
			algorithm.dispose();
		}
	}

	    // Appends the client key, then a signature computed over the resulting URL
	    public static String buildSignedUrl(String url, String clientKey, String privateKey) {
        // 63 and 38 are the chars '?' and '&': '?' starts a query when the URL has none, otherwise
        // '&' extends the existing one.
        char separator = (char)(StringHelper.indexOf(url, '?') == -1 ? 63 : 38);
        url = StringHelper.concat(url, StringHelper.format("{0}{1}={2}", new Object[] { TypeHelper.toObject(Character.valueOf((char) separator)), "clientkey", clientKey }));
        // The signature covers the URL including clientkey, e.g. "a?x=1" is signed as
        // "a?x=1&clientkey=K", so the key must be appended before signing.
        return StringHelper.concat(new String[] { url, StringHelper.format("&{0}={1}", new Object[] { "signature", computeSignature(url, privateKey) }) });
    }
}
