/*
 * Contract used by RestClient: sign URLs or header maps, and sign raw bytes.
 */
package com.aspose.email;

import java.util.Map;

interface Signer2 {
    void signRequest(StringBuilder url, Map<String, String> headers);
    String sign(byte[] content);
}
