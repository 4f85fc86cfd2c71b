package de.drariren.bea.beaPayload.client.response;

/**
 * Response for the commitAddAttachement function.
 */
public class AttachmentAddedCommitResponse
{

  /**
   * saves, if the FrontEndUser should be shown a message, that a xJustiz File has been loaded
   */
  private boolean showXJustizExternalInfoMessage = false;

  /**
   * @return showXJustizExternalInfoMessage
   */
  public boolean isShowXJustizExternalInfoMessage()
  {
    // Defaults to false, so the info message is shown only after a caller sets true.
    return showXJustizExternalInfoMessage;
  }

  /**
   * @param showXJustizExternalInfoMessage
   */
  public void setShowXJustizExternalInfoMessage(boolean showXJustizExternalInfoMessage)
  {
    this.showXJustizExternalInfoMessage = showXJustizExternalInfoMessage;
  }

}
