package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.MessageIdPayload;

/**
 * Payload zum Abrufen des Journals.
 */
public class GetMessageJournalPayload extends MessageIdPayload
{

}
