package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

/**
 * Payload für das ticketbasierte Ausführen einer signierten Nachricht.
 */
public class CommandByTicketPayload extends DefaultPayload
{

  /**
   * Ticket zur ticketbasierten Signaturerstellung.
   */
  String ticketID;

  /**
   * Null until set. The field is package-private, so this package may also write it directly.
   */
  public String getTicketID()
  {
    return ticketID;
  }

  public void setTicketID(String ticketID)
  {
    this.ticketID = ticketID;
  }
}
