/*
 * Serializable result of verifying one message, holding its id, HTML and XML text, an attachment
 * id and a status from the nested enum, all read and written through Lombok getters and setters.
 */
package de.cynenex.bea.application.dto.rest;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class VerificationResultDTO implements Serializable
{
  private static final long serialVersionUID = 3368245658371041464L;

  /**
   * Enum definiert die Ergebnisse die möglich sind
   */
  public enum VerificationResultStatus
  {
    /**
     * Each constant's display name equals its own constant name.
     */
    SUCCESS("SUCCESS"),
    PARTIAL("PARTIAL"),
    FAILED("FAILED"),
    EMPTY("EMPTY");

    @Getter
    private final String displayName;

    VerificationResultStatus(final String displayName)
    {
      this.displayName = displayName;
    }
  }

  @Getter
  @Setter
  private Long messageId;

  @Getter
  @Setter
  private String html;

  @Getter
  @Setter
  private String xml;

  @Getter
  @Setter
  private VerificationResultStatus status;

  @Getter
  @Setter
  private String attachmentId;

}
