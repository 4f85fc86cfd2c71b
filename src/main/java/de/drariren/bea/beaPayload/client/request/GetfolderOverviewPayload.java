package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

/**
 * Payload für initiales Laden von Nachrichten aus dem BEA.
 */
public class GetfolderOverviewPayload extends DefaultPayload
{

  /**
   * IDs aller lokal bekannten Nachrichten als Komma Separierte Liste.
   */
  String messageIDs;

  public String getMessageIDs()
  {
    return messageIDs;
  }

  /**
   * Stored as one comma-separated string with no splitting or trimming. It starts as null.
   */
  public void setMessageIDs(String messageIDs)
  {
    this.messageIDs = messageIDs;
  }

}
