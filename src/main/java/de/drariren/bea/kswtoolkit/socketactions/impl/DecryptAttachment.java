package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.beaToolkit.exceptions.BeaAttachmentHashException;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.AttachmentPayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

/**
 * Aktion, um einen Anhang in den Zielordner zu entschlüsseln; sein Hash wird geprüft
 */
public class DecryptAttachment extends KSWAction<AttachmentPayload, File>
{

  @Override
  protected Class<? extends AttachmentPayload> getPayloadClass()
  {
    return AttachmentPayload.class;
  }

  @Override
  public File executeAction() throws KSWToolkitException
  {
    try
    {
      byte[] plain = HandleCrypto.ForMessage.decryptAttachment(payload.getAttachment(),
          HandleCrypto.ForMessage.messageKey(payload.getEncryptedMessageKey(), payload.getAesHandler()));
      File file = new File(payload.getTargetFolder(), new File(payload.getAttachment().getAlias()).getName());
      Files.write(file.toPath(), plain);
      return file;
    }
    catch (BeaAttachmentHashException e)
    {
      logger.error(KSWToolkitErrorCode.WRONG_ATTACHMENT_HASH.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.WRONG_ATTACHMENT_HASH);
    }
    catch (GeneralSecurityException e)
    {
      logger.error(KSWToolkitErrorCode.DECRYPT_ATTACHMENT_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.DECRYPT_ATTACHMENT_EXCEPTION);
    }
    catch (IOException e)
    {
      logger.error(KSWToolkitErrorCode.IO_EXCEPTION.getErrorMessage(), e);
      throw new KSWToolkitException(KSWToolkitErrorCode.IO_EXCEPTION);
    }
  }
}
