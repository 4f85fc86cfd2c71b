/*
 * Mutable holder for licence data: the licensee, a Mode value stored as its type, a validity held
 * as a long, a client id, a producer and a licence key. Each field has a plain getter and setter
 * with no checks. Unset fields stay null, and validity stays 0 until it is assigned.
 */
package de.pelvodor.pronext.secureframework.operations.security.model;

import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;

public class LicenceInformation {

  private String licensee;
  private Mode type;
  /**
   * Nothing in this class fixes the unit of this value; setValidity stores whatever long it is
   * given.
   */
  private long validity;
  private String clientId;
  private String producer;
  private String licenceKey;

  public String getLicensee() {
    return licensee;
  }

  public Mode getType() {
    return type;
  }

  public long getValidity() {
    return validity;
  }

  public String getClientId() {
    return clientId;
  }

  public String getProducer() {
    return producer;
  }

  public String getLicenceKey() {
    return licenceKey;
  }

  public void setLicensee(String licensee) {
    this.licensee = licensee;
  }

  public void setType(Mode type) {
    this.type = type;
  }

  public void setValidity(long validity) {
    this.validity = validity;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setProducer(String producer) {
    this.producer = producer;
  }

  public void setLicenceKey(String licenceKey) {
    this.licenceKey = licenceKey;
  }

}
