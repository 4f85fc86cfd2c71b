package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.DecryptSessionPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Aktion, um den Sitzungsschlüssel mit dem Entschlüsselungsschlüssel des Tokens zu entschlüsseln
 */
public class DecryptSessionKey extends KSWAction<DecryptSessionPayload, AESHandler>
{

  @Override
  protected Class<? extends DecryptSessionPayload> getPayloadClass()
  {
    return DecryptSessionPayload.class;
  }

  @Override
  public AESHandler executeAction() throws KSWToolkitException
  {
    LocalCryptoInformation cryptoInformation = payload.getLocalCryptoInformation();
    try
    {
      byte[] sessionKey = cryptoInformation.getCipherWorker().decrypt(cryptoInformation.getCryptoAlias(),
          payload.getSessionKey().getSessionKey(),
          BeaToolkitContext.getInstance().getAsymmetricSessionKeyAlgorithmJCEJCA());
      return new AESHandler(new SecretKeySpec(sessionKey, "AES"));
    }
    catch (GeneralSecurityException | DataLengthException e)
    {
      logger.error(KSWToolkitErrorCode.DECRYPT_SESSION_KEY_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.DECRYPT_SESSION_KEY_EXCEPTION);
    }
  }
}
