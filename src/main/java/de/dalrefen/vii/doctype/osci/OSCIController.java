package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.doctype.InnerStructureController;

/**
 * {@link InnerStructureController} to configure the unpacking of osci messages
 * in {@code vii-doctype-osci}.
 */
public interface OSCIController extends InnerStructureController {

  /**
   * Indicates if the oscitransport signature shall be processed if present.
   * 
   * @return {@code true} if the oscitransport signature shall be processed,
   *         else {@code false}.
   */
  boolean isProcessingOfOSCITransportSignatureDesired();
  
  /**
   * Indicates if there shall be a failure if the originator has failed to authenticate.
   * The oscitransport signature failure leads to a failed authentication.
   * @return {@code true} if there shall a fault on failed authentication else {@code false}
   */
  boolean doFailForMissingOSCITransportSignatureCertificate();

  /**
   * Indicates if the packer shall tell the user about other authors that are not
   * the originators.
   * 
   * @return {@code true} if other authors shall be shown as further originators,
   *         else {@code false}.
   */
  boolean doShowOtherAuthorsAsFurtherOriginators();

}
