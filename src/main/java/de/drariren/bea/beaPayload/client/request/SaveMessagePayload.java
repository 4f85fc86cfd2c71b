package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;
import de.drariren.bea.beaPayload.common.MessagePayload;

/**
 * Payload zum lokalen Speichern einer Nachricht.
 */
public class SaveMessagePayload extends DefaultPayload
{

  /**
   * Die zu speichernde BEA-Nachricht
   */
  private MessagePayload message;

  private boolean mustSign = false;

  /**
   * IDs mehrerer Nachrichten, die gemeinsam signiert und weitergereicht werden.
   */
  private String messagesIds;


  /**
   * Flag ob der "Nachricht gespeichert"-Dialog angezeigt werden soll
   */
  private boolean showConfirmSavedDialog = true;

  public MessagePayload getMessage()
  {
    return message;
  }

  public void setMessage(MessagePayload message)
  {
    this.message = message;
  }

  public boolean isMustSign()
  {
    return false;
  }

  public String getMessagesIds()
  {
    return messagesIds;
  }

  /**
   * Kept as one comma-separated string. SignMessagePayload inherits this field.
   */
  public void setMessagesIds(String messagesIds)
  {
    this.messagesIds = messagesIds;
  }

  public boolean isShowConfirmSavedDialog()
  {
    return showConfirmSavedDialog;
  }

  /**
   * Defaults to true, so the dialog is shown unless a caller turns it off.
   */
  public void setShowConfirmSavedDialog(boolean showConfirmSavedDialog)
  {
    this.showConfirmSavedDialog = showConfirmSavedDialog;
  }

}
