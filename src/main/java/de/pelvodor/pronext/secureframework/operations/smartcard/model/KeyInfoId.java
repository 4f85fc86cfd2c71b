package de.pelvodor.pronext.secureframework.operations.smartcard.model;

import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;

import java.util.UUID;

import lombok.Value;

/**
 * Identifies the key object of one key, by device, key name and key object type.
 */
@Value
public class KeyInfoId {

    UUID deviceId;
    String name;
    KeyObjectType type;
}
