package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.MessageIdPayload;

/**
 * Payload zum Beauftragen des Signieren eines Anhangs und Hinzufügen zum Postfach des Benutzers.
 * 
 * @see SignAttachmentPayload
 */
public class SignAndAddAttachmentPayload extends MessageIdPayload
{

}
