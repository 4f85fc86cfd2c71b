package de.drariren.bea.beaPayload.client.request;

/**
 * Payload zum Beauftragen des Signierens und Versendens einer Nachricht.
 *
 * @see SaveMessagePayload
 */
public class SignMessagePayload extends SaveMessagePayload
{

}
