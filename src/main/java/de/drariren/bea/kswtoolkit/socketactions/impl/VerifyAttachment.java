package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.rest.VerificationResultDTO;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiVerificationResult;
import de.drariren.bea.beaToolkit.validator.SignatureValidator;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.VerifyAttachmentPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.io.IOException;

/**
 * Aktion, um die Signatur eines Anhangs zu prüfen
 */
public class VerifyAttachment extends KSWAction<VerifyAttachmentPayload, KanzleiVerificationResult>
{

  @Override
  protected Class<? extends VerifyAttachmentPayload> getPayloadClass()
  {
    return VerifyAttachmentPayload.class;
  }

  @Override
  public KanzleiVerificationResult executeAction() throws KSWToolkitException
  {
    try
    {
      VerificationResultDTO verificationResult =
          SignatureValidator.getInstance().checkSignature(payload.getAttachment(), payload.getSignature());
      KanzleiVerificationResult result = new KanzleiVerificationResult();
      result.setHtml(verificationResult.getHtml());
      result.setXml(verificationResult.getXml());
      result.setStatus(verificationResult.getStatus().getDisplayName());
      return result;
    }
    catch (IOException e)
    {
      logger.error(KSWToolkitErrorCode.VERIFY_ATTACHMENT_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.VERIFY_ATTACHMENT_EXCEPTION);
    }
  }
}
