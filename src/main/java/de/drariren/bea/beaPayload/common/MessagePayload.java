package de.drariren.bea.beaPayload.common;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A message as the law-firm software writes it: subject, text, addressees and the files it attaches
 * (a file ending in .p7s is the signature of the file of the same name without it).
 */
@Getter
@Setter
public class MessagePayload implements Serializable
{

  private static final long serialVersionUID = 1L;

  private String subject;

  private String body;

  private Recipient[] recipients;

  private List<File> attachments = new ArrayList<>();
}
