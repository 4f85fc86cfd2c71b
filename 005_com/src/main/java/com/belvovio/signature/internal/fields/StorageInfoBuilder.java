/*
 * Collects the inputs for a signature request (source document, server URL, user name, digest
 * type, a storage kind and optional credentials) and assembles them into a PdfSignatureInfo.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DigestType;
import com.belvovio.signature.internal.pdf.NativeDocument;
import com.belvovio.signature.internal.pdf.PdfSignatureInfo;
import com.belvovio.signature.internal.pdf.SignerCredentials;

public class StorageInfoBuilder
{
    private SmartArtPart documentSource;
    private String serverUrl;
    private String userName;
    private DigestType storageType;
    private int storageKind;
    private ServerCredentials credentials;

    final PdfSignatureInfo toStorageInfo()
    {
        // The native document is fetched first, so documentSource must be set before this is
        // called.
        NativeDocument doc = documentSource.getNativeDocument();
        String url = serverUrl;
        String userName = this.userName;
        DigestType storageType = this.storageType;

        int kindCode;
        // Storage kinds 0 through 4 pass through unchanged; anything else throws
        // IllegalArgumentException before the credentials are converted.
        switch (storageKind)
        {
            case 0:
                kindCode = 0;
                break;
            case 1:
                kindCode = 1;
                break;
            case 2:
                kindCode = 2;
                break;
            case 3:
                kindCode = 3;
                break;
            case 4:
                kindCode = 4;
                break;
            default:
                throw new IllegalArgumentException("Parameter name: value");
        }
        // The result is null both when no credentials were given and when the given ones have no
        // server URL.
        SignerCredentials credentialsCode = credentials != null ? credentials.toCredentials() : null;
        return new PdfSignatureInfo(doc, url, userName, storageType, kindCode, credentialsCode);
    }
}
