/*
 * Pairs each certificate of an X.509 document entry with the time it is to be validated at. It
 * asks the X.509 controller for that time and writes any changed time back onto the entry. The
 * controller is only assigned in setVIIConfiguration, which has to run before
 * determineCertificates.
 */
package de.dalrefen.vii.doctype.x509;

import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIConfigurationAware;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.validate.Determinator;
import de.dalrefen.vii.validate.PairsMap;

import java.util.Date;

public class X509Determinator implements Determinator<X509DocumentEntry>, VIIConfigurationAware {
  
  private X509Controller controller;

  @Override
  public boolean supports(VIIDocumentEntry viiDocumentEntry) {
    return viiDocumentEntry instanceof X509DocumentEntry;
  }

  @Override
  public PairsMap determineCertificates(X509DocumentEntry viiDocumentEntry) {
    PairsMap pairs = new PairsMap();
    
    for (VIICertEntry otherCert : viiDocumentEntry.getOtherCertificates()) {
       // Assumes every other certificate is an X509CertEntry, which is what X509Parser adds.
       X509CertEntry certEntry = (X509CertEntry) otherCert;
       Date suggestedTime = certEntry.getVerificationTime();
       Date validationTime = controller.getValidationTimeFor(certEntry, suggestedTime);
       // Only a time the controller changed is stored, so an entry without a time of its own keeps
       // falling back to its inherited default.
       if (!validationTime.equals(suggestedTime)) {
         certEntry.setVerificationTime(validationTime);
       }
       CertificateDatePair cdp = new CertificateDatePair(validationTime, certEntry.getCertificate());
       pairs.add(cdp, certEntry);
    }
    
    return pairs;
  }

  @Override
  public void setVIIConfiguration(VIIConfiguration viiConfig) {
    controller = (X509Controller) viiConfig.getControllerFor(X509Controller.class);
  }

}
