package de.drariren.bea.kswtoolkit.payload;

import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

/**
 * An attachment of a fetched message, the message key as fetched (encrypted with the session
 * key), the session key, and the folder to decrypt the attachment into.
 */
@Getter
@Setter
public class AttachmentPayload
{

  private AESHandler aesHandler;

  private byte[] encryptedMessageKey;

  private AttachmentDTO attachment;

  private File targetFolder;
}
