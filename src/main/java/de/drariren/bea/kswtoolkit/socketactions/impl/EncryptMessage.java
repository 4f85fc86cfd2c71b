package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.drariren.bea.beaPayload.common.MessagePayload;
import de.drariren.bea.beaPayload.common.Recipient;
import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.communication.CommunicatorFactory;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;
import de.drariren.bea.beaToolkit.exceptions.BeaException;
import de.drariren.bea.clientSecurity.util.Configuration;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.EncryptMessagePayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Aktion, um eine Nachricht für ihre Empfänger zu verschlüsseln: Betreff, Text und Anhänge mit einem
 * neuen Nachrichtenschlüssel, dieser mit dem Zertifikat jedes Empfängerpostfachs
 */
public class EncryptMessage extends KSWAction<EncryptMessagePayload, MessageRequestSoapDTO>
{

  private static final String SIGNATURE_SUFFIX = ".p7s";

  @Override
  protected Class<? extends EncryptMessagePayload> getPayloadClass()
  {
    return EncryptMessagePayload.class;
  }

  @Override
  public MessageRequestSoapDTO executeAction() throws KSWToolkitException
  {
    BeaToolkitContext context = BeaToolkitContext.getInstance();
    MessagePayload message = payload.getMessage();
    try
    {
      int ivLength = Configuration.getInstance(payload.getSessionID()).getConfiguration(
          Configuration.ConfigurationEnum.INITIALIZATION_VECTOR_LENGTH_FOR_SENDING_MESSAGES, Integer.class);
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
      keyGenerator.init(256);
      AESHandler messageKey = new AESHandler(keyGenerator.generateKey(), ivLength);

      MessageRequestSoapDTO result = new MessageRequestSoapDTO();
      result.setEncryptedObjects(new EncryptedObject[] {
        encrypt(HandleCrypto.ForMessage.SUBJECT, message.getSubject(), messageKey),
        encrypt(HandleCrypto.ForMessage.CONTENT_CONTAINER, message.getBody(), messageKey)});

      List<AttachmentDTO> attachments = new ArrayList<>();
      for (File file : message.getAttachments())
      {
        byte[] plain = Files.readAllBytes(file.toPath());
        AttachmentDTO attachment = new AttachmentDTO();
        attachment.setAlias(file.getName());
        attachment.setType(file.getName().endsWith(SIGNATURE_SUFFIX) ? AttachmentDTO.AttachmentTypeDTO.SIGNATURE
            : AttachmentDTO.AttachmentTypeDTO.ATTACHMENT);
        attachment.setHashAlgorithm(context.getAttachmentHashAlgorithm());
        attachment.setHashValue(HandleCrypto.ForMessage.hash(plain, context.getAttachmentHashAlgorithm()));
        attachment.setData(messageKey.encrypt(plain));
        attachment.setSizeKB(kiloBytes(plain.length));
        attachment.setSizeEncryptedKB(kiloBytes(attachment.getData().length));
        attachment.setOrder(attachments.size() + 1);
        attachments.add(attachment);
      }
      result.setAttachments(attachments);

      CertificateFactory certificates = CertificateFactory.getInstance("X.509");
      Cipher cipher = Cipher.getInstance(context.getAsymmetricMessageAlgorithmJCEJCA(),
          BeaToolkitContext.getSecurityProviderName());
      Map<String, byte[]> encryptedMessageKeys = new LinkedHashMap<>();
      for (Recipient recipient : message.getRecipients())
      {
        byte[] certificate = CommunicatorFactory.getCommunicator().loadCertificate(recipient.getSafeId(),
            payload.getSessionID());
        cipher.init(Cipher.ENCRYPT_MODE,
            certificates.generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey());
        encryptedMessageKeys.put(recipient.getSafeId(), cipher.doFinal(messageKey.getKey().getEncoded()));
      }
      result.setRecipients(encryptedMessageKeys.keySet().toArray(new String[0]));
      result.setEncryptedMessageKeys(encryptedMessageKeys);
      return result;
    }
    catch (GeneralSecurityException | IOException | BeaException e)
    {
      logger.error(KSWToolkitErrorCode.ENCRYPT_MESSAGE_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.ENCRYPT_MESSAGE_EXCEPTION);
    }
  }

  private static EncryptedObject encrypt(String name, String text, AESHandler messageKey)
      throws GeneralSecurityException
  {
    EncryptedObject encryptedObject = new EncryptedObject();
    encryptedObject.setEnc_name(name);
    encryptedObject.setEnc_data(messageKey.encrypt(text.getBytes(StandardCharsets.UTF_8)));
    return encryptedObject;
  }

  private static long kiloBytes(int bytes)
  {
    return (bytes + 1023L) / 1024;
  }
}
