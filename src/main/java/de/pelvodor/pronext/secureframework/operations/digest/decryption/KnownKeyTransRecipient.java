/*
 * Lets a CMS recipient decrypt content with a content key that is already known, by returning that
 * key instead of unwrapping it with a private key.
 */
package de.pelvodor.pronext.secureframework.operations.digest.decryption;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.bc.BcRSAKeyTransEnvelopedRecipient;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The KnownKeyTransRecipient is a BcRSAKeyTransEnvelopedRecipient, containing a given key for
 * decryption.
 *
 *
 */
public class KnownKeyTransRecipient extends BcRSAKeyTransEnvelopedRecipient {

  private final byte[] key;

  public KnownKeyTransRecipient(byte[] key) {
    // No private key is given because extractSecretKey is overridden and never needs one.
    super(null);

    this.key = key;
  }

  @Override
  protected CipherParameters extractSecretKey(AlgorithmIdentifier keyEncryptionAlgorithm,
      AlgorithmIdentifier encryptedKeyAlgorithm,
      byte[] encryptedEncryptionKey) throws CMSException {
    // All arguments are ignored; the stored key becomes the content cipher key regardless of the
    // algorithm or encrypted key in the message.
    return new KeyParameter(key);
  }
}
