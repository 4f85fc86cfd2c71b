package de.drariren.bea.beaToolkit.exceptions;

/**
 * The decrypted content of an attachment does not have the hash the message gives for it.
 */
public class BeaAttachmentHashException extends BeaException
{

  private static final long serialVersionUID = 1L;

  public BeaAttachmentHashException(String message)
  {
    super(message);
  }
}
