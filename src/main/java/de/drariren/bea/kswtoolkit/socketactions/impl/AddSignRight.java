package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.soap.dto.SignedPrivilegeSoapDTO;
import de.drariren.bea.asn1.BRAKSignedPublicKey;
import de.drariren.bea.asn1.BRAKSignedPublicKeyConstants;
import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.crypto.worker.CipherWorker;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.SignPrivilegePayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * Aktion, um einem Benutzerschlüssel ein Recht am Postfach zu geben: der öffentliche Schlüssel, das
 * Recht und das Postfach, signiert mit dem Signaturschlüssel des Postfachinhabers
 */
public class AddSignRight extends KSWAction<SignPrivilegePayload, SignedPrivilegeSoapDTO>
{

  @Override
  protected Class<? extends SignPrivilegePayload> getPayloadClass()
  {
    return SignPrivilegePayload.class;
  }

  @Override
  public SignedPrivilegeSoapDTO executeAction() throws KSWToolkitException
  {
    LocalCryptoInformation cryptoInformation = payload.getLocalCryptoInformation();
    CipherWorker worker = cryptoInformation.getCipherWorker();
    try
    {
      BRAKSignedPublicKey privilege = new BRAKSignedPublicKey(payload.getUserCertificate().getPublicKey(),
          payload.getPrivilege(), payload.getPostboxSafeId(), BRAKSignedPublicKeyConstants.Version.V2);
      privilege.setSigningPublicKey(worker.getCertificate(cryptoInformation.getSignAlias()).getPublicKey());
      privilege.setSignatureAlgorithm(BRAKSignedPublicKeyConstants.sha256WithRSAEncryption);

      // a smartcard key signs through the card's provider
      Signature signature = Signature.getInstance("SHA256withRSA",
          cryptoInformation.isSmartcard() ? "OCF" : BeaToolkitContext.getSecurityProviderName());
      signature.initSign((PrivateKey)worker.getKeyStore().getKey(cryptoInformation.getSignAlias(), worker.getPassword()));
      signature.update(privilege.getSignedDataDEREncoded());
      privilege.setSignatureValue(signature.sign());

      SignedPrivilegeSoapDTO result = new SignedPrivilegeSoapDTO();
      result.setSignedPrivilege(privilege.getEncoded());
      return result;
    }
    catch (GeneralSecurityException | IOException e)
    {
      logger.error(KSWToolkitErrorCode.ADD_SIGN_RIGHT_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.ADD_SIGN_RIGHT_EXCEPTION);
    }
  }
}
