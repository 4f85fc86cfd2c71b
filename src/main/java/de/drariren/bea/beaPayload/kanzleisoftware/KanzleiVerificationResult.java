package de.drariren.bea.beaPayload.kanzleisoftware;

import lombok.Getter;
import lombok.Setter;

/**
 * The result of a signature verification: its status (SUCCESS, PARTIAL, FAILED, EMPTY) and the
 * report as HTML and XML.
 */
@Getter
@Setter
public class KanzleiVerificationResult
{

  private String status;

  private String html;

  private String xml;
}
