/*
 * Parses XML signature markup from a source and hands one DigitalSignature2 per signature to the
 * collector. The source is either a single Signature element or a document-signatures wrapper
 * whose Signature children are read as text and parsed again as separate sources. For each
 * signature, readSignature collects the SignedInfo text, signature method, references,
 * certificate, signature value and signature-line properties. When SignedInfo was found, it
 * verifies the signature value against the canonical SignedInfo bytes and checks each reference
 * digest. Problems go to the optional ErrorHandler and are never thrown. The elementIds table
 * turns element names and algorithm URIs into the case numbers every switch uses.
 */
package com.belvovio.signature.internal.fields;

final class SignatureReader
{
    /**
     Reads all signatures after loading a XML document.
     */
    static void read(com.belvovio.signature.internal.pdf.PageSource stream, StreamConverter streamConverter, SignatureCollector signatureCollector, ErrorHandler errorListener) throws Exception
    {
        // The instance exists only to carry the error listener into the helpers; cert is passed as
        // null, so each signature takes its certificate from its own X509Certificate data.
        SignatureReader signatureReader = new SignatureReader(errorListener);
        signatureReader.readSignatures(stream, null, streamConverter, signatureCollector);
    }
    
    private SignatureReader(ErrorHandler errorListener) {
		 m_errorListener = errorListener;
    }

    private void readSignatures(com.belvovio.signature.internal.pdf.PageSource stream, com.belvovio.signature.internal.pdf.SigningCertificate cert, StreamConverter streamConverter, SignatureCollector signatureCollector) throws Exception {
        // A null source yields no signatures and no error report.
        if (stream == null) return;

        com.belvovio.signature.internal.pdf.XmlReader reader = new com.belvovio.signature.internal.pdf.XmlReader(stream);
        // A fresh reader starts at the root, so a root named Signature means the whole source is
        // one signature, read again from the same stream.
        if ("Signature".equals(reader.getLocalName())) {
            // Signature was loaded.
            signatureCollector.add(readSignature(stream, cert, streamConverter));
        } else {
            // If we reached here then this is a package.
            boolean success = reader.moveToElement("document-signatures");
            // If the wrapper element is not found, success is false and nothing is collected.
            while (success && !reader.isEndElement("document-signatures")) {
                // Only index 0 (Signature) is handled here; every other child is skipped so that
                // unknown elements do not stall the loop.
                switch (elementIds.indexOf(reader.getLocalName())) {
                    case 0: // Signature.
                        String sigText = reader.readText();
                        // Each embedded signature is re-encoded as UTF-8 into its own ByteSource,
                        // because readSignature and the reference check open several readers over
                        // one source.
                        byte[] sigBytes = com.belvovio.signature.internal.pdf.TextEncoding.utf8().getBytes(sigText);
                        signatureCollector.add(readSignature(new com.belvovio.signature.internal.pdf.ByteSource(sigBytes), cert, streamConverter));
                        break;
                    default:
                        reader.skip();
                        break;
                }
            }
        }
    }

    /**
     Reads a single Signature element.
     */
    private DigitalSignature2 readSignature(com.belvovio.signature.internal.pdf.PageSource stream, com.belvovio.signature.internal.pdf.SigningCertificate cert, StreamConverter streamConverter) throws Exception {
        DigitalSignature2 signature = new DigitalSignature2(2);
        ReferenceList referenceList = new ReferenceList(streamConverter);

        String signedInfoText = null;
        byte[] certData = null;
        // An empty method id is not one of the table's algorithm URIs, so getAlgorithmCode reports
        // it and returns 0, and the signature value is then never verified.
        String signMethodId = "";
        byte[] signatureValue = null;

        com.belvovio.signature.internal.pdf.XmlReader reader = new com.belvovio.signature.internal.pdf.XmlReader(stream);

        // This moves to Signature element.
        reader.moveToElement("Signature");

        // Find the SignedInfo element.
        if ("SignedInfo".equals(reader.getLocalName())) {
            // SignedInfo text is captured only when the reader stands on SignedInfo right after
            // this move; without it the whole verification block below is skipped and the
            // signature is returned with validity untouched.
            signedInfoText = reader.readText();
        }

        // A second reader restarts from the source so that the loop below walks the Signature
        // content from the beginning, independent of the SignedInfo lookup.
        reader = new com.belvovio.signature.internal.pdf.XmlReader(stream);
        // Names with no case here, such as those handled only in nested switches, fall through the
        // switch and are left alone.
        while (reader.moveToElement("Signature")) {
            switch (elementIds.indexOf(reader.getLocalName())) {
                case 1: // SignatureMethod
                    signMethodId =  reader.getAttribute("Algorithm", "");
                    break;

                case 2: // Reference
                    referenceList.addReference(new Reference(reader));
                    break;

                case 3: // X509Certificate
                    String certText = reader.readString();
                     // A later X509Certificate overwrites an earlier one, so the last certificate
                     // in the element wins.
                     certData = com.belvovio.signature.internal.pdf.Base64.decode(certText);
                    break;

                case 4: // SignatureValue
                    String rawValue = reader.readString();
                    signatureValue = com.belvovio.signature.internal.pdf.Base64.decode(rawValue);
                    break;

                case 5: // Object
                    String objectId = reader.getAttribute("Id", "");

                    // Only Objects with these two Id values are read, as the valid and invalid
                    // images; any other Object is ignored.
                    if ("idValidSigLnImg".equals(objectId)) {
                        String imageText = reader.readString();
                        signature.setSignedBytes(com.belvovio.signature.internal.pdf.Base64.decode(imageText));
                    } else if ("idInvalidSigLnImg".equals(objectId)) {
                        String imageText = reader.readString();
                        signature.setSecondaryBytes(com.belvovio.signature.internal.pdf.Base64.decode(imageText));
                    }
                    break;

                case 6: // SignatureProperty
                    // propReader is the same reader, so the nested loops consume property elements
                    // and the outer loop resumes after them.
                    com.belvovio.signature.internal.pdf.XmlReader propReader = reader;
                    final DigitalSignature2 sig = signature;

                    while (propReader.moveToElement("SignatureProperty")) {
                        switch (elementIds.indexOf(propReader.getLocalName())) {
                            case 14: // SignatureTime
                                while (propReader.moveToElement("SignatureTime")) {
                                    switch (elementIds.indexOf(propReader.getLocalName())) {
                                        case 17: // Value
                                            sig.setSignTimeRaw(parseDate(propReader.readString()));
                                            break;

                                        default:
                                            skipElement(propReader);
                                            break;
                                    }
                                }
                                break;

                            case 15: // SignatureInfoV1
                                while (propReader.moveToElement("SignatureInfoV1")) {
                                    switch (elementIds.indexOf(propReader.getLocalName())) {
                                        case 18: // SignatureComments
                                            sig.setComments(propReader.readString());
                                            break;

                                        case 19: // SetupID
                                            String id = propReader.readString();
                                            // An empty SetupID falls back to AnchorKind.DEFAULT
                                            // instead of building an anchor from empty text.
                                            sig.setHorizontalAnchor(com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(id) ? new com.belvovio.signature.internal.pdf.AnchorKind(id) : com.belvovio.signature.internal.pdf.AnchorKind.DEFAULT);
                                            break;

                                        case 20: // SignatureText
                                            // SignatureText is read only to move past it; its
                                            // value is discarded.
                                            propReader.readString();
                                            break;

                                        case 21: // SignatureType
                                            // Visibility is true only for the exact text "2"; for
                                            // example, "1" or an empty string gives false.
                                            sig.setVisible("2".equals(propReader.readString()));
                                            break;

                                        case 22: // SignatureImage
                                            String imgData = propReader.readString();
                                             // Empty image text stores null instead of decoding an
                                             // empty Base64 string.
                                             sig.setImageBytes(com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(imgData) ? com.belvovio.signature.internal.pdf.Base64.decode(imgData) : null);
                                            break;

                                        case 23: // SignatureProviderId
                                            String providerId = propReader.readString();
                                            sig.setVerticalAnchor(com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(providerId) ? new com.belvovio.signature.internal.pdf.AnchorKind(providerId) : com.belvovio.signature.internal.pdf.AnchorKind.DEFAULT);
                                            break;

                                        default:
                                            propReader.skip();
                                            break;
                                    }
                                }
                                break;

                            case 16: // date
                                // Both a SignatureTime Value and a date element set the sign time,
                                // so whichever comes later in the markup wins.
                                sig.setSignTimeRaw(parseDate(propReader.readString()));
                                break;

                            default:
                                // Unsupported property elements are reported by name and skipped,
                                // so parsing carries on.
                                skipElement(propReader);
                                break;
                        }
                    }
                    break;
            }
        }

        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(signedInfoText)) {
            // read always passes a null cert, so on that path the certificate is always parsed
            // from the decoded X509Certificate bytes.
            com.belvovio.signature.internal.pdf.SigningCertificate certificate = (cert == null) ? com.belvovio.signature.internal.pdf.CertificateSigner.parsePem(certData) : cert;
            signature.addEntry(certificate);

            boolean valid = false;
            // SignedInfo is canonicalized first, because the signature value is checked against
            // canonical bytes rather than the raw text.
            byte[] signedInfoBytes = toCanonicalBytes(signedInfoText);
            int algorithmId = getAlgorithmCode(signMethodId);
            // An algorithm code of 0 means unsupported: verification is skipped and valid stays
            // false, but every reference below is still checked and marked.
            if (algorithmId != 0)
                valid = com.belvovio.signature.internal.pdf.CertificateSigner.verifySignature(certificate, algorithmId, signedInfoBytes, signatureValue);

            // Each reference is checked on its own and ANDed into valid, so one failed reference
            // makes the whole signature invalid even when the signature value verified.
            for (Reference reference : (Iterable<Reference>) referenceList) {
                boolean fileSigned;
                if (!reference.isExternal()) {
                    String targetId = null;
                    // The URI's first character is dropped to get the id to look up; for example,
                    // "#obj1" becomes "obj1".
                    String id = reference.getUri().substring(1);

                    // A new reader rescans the source from its root element, and the first element
                    // whose Id attribute equals the id supplies the text to digest.
                    com.belvovio.signature.internal.pdf.XmlReader idSearcher = new com.belvovio.signature.internal.pdf.XmlReader(stream);
                    String element = idSearcher.getLocalName();
                    while (idSearcher.moveToElement(element)) {
                        String uri = idSearcher.getAttribute("Id", "");
                        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(uri) && com.belvovio.signature.internal.pdf.StringHelper.equals(uri, id)) {
                            targetId = idSearcher.readText();
                            break;
                        }
                    }

                    // No matching element, or empty text, gives false without computing any
                    // digest.
                    fileSigned = com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(targetId) && verifyDigest(toCanonicalBytes(targetId), reference.getDigestMethod(), com.belvovio.signature.internal.pdf.Base64.decode(reference.getDigestValue()));
                } else {
                    // For external references, the converter supplies the referenced bytes and the
                    // reference's transforms run before the digest is taken.
                    com.belvovio.signature.internal.pdf.ByteSource data = reference.getTransforms().apply(streamConverter.convertToStream(reference));

                    fileSigned = verifyDigest(data.toArray(), reference.getDigestMethod(), com.belvovio.signature.internal.pdf.Base64.decode(reference.getDigestValue()));
                }

		  reference.setValid(fileSigned);
                valid &= reference.isValid();
            }

            signature.setValid(valid);
            // The error is reported only after all references are marked, so callers still see the
            // per-reference results.
            if (!signature.isValid())
            	reportError(16777216, 0, "Digital signature is invalid, document content was tampered.");
        }

        return signature;
    }

    private boolean verifyDigest(byte[] data, String digestMethod, byte[] digestValue) {
        // Digest URIs use the same table as signature methods; an unsupported one has already been
        // reported by the time false is returned.
        int algorithmId = getAlgorithmCode(digestMethod);
        if (algorithmId == 0)
            return false;

        com.belvovio.signature.internal.pdf.DigestAlgorithm digest = com.belvovio.signature.internal.pdf.CertificateSigner.createDigest(algorithmId);
        byte[] digestBytes = com.belvovio.signature.internal.pdf.Adapters.computeHash(digest, data);
        return com.belvovio.signature.internal.pdf.ByteArrayOps.equalsBytes(digestValue, digestBytes, digestValue.length);
    }

    /**
     * Encodes the fragment as UTF-8 and canonicalizes it with the XML signature namespace as
     * default, so fragments cut out of a Signature element are treated as being in that namespace.
     */
    private static byte[] toCanonicalBytes(String xml) throws Exception {
        byte[] inputBytes = com.belvovio.signature.internal.pdf.TextEncoding.utf8().getBytes(xml);
        com.belvovio.signature.internal.pdf.ByteSource inputStream = new com.belvovio.signature.internal.pdf.ByteSource(inputBytes);

        XmlCanonicalizer cm = new XmlCanonicalizer();
        cm.setDefaultNamespace("http://www.w3.org/2000/09/xmldsig#");

        com.belvovio.signature.internal.pdf.ByteSource outputStream = cm.apply(inputStream);
        byte[] outputBytes = outputStream.toArray();
        return outputBytes;
    }

    /**
     * Signature and digest URIs of one hash family share a code: both SHA-512 entries give 5, both
     * SHA-256 entries give 3, and the three SHA-1 entries give 1. For example, the RSA-SHA256
     * method at index 9 returns 3. Any other text, including an empty string, is reported and
     * returns 0, which every caller treats as failure.
     */
    private int getAlgorithmCode(String defMethod) {
        switch (elementIds.indexOf(defMethod)) {
            case 7: // rsa-sha512
            case 8: // sha512
                return 5;

            case 9: // rsa-sha256
            case 10: // sha256
                return 3;

            case 11: // dsa-sha1
            case 12: // rsa-sha1
            case 13: // sha1
                return 1;

            default:
                reportError(16777216, 0, com.belvovio.signature.internal.pdf.StringHelper.format("Unsupported AlgorithmId value '{0}'.", defMethod));
                return 0;
        }
    }

    private static com.belvovio.signature.internal.pdf.DateValue parseDate(String text) {
        // Tries the dateFormats layouts with the invariant culture; the trailing 16 is passed
        // through to DateValue.parse unchanged.
        return com.belvovio.signature.internal.pdf.DateValue.parse(text, dateFormats, com.belvovio.signature.internal.pdf.CultureHelper.invariant(), 16);
    }

    private void reportError(int code, int severity, String message) {
        // Without a listener, reports are silently dropped; nothing is ever thrown from here.
        if (m_errorListener != null)
        	m_errorListener.handle(new WarningSources(16777216, 0, message));
    }

    private void skipElement(com.belvovio.signature.internal.pdf.XmlReader reader) {
        // The element is reported before it is skipped, because after the skip the reader no
        // longer stands on that name.
        reportError(16777216, 0, com.belvovio.signature.internal.pdf.StringHelper.format("Import of element '{0}' is not supported by Aspose.Words.", reader.getLocalName()));
        reader.skip();
    }

    /**
     * May be null; reportError checks it before every use.
     */
    private ErrorHandler m_errorListener;

    /**
     * Layouts accepted for SignatureTime values and date elements.
     */
    private static String[] dateFormats =
    {
        "yyyy-MM-ddTHH:mm:ss,FF",
        "yyyy-MM-ddTHH:mm:ssZ",
        "yyyy-MM-ddTHH:mm:sszzz",
        "yyyy-MM-ddTHH:mm:ss.fzzz",
        "yyyy-MM-ddTHH:mm:ss.fffzzz"
    };

    /**
     * An entry's position in this list is its case label in every switch above, so inserting or
     * reordering entries shifts those cases; for example, SignatureMethod must stay at 1 and Value
     * at 17.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable elementIds = new com.belvovio.signature.internal.pdf.ElementNameTable(
        "Signature",
        "SignatureMethod",
        "Reference",
        "X509Certificate",
        "SignatureValue",
        "Object",
        "SignatureProperty",
        "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512",
	"http://www.w3.org/2001/04/xmlenc#sha512",
	"http://www.w3.org/2001/04/xmldsig-more#rsa-sha256",
        "http://www.w3.org/2001/04/xmlenc#sha256",
        "http://www.w3.org/2000/09/xmldsig#dsa-sha1",
        "http://www.w3.org/2000/09/xmldsig#rsa-sha1",
        "http://www.w3.org/2000/09/xmldsig#sha1",
        "SignatureTime",
        "SignatureInfoV1",
        "date",
        "Value",
        "SignatureComments",
        "SetupID",
        "SignatureText",
        "SignatureType",
        "SignatureImage",
        "SignatureProviderId"
    );
}
