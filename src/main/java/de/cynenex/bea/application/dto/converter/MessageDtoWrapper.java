package de.cynenex.bea.application.dto.converter;

import de.cynenex.bea.application.dto.rest.MessageDTO;

/**
 * The result of a conversion.
 */
public class MessageDtoWrapper
{

  private final MessageDTO messageDTO;

  public MessageDtoWrapper(MessageDTO messageDTO)
  {
    this.messageDTO = messageDTO;
  }

  public MessageDTO getMessageDTO()
  {
    return messageDTO;
  }
}
