/*
 * Holds what PukHandler.parsePuk takes from a card response: the parsed public key, the signed
 * bytes and the signature value.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey;

/**
 * Represents the public key signature.
 */
public class Puk {

  private final PublicKeyData publicKeyData;
  /**
   * The tags b6, 7f49 and c0, each encoded again and joined in that order.
   */
  private final byte[] signedContent;
  private final byte[] signature;

  public Puk(PublicKeyData publicKeyData, byte[] signedContent, byte[] signature) {
    this.publicKeyData = publicKeyData;
    this.signedContent = signedContent;
    this.signature = signature;
  }

  public byte[] getSignedContent() {
    return signedContent;
  }

  public byte[] getSignature() {
    return signature;
  }

  public PublicKeyData getPublicKeyData() {
    return publicKeyData;
  }
}
