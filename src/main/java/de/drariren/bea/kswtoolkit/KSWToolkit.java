/*
 * Exposes the KSW toolkit through one lazily created singleton. Creating it prepares the
 * process-wide crypto environment in BeaToolkitContext and records the toolkit's own manufacturer
 * config there. Callers then register a communicator and push configuration into that shared
 * context. Manufacturer data, the attachment hash algorithm and validated encryption algorithms
 * are stored in the context, not in fields of this class. Each operation method builds a new
 * socket action, hands it the payload with initPayload and returns what executeAction yields, so
 * this class keeps no state between calls.
 */
package de.drariren.bea.kswtoolkit;

import de.cynenex.bea.application.dto.common.MetaData;
import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.cynenex.bea.application.dto.soap.dto.SignedPrivilegeSoapDTO;
import de.cynenex.bea.application.dto.soap.types.GetConfigurationResponse;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiMessage;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiVerificationResult;
import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.ManufacturerConfigDTO;
import de.drariren.bea.beaToolkit.communication.CommunicatorFactory;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;
import de.drariren.bea.beaToolkit.oidc.model.CramSessionData;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.AttachmentPayload;
import de.drariren.bea.kswtoolkit.payload.DecryptFolderOverviewPayload;
import de.drariren.bea.kswtoolkit.payload.DecryptMessagePayload;
import de.drariren.bea.kswtoolkit.payload.DecryptSessionPayload;
import de.drariren.bea.kswtoolkit.payload.EncryptMessagePayload;
import de.drariren.bea.kswtoolkit.payload.GetMetaDataPayload;
import de.drariren.bea.kswtoolkit.payload.LoginUserPayload;
import de.drariren.bea.kswtoolkit.payload.SignPrivilegePayload;
import de.drariren.bea.kswtoolkit.payload.VerifyAttachmentPayload;
import de.drariren.bea.kswtoolkit.payload.VerifyMessagePayload;
import de.drariren.bea.kswtoolkit.socketactions.impl.AddSignRight;
import de.drariren.bea.kswtoolkit.socketactions.impl.DecryptAttachment;
import de.drariren.bea.kswtoolkit.socketactions.impl.DecryptFolderOverview;
import de.drariren.bea.kswtoolkit.socketactions.impl.DecryptMessage;
import de.drariren.bea.kswtoolkit.socketactions.impl.DecryptSessionKey;
import de.drariren.bea.kswtoolkit.socketactions.impl.EncryptMessage;
import de.drariren.bea.kswtoolkit.socketactions.impl.GetMetaData;
import de.drariren.bea.kswtoolkit.socketactions.impl.LoginUserOIDC;
import de.drariren.bea.kswtoolkit.socketactions.impl.SignAttachment;
import de.drariren.bea.kswtoolkit.socketactions.impl.VerifyAttachment;
import de.drariren.bea.kswtoolkit.socketactions.impl.VerifyMessage;
import de.drariren.bea.kswtoolkit.utils.ConfigurationValidator;

import java.io.File;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The only instance comes from getInstance, because the constructor is private.
 */
public class KSWToolkit {

  private static final Logger LOG = LogManager.getLogger(KSWToolkit.class);

  // Singleton instance of KSWToolkit

  private static KSWToolkit instance = null;

  /**
   * Constructor, initializes the KSWToolkit environment via the {@link BeaToolkitContext}.
   */
  private KSWToolkit() {

    // Runs only when getInstance creates the instance. Providers are listed after they are
    // inserted, so the log shows the inserted ones as well.
    BeaToolkitContext.listSystemProperties();

    // Removing cryptography restrictions

    BeaToolkitContext.removeCryptographyRestrictions();

    // Insert Security providers

    BeaToolkitContext.insertSecurityProvider();

    // List Security providers

    BeaToolkitContext.listRegisteredSecurityProviders();

    // Create Toolkit-ManufacturerConfig

    try {
      // The product name is built from the component version at run time. Producer and
      // registration id are fixed strings passed through unchanged.
      BeaToolkitContext.getInstance().setBeAClientManufacturerConfig(
        new ManufacturerConfigDTO("beA-Client (KSW-Toolkit) " + Version.getComponentVersion(),
                                  "Bundesrechtsanwaltskammer", "0017.0001.0001.020902"));
    } catch (Exception ex) {
      // Any failure while building or storing the config is only logged, so construction still
      // completes. In that case this call leaves the client manufacturer config unset.
      LOG.error("Failed to create manufacturer information for the KSW-Toolkit.", ex);
    }
  }

  /**
   * Sets the communicator used by the socket action classes.
   * 
   * @param communicator
   *          that is a valid {@link KSWCommunicator}, interface should be implemented by customer
   * @throws SecurityException
   *           if the communicator cannot be set
   * @throws IllegalArgumentException
   *           if the communicator cannot be set
   */
  public void setCommunicator(KSWCommunicator communicator) throws SecurityException, IllegalArgumentException {
    // The caller's communicator is wrapped in KSWCommunicatorImpl before it is registered. That
    // wrapper forwards loadCertificate, loadIdentity, loadVerificationConfig, loadMessageConfig
    // and checkSecurityTokens. It throws BeaException for the other interface methods. It also
    // replaces zero or negative message config values with defaults, for example retries below 1
    // become 3.
    CommunicatorFactory.setCommunicator(new KSWCommunicatorImpl(communicator));
  }

  /**
   * Gets the singleton instance of {@link KSWToolkit}
   * 
   * @return the kSWToolkit
   */
  public static KSWToolkit getInstance() {

    // The first call runs the constructor's environment setup. Later calls skip it and return the
    // same object.
    if (instance == null) {
      instance = new KSWToolkit();
    }
    return instance;
  }

  /**
   * Each call creates a new action, so no payload or result from an earlier call is reused.
   * Exceptions from initPayload or executeAction propagate to the caller as declared.
   */
  public CramSessionData loginUser(LoginUserPayload loginUserPayload) throws KSWToolkitException {
    return new LoginUserOIDC().initPayload(loginUserPayload).executeAction();
  }

  public AESHandler decryptSessionKey(DecryptSessionPayload sessionKeypayload) throws KSWToolkitException {
    // The decrypted session key comes back as an AESHandler rather than as raw bytes.
    return new DecryptSessionKey().initPayload(sessionKeypayload).executeAction();
  }

  public KanzleiMessage decryptMessage(DecryptMessagePayload messagePayload) throws KSWToolkitException {
    return new DecryptMessage().initPayload(messagePayload).executeAction();
  }

  public MessageRequestSoapDTO encryptMessage(EncryptMessagePayload payload) throws KSWToolkitException {
    return new EncryptMessage().initPayload(payload).executeAction();
  }

  public List<KanzleiMessage> decryptfolderOverview(DecryptFolderOverviewPayload payload) throws KSWToolkitException {
    // One payload yields a list of KanzleiMessage objects, one result per decrypted overview entry
    // as the action produces them.
    return new DecryptFolderOverview().initPayload(payload).executeAction();
  }

  public MetaData getMetaData(GetMetaDataPayload payload) throws KSWToolkitException {
    return new GetMetaData().initPayload(payload).executeAction();
  }

  public File decryptAttachment(AttachmentPayload payload) throws KSWToolkitException {
    // Decryption returns a single File. Signing with the same payload type returns a list of files
    // instead.
    return new DecryptAttachment().initPayload(payload).executeAction();
  }

  public List<File> signAttachment(AttachmentPayload payload) throws KSWToolkitException {
    return new SignAttachment().initPayload(payload).executeAction();
  }

  public SignedPrivilegeSoapDTO addSignedPrivilege(SignPrivilegePayload payload) throws KSWToolkitException {
    // The sign right action returns the SOAP DTO of the signed privilege for the caller to send
    // on.
    return new AddSignRight().initPayload(payload).executeAction();
  }

  public KanzleiVerificationResult verifyMessage(VerifyMessagePayload payload) throws KSWToolkitException {
    // Message and attachment verification both return a KanzleiVerificationResult, each from its
    // own action class.
    return new VerifyMessage().initPayload(payload).executeAction();
  }

  public KanzleiVerificationResult verifyAttachment(VerifyAttachmentPayload payload) throws KSWToolkitException {
    return new VerifyAttachment().initPayload(payload).executeAction();
  }

  /**
   * Sets the beA manufacturer config from the given configuration, if it is not set yet.
   * 
   * @param configuration
   *          GetConfigurationResponse, must not be null
   */
  public void setBeaManufacturerConfig(GetConfigurationResponse configuration) {
    // Only the first call that finds no config stores one, and later calls change nothing. For
    // example, after response A has been stored, a call with response B leaves A in place.
    if (BeaToolkitContext.getInstance().getBeAManufacturerConfig() == null) {
      // The null check runs only while no config is stored. Once one is set, passing null returns
      // without an exception.
      if (configuration == null) {
        throw new IllegalArgumentException("GetConfigurationResponse object must not be null.");
      }
      // All three values come from getAuthentConfiguration, so it must not be null or this line
      // throws a NullPointerException.
      BeaToolkitContext.getInstance().setBeAManufacturerConfig(
        new ManufacturerConfigDTO(configuration.getAuthentConfiguration().getProductNameAndVersion(),
                                  configuration.getAuthentConfiguration().getProducer(),
                                  configuration.getAuthentConfiguration().getRegistrationId()));
    }
  }

  /**
   * Sets the Manufacturer Config of the KSW-Server.
   * 
   * @param kswManufacturerConfig
   *          kswManufacturerConfig
   */
  public void setKSWManufacturerConfig(ManufacturerConfigDTO[] kswManufacturerConfig) {
    // This replaces whatever array the context held. getKSWManufacturerConfig reads it back from
    // the same context.
    BeaToolkitContext.getInstance().setKswManufacturerConfig(kswManufacturerConfig);
  }

  /**
   * Gets the Manufacturer Config of the KSW-Server.
   * 
   * @return kswManufacturerConfig
   */
  public ManufacturerConfigDTO[] getKSWManufacturerConfig() {
    return BeaToolkitContext.getInstance().getKswManufacturerConfig();
  }

  /**
   * Gets the Manufacturer Config of the beA-Toolkit.
   * 
   * @return ManufacturerConfigDTO beaClientManufacturerConfig
   */
  public ManufacturerConfigDTO getKSWToolkitManufacturerConfig() {
    // This returns the client config the constructor stored. If that step failed and was logged,
    // this returns whatever the context holds instead.
    return BeaToolkitContext.getInstance().getBeAClientManufacturerConfig();
  }

  /**
   * Gets the component version of the beA-Toolkit.
   * 
   * @return the component version
   */
  public static String getComponentVersion() {
    return Version.getComponentVersion();
  }

  /**
   * Sets the specific hash algorithm used for attachment encryption.
   */
  public void setAttachmentHashAlgorithm(String attachmentHashAlgorithm) {
    // The value goes into the context without any check, unlike the algorithms in
    // setEncryptionConfiguration.
    BeaToolkitContext.getInstance().setAttachmentHashAlgorithm(attachmentHashAlgorithm);
  }

  /**
   * Returns the specific hash algorithm used for attachment encryption.
   */
  public String getAttachmentHashAlgorithm() {
    return BeaToolkitContext.getInstance().getAttachmentHashAlgorithm();
  }

  /**
   * Validates and sets the configuration parameters for encryption and validation of messages and attachments.
   */
  public void setEncryptionConfiguration(GetConfigurationResponse configuration) {

    // configuration and its authent configuration must be non-null. Each of the five values is
    // checked before it is stored. A check that throws at a later step leaves the earlier values
    // already stored in the context.
    String asymmetricMessageAlgorithm = configuration.getAuthentConfiguration().getAsymmetricMessageAlgorithm();
    ConfigurationValidator.checkAsymmetricMessageAlgorithm(asymmetricMessageAlgorithm);
    BeaToolkitContext.getInstance().setAsymmetricMessageAlgorithmJCEJCA(asymmetricMessageAlgorithm);

    // The session key algorithm is checked and stored separately from the message algorithm above,
    // so the two may differ.
    String asymmetricSessionKeyAlgorithm =
                                         configuration.getAuthentConfiguration().getAsymmetricSessionKeyAlgorithm();
    ConfigurationValidator.checkAsymmetricSessionKeyAlgorithm(asymmetricSessionKeyAlgorithm);
    BeaToolkitContext.getInstance().setAsymmetricSessionKeyAlgorithmJCEJCA(asymmetricSessionKeyAlgorithm);

    String signatureScheme = configuration.getAuthentConfiguration().getSignatureScheme();
    ConfigurationValidator.checkSignatureScheme(signatureScheme);
    BeaToolkitContext.getInstance().setSignatureSchemeJCEJCA(signatureScheme);

    // The value read with getSymmetricSubjectEncryption is checked with
    // checkSymmetricAuthentEncryption and then stored as the symmetric subject encryption.
    String symmetricAuthentEncryption =
                                      configuration.getAuthentConfiguration().getSymmetricSubjectEncryption();
    ConfigurationValidator.checkSymmetricAuthentEncryption(symmetricAuthentEncryption);
    BeaToolkitContext.getInstance().setSymmetricSubjectEncryption(symmetricAuthentEncryption);

    // The value read with getSigAlgorithm is stored as the signature digest algorithm, separately
    // from the signature scheme set just above.
    String sigAlgorithm = configuration.getAuthentConfiguration().getSigAlgorithm();
    ConfigurationValidator.checkSignatureDigestAlgorithm(sigAlgorithm);
    BeaToolkitContext.getInstance().setSignatureDigestAlgorithm(sigAlgorithm);
  }
}
