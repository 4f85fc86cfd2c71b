package de.drariren.bea.beaPayload.client.response;

/**
 * One message in a folder overview.
 */
public class MessageOverview
{
}
