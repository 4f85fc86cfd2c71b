package de.drariren.bea.beaPayload.kanzleisoftware;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A decrypted message as the law-firm software reads it; its attachments are named here and
 * decrypted one by one.
 */
@Getter
@Setter
public class KanzleiMessage
{

  private Long messageId;

  private String sender;

  private Date receptionTime;

  private String subject;

  private String body;

  private List<String> attachmentNames;
}
