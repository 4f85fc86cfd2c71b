/*
 * Decrypts an attachment and lets the user choose a key in a sign dialog. It then creates a
 * qualified CAdES signature over the decrypted file and writes it beside that file with a .p7s
 * suffix. The returned list holds that one signature file, or is empty when the dialog ends with
 * anything but OK. Failures are mapped to toolkit error codes, and smartcard PIN and card states
 * are recognised by the cause of the exception.
 */
package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.dalrefen.gov2.jca_provider.OCFPrivateKey;
import de.dalrefen.gov2.jca_provider.SignatureNotYetInitializedException;
import de.dalrefen.gov2.jca_provider.SignaturePINInputCancelledException;
import de.dalrefen.gov2.jca_provider.SignatureRetryCounterExpiredException;
import de.dalrefen.gov2.jca_provider.SignatureWrongPINException;
import de.drariren.bea.beaToolkit.cache.AttachmentCacheException;
import de.drariren.bea.beaToolkit.certificateCache.CalledFromActionEnum;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.exceptions.BeaAttachmentHashException;
import de.drariren.bea.beaToolkit.ui.DialogResult;
import de.drariren.bea.beaToolkit.ui.dialog.SignDialog;
import de.drariren.bea.kswtoolkit.KSWToolkit;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.AttachmentPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;
import de.drariren.signer.toolbox.Sign;
import de.drariren.signer.toolbox.SignBnotk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Aktion, um Attachments zu signieren
 *
 */
public class SignAttachment extends KSWAction<AttachmentPayload, List<File>>
{

  private static final String P7S = ".p7s";

  private static final Logger LOG = LogManager.getLogger(SignAttachment.class);

  @Override
  protected Class<? extends AttachmentPayload> getPayloadClass()
  {
    return AttachmentPayload.class;
  }

  @Override
  public List<File> executeAction() throws KSWToolkitException
  {
    // Decryption runs before the dialog and outside the try, so its failures skip the error
    // mapping below.
    File fileToSign = KSWToolkit.getInstance().decryptAttachment(payload);
    List<File> signedFiles = new ArrayList<File>();
    try
    {
      SignDialog dialog = new SignDialog(CalledFromActionEnum.SIGN_MESSAGE);
      DialogResult result = dialog.showDialog();
      LocalCryptoInformation cryptoInformation = null;
      // Any dialog reason other than OK leaves the crypto information null, which yields an empty
      // list rather than an error.
      if (result.getReason() == DialogResult.Reason.CMD_OK)
      {
        cryptoInformation = (LocalCryptoInformation)result.getResult();
      }
      // create a file signer with the private key bnotk
      Sign sign = null;
      if (cryptoInformation != null)
      {
        // The key is read with a null password and cast to the smartcard key type. A software key
        // fails the cast and ends in the generic catch as UNKNOWN_EXCEPTION, since that exception
        // has no matching cause.
        sign =
            new SignBnotk(
                (OCFPrivateKey)cryptoInformation.getCipherWorker().getKeyStore()
                    .getKey(
                        cryptoInformation.getSignAlias(),
                        null)
            );
        InputStream signQualifiedCAdES = null;
        try
        {
          // call the signer
          signQualifiedCAdES = sign.signQualifiedCAdES(new FileInputStream(
              fileToSign));
        }
        finally
        {
          // quit runs in finally, so the signer is closed even when signing throws.
          sign.quit();
        }
        // For a decrypted file brief.pdf the signature becomes brief.pdf.p7s in the same
        // directory.
        File signatur = new File(fileToSign.getParentFile(), fileToSign.getName() + P7S);
        FileUtils.copyInputStreamToFile(signQualifiedCAdES, signatur);
        signedFiles.add(signatur);
      }
      return signedFiles;
    }
    catch (IOException ex)
    {
      LOG.error("Anhang konnte nicht signiert werden.", ex);
      throw new KSWToolkitException(KSWToolkitErrorCode.SIGN_ATTACHMENT_EXCEPTION);
    }
    catch (BeaAttachmentHashException | AttachmentCacheException | UnrecoverableKeyException | KeyStoreException
        | NoSuchAlgorithmException ex)
    {
      // UnrecoverableKeyException, KeyStoreException and NoSuchAlgorithmException are
      // GeneralSecurityException subtypes, but this earlier clause catches them first, so they map
      // to WRONG_ATTACHMENT_HASH and not to SIGN_ATTACHMENT_EXCEPTION.
      LOG.error(KSWToolkitErrorCode.WRONG_ATTACHMENT_HASH.getErrorMessage(), ex);
      throw new KSWToolkitException(KSWToolkitErrorCode.WRONG_ATTACHMENT_HASH);
    }
    catch (GeneralSecurityException | URISyntaxException ex)
    {
      LOG.error(KSWToolkitErrorCode.SIGN_ATTACHMENT_EXCEPTION.getErrorMessage(), ex);
      throw new KSWToolkitException(KSWToolkitErrorCode.SIGN_ATTACHMENT_EXCEPTION);
    }
    catch (Exception ex)
    {
      // Only the direct cause is inspected. Each match throws with a specific code, and
      // UNKNOWN_EXCEPTION is reached only when none of the four types match.
      if (ex.getCause() instanceof SignatureWrongPINException)
      {
        throwSignatureException(KSWToolkitErrorCode.SIGN_ATTACHMENT_WRONG_PIN_EXCEPTION, ex);
      }
      else if (ex.getCause() instanceof SignatureNotYetInitializedException)
      {
        throwSignatureException(
            KSWToolkitErrorCode.SIGN_ATTACHMENT_ACTION_THROW_ERROR_CARD_NOT_INITIALIZED_MSG, ex);
      }
      else if (ex.getCause() instanceof SignatureRetryCounterExpiredException)
      {
        throwSignatureException(
            KSWToolkitErrorCode.SIGN_ATTACHMENT_ACTION_THROW_ERROR_CARD_COUNTER_EXPIRED_MSG, ex);
      }
      else if (ex.getCause() instanceof SignaturePINInputCancelledException)
      {
        throwSignatureException(KSWToolkitErrorCode.SIGN_ATTACHMENT_ACTION_THROW_ERROR_CANCELLED_MSG, ex);
      }
      LOG.error(KSWToolkitErrorCode.UNKNOWN_EXCEPTION.getErrorMessage(), ex);
      throw new KSWToolkitException(KSWToolkitErrorCode.UNKNOWN_EXCEPTION);
    }

  }

  /**
   * Unlike the other error paths, this attaches the original exception as cause so callers can
   * inspect the card failure.
   */
  private void throwSignatureException(KSWToolkitErrorCode exceptionCode, Exception ex) throws KSWToolkitException
  {
    LOG.error(exceptionCode.getErrorMessage(), ex);
    KSWToolkitException exception = new KSWToolkitException(exceptionCode);
    exception.initCause(ex);
    throw exception;
  }

}
