package de.pelvodor.pronext.secureframework.operations.smartcard.certificate.pubkey;

import java.security.PublicKey;

/**
 * One implementation per key type parsed from the card. The result's getEncoded() is compared
 * byte-for-byte against the certificate key.
 */
public interface PublicKeyData {
  /**
   * Converting the public key to JCE format.
   * 
   * @return Returns a Java public key to check the signature
   */
  PublicKey toJCEKey();
}
