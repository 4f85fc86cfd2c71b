/*
 * Adds recipient ID, file content and file name to the inherited message ID, with accessors
 * generated by Lombok.
 */
package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.MessageIdPayload;

import lombok.Getter;
import lombok.Setter;

/**
 * Payload zum Laden des Anhangs einer xJustiz-Nachricht.
 */
@Getter
@Setter
public class LoadXJusticeAttachmentPayload extends MessageIdPayload
{

  private String recipientId;

  private String fileContent;

  private String fileName;

}
