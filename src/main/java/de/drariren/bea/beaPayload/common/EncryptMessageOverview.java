package de.drariren.bea.beaPayload.common;

/**
 * Intermediate MessageOverview to condense certain data values.
 *
 */
public class EncryptMessageOverview
{

  /**
   * The encrypted subject.
   */
  byte[] subject;

  /**
   * If necessary the encrypted ID of addresse.
   */
  String addressee;

  /**
   * The message Id.
   */
  String messageId;

  /**
   * @return messageId
   */
  public String getMessageId()
  {
    return messageId;
  }

  /**
   * @param messageId
   */
  public void setMessageId(String messageId)
  {
    this.messageId = messageId;
  }

  /**
   * @return subject
   */
  public byte[] getSubject()
  {
    // The encrypted subject is copied in both directions; the String fields are immutable and need
    // no copy.
    return subject == null ? null : subject.clone();
  }

  /**
   * @param subject
   */
  public void setSubject(byte[] subject)
  {
    this.subject = subject == null ? null : subject.clone();
  }

  /**
   * @return addressee
   */
  public String getAddressee()
  {
    return addressee;
  }

  /**
   * @param addressee
   */
  public void setAddressee(String addressee)
  {
    this.addressee = addressee;
  }


}
