package de.cynenex.bea.application.dto.soap.dto;

import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A message in its SOAP form. As sent: the addressees' safe ids, the encrypted objects and
 * attachments, and the message key encrypted for each addressee's postbox certificate. As fetched,
 * the server adds its id, sender, time of reception and the message key encrypted with the session
 * key of the fetching user.
 */
@Getter
@Setter
public class MessageRequestSoapDTO
{

  private Long messageId;

  private String sender;

  private String[] recipients;

  private EncryptedObject[] encryptedObjects;

  private List<AttachmentDTO> attachments;

  private Map<String, byte[]> encryptedMessageKeys;

  private byte[] messageKey;

  private Date receptionTime;
}
