/*
 * Wraps an existing AttachmentDTO together with a key and answers the overridden getters from the
 * wrapped object instead of from inherited fields. The key is copied on the way in and on the way
 * out. getData yields an empty array, so attachment bytes are not handed out through this type.
 */
package de.drariren.bea.beaPayload.common;

import de.cynenex.bea.application.dto.rest.AttachmentDTO;

/**
 * Datatype to handle the payload of a message attachment.
 *
 */
public class AttachmentPayload extends AttachmentDTO
{

  private static final long serialVersionUID = -4611592962355772887L;

  private final AttachmentDTO attachmentDTO;

  private final byte[] key;

  /**
   * Constructor wrapping the given attachment and key.
   *
   * @param attachmentDTO
   * @param key
   */
  public AttachmentPayload(AttachmentDTO attachmentDTO, byte[] key)
  {
    super();
    // No null check here: a null attachmentDTO makes each delegating getter throw
    // NullPointerException.
    this.attachmentDTO = attachmentDTO;
    // Cloned so later changes to the caller's array do not alter the stored key; getKey clones
    // again for the same reason.
    this.key = (key == null) ? null : key.clone();
  }

  @Override
  public String getAlias()
  {
    return attachmentDTO.getAlias();
  }

  @Override
  public String getReference()
  {
    return attachmentDTO.getReference();
  }

  @Override
  public AttachmentTypeDTO getType()
  {
    return attachmentDTO.getType();
  }

  @Override
  public String getHashValue()
  {
    return attachmentDTO.getHashValue();
  }

  @Override
  public String getHashAlgorithm()
  {
    return attachmentDTO.getHashAlgorithm();
  }

  @Override
  public Long getSizeKB()
  {
    return attachmentDTO.getSizeKB();
  }

  @Override
  public Long getSizeEncryptedKB()
  {
    return attachmentDTO.getSizeEncryptedKB();
  }

  @Override
  public byte[] getKey()
  {
    return (key == null) ? null : key.clone();
  }

  @Override
  public byte[] getData()
  {
    // A new empty array on each call, ignoring the wrapped DTO's data.
    return new byte[0];
  }

  @Override
  public Integer getOrder()
  {
    return attachmentDTO.getOrder();
  }

  @Override
  public Boolean getpAdES()
  {
    return attachmentDTO.getpAdES();
  }

}
