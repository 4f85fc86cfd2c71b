package de.drariren.bea.kswtoolkit.payload;

import de.drariren.bea.beaPayload.common.MessagePayload;

import lombok.Getter;
import lombok.Setter;

/**
 * A message to encrypt for its addressees, and the session it is sent in.
 */
@Getter
@Setter
public class EncryptMessagePayload
{

  private String sessionID;

  private MessagePayload message;
}
