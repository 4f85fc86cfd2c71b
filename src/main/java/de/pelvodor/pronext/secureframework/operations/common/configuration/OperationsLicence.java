/*
 * Holds licence details (management certificate, client id, mode, licensee, key and expiry) with
 * plain getters and setters and no XML mapping. Each accessor stores or returns the given
 * reference as it is.
 */
package de.pelvodor.pronext.secureframework.operations.common.configuration;

import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;

import java.util.Date;

public class OperationsLicence {

  /**
   * The setter keeps the caller's array and the getter returns that same array, so changing its
   * bytes outside this class changes the stored certificate.
   */
  private byte[] managementCertificate;
  private String clientId;
  private Mode mode;
  private String licensee;
  private String licenceKey;
  /**
   * The Date is mutable and is shared by reference in the same way as the certificate bytes.
   */
  private Date validUntil;

  public Date getValidUntil() {
    return validUntil;
  }

  public void setValidUntil(Date validUntil) {
    this.validUntil = validUntil;
  }

  public byte[] getManagementCertificate() {
    return this.managementCertificate;
  }

  public void setManagementCertificate(byte[] managementCertificate) {
    this.managementCertificate = managementCertificate;
  }

  public String getClientId() {
    return this.clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public Mode getMode() {
    return this.mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public String getLicensee() {
    return this.licensee;
  }

  public String getLicenceKey() {
    return this.licenceKey;
  }

  public void setLicensee(String licensee) {
    this.licensee = licensee;
  }

  public void setLicenceKey(String licenceKey) {
    this.licenceKey = licenceKey;
  }

}
