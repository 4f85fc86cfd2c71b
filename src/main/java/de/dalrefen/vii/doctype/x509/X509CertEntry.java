/*
 * Certificate entry for an X.509 document that can carry its own verification time under a fixed
 * key and otherwise falls back to the inherited time. The same time is reported as the validation
 * time.
 */
package de.dalrefen.vii.doctype.x509;

import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIEntry;
import de.dalrefen.vii.doctype.VIIValidationTimeProvider;

import java.util.Date;

public class X509CertEntry extends VIICertEntry implements VIIValidationTimeProvider {

  private static final String VERIFICATION_TIME = "verificationTime";

  public X509CertEntry(VIIEntry parent, Description certificateType, FlatCertificate cert) {
    super(parent, certificateType, cert);
  }

  public Date getVerificationTime() {
    // A time stored through setVerificationTime wins; without one the parent class supplies the
    // default.
    if (get(VERIFICATION_TIME) != null) {
      return (Date) get(VERIFICATION_TIME);
    } else {
      return super.getVerificationTime();
    }
  }

  public void setVerificationTime(Date verificationTime) {
    put(VERIFICATION_TIME,verificationTime);
  }
  
  @Override
  public Date getValidationTime() {
    return getVerificationTime();
  }
}
