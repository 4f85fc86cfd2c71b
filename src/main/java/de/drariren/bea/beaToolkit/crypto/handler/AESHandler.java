package de.drariren.bea.beaToolkit.crypto.handler;

import de.drariren.bea.beaToolkit.BeaToolkitContext;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts with an AES key (a session key or a message key) in the symmetric mode set
 * in the {@link BeaToolkitContext}. An encrypted value is the length of the initialization vector
 * (one byte), the vector, then the cipher text with its 128-bit tag.
 */
public class AESHandler
{

  private static final int TAG_LENGTH_BITS = 128;

  private static final SecureRandom RANDOM = new SecureRandom();

  private final SecretKey key;

  private final int ivLength;

  public AESHandler(SecretKey key)
  {
    this(key, 12);
  }

  /**
   * @param ivLength
   *          the length of the initialization vectors this handler makes, 1 to 255 bytes
   */
  public AESHandler(SecretKey key, int ivLength)
  {
    this.key = key;
    this.ivLength = ivLength;
  }

  public SecretKey getKey()
  {
    return key;
  }

  public byte[] encrypt(byte[] plain) throws GeneralSecurityException
  {
    byte[] iv = new byte[ivLength];
    RANDOM.nextBytes(iv);
    byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain);
    byte[] out = new byte[1 + iv.length + cipherText.length];
    out[0] = (byte)iv.length;
    System.arraycopy(iv, 0, out, 1, iv.length);
    System.arraycopy(cipherText, 0, out, 1 + iv.length, cipherText.length);
    return out;
  }

  public byte[] decrypt(byte[] encrypted) throws GeneralSecurityException
  {
    int length = encrypted[0] & 0xFF;
    byte[] iv = Arrays.copyOfRange(encrypted, 1, 1 + length);
    return cipher(Cipher.DECRYPT_MODE, iv).doFinal(encrypted, 1 + length, encrypted.length - 1 - length);
  }

  private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException
  {
    Cipher cipher = Cipher.getInstance(BeaToolkitContext.getInstance().getSymmetricSubjectEncryption(),
                                       BeaToolkitContext.getSecurityProviderName());
    cipher.init(mode, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
    return cipher;
  }
}
