package de.drariren.bea.kswtoolkit;

/**
 * What an update does to a message; handed through the communicator only.
 */
public enum MessageAction
{
}
