package de.drariren.bea.beaPayload.client.response;

/**
 * Response of the client after saving a message.
 *
 * showConfirmSavedDialog informs the caller if it is necessary to open a hint-dialog.
 *
 */
public class MessageSavedResponse
{
  /**
   * Result string for saving an XJustiz-Message which ist not an xml-string.
   */
  private String plainResponseText;

  /**
   *
   * Indicates whether a hint-dialog needs to be opened after a re-save attempt.
   *
   */
  private boolean showConfirmSavedDialog;

  public String getPlainResponseText()
  {
    return plainResponseText;
  }

  public void setPlainResponseText(String plainResponseText)
  {
    this.plainResponseText = plainResponseText;
  }

  /**
   * Defaults to false when never set, so the hint-dialog stays closed unless a caller sets true.
   */
  public boolean isShowConfirmSavedDialog()
  {
    return showConfirmSavedDialog;
  }

  public void setShowConfirmSavedDialog(boolean showConfirmSavedDialog)
  {
    this.showConfirmSavedDialog = showConfirmSavedDialog;
  }

  @Override
  public String toString()
  {
    // Prints the full plainResponseText, which can be long; a null text shows as "null".
    return "MessageSavedResponse [plainResponseText=" + plainResponseText + ", showConfirmSavedDialog="
           + showConfirmSavedDialog + "]";
  }

}
