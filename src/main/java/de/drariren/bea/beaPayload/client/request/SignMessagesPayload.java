package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

/**
 * Payload zum Signieren und Weiterreichen mehrerer empfangener nachrichten von der Postmappe aus.
 */
public class SignMessagesPayload extends DefaultPayload
{

  /**
   * MessageIDs durch Kommata getrennt.
   */
  String messageIDs;

  public String getMessageIDs()
  {
    return messageIDs;
  }

  /**
   * Kept as one comma-separated string. It is not split into a list here.
   */
  public void setMessageIDs(String messageIDs)
  {
    this.messageIDs = messageIDs;
  }

}
