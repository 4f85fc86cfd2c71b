package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.MessageIdPayload;

/**
 * Payload zum Beauftragen der Signatur eines Anhangs.
 * 
 * @see SignAndAddAttachmentPayload
 */
public class SignAttachmentPayload extends MessageIdPayload
{

  /**
   * ID des zu signierenden Anhangs.
   */
  private String attachmentID;

  public String getAttachmentID()
  {
    return attachmentID;
  }

  /**
   * Stored as given with no check. It stays null until set.
   */
  public void setAttachmentID(String attachmentID)
  {
    this.attachmentID = attachmentID;
  }

}
