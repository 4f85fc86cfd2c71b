package de.cynenex.bea.application.dto.rest;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO that contains the token name and type as well as the certificates of the token.
 */
@Getter
@Setter
public class SecurityTokenDTO implements Serializable
{
  private static final long serialVersionUID = -5976853607324980275L;

  private String tokenName;

  private TokenType tokenType;

  /**
   * The certificates are raw byte arrays. The Lombok accessors store and return the caller's array
   * without copying it.
   */
  private byte[] authCertificate;

  private byte[] cryptoCertificate;

  /**
   * Definiert die möglichen Werte für das Feld tokentype.
   */
  public enum TokenType
  {
    /**
     * The constant name is the short code, and the display name is the readable label.
     */
    HW("Hardware"), SW("Software");

    @Getter
    private final String displayName;

    TokenType(String displayName)
    {
      this.displayName = displayName;
    }
  }

}
