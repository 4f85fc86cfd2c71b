/*
 * Carries the result of sending split messages as three plain strings: sent, failed and
 * status-unknown messages. Each string has its own getter and setter, which do no conversion or
 * checks.
 */
package de.drariren.bea.beaPayload.client.response;

/**
 * Send Message Split Response.
 *
 *
 */
public class SplitMessagesResponse
{

  /**
   * Stored exactly as given; null stays null and the string's format is never parsed in this
   * class.
   */
  private String sentMessages;

  private String failedMessages;

  private String statusUnknownMessages;

  /**
   * @return sentMessages
   */
  public String getSentMessages()
  {
    return sentMessages;
  }

  /**
   * @param sentMessages
   */
  public void setSentMessages(String sentMessages)
  {
    this.sentMessages = sentMessages;
  }

  /**
   * @return failedMessages
   */
  public String getFailedMessages()
  {
    return failedMessages;
  }

  /**
   * @param failedMessages
   */
  public void setFailedMessages(String failedMessages)
  {
    this.failedMessages = failedMessages;
  }

  /**
   * @return statusUnknownMessages
   */
  public String getStatusUnknownMessages()
  {
    return statusUnknownMessages;
  }

  /**
   * @param statusUnknownMessages
   */
  public void setStatusUnknownMessages(String statusUnknownMessages)
  {
    this.statusUnknownMessages = statusUnknownMessages;
  }
}
