/*
 * Turns a raw RSA modulus and public exponent, as PukHandler.parseKeyData cuts them from tags 81
 * and 82, into a JCE public key.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PublicKey;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi;

public class RSAPublicKeyData implements PublicKeyData {
  private final byte[] modulus;
  private final byte[] publicExponent;

  public RSAPublicKeyData(byte[] modulus, byte[] publicExponent) {
    this.modulus = modulus;
    this.publicExponent = publicExponent;
  }

  @Override
  public PublicKey toJCEKey() {
    // Signum 1 reads the bytes as an unsigned magnitude, so a modulus whose first byte is 0x80
    // stays positive.
    BigInteger localModulus = new BigInteger(1, modulus);
    BigInteger localPublicExponent = new BigInteger(1, publicExponent);
    RSAPublicKey asn1PublicKey = new RSAPublicKey(localModulus, localPublicExponent);
    try {
      SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo(
          new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE), asn1PublicKey);
      KeyFactorySpi factory = new KeyFactorySpi();
      return factory.generatePublic(keyInfo);
    } catch (IOException e) {
      // The checked IOException becomes unchecked; PukHandler's Throwable catches then wrap it in
      // a CardException.
      throw new IllegalStateException("failed to convert key: " + e.getMessage(), e);
    }
  }
}
