package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.common.MetaData;
import de.cynenex.bea.application.dto.converter.MessageConverterUtil;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.GetMetaDataPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.security.GeneralSecurityException;

/**
 * Aktion, um die Metadaten einer Nachricht zu lesen, den Betreff entschlüsselt
 */
public class GetMetaData extends KSWAction<GetMetaDataPayload, MetaData>
{

  @Override
  protected Class<? extends GetMetaDataPayload> getPayloadClass()
  {
    return GetMetaDataPayload.class;
  }

  @Override
  public MetaData executeAction() throws KSWToolkitException
  {
    try
    {
      MessageDTO messageDTO = MessageConverterUtil.convertToDTO(payload.getMessage(),
          payload.getMessage().getAttachments()).getMessageDTO();
      HandleCrypto.ForMessage.decrypt(messageDTO, payload.getAesHandler());
      return messageDTO.getMetaData();
    }
    catch (GeneralSecurityException e)
    {
      logger.error(KSWToolkitErrorCode.DECRYPT_MESSAGE_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.DECRYPT_MESSAGE_EXCEPTION);
    }
  }
}
