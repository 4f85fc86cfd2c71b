package de.drariren.bea.beaToolkit.crypto;

import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;
import de.drariren.bea.beaToolkit.exceptions.BeaAttachmentHashException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of messages: each message has its own AES key, which the server hands out
 * encrypted with the session key.
 */
public final class HandleCrypto
{

  private HandleCrypto()
  {
  }

  public static final class ForMessage
  {

    public static final String SUBJECT = "subject";

    public static final String CONTENT_CONTAINER = "project_coco";

    private ForMessage()
    {
    }

    public static AESHandler messageKey(byte[] encryptedMessageKey, AESHandler sessionKey)
        throws GeneralSecurityException
    {
      return new AESHandler(new SecretKeySpec(sessionKey.decrypt(encryptedMessageKey), "AES"));
    }

    /**
     * Decrypts the message's encrypted objects into their data, and the subject into the meta data.
     */
    public static void decrypt(MessageDTO message, AESHandler sessionKey) throws GeneralSecurityException
    {
      AESHandler messageKey = messageKey(message.getEncryptedMessageKey(), sessionKey);
      for (EncryptedObject encryptedObject : message.getEncryptedObject())
      {
        encryptedObject.setData(messageKey.decrypt(encryptedObject.getEnc_data()));
        if (SUBJECT.equals(encryptedObject.getEnc_name()))
        {
          message.getMetaData().setSubject(new String(encryptedObject.getData(), StandardCharsets.UTF_8));
        }
      }
    }

    /**
     * @return the plain content
     * @throws BeaAttachmentHashException
     *           if the content does not have the attachment's hash
     */
    public static byte[] decryptAttachment(AttachmentDTO attachment, AESHandler messageKey)
        throws GeneralSecurityException
    {
      byte[] plain = messageKey.decrypt(attachment.getData());
      if (!hash(plain, attachment.getHashAlgorithm()).equals(attachment.getHashValue()))
      {
        throw new BeaAttachmentHashException("The attachment " + attachment.getAlias() + " does not match its hash.");
      }
      return plain;
    }

    /**
     * Base64 of the digest.
     */
    public static String hash(byte[] data, String algorithm) throws GeneralSecurityException
    {
      return Base64.getEncoder().encodeToString(MessageDigest.getInstance(algorithm).digest(data));
    }
  }
}
