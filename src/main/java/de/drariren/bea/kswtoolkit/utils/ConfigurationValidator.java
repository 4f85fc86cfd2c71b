package de.drariren.bea.kswtoolkit.utils;

import de.drariren.bea.beaToolkit.BeaToolkitContext;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Checks the algorithms of a server configuration against what the toolkit carries out: RSA ciphers
 * for message and session keys, AES in GCM mode for encrypted objects, signature schemes and digests
 * of the security provider.
 *
 * @throws IllegalArgumentException
 *           (each check) for an algorithm the toolkit does not carry out
 */
public final class ConfigurationValidator
{

  private static final String PROVIDER = BeaToolkitContext.getSecurityProviderName();

  private ConfigurationValidator()
  {
  }

  public static void checkAsymmetricMessageAlgorithm(String algorithm)
  {
    checkCipher(algorithm, "RSA/", "asymmetric message algorithm");
  }

  public static void checkAsymmetricSessionKeyAlgorithm(String algorithm)
  {
    checkCipher(algorithm, "RSA/", "asymmetric session key algorithm");
  }

  /**
   * @param scheme
   *          the part of a signature algorithm's name after "with", such as "RSA"
   */
  public static void checkSignatureScheme(String scheme)
  {
    check(scheme != null && available(() -> Signature.getInstance("SHA256with" + scheme, PROVIDER)),
          "signature scheme", scheme);
  }

  public static void checkSymmetricAuthentEncryption(String algorithm)
  {
    checkCipher(algorithm, "AES/GCM/", "symmetric encryption");
  }

  public static void checkSignatureDigestAlgorithm(String algorithm)
  {
    check(algorithm != null && available(() -> MessageDigest.getInstance(algorithm, PROVIDER)),
          "signature digest algorithm", algorithm);
  }

  private static void checkCipher(String algorithm, String prefix, String what)
  {
    check(algorithm != null && algorithm.startsWith(prefix) && available(() -> Cipher.getInstance(algorithm, PROVIDER)),
          what, algorithm);
  }

  private interface Lookup
  {
    Object get() throws GeneralSecurityException;
  }

  private static boolean available(Lookup lookup)
  {
    try
    {
      lookup.get();
      return true;
    }
    catch (GeneralSecurityException e)
    {
      return false;
    }
  }

  private static void check(boolean supported, String what, String algorithm)
  {
    if (!supported)
    {
      throw new IllegalArgumentException("Unsupported " + what + ": " + algorithm);
    }
  }
}
