package de.drariren.bea.beaToolkit.crypto.worker;

import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.exceptions.BeaException;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

/**
 * Works with the keys of a key store: a smart card's (no password, the card asks for its PIN) or a
 * software token's.
 */
public class CipherWorker
{

  private KeyStore keyStore;

  private char[] password;

  public KeyStore getKeyStore()
  {
    return keyStore;
  }

  public void setKeyStore(KeyStore keyStore)
  {
    this.keyStore = keyStore;
  }

  public char[] getPassword()
  {
    return password;
  }

  public void setPassword(char[] password)
  {
    this.password = password;
  }

  public X509Certificate getCertificate(String alias)
  {
    try
    {
      return (X509Certificate)keyStore.getCertificate(alias);
    }
    catch (KeyStoreException e)
    {
      throw new BeaException("The certificate " + alias + " cannot be read.", e);
    }
  }

  /**
   * Decrypts with the private key of the alias.
   */
  public byte[] decrypt(String alias, byte[] data, String algorithm) throws GeneralSecurityException
  {
    Cipher cipher = Cipher.getInstance(algorithm, BeaToolkitContext.getSecurityProviderName());
    cipher.init(Cipher.DECRYPT_MODE, (PrivateKey)keyStore.getKey(alias, password));
    return cipher.doFinal(data);
  }
}
