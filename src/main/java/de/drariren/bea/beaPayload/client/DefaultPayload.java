package de.drariren.bea.beaPayload.client;

/**
 * Base of the client request payloads.
 */
public class DefaultPayload
{
}
