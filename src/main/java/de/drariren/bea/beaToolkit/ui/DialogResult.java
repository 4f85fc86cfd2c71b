package de.drariren.bea.beaToolkit.ui;

/**
 * How a dialog ended, and what was chosen in it.
 */
public class DialogResult
{

  public enum Reason
  {
    CMD_OK, CMD_CANCEL, CMD_ERROR
  }

  private final Reason reason;

  private final Object result;

  public DialogResult(Reason reason, Object result)
  {
    this.reason = reason;
    this.result = result;
  }

  public Reason getReason()
  {
    return reason;
  }

  public Object getResult()
  {
    return result;
  }
}
