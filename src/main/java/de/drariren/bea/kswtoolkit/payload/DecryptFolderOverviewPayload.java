package de.drariren.bea.kswtoolkit.payload;

import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The messages of a folder as fetched from the server, and the session key.
 */
@Getter
@Setter
public class DecryptFolderOverviewPayload
{

  private AESHandler aesHandler;

  private List<MessageRequestSoapDTO> messages;
}
