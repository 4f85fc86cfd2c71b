package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

/**
 * Payload zum Abschluss der Zustimmung zu den in einer BEA-Nachricht enthaltenen Signaturberechtigungsanträgen.
 */
public class AddSignRightPayload extends DefaultPayload
{

  /**
   * ID der Nachricht, aus welcher die Signaturberechtigungsanträge entnommen wurden.
   */
  private String privilegeRequestID;

  /**
   * No default is assigned, so this returns null until setPrivilegeRequestID is called.
   */
  public String getPrivilegeRequestID()
  {
    return privilegeRequestID;
  }

  public void setPrivilegeRequestID(String privilegeRequestID)
  {
    this.privilegeRequestID = privilegeRequestID;
  }

}
