package de.drariren.bea.beaPayload.client.response;

import de.cynenex.bea.application.dto.rest.AttachmentDTO;

/**
 * Datatype to condense several attachmentValues.
 *
 */
public class Attachment
{

  /**
   * These fields are package-private, so code in this package can change them without going
   * through the setters.
   */
  String path;

  String attachmentID;

  Long messageID;

  /**
   * This primitive long reads 0 when never set, while the boxed messageID reads null.
   */
  long sizeInKB;

  String comment;

  AttachmentDTO.AttachmentTypeDTO type;

  /**
   * Null when unset, so unboxing it into an int throws NullPointerException.
   */
  private Integer order;

  private Boolean pAdES;

  /**
   * @return the path
   */
  public String getPath()
  {
    return path;
  }

  /**
   * @param path
   *          the path to set
   */
  public void setPath(String path)
  {
    this.path = path;
  }

  /**
   * @return the attachmentID
   */
  public String getAttachmentID()
  {
    return attachmentID;
  }

  /**
   * @param attachmentID
   *          the attachmentID to set
   */
  public void setAttachmentID(String attachmentID)
  {
    this.attachmentID = attachmentID;
  }

  /**
   * @return the messageID
   */
  public Long getMessageID()
  {
    return messageID;
  }

  /**
   * @param messageID
   *          the messageID to set
   */
  public void setMessageID(Long messageID)
  {
    this.messageID = messageID;
  }

  /**
   * @return the sizeInKB
   */
  public long getSizeInKB()
  {
    return sizeInKB;
  }

  /**
   * @param sizeInKB
   *          the sizeInKB to set
   */
  public void setSizeInKB(long sizeInKB)
  {
    this.sizeInKB = sizeInKB;
  }

  /**
   * @return the comment
   */
  public String getComment()
  {
    return comment;
  }

  /**
   * @param comment
   *          the comment to set
   */
  public void setComment(String comment)
  {
    this.comment = comment;
  }

  /**
   * @return the type
   */
  public AttachmentDTO.AttachmentTypeDTO getType()
  {
    return type;
  }

  /**
   * @param typ
   *          the type to set
   */
  public void setType(AttachmentDTO.AttachmentTypeDTO typ)
  {
    this.type = typ;
  }

  public void setOrder(Integer order)
  {
    this.order = order;
  }

  public Integer getOrder()
  {
    return this.order;
  }

  /**
   * The result is a boxed Boolean that may be null, so using it directly in a condition can throw
   * NullPointerException.
   */
  public Boolean getPAdES()
  {
    return pAdES;
  }

  public void setPAdES(Boolean pAdES)
  {
    this.pAdES = pAdES;
  }

}
