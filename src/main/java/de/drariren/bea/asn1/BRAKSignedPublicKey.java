/*
 * Models a signed public key as an ASN.1 SEQUENCE of version, signing public key, an inner
 * sequence, signature algorithm and signature value; the inner sequence holds privilege, public
 * key and, only when version is above 0, a poSafeId UTF8 string. One path builds it from a Java
 * PublicKey, fills signing key, algorithm and signature value through the setters, then encodes it
 * via toASN1Primitive, while getSignedDataDEREncoded yields the DER bytes of the inner sequence
 * alone. The other path parses DER through getInstance and the sequence constructor.
 */
package de.drariren.bea.asn1;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import de.drariren.bea.asn1.BRAKSignedPublicKeyConstants.Privilege;
import de.drariren.bea.asn1.BRAKSignedPublicKeyConstants.Version;

public class BRAKSignedPublicKey extends ASN1Object {

  /**
   * Decides the layout: a value above 0 adds poSafeId to the inner sequence in both
   * toASN1Primitive and getSignedDataDEREncoded.
   */
  ASN1Integer   version;
  SubjectPublicKeyInfo signingPublicKey;
  ASN1Integer privilege;
  SubjectPublicKeyInfo publicKey;
  AlgorithmIdentifier signatureAlgorithm;
  DERBitString signatureValue;
  DERUTF8String poSafeId;

  public BRAKSignedPublicKey(PublicKey publicKey, Privilege privilege, String poSafeId,
                             Version version) throws IOException {
    this(publicKey, privilege, poSafeId, version.value);
  }
  
  /**
   * For X.509-format keys getEncoded returns a SubjectPublicKeyInfo DER encoding, which is parsed
   * back into the BouncyCastle form; signingPublicKey, signatureAlgorithm and signatureValue stay
   * null until their setters run.
   */
  public BRAKSignedPublicKey(PublicKey publicKey, Privilege privilege, String poSafeId,
                             int version) throws IOException {
    byte[] encoded = publicKey.getEncoded();
    try (ASN1InputStream is = new ASN1InputStream(encoded)) {
      this.publicKey = SubjectPublicKeyInfo.getInstance(is.readObject());
    }
    
    this.privilege = new ASN1Integer(privilege.value);
    this.version = new ASN1Integer(version);
    // With version 0, as for Version.V1, the poSafeId argument is dropped and the field stays
    // null.
    if (version > 0) {
      this.poSafeId = new DERUTF8String(poSafeId);
    }
  }
  
  /**
   * Expects the element order toASN1Primitive writes, with index 2 being the inner sequence, which
   * is unpacked after the outer fields.
   */
  public BRAKSignedPublicKey(ASN1Sequence seq) {
    this.version = ASN1Integer.getInstance(seq.getObjectAt(0));
    this.signingPublicKey =  SubjectPublicKeyInfo.getInstance(seq.getObjectAt(1));
    ASN1Sequence signedDataSequence = ASN1Sequence.getInstance(seq.getObjectAt(2));
    this.signatureAlgorithm =  AlgorithmIdentifier.getInstance(seq.getObjectAt(3));
    this.signatureValue =  (DERBitString)ASN1BitString.getInstance(seq.getObjectAt(4));
    
    this.privilege = ASN1Integer.getInstance(signedDataSequence.getObjectAt(0));
    this.publicKey = SubjectPublicKeyInfo.getInstance(signedDataSequence.getObjectAt(1));
    // If index 2 is absent or not a UTF8 string, the exception is swallowed and poSafeId is null.
    try {
      poSafeId = (DERUTF8String)ASN1UTF8String.getInstance(signedDataSequence.getObjectAt(2));
    }
    catch (Exception e) {
      poSafeId = null;
    }
  }
  
  public static BRAKSignedPublicKey getInstance(byte[] derEncoded) throws IOException {
    try (ASN1InputStream is = new ASN1InputStream(derEncoded)) {
      return BRAKSignedPublicKey.getInstance(is.readObject());
    }
  }

  public static BRAKSignedPublicKey getInstance(ASN1TaggedObject obj, boolean explicit) {
    return getInstance(ASN1Sequence.getInstance(obj, explicit));
  }

  /**
   * Returns an existing instance unchanged, wraps an ASN1Sequence, and rejects any other type with
   * IllegalArgumentException.
   */
  public static BRAKSignedPublicKey getInstance(Object obj) {
    if (obj instanceof BRAKSignedPublicKey) {
      return (BRAKSignedPublicKey)obj;
    }

    if (obj instanceof ASN1Sequence) {
      return new BRAKSignedPublicKey((ASN1Sequence)obj);
    }

    throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector subElements = new ASN1EncodableVector();
    subElements.add(this.privilege);
    subElements.add(this.publicKey);
    // These inner elements match getSignedDataDEREncoded, so the embedded sequence equals the
    // separately encoded signed bytes; both methods must change together.
    if (this.version.getValue().intValue() > 0) {
      subElements.add(this.poSafeId);
    }
    
    ASN1EncodableVector elements = new ASN1EncodableVector();
    elements.add(this.version);
    elements.add(this.signingPublicKey);
    elements.add(new DERSequence(subElements));
    elements.add(this.signatureAlgorithm);
    elements.add(this.signatureValue);
    
    return new DERSequence(elements);
  }
  
  public Version getVersion() {
    // Example: 0 maps to V1, 1 to V2, and any other integer such as 2 to UNKNOWN.
    return version == null ? Version.UNKNOWN : Version.valueOf(version.getValue().intValue());
  }
  
  public SubjectPublicKeyInfo getSigningPublicKey() {
    return signingPublicKey;
  }
  
  public void setSigningPublicKey(PublicKey signingPublicKey) throws IOException {
    byte[] encoded = signingPublicKey.getEncoded();
    try (ASN1InputStream is = new ASN1InputStream(encoded)) {
      this.signingPublicKey = SubjectPublicKeyInfo.getInstance(is.readObject());
    }
  }

  public Privilege getPrivilege() {
    // Example: an encoded 1 gives ENCRYPTION, 0 gives AUTHORIZATION, anything else UNKNOWN.
    return privilege == null ? Privilege.UNKNOWN : Privilege.valueOf(privilege.getValue().longValue());
  }
  
  public String getPoSafeId() {
    return poSafeId == null ? null : poSafeId.getString();
  }
  
  public SubjectPublicKeyInfo getPublicKey() {
    return publicKey;
  }
  
  public AlgorithmIdentifier getSignatureAlgorithm() {
    return signatureAlgorithm;
  }
  
  public void setSignatureAlgorithm(AlgorithmIdentifier signatureAlgorithm) {
    this.signatureAlgorithm = signatureAlgorithm;
  }
  
  public byte[] getSignatureValue() {
    return signatureValue == null ? null : signatureValue.getBytes();
  }
  
  /**
   * The bytes become a BIT STRING with no unused bits, which getSignatureValue turns back into
   * bytes.
   */
  public void setSignatureValue(byte[] signatureValue) {
    this.signatureValue = new DERBitString(signatureValue);
  }

  /**
   * Encodes the inner sequence only, leaving out version, signing key, algorithm and signature
   * value.
   */
  public byte[] getSignedDataDEREncoded() throws IOException {
    ASN1EncodableVector v = new ASN1EncodableVector();
    v.add(privilege);
    v.add(publicKey);
    if (this.version.getValue().intValue() > 0) {
      v.add(poSafeId);
    }

    return new DERSequence(v).getEncoded("DER");
  }
  
}
