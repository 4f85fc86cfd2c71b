package de.drariren.bea.kswtoolkit.payload;

import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;

import lombok.Getter;
import lombok.Setter;

/**
 * A message as fetched from the server, the session it was fetched in and its session key.
 */
@Getter
@Setter
public class DecryptMessagePayload
{

  private String sessionID;

  private AESHandler aesHandler;

  private MessageRequestSoapDTO message;
}
