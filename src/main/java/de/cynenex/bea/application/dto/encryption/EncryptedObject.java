package de.cynenex.bea.application.dto.encryption;

import lombok.Getter;
import lombok.Setter;

/**
 * A named part of a message ("subject", "project_coco"), encrypted with the message key; data holds
 * it in plain once it is decrypted.
 */
@Getter
@Setter
public class EncryptedObject
{

  private String enc_name;

  private byte[] enc_data;

  private byte[] data;
}
