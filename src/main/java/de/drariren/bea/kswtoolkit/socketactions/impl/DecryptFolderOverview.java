package de.drariren.bea.kswtoolkit.socketactions.impl;

import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiMessage;
import de.drariren.bea.kswtoolkit.KSWToolkit;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.DecryptFolderOverviewPayload;
import de.drariren.bea.kswtoolkit.payload.DecryptMessagePayload;
import de.drariren.bea.kswtoolkit.socketactions.KSWAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Aktion, um die Nachrichten eines Ordners zu entschlüsseln, in ihrer Reihenfolge
 */
public class DecryptFolderOverview extends KSWAction<DecryptFolderOverviewPayload, List<KanzleiMessage>>
{

  @Override
  protected Class<? extends DecryptFolderOverviewPayload> getPayloadClass()
  {
    return DecryptFolderOverviewPayload.class;
  }

  @Override
  public List<KanzleiMessage> executeAction() throws KSWToolkitException
  {
    List<KanzleiMessage> messages = new ArrayList<>();
    for (MessageRequestSoapDTO message : payload.getMessages())
    {
      DecryptMessagePayload messagePayload = new DecryptMessagePayload();
      messagePayload.setAesHandler(payload.getAesHandler());
      messagePayload.setMessage(message);
      messages.add(KSWToolkit.getInstance().decryptMessage(messagePayload));
    }
    return messages;
  }
}
