package de.drariren.bea.kswtoolkit.exceptions;

/**
 * A failed action of the toolkit, with its code.
 */
public class KSWToolkitException extends Exception
{

  private static final long serialVersionUID = 1L;

  private final KSWToolkitErrorCode errorCode;

  public KSWToolkitException(KSWToolkitErrorCode errorCode)
  {
    super(errorCode.getErrorMessage());
    this.errorCode = errorCode;
  }

  public KSWToolkitErrorCode getErrorCode()
  {
    return errorCode;
  }
}
