package de.cynenex.bea.application.dto.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * The key of a session, encrypted for the user's certificate.
 */
@Getter
@Setter
public class SessionKeyDTO
{

  private byte[] sessionKey;
}
