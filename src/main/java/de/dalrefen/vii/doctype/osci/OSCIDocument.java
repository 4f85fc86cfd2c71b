/*
 * Holds a source document for OSCI, created either from a parsed message with no file, or from a
 * file with the message left null.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.doctype.SourceDocument;
import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.messagetypes.OSCIMessage;

import java.io.File;

/**
 * {@link SourceDocument} to store an {@link OSCIMessage}.
 */
public class OSCIDocument extends SourceDocument {
  public OSCIMessage osciMessage;
  
  public ProcessCardBundle processCardBundle;
  
  public OSCIDocument(OSCIMessage message) {
    super(null);
    this.osciMessage = message;
  }

  public OSCIDocument(File file) {
    super(file);
  }
}
