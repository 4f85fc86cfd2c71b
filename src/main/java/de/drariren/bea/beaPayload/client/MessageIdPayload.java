package de.drariren.bea.beaPayload.client;

/**
 * Base of the client request payloads about one message.
 */
public class MessageIdPayload extends DefaultPayload
{
}
