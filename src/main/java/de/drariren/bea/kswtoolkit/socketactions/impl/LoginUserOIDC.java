/*
 * Logs a user in by challenge-response against the CRAM endpoint named in the payload. It first
 * opens a session there, then picks a key source. The key source is the crypto information in the
 * payload if present, else an existing PKCS12 keystore file, else a selection dialog. It signs the
 * server's challenge as CMS with that key and sends the signature back under the same session id.
 * The session id and the signer certificate are returned, and both the signing and the final
 * certificate lookup read the sign alias from the one LocalCryptoInformation.
 */
package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.dalrefen.basecard.common.crypto.Algorithm;
import de.dalrefen.basecard.common.crypto.UsageRelated;
import de.dalrefen.gov2.jca_provider.OCFPrivateKey;
import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.certificateCache.CalledFromActionEnum;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.crypto.worker.CipherWorker;
import de.drariren.bea.beaToolkit.crypto.worker.SoftTokenWorker;
import de.drariren.bea.beaToolkit.oidc.CramAuthenticationService;
import de.drariren.bea.beaToolkit.oidc.model.CramSessionData;
import de.drariren.bea.beaToolkit.oidc.model.CreateCramSessionResponse;
import de.drariren.bea.beaToolkit.ui.DialogFactory;
import de.drariren.bea.beaToolkit.ui.DialogResult;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.LoginUserPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;
import de.drariren.signer.toolbox.BnotkContentSigner;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;

/**
 * Aktion, um die cram authentifizierung durchzuführen
 */
public class LoginUserOIDC extends KSWAction<LoginUserPayload, CramSessionData>
{

  private static final Logger LOG = LogManager.getLogger(LoginUserOIDC.class);


  /**
   * {@inheritDoc}
   */
  @Override
  protected Class<? extends LoginUserPayload> getPayloadClass()
  {
    return LoginUserPayload.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CramSessionData executeAction() throws KSWToolkitException
  {
    // URI.create throws an unchecked IllegalArgumentException for a malformed endpoint string, so
    // that failure is not turned into a KSWToolkitException.
    URI cramEndpointUri = URI.create(payload.getCramEndpoint());
    final CramAuthenticationService cramAuthenticationService =
        CramAuthenticationService.newInstance(cramEndpointUri);
    final CreateCramSessionResponse initCramResponse = cramAuthenticationService.startCramAuthentication();
    String cramSessionId = initCramResponse.id();
    final LocalCryptoInformation cryptoInformation;
    // Precedence is payload crypto information, then keystore file, then dialog; a keystore path
    // that does not exist quietly falls through to the dialog instead of failing.
    if (Objects.isNull(payload.getLocalCryptoInformation()))
    {
      if (payload.getKeyStoreFile() != null && payload.getKeyStoreFile().exists())
      {
        // a keystore file was given, so use it instead of a smartcard
        LOG.info("Starting CRAM using software token");
        cryptoInformation = getCryptoInformationForSoftwareToken();
      }
      else
      {
        cryptoInformation = getCryptoInformationForSmartcard();
      }
    }
    else
    {
      cryptoInformation = payload.getLocalCryptoInformation();
    }
    // The challenge from the session start is signed and sent back under the id from that same
    // response, so both calls must use the one service instance and session.
    final byte[] signedChallenge = signChallenge(initCramResponse.challenge(), cryptoInformation);
    cramAuthenticationService.updateCramAuthentication(cramSessionId, signedChallenge);

    // Same worker and sign alias as in signChallenge, so the returned certificate is the one
    // embedded in the CMS signature.
    X509Certificate authCertificate = cryptoInformation.getCipherWorker().getCertificate(cryptoInformation.getSignAlias());

    return new CramSessionData(cramSessionId, authCertificate);
  }

  private LocalCryptoInformation getCryptoInformationForSmartcard() throws KSWToolkitException
  {
    final String sessionId = "";

    LOG.info("Starting CRAM using smartcard/software token with dialog");
    DialogResult result = DialogFactory.getInstance()
        .showCryptoSelectionDialog(CalledFromActionEnum.LOGIN_USER, sessionId, true, false);

    // Three outcomes: OK returns the dialog result cast to LocalCryptoInformation, cancel becomes
    // CANCELLED_BY_USER, and any other reason is reported as IO_EXCEPTION.
    if (result.getReason() == DialogResult.Reason.CMD_OK)
    {
      return (LocalCryptoInformation)result.getResult();
    }
    else if (result.getReason() == DialogResult.Reason.CMD_CANCEL)
    {
      LOG.error(KSWToolkitErrorCode.CANCELLED_BY_USER.getErrorMessage());
      throw new KSWToolkitException(KSWToolkitErrorCode.CANCELLED_BY_USER);
    }
    else
    {
      LOG.error(KSWToolkitErrorCode.IO_EXCEPTION.getErrorMessage());
      throw new KSWToolkitException(KSWToolkitErrorCode.IO_EXCEPTION);
    }
  }

  private LocalCryptoInformation getCryptoInformationForSoftwareToken() throws KSWToolkitException
  {
    try
    {
      LocalCryptoInformation cryptoInformation = new LocalCryptoInformation();
      CipherWorker cipher = new SoftTokenWorker();
      // The file is read as PKCS12 with the payload password, and the same password is then handed
      // to the worker, which signChallenge later uses to read the private key.
      KeyStore keyStore = KeyStore.getInstance("PKCS12");

      try (FileInputStream is = new FileInputStream(payload.getKeyStoreFile()))
      {
        keyStore.load(is, payload.getPasswd());
      }

      cipher.setKeyStore(keyStore);
      cipher.setPassword(payload.getPasswd());

      // use the last key entry of the keystore
      String alias = null;
      // Certificate-only entries are skipped and the last key entry seen wins. For aliases a
      // (certificate), b (key) and c (key) the result is c, and the order comes from the KeyStore
      // implementation.
      final Enumeration<String> aliasEnumeration = keyStore.aliases();
      while (aliasEnumeration.hasMoreElements())
      {
        final String currentAlias = aliasEnumeration.nextElement();
        if (keyStore.isKeyEntry(currentAlias))
        {
          alias = currentAlias;
        }
      }
      // This KSWToolkitException is not one of the multi-catch types below, so it leaves the
      // method unchanged rather than being turned into IO_EXCEPTION.
      if (alias == null)
      {
        LOG.info("Couldn't find key for session key decryption in given keystore");
        throw new KSWToolkitException(KSWToolkitErrorCode.USER_TOKEN_INVALID_KEYSTORE);
      }
      LOG.info("Found alias: {}", alias);

      cryptoInformation.setCipherWorker(cipher);
      cryptoInformation.setSmartcard(false);
      // One alias serves both decryption and signing, and the smartcard flag is cleared so
      // signChallenge takes the JCA signer path.
      cryptoInformation.setCryptoAlias(alias);
      cryptoInformation.setSignAlias(alias);

      return cryptoInformation;
    }
    catch (NoSuchAlgorithmException | CertificateException | IOException | KeyStoreException e)
    {
      // Only the log keeps the original exception; the thrown error carries just the code.
      LOG.error(KSWToolkitErrorCode.IO_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.IO_EXCEPTION);
    }
  }

  private byte[] signChallenge(byte[] challenge, LocalCryptoInformation cryptoInformation)
      throws KSWToolkitException
  {
    try
    {
      // Certificate and private key both come from the worker's keystore under the sign alias; the
      // key is read with the worker's password.
      X509Certificate sigCert = cryptoInformation.getCipherWorker().getCertificate(cryptoInformation.getSignAlias());
      PrivateKey sigKey = (PrivateKey)cryptoInformation.getCipherWorker().getKeyStore()
          .getKey(cryptoInformation.getSignAlias(), cryptoInformation.getCipherWorker().getPassword());

      String signatureProvider = BeaToolkitContext.getSecurityProviderName();
      String algorithm = BeaToolkitContext.getInstance().getDigitalSignatureAlgorithmFullName();

      LOG.info("Calling Signature.getInstance with algorithm {}", algorithm);

      ContentSigner signer;
      // Smartcard keys switch to a fixed provider name, log their supported algorithms at debug
      // level and use the toolkit's own content signer. Software keys get a standard JCA signer
      // built for the configured provider and algorithm.
      if (cryptoInformation.isSmartcard())
      {
        signatureProvider = "OCF";
        dump(sigKey, UsageRelated.Usage.AUTHENTICATION);
        dump(sigKey, UsageRelated.Usage.SIGNATURE);
        signer = new BnotkContentSigner(sigKey, algorithm, signatureProvider);
      }
      else
      {
        signer = new JcaContentSignerBuilder(algorithm).setProvider(signatureProvider).build(sigKey);
      }
      // The challenge bytes are the signed content, and the signer certificate is added so the
      // receiver can check the signature without a separate lookup.
      CMSTypedData cmsData = new CMSProcessableByteArray(challenge);
      Store certs = new JcaCertStore(Collections.singletonList(sigCert));
      CMSSignedDataGenerator cmsGenerator = new CMSSignedDataGenerator();

      cmsGenerator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
          new JcaDigestCalculatorProviderBuilder().build()
      ).build(signer, sigCert));
      cmsGenerator.addCertificates(certs);

      // Passing false makes the CMS detached: the challenge itself is not encapsulated, so the
      // verifier must already hold it, which the server does because it issued it.
      CMSSignedData cms = cmsGenerator.generate(cmsData, false);
      byte[] signedMessage = cms.getEncoded();

      logger.info("Signature creation is finished");

      return signedMessage;
    }
    catch (Exception e)
    {
      LOG.error("Exception signing the challenge for cram authentication", e);
      throw new KSWToolkitException(KSWToolkitErrorCode.AUTHENTICATION_EXCEPTION);
    }
  }

  // logs the algorithms the smartcard key supports for the given usage
  private void dump(PrivateKey sigKey, UsageRelated.Usage usage)
  {
    // The cast is reached only from the smartcard branch. A ClassCastException here would be
    // reported through signChallenge's catch as AUTHENTICATION_EXCEPTION.
    List<Algorithm<OCFPrivateKey, ?>> algorithms = ((OCFPrivateKey)sigKey).getAlgorithms(usage);
    LOG.debug("algorithms: " + usage);
    for (Algorithm<OCFPrivateKey, ?> algorithm : algorithms)
    {
      LOG.debug("  - " + algorithm.getAlgorithmName() + ", " + algorithm.getAlternativeAlgorithmName());
    }
  }
}
