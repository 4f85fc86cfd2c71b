package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.MessageIdPayload;

/**
 * Payload zum Laden der Anhänge aus BEA.
 */
public class LoadAttachmentPayload extends MessageIdPayload
{

  /**
   * Eindeutige ID eines Anhangs.
   */
  private String attachmentID;

  public String getAttachmentID()
  {
    return attachmentID;
  }

  /**
   * Stored as given with no check. The value is null until it is set.
   */
  public void setAttachmentID(String attachmentID)
  {
    this.attachmentID = attachmentID;
  }

}
