package de.cynenex.bea.application.dto.converter;

import de.cynenex.bea.application.dto.common.MetaData;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;

import java.util.List;

/**
 * Converts messages from their SOAP form to the form the toolkit works on.
 */
public final class MessageConverterUtil
{

  private MessageConverterUtil()
  {
  }

  /**
   * The message with the given attachments; nothing is decrypted.
   */
  public static MessageDtoWrapper convertToDTO(MessageRequestSoapDTO message, List<AttachmentDTO> attachments)
  {
    MetaData metaData = new MetaData();
    metaData.setSender(message.getSender());
    metaData.setAddressees(message.getRecipients());
    metaData.setReceived(message.getReceptionTime());

    MessageDTO messageDTO = new MessageDTO();
    messageDTO.setMessageId(message.getMessageId());
    messageDTO.setMetaData(metaData);
    messageDTO.setEncryptedObject(message.getEncryptedObjects());
    messageDTO.setEncryptedMessageKey(message.getMessageKey());
    messageDTO.setAttachments(attachments);
    return new MessageDtoWrapper(messageDTO);
  }
}
