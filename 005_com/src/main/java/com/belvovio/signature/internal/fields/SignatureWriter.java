/*
 * Adds a digital signature to a document read from one stream and writes the signed result to
 * another. sign wraps the streams and calls signStreams, which copies the optional settings into a
 * DigitalSignature2 and then picks a path by the detected format. XPS and unencrypted formats 20
 * to 22 are signed through a content-types package. Formats 10 and 11 are rewritten in a
 * DocumentStream, format 60 goes through an ODF package, and encrypted 20 to 22 input is
 * decrypted, signed and encrypted again with the same password.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.common.DocumentStream;
import com.belvovio.signature.internal.pdf.PageSource;

import java.io.InputStream;
import java.io.OutputStream;

public class SignatureWriter {
    private static void signStreams(PageSource srcStream, PageSource dstStream,
                                    SmartArtPart certHolder, SignatureSettings signatureSettings) throws Exception {

        Adapters.checkNotNull(srcStream, "srcStream");
        Adapters.checkNotNull(dstStream, "dstStream");
        Adapters.checkNotNull(certHolder, "certHolder");

        DigitalSignature2 signature = new DigitalSignature2(certHolder);

        // With null settings none of the five values is copied, and the decryption password below
        // stays null.
        if (signatureSettings != null) {
            signature.setComments(signatureSettings.getComments());
            signature.setSignTimeRaw(signatureSettings.getSignTime());
            signature.setHorizontalAnchor(signatureSettings.getSignatureLineId());
            signature.setImageBytes(signatureSettings.getSignatureLineImage());
            signature.setVerticalAnchor(signatureSettings.getSignatureLineGuid());
        }

        if (FormatDetector.isXpsFile(srcStream))
            signWith(srcStream, dstStream, signature, true);
        else {
            LoadInfo loadInfo = new FormatDetector().detect(srcStream, null);
            switch (loadInfo.getLoadFormat()) {
                case 10:
                case 11:
                    DocumentStream memoryStream = new DocumentStream(srcStream);
                    // A getDepth of 1 selects one signature part; any other depth selects two.
                    int signaturePartCount = loadInfo.getDepth() == 1 ? 1 : 2;
                    DigitalSignatureWriter.writeSignature(memoryStream, signature, signaturePartCount);
                    // The destination is emptied with setLength(0) before the signed bytes are
                    // copied in; the same order is kept in the other branches.
                    dstStream.setLength(0);
                    memoryStream.copyTo(dstStream);
                    break;

                case 60:
                    OdfPackage odfPackage = new OdfPackage(srcStream);
                    DocumentSignatureWriter signatureWriter = new DocumentSignatureWriter(odfPackage);
                    signatureWriter.save(signature);
                    dstStream.setLength(0);
                    odfPackage.writeTo(dstStream, "application/vnd.oasis.opendocument.text");
                    break;

                case 20:
                case 21:
                case 22: {
                    // The decrypted content is signed into a temporary ByteSource, then encrypted
                    // with the same password, which is null when no settings were given.
                    if (loadInfo.isEncrypted()) {
                        String decryptionPassword = null;
                        if (signatureSettings != null)
                            decryptionPassword = signatureSettings.getDecryptionPassword();

                        DocumentStream encryptedStream = loadInfo.getDecryptor();

                        ByteSource opened = openEncrypted(encryptedStream, decryptionPassword);
                        ByteSource decryptedTempStream = new ByteSource();
                        signWith(opened, decryptedTempStream, signature, false);
                        DocumentStream encrypted = Encryptor.encrypt(decryptedTempStream, decryptionPassword);
                        encrypted.copyTo(dstStream);
                    } else
                        signWith(srcStream, dstStream, signature, false);
                    break;
                }

                // Any other detected format throws IllegalStateException before anything is
                // written.
                default:
                    throw new IllegalStateException("Signing feature is not supported by this file format.");
            }
        }
    }

    /**
     * Throws DocumentException when the Encryptor does not report the stream as a supported
     * format; otherwise it returns the decrypted content.
     */
    static ByteSource openEncrypted(DocumentStream inputStream, String password) throws Exception {
        Encryptor encryptor = new Encryptor(inputStream);
        if (encryptor.isSupportedFormat())
            return encryptor.decrypt(password);
        throw new DocumentException("Unknown file format.");
    }

    /**
     * onlyDigital, set only for XPS input, chooses DigitalSignatureWriter2 over
     * XmlSignaturesWriter. Either writer signs the same ContentTypesPackage, which is then saved
     * to the emptied destination.
     */
    private static void signWith(PageSource srcStream, PageSource dstStream, DigitalSignature2 signature, boolean onlyDigital) throws Exception {
        ContentTypesPackage opcPackage = new ContentTypesPackage(srcStream);
        SignatureWriterBase writer = onlyDigital
                ? new DigitalSignatureWriter2(opcPackage)
                : new XmlSignaturesWriter(opcPackage);
        writer.sign(signature);
        dstStream.setLength(0);
        opcPackage.save(dstStream);
    }

    public static void sign(InputStream srcStream, OutputStream dstStream,
                            SmartArtPart certHolder, SignatureSettings signatureSettings) throws Exception {
        signStreams(PageSource.fromInputStream(srcStream), PageSource.fromOutputStream(dstStream), certHolder, signatureSettings);
    }
}
