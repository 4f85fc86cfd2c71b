package de.drariren.bea.beaPayload.client.response;

import lombok.Getter;
import lombok.Setter;

/**
 *
 * Error response of the client after an unsuccessfull attachment upload.
 *
 *
 */
@Getter
@Setter
public class AddAttachmentErrorResponse
{
    /**
     * Boxed and enum fields stay null until set, so check them before unboxing.
     */
    private Long messageId;

    private String attachmentId;

    private Long attachmentSize;

    private AddAttachmentErrorCode errorCode;
}
