package de.drariren.bea.beaPayload.common;

import java.util.Date;

/**
 *
 *         represents metadata of a Message.
 */
public class MetaData
{

  /**
   * the optional reception time of a Message.
   */
  Date receptionTime;

  /**
   * optional the sender of a Message.
   */
  Recipient sender;

  /**
   * addressee of a message.
   */
  Recipient[] addressee;

  /**
   * Constructor without any parameter.
   */
  public MetaData()
  {
  }

  /**
   * @return receptionTime
   */
  public Date getReceptionTime()
  {
    // Returns a new Date because Date is mutable, so changes to the result leave the stored
    // reception time unchanged.
    return receptionTime == null ? null : new Date(receptionTime.getTime());
  }

  /**
   * @param receptionTime
   */
  public void setReceptionTime(Date receptionTime)
  {
    this.receptionTime = receptionTime == null ? null : new Date(receptionTime.getTime());
  }

  /**
   * @return sender
   */
  public Recipient getSender()
  {
    // Unlike receptionTime and addressee, the sender is returned as the same object, so changes to
    // it affect this metadata.
    return sender;
  }

  /**
   * @param sender
   */
  public void setSender(Recipient sender)
  {
    this.sender = sender;
  }

  /**
   * @return addressee
   */
  public Recipient[] getAddressee()
  {
    // The array is copied, but the Recipient elements in it are shared.
    return addressee == null ? null : addressee.clone();
  }

  /**
   * @param addressee
   */
  public void setAddressee(Recipient[] addressee)
  {
    this.addressee = addressee == null ? null : addressee.clone();
  }


}
