package de.drariren.bea.beaPayload.client.response;

/**
 * Export Message Response.
 */
public class ExporMessageResponse
{


  /**
   * The ID is a String here but a Long in Attachment, so convert it when passing it between the
   * two.
   */
  String messageID;

  String exportpath;


  /**
   * @return the messageID
   */
  public String getMessageID()
  {
    return messageID;
  }


  /**
   * Set the messageId.
 *
   * @param messageID
 *          the messageID to set
   */
  public void setMessageID(String messageID)
  {
    this.messageID = messageID;
  }

  /**
   * @return the exportpath
   */
  public String getExportpath()
  {
    return exportpath;
  }

  /**
   * Sets the exportpath into the given value.
 *
   * @param exportpath
 *          the exportpath to set
   */
  public void setExportpath(String exportpath)
  {
    this.exportpath = exportpath;
  }

}
