package de.drariren.bea.beaToolkit.exceptions;

/**
 * A failure of the toolkit or of a call to the server. It is unchecked.
 */
public class BeaException extends RuntimeException
{

  private static final long serialVersionUID = 1L;

  public BeaException(String message)
  {
    super(message);
  }

  public BeaException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
