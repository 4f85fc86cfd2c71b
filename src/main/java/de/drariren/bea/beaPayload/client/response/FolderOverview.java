package de.drariren.bea.beaPayload.client.response;

/**
 *         represents The response for the LoadMessageOverView Request.
 */
public class FolderOverview
{

  MessageOverview[] messageOverviews;

  /**
   * Constructor without any parameter.
   */
  public FolderOverview()
  {

  }

  /**
   * Returns the Message Overviews from this folder.
   *
   * @return messageOverview
   */
  public MessageOverview[] getMessageOverviews()
  {
    // Shallow copy: the array is new, but the MessageOverview elements are shared, so changing an
    // element changes this overview.
    return messageOverviews == null ? null : messageOverviews.clone();
  }

  /**
   * Sets the Message Overview.
   *
   * @param messageOverviews
   */
  public void setMessageOverviews(MessageOverview[] messageOverviews)
  {
    this.messageOverviews = messageOverviews == null ? null : messageOverviews.clone();
  }


}
