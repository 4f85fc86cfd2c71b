package de.cynenex.bea.application.dto.common;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * The meta data of a message: subject, sender and addressees (safe ids) and its times of reception.
 */
@Getter
@Setter
public class MetaData
{

  private String subject;

  private String sender;

  private String[] addressees;

  private Date received;

  private Date zugegangen;
}
