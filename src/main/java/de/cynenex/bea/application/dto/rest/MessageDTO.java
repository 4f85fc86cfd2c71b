package de.cynenex.bea.application.dto.rest;

import de.cynenex.bea.application.dto.common.MetaData;
import de.cynenex.bea.application.dto.encryption.EncryptedObject;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A message as the toolkit works on it: its meta data, its encrypted objects (subject, content
 * container), its attachments and its message key, encrypted with the session key.
 */
@Getter
@Setter
public class MessageDTO
{

  private Long messageId;

  private MetaData metaData;

  private EncryptedObject[] encryptedObject;

  private List<AttachmentDTO> attachments;

  private byte[] encryptedMessageKey;
}
