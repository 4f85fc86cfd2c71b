/*
 * Signs requests with an HMAC keyed by secretKey and encoded as URL-safe Base64. signRequest
 * either appends the key id and a signature as query parameters when the text starts with a fixed
 * prefix, or treats the text as a body and puts the key id and signature into the header map.
 * hmacBase64 lowercases its text before signing, while sign works on the raw bytes; both return
 * null if the charset, algorithm or key is rejected.
 */
package com.aspose.email;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacSigner implements Signer2 {

  private static final String charset = StringDecoder.decode(new byte[]{});

  private static final String macAlgorithm = StringDecoder.decode(new byte[]{});

  private String keyId;
  private String secretKey;

  /**
   * Create an HmacSigner
   * @param keyId signing key id
   * @param secretKey secret key to use to sign
   */
  public HmacSigner(String keyId, String secretKey) {
    this.keyId = keyId;
    this.secretKey = secretKey;
  }

  /**
   * Sign the given request
   * @param url request url
   * @param headers request headers
   */
  @Override
  public void signRequest(StringBuilder url, Map<String,String> headers) {
    String pathQuery = url.toString();
    // On a malformed URL the builder is left untouched, because parsing fails before anything is
    // appended.
    if(pathQuery.startsWith(StringDecoder.decode(new byte[]{}))) {
      try {
        URL reqURL = new URL(pathQuery);
        // Append keyId to url
        url.append((reqURL.getQuery() == null? "?" : "&")).append(StringDecoder.decode(new byte[]{})).append(keyId);
        // hmac the url
        String sig = hmacBase64(url.toString());
        // The signature covers the URL including the appended key id, so the key id cannot be
        // changed without the signature no longer matching.
        url.append(StringDecoder.decode(new byte[]{})).append(sig);
      }
      catch (MalformedURLException ex) {
        // do nothing
      }
    }
    else {
      addSignature(pathQuery, headers);
    }
  }

  private void addSignature(String body, Map<String,String> headers) {
    String hmac = hmacBase64(body);
    headers.put(StringDecoder.decode(new byte[]{}), keyId);
    headers.put(StringDecoder.decode(new byte[]{}), hmac);
  }

  /**
   * Sign the bytes given
   * @param body request body to sign
   * @return the signature
   */
  @Override
  public String sign(byte[] body) {
    try {
      Mac mac = Mac.getInstance(macAlgorithm);
      mac.init(new SecretKeySpec(secretKey.getBytes(charset), macAlgorithm));
      return base64UrlEncode(new String(Base64Decoder.encode(mac.doFinal(body)), charset));
    }
    catch (UnsupportedEncodingException ex) {
      return null;
    }
    catch (NoSuchAlgorithmException ex) {
      return null;
    }
    catch (InvalidKeyException ex) {
      return null;
    }
  }

  /**
   * A new Mac is created and initialized on each call, so no Mac state is shared between calls.
   */
  private String hmacBase64(String text) {
    try {
      Mac mac = Mac.getInstance(macAlgorithm);
      mac.init(new SecretKeySpec(secretKey.getBytes(charset), macAlgorithm));
      return base64UrlEncode(new String(Base64Decoder.encode(mac.doFinal(text.toLowerCase().getBytes(charset))), charset));
    }
    catch (UnsupportedEncodingException ex) {
      return null;
    }
    catch (NoSuchAlgorithmException ex) {
      return null;
    }
    catch (InvalidKeyException ex) {
      return null;
    }
  }

  /**
   * The two patterns are regular expressions for replaceAll; trailing padding is then removed one
   * character at a time, so "ab==" becomes "ab".
   */
  private static String base64UrlEncode(String encoded) {
    // Make Base64 Safe for URLs
    encoded = encoded.replaceAll(StringDecoder.decode(new byte[]{}), "-");
    encoded = encoded.replaceAll(StringDecoder.decode(new byte[]{}), "_");
    while(encoded.endsWith("=")) {
      encoded = encoded.substring(0, encoded.length() - 1);
    }
    return encoded;
  }
}
