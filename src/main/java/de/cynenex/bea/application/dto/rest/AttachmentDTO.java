package de.cynenex.bea.application.dto.rest;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * An attachment of a message: its name (alias), type, the hash of its plain content, its sizes and
 * its content, encrypted with the message key while it travels.
 */
@Getter
@Setter
public class AttachmentDTO implements Serializable
{

  private static final long serialVersionUID = 6263546284935407342L;

  public enum AttachmentTypeDTO
  {
    ATTACHMENT, SIGNATURE
  }

  private String alias;

  private String reference;

  private AttachmentTypeDTO type;

  /**
   * Base64 of the digest of the plain content.
   */
  private String hashValue;

  private String hashAlgorithm;

  private Long sizeKB;

  private Long sizeEncryptedKB;

  private byte[] key;

  private byte[] data;

  private Integer order;

  @Getter(AccessLevel.NONE)
  @Setter(AccessLevel.NONE)
  private Boolean pAdES;

  public Boolean getpAdES()
  {
    return pAdES;
  }

  public void setpAdES(Boolean pAdES)
  {
    this.pAdES = pAdES;
  }
}
