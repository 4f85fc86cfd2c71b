/*
 * Lists the error codes an attachment upload can fail with. Each constant carries a string code
 * spelled exactly like its own name, read through the Lombok-generated getErrorCode.
 */
package de.drariren.bea.beaPayload.client.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Enum for possible error codes according to the rest request API
 *
 *
 */
@Getter
@AllArgsConstructor
public enum AddAttachmentErrorCode
{
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    RESERVED_FILENAME("RESERVED_FILENAME"),
    XJUSTIZ_FILENAME("XJUSTIZ_FILENAME"),
    XJUSTIZ_NO_CONTENT("XJUSTIZ_NO_CONTENT"),
    EXISTING_FILENAME("EXISTING_FILENAME"),
    FORBIDDEN_FILENAME("FORBIDDEN_FILENAME"),
    FORBIDDEN_SUFFIX("FORBIDDEN_SUFFIX"),
    FILE_COUNT("FILE_COUNT"),
    FILE_SIZE("FILE_SIZE"),
    EMPTY_FILE("EMPTY_FILE");

    /**
     * Set by the Lombok all-args constructor; every constant passes its own name.
     */
    private final String errorCode;
}
