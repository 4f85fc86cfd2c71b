package de.drariren.bea.beaPayload.client.request;

import de.drariren.bea.beaPayload.client.DefaultPayload;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Payload zur Prüfung mehrerer Anhänge eines Posteingangs-Eintrags.
 */
@Getter
@Setter
public class VerifyAttachmentBulkPayload extends DefaultPayload
{

  /**
   * Die eindeutige ID des Posteingangs Eintrags.
   */
  private Long messageId;

  /**
   * Die eindeutigen IDs der jeweiligen Anhänge.
   */
  private List<String> attachmentIds;

}
