package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.converter.MessageConverterUtil;
import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiMessage;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.DecryptMessagePayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Aktion, um eine Nachricht zu entschlüsseln: Betreff, Text und die Namen der Anhänge
 */
public class DecryptMessage extends KSWAction<DecryptMessagePayload, KanzleiMessage>
{

  @Override
  protected Class<? extends DecryptMessagePayload> getPayloadClass()
  {
    return DecryptMessagePayload.class;
  }

  @Override
  public KanzleiMessage executeAction() throws KSWToolkitException
  {
    try
    {
      MessageDTO messageDTO = MessageConverterUtil.convertToDTO(payload.getMessage(),
          payload.getMessage().getAttachments()).getMessageDTO();
      HandleCrypto.ForMessage.decrypt(messageDTO, payload.getAesHandler());

      KanzleiMessage message = new KanzleiMessage();
      message.setMessageId(messageDTO.getMessageId());
      message.setSender(messageDTO.getMetaData().getSender());
      message.setReceptionTime(messageDTO.getMetaData().getReceived());
      message.setSubject(messageDTO.getMetaData().getSubject());
      for (EncryptedObject encryptedObject : messageDTO.getEncryptedObject())
      {
        if (HandleCrypto.ForMessage.CONTENT_CONTAINER.equals(encryptedObject.getEnc_name()))
        {
          message.setBody(new String(encryptedObject.getData(), StandardCharsets.UTF_8));
        }
      }
      message.setAttachmentNames(messageDTO.getAttachments().stream().map(AttachmentDTO::getAlias).toList());
      return message;
    }
    catch (GeneralSecurityException e)
    {
      logger.error(KSWToolkitErrorCode.DECRYPT_MESSAGE_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.DECRYPT_MESSAGE_EXCEPTION);
    }
  }
}
