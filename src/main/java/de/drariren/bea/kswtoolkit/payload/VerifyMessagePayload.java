package de.drariren.bea.kswtoolkit.payload;

import de.cynenex.bea.application.dto.rest.AttachmentDTO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A fetched message to verify, with its attachments.
 */
@Getter
@Setter
public class VerifyMessagePayload extends DecryptMessagePayload
{

  private List<AttachmentDTO> attachments;
}
