package de.drariren.bea.beaPayload.client.response;

/**
 *
 * To use message and response payload, methods calls return a class, if they return additionally data.
 *
 *
 */
public class ProcessCardResponse
{

  /**
   * This is the only field, and it is null until setNotImplemented is called.
   */
  private String notImplemented;

  public String getNotImplemented()
  {
    return notImplemented;
  }

  public void setNotImplemented(String notImplemented)
  {
    this.notImplemented = notImplemented;
  }
}
