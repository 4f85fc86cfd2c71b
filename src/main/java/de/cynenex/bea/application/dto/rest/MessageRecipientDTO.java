/*
 * Mutable holder for one message recipient's reference number, identity id, recipientEebRequest
 * flag, sending priority code and confidentiality level code. It can be filled through the setters
 * or through the nested builder, whose with* calls write straight into a single instance.
 */
package de.cynenex.bea.application.dto.rest;

public class MessageRecipientDTO
{
  private String referenceNumber;

  private Long recipientIdentityId;

  /**
   * Primitive, so it is false when never set, while the other fields stay null.
   */
  private boolean recipientEebRequest;

  private String sendingPriorityCode;

  private String confidentialityLevelCode;


  public String getReferenceNumber()
  {
    return referenceNumber;
  }


  public void setReferenceNumber(String referenceNumber)
  {
    this.referenceNumber = referenceNumber;
  }


  public Long getRecipientIdentityId()
  {
    return recipientIdentityId;
  }


  public void setRecipientIdentityId(Long recipientIdentityId)
  {
    this.recipientIdentityId = recipientIdentityId;
  }


  public boolean isRecipientEebRequest()
  {
    return recipientEebRequest;
  }


  public void setRecipientEebRequest(boolean recipientEebRequest)
  {
    this.recipientEebRequest = recipientEebRequest;
  }


  public String getSendingPriorityCode()
  {
    return sendingPriorityCode;
  }


  public void setSendingPriorityCode(String sendingPriorityCode)
  {
    this.sendingPriorityCode = sendingPriorityCode;
  }


  public String getConfidentialityLevelCode()
  {
    return confidentialityLevelCode;
  }


  public void setConfidentialityLevelCode(String confidentialityLevelCode)
  {
    this.confidentialityLevelCode = confidentialityLevelCode;
  }

  /**
   * Each call returns a fresh builder, and with it a fresh DTO to fill.
   */
  public static MessageRecipientDTOBuilder builder()
  {
    return new MessageRecipientDTOBuilder();
  }

  /**
   * Sets fields on the one DTO created in its constructor. Each with* method returns the builder
   * itself, so calls chain in any order, and a later call for the same field overwrites an earlier
   * one.
   */
  public static class MessageRecipientDTOBuilder
  {
    private MessageRecipientDTO messageRecipientDTO;

    public MessageRecipientDTOBuilder()
    {
      messageRecipientDTO = new MessageRecipientDTO();
    }

    public MessageRecipientDTOBuilder withRecipientEebRequest(boolean recipientEebRequest)
    {
      messageRecipientDTO.setRecipientEebRequest(recipientEebRequest);
      return this;
    }

    public MessageRecipientDTOBuilder withRecipientIdentityId(Long recipientIdentityId)
    {
      messageRecipientDTO.setRecipientIdentityId(recipientIdentityId);
      return this;
    }

    public MessageRecipientDTOBuilder withReferenceNumber(String referenceNumber)
    {
      messageRecipientDTO.setReferenceNumber(referenceNumber);
      return this;
    }

    public MessageRecipientDTOBuilder withSendingPriorityCode(String sendingPriorityCode)
    {
      messageRecipientDTO.setSendingPriorityCode(sendingPriorityCode);
      return this;
    }

    public MessageRecipientDTOBuilder withConfidentialityLevelCode(String confidentialityLevelCode)
    {
      messageRecipientDTO.setConfidentialityLevelCode(confidentialityLevelCode);
      return this;
    }

    /**
     * Returns the instance the with* calls filled, not a copy. Calling build twice yields the same
     * object, and a with* call after build still changes the object already returned.
     */
    public MessageRecipientDTO build()
    {
      return messageRecipientDTO;
    }
  }
}
