/*
 * Checks the signatures of a message. The payload's message and attachments are converted to a DTO
 * and decrypted with the payload's AES handler. The first encrypted object with the expected name
 * is picked, and a missing received time is filled in from the zugegangen time. An OSCI message is
 * built from these and passed to the signature validator. Its HTML, XML and status display name
 * are copied into the result, and every failure becomes VERIFY_MESSAGE_EXCEPTION.
 */
package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.converter.MessageConverterUtil;
import de.cynenex.bea.application.dto.converter.MessageDtoWrapper;
import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.cynenex.bea.application.dto.rest.VerificationResultDTO;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiVerificationResult;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.beaToolkit.crypto.util.VerificationUtil;
import de.drariren.bea.beaToolkit.validator.SignatureValidator;
import de.drariren.bea.clientSecurity.util.Configuration;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.VerifyMessagePayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.util.Date;

/**
 * Verifikation der OSCI-Nachricht.
 *
 */
public class VerifyMessage extends KSWAction<VerifyMessagePayload, KanzleiVerificationResult>
{

  @Override
  protected Class getPayloadClass()
  {
    return VerifyMessagePayload.class;
  }

  @Override
  public KanzleiVerificationResult executeAction() throws KSWToolkitException
  {
    KanzleiVerificationResult result = new KanzleiVerificationResult();
    try
    {
      MessageDtoWrapper messageDTOwrapper =
          MessageConverterUtil.convertToDTO(payload.getMessage(), payload.getAttachments());
      MessageDTO messageDTO = messageDTOwrapper.getMessageDTO();
      // Decryption happens before the loop reads the encrypted objects and before the OSCI message
      // is built from this DTO.
      HandleCrypto.ForMessage.decrypt(messageDTO, payload.getAesHandler());

      // das erste project_coco-Element nehmen
      EncryptedObject enc = null;
      // Stops at the first match; objects with a null name are skipped, and a null array fails
      // into the catch.
      for (int i = 0; i < messageDTO.getEncryptedObject().length; i++)
      {
        EncryptedObject candidate = messageDTO.getEncryptedObject()[i];
        if (candidate.getEnc_name() != null && candidate.getEnc_name().equals("project_coco"))
        {
          enc = candidate;
          break;
        }
      }
      // Null when no encrypted object carries the expected name.
      if (enc == null)
      {
        throw new KSWToolkitException(KSWToolkitErrorCode.VERIFY_MESSAGE_EXCEPTION);
      }

      if (messageDTO.getMetaData().getReceived() == null)
      {
        // fall back to 'zugegangen' when 'received' is missing
        Date zugegangen = messageDTO.getMetaData().getZugegangen();
        // With both timestamps missing, only a warning is logged and verification continues with
        // no received time.
        if (zugegangen == null)
        {
          logger.warn("reception and zugegangen timestamps are NULL for message " + messageDTO.getMessageId());
        }
        else
        {
          messageDTO.getMetaData().setReceived(zugegangen);
        }
      }

      // A per-session setting decides whether attachments are also embedded as base64 in the OSCI
      // message built for checking.
      boolean includeAttachmentsAdditionallyAsBase64Data = Configuration.getInstance(payload.getSessionID()).
          getConfiguration(Configuration.ConfigurationEnum.ATTACHMENT_INCLUDE_ADDTIONAL_ATTACHMENT_BASE64_IN_OSCI_MESSAGE_FOR_VERIFY, Boolean.class);

      VerificationUtil.OSCIMessage osciMessage = VerificationUtil.getInstance().createOSCIMessage(messageDTO, enc, payload.getAesHandler(), payload.getSessionID(), includeAttachmentsAdditionallyAsBase64Data);
      VerificationResultDTO verificationResult =
          SignatureValidator.getInstance().checkOSCIFile(osciMessage.getOsciFile(), osciMessage.getAttachments(), messageDTO, payload.getSessionID());
      // A null validator result is treated like any other failure.
      if (verificationResult == null)
      {
        throw new KSWToolkitException(KSWToolkitErrorCode.VERIFY_MESSAGE_EXCEPTION);
      }
      result.setHtml(verificationResult.getHtml());
      result.setXml(verificationResult.getXml());
      result.setStatus(verificationResult.getStatus().getDisplayName());
    }
    catch (Exception ex)
    {
      // Also catches the KSWToolkitExceptions thrown above, which come out with the same code; the
      // original cause is dropped.
      throw new KSWToolkitException(KSWToolkitErrorCode.VERIFY_MESSAGE_EXCEPTION);
    }

    return result;
  }
}
