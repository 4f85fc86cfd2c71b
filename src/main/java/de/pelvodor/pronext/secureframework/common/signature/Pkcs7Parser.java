package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.model.DataContainer;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.DocumentDataAndTypeContainer;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignatureType;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Length;
import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Tag;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERUTCTime;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.util.Arrays;

/**
 * Parses PKCS#7 signature containers and extracts all information from it.
 */
@Log
public class Pkcs7Parser {

  /**
   * Attribute type under which attribute certificates are collected from both the signed and the
   * unsigned attributes of a signer. Every value of a matching attribute is parsed as one
   * certificate.
   */
  private static final ASN1ObjectIdentifier ATTRIBUTE_CERTIFICATE_OID =
      new ASN1ObjectIdentifier("2.5.4.58");

  private final ByteUtils byteUtils;

  /**
   * When true, findSigningTime always returns null, so no signer gets a signing time even if the
   * attribute is present.
   */
  private final boolean ignoreSigningTime;

  public Pkcs7Parser(ByteUtils byteUtils, boolean ignoreSigningTime) {
    this.byteUtils = byteUtils;
    this.ignoreSigningTime = ignoreSigningTime;
  }

  /**
   * Checks whether the provided raw data looks like a PKCS#7 signed data structure by
   * comparing the content type OID.
   *
   * <p>This method is meant for performing a quick check whether the provided data is
   * definitely not a PKCS#7 signed data structure. Content beyond the OID is not
   * verified.
   *
   * @param rawData raw data buffer
   *
   * @return true if the buffer contains PKCS#7 signed data
   */
  public boolean isPkcs7SignedData(byte[] rawData) {
    return validateType(rawData, PKCSObjectIdentifiers.signedData);
  }

  /**
   * Checks whether the provided raw data looks like a PKCS#7 enveloped data structure by
   * comparing the content type OID.
   *
   * <p>This method is meant for performing a quick check whether the provided data is
   * definitely not a PKCS#7 enveloped data structure. Content beyond the OID is not
   * verified.
   *
   * @param rawData raw data buffer
   *
   * @return true if the buffer contains PKCS#7 enveloped data
   */
  public boolean isPkcs7EnvelopedData(byte[] rawData) {
    return validateType(rawData, PKCSObjectIdentifiers.envelopedData);
  }

  /**
   * Parse a PKCS#7 signed data signature, must contain the embedded document. This
   * method is particularly useful to quickly analyze a signature file without retrieving
   * the referenced document.
   *
   * @param signatureData the signature file as byte array
   *
   * @return a SignatureContainer with raw and extracted signature information
   *
   * @throws IllegalParameterException if there is a problem with converting the signature
   *                                   data to pkcs7 data
   * @throws MissingDocumentException  if there was no document available
   */
  public SignatureContainer parsePkcs7(byte[] signatureData)
      throws IllegalParameterException, MissingDocumentException, MathematicValidationException {
    // With no external document, the signature must embed the document, otherwise
    // MissingDocumentException is thrown. The signature file name stays null.
    return parsePkcs7(null, new ByteArrayInputStream(signatureData), null);
  }

  /**
   * Parse a PKCS#7 signed data signature.
   *
   * @param signatureName the file name of the signature
   * @param signatureData the signature file as stream
   * @param document      the signed document, can be null only if the document is
   *                      embedded in the signature
   *
   * @return a SignatureContainer with raw and extracted signature information
   *
   * @throws IllegalParameterException if the document data could not be read
   * @throws MissingDocumentException  if there was no document available
   */
  public SignatureContainer parsePkcs7(String signatureName, InputStream signatureData, Document document)
      throws IllegalParameterException, MissingDocumentException, MathematicValidationException {
    SignedData signedData = createSignedData(signatureData);
    // A supplied document takes precedence over embedded content, so the result is detached
    // whenever a document is given.
    DocumentDataAndTypeContainer documentInfo =
        findDocumentData(signedData.getEncapContentInfo(), document);
    final SignatureContainer signatureContainer = parsePkcs7(signedData,
        documentInfo.getDocumentData(),
        documentInfo.getDetachedFileRef(),
        documentInfo.getSignatureType());
    signatureContainer.setSignatureFileName(signatureName);
    return signatureContainer;
  }

  /**
   * Parse a PKCS#7 signed data signature.
   *
   * @param rawPkcs7         the PKCS#7 signature file as byte array in raw format.
   * @param documentData     the data of the signed document.
   * @param detachedFileRef  if external document it's the reference to the filename.
   * @param signatureType    the type of the signature.
   *
   * @return a SignatureContainer with raw and extracted signature information
   */
  public SignatureContainer parsePkcs7(byte[] rawPkcs7, byte[] documentData, String detachedFileRef,
      SignatureType signatureType) throws MathematicValidationException {
    // Unlike the stream overload, this never looks at embedded content. documentData,
    // detachedFileRef and signatureType are stored as given.
    SignedData signedData = createSignedData(new ByteArrayInputStream(rawPkcs7));

    return this.parsePkcs7(signedData, documentData, detachedFileRef, signatureType);
  }

  /**
   * Parse a PKCS#7 signed data signature.
   *
   * @param signedData      the bouncy castle java parser representation of the PKCS#7 signature data.
   * @param documentData    the data of the signed document.
   * @param detachedFileRef the file reference of the signed document.
   * @param signatureType   the type of the signature.
   *
   * @return a SignatureContainer with raw and extracted signature information.
   */
  private SignatureContainer parsePkcs7(SignedData signedData,
      byte[] documentData, String detachedFileRef, SignatureType signatureType)
      throws MathematicValidationException {
    SignatureContainer signatureContainer = new SignatureContainer();
    signatureContainer.setDetachedFileRef(detachedFileRef);
    // Each call of the supplier opens a fresh stream over the same array, so every consumer reads
    // the document from the start.
    signatureContainer.setDocumentData(() -> new ByteArrayInputStream(documentData));
    signatureContainer.setSignatureType(signatureType);

    // All embedded certificates are collected first, because each signer picks its own certificate
    // from this set and reports the rest as sub CAs.
    Set<Certificate> signerCertificates = findCertificates(signedData.getCertificates());
    List<SignerInfo> signerInfos = parseSignerInfos(signedData.getSignerInfos(), signerCertificates);
    signatureContainer.setSignerInfos(signerInfos);
    return signatureContainer;
  }

  private List<SignerInfo> parseSignerInfos(ASN1Set signerInfoSet, Set<Certificate> signerCertificates)
      throws MathematicValidationException {
    List<SignerInfo> signerInfoList = new ArrayList<>();
    // Signers keep the order of the SignerInfos set. An empty set yields an empty list.
    Enumeration<?> bcSignerInfos = signerInfoSet.getObjects();
    while (bcSignerInfos.hasMoreElements()) {
      org.bouncycastle.asn1.cms.SignerInfo bcSignerInfo =
          org.bouncycastle.asn1.cms.SignerInfo.getInstance(bcSignerInfos.nextElement());
      SignerInfo signerInfo = createSignerInfo(signerCertificates, bcSignerInfo);
      signerInfoList.add(signerInfo);
    }
    return signerInfoList;
  }

  private SignerInfo createSignerInfo(Set<Certificate> signerCertificates,
      org.bouncycastle.asn1.cms.SignerInfo bcSignerInfo) throws MathematicValidationException {

    try {
      SignerInfo signerInfo = new SignerInfo();
      signerInfo.setDigestAlgorithm(bcSignerInfo.getDigestAlgorithm());
      signerInfo.setSignatureAlgorithm(bcSignerInfo.getDigestEncryptionAlgorithm());
      // Expects the encrypted digest to be a DER octet string.
      signerInfo.setSignature(((DEROctetString) bcSignerInfo.getEncryptedDigest()).getOctets());

      Certificate signerCertificate = findSignerCertificate(signerCertificates, bcSignerInfo.getSID());
      signerInfo.setSigningCertificate(signerCertificate);

      // No chain is built. Every embedded certificate other than the signer's own counts as a sub
      // CA, and each signer gets its own copy of the set.
      Set<Certificate> subCAs = new HashSet<>(signerCertificates);
      subCAs.remove(signerCertificate);
      signerInfo.setSubCAs(subCAs);

      ASN1Set signedAttributes = bcSignerInfo.getAuthenticatedAttributes();
      // Without signed attributes, signedData stays unset, and SignatureValidator then checks only
      // the raw signature.
      if (signedAttributes != null) {
        // The DER encoding of the signed attributes is the data the signature covers.
        // SignatureValidator hashes it after the message digest matches.
        signerInfo.setSignedData(signedAttributes.getEncoded());

        Attributes authenticatedAttributes = Attributes.getInstance(signedAttributes);
        Long signingTime = findSigningTime(authenticatedAttributes);
        signerInfo.setSigningTime(signingTime);

        Set<AttributeCertificate> authenticatedAttributeCertificates =
            findAttributeCertificates(authenticatedAttributes);
        // Attribute certificates from signed and unsigned attributes end up in the same
        // collection.
        signerInfo.getAttributeCertificates().addAll(authenticatedAttributeCertificates);
      }

      ASN1Set unsignedAttributes = bcSignerInfo.getUnauthenticatedAttributes();
      if (unsignedAttributes != null) {
        Attributes unauthenticatedAttributes = Attributes.getInstance(unsignedAttributes);
        Set<AttributeCertificate> attributeCertificates =
            findAttributeCertificates(unauthenticatedAttributes);
        signerInfo.getAttributeCertificates().addAll(attributeCertificates);
      }
      return signerInfo;
    } catch (IOException | ParseException e) {
      // Encoding failures and signing time parse failures both surface as
      // MathematicValidationException.
      throw new MathematicValidationException(e);
    }
  }

  /**
   * Returns the first value of the first signingTime attribute as epoch milliseconds. Returns null
   * if the attribute is absent or ignored. Only a UTCTime value is accepted.
   */
  private Long findSigningTime(Attributes attributes) throws ParseException {
    if (!this.ignoreSigningTime) {
      for (Attribute attribute : attributes.getAttributes()) {
        if (PKCSObjectIdentifiers.pkcs_9_at_signingTime.equals(attribute.getAttrType())) {
          ASN1Encodable firstValue = attribute.getAttributeValues()[0];
          return DERUTCTime.getInstance(firstValue).getDate().getTime();
        }
      }
    }
    return null;
  }

  /**
   * Duplicate values with identical encoding are stored once. Attributes without the matching type
   * contribute nothing, giving an empty set.
   */
  private Set<AttributeCertificate> findAttributeCertificates(Attributes attributes) {
    HashSet<AttributeCertificate> attributeCertificates = new HashSet<>();
    for (Attribute attribute : attributes.getAttributes()) {
      if (ATTRIBUTE_CERTIFICATE_OID.equals(attribute.getAttrType())) {
        for (ASN1Encodable value : attribute.getAttributeValues()) {
          AttributeCertificate attributeCertificate = AttributeCertificate.getInstance(value);
          attributeCertificates.add(attributeCertificate);
        }
      }
    }
    return attributeCertificates;
  }

  private Set<Certificate> findCertificates(ASN1Set certificateSet)
      throws MathematicValidationException {
    // A SignedData without a certificates field is rejected, since the signer certificate can only
    // be found among the embedded ones.
    if (certificateSet == null) {
      throw new MathematicValidationException("Unexpected data format - no certificates available.");
    }
    // Identical certificates are stored once. Iteration order is unspecified, which matters only
    // if several certificates match one signer.
    Set<Certificate> certificates = new HashSet<>();
    Enumeration<?> certificateSequences = certificateSet.getObjects();
    while (certificateSequences.hasMoreElements()) {
      Object certificateSequence = certificateSequences.nextElement();
      certificates.add(Certificate.getInstance(certificateSequence));
    }
    return certificates;
  }

  private Certificate findSignerCertificate(Set<Certificate> signerCertificates,
      SignerIdentifier signerIdentifier) throws MathematicValidationException {
    ASN1Encodable id = signerIdentifier.getId();
    Certificate certificate;
    // The issuer-and-serial form can arrive typed or as a plain ASN1Sequence, and getInstance
    // normalises both. A subject key identifier arrives as an octet string.
    if (id instanceof IssuerAndSerialNumber || id instanceof ASN1Sequence) {
      IssuerAndSerialNumber issuerSerial = IssuerAndSerialNumber.getInstance(signerIdentifier.getId());
      certificate = findSignerCertificateByIssuerSerial(signerCertificates, issuerSerial);
    } else if (id instanceof ASN1OctetString) {
      SubjectKeyIdentifier subjectKeyIdentifier = SubjectKeyIdentifier.getInstance(id);
      certificate = findSignerCertificateBySubjectKeyIdentifier(signerCertificates, subjectKeyIdentifier);
    } else {
      throw new MathematicValidationException("Unsupported signer identifier type: " + id.getClass());
    }
    return certificate;
  }

  private Certificate findSignerCertificateByIssuerSerial(Set<Certificate> signerCertificates,
      IssuerAndSerialNumber issuerSerial) throws MathematicValidationException {
    for (Certificate signerCertificate : signerCertificates) {
      // The first certificate matching both issuer name and serial number wins. No match is an
      // error, never a null signer certificate.
      if (signerCertificate.getIssuer().equals(issuerSerial.getName())
          && signerCertificate.getSerialNumber().equals(issuerSerial.getSerialNumber())) {
        return signerCertificate;
      }
    }
    throw new MathematicValidationException("No certificate found for signer");
  }

  private Certificate findSignerCertificateBySubjectKeyIdentifier(Set<Certificate> signerCertificates,
      SubjectKeyIdentifier subjectKeyIdentifier) throws MathematicValidationException {
    for (Certificate signerCertificate : signerCertificates) {
      // Certificates without extensions, or without a subject key identifier extension, are
      // skipped.
      Extensions extensions = signerCertificate.getTBSCertificate().getExtensions();
      if (extensions != null) {
        Extension extension = extensions.getExtension(Extension.subjectKeyIdentifier);
        if (extension != null) {
          byte[] certificateSubjectKeyIdentifier =
              ASN1OctetString.getInstance(extension.getParsedValue()).getOctets();
          if (Arrays.areEqual(certificateSubjectKeyIdentifier, subjectKeyIdentifier.getKeyIdentifier())) {
            return signerCertificate;
          }
        }
      }
    }
    throw new MathematicValidationException("No certificate found for signer");
  }

  /**
   * The detached document is tried before the embedded content. Only if neither yields data is
   * MissingDocumentException thrown.
   */
  private DocumentDataAndTypeContainer findDocumentData(ContentInfo contentInfo, Document document)
      throws MissingDocumentException, IllegalParameterException {
    byte[] documentData = findDocumentData(document);
    if (documentData != null) {
      return new DocumentDataAndTypeContainer(documentData,
          document.getFileName(), SignatureType.PKCS7_DETACHED);
    }
    documentData = findDocumentData(contentInfo);
    if (documentData != null) {
      return new DocumentDataAndTypeContainer(documentData,
          null, SignatureType.PKCS7_EMBEDDED);
    }
    throw new MissingDocumentException("No document provided");
  }

  private byte[] findDocumentData(ContentInfo contentInfo) {
    ASN1Encodable content = contentInfo.getContent();
    if (content != null) {
      // Embedded content must be an octet string. A detached signature has no content and yields
      // null here.
      return ((ASN1OctetString) content).getOctets();
    }
    return null;
  }

  private byte[] findDocumentData(Document document) throws IllegalParameterException {
    if (document == null) {
      return null;
    }
    // FILE_URL documents hold a URI in their data and are read fully from disk. Every other
    // encoding is decoded as Base64.
    if (document.dataEncoding() == DataContainer.EncodingType.FILE_URL) {
      try {
        return Files.readAllBytes(Paths.get(URI.create(document.getData())));
      } catch (IOException e) {
        throw new IllegalParameterException("failed to read file", e);
      }
    } else {
      return byteUtils.safeConvertBase64ToBytes(document.getData());
    }
  }

  private ContentInfo createContentInfo(InputStream signatureContainerData) {
    try {
      try (ASN1InputStream asn1Stream = new ASN1InputStream(
          signatureContainerData)) {
        // Only the first ASN.1 object is read, and any trailing bytes are ignored. Closing the
        // ASN.1 stream also closes the caller's stream.
        ASN1Primitive asn1Item = asn1Stream.readObject();
        ASN1Sequence root = ASN1Sequence.getInstance(asn1Item);
        return ContentInfo.getInstance(root);
      }
    } catch (IOException e) {
      // Unchecked, so the parse methods do not declare parse failures.
      throw new IllegalStateException("failed to parse ASN.1", e);
    }
  }

  private SignedData createSignedData(InputStream signatureContainerData) {
    ContentInfo contentInfo = createContentInfo(signatureContainerData);
    // The content type OID is not checked here. The content is read as SignedData directly.
    return SignedData.getInstance((ASN1Sequence) contentInfo.getContent());
  }

  /**
   * Looks only at the outer tag and length and the first inner TLV, which must be the content type
   * OID. Any runtime failure, such as a truncated buffer, yields false.
   */
  private boolean validateType(byte[] pkcs7, ASN1ObjectIdentifier objectIdentifier) {
    try {
      ByteBuffer asn1 = ByteBuffer.wrap(pkcs7);
      Tag.parse(asn1);
      Length.parse(asn1);
      TLV oid = TLV.parse(asn1);

      return Objects.equals(
          ASN1ObjectIdentifier.getInstance(oid.toBinary()),
          objectIdentifier
      );
    } catch (RuntimeException e) {
      // Non-ASN.1 input is an expected outcome of this check, so it is logged at FINEST only.
      log.log(Level.FINEST, "not valid ASN.1", e);
      return false;
    }
  }
}
