/*
 * Base class for every OSCI entry in the document tree. It reads the entry's type from its
 * attributes and counts typed descendants. The get counts look at direct children only, while the
 * total counts recurse through the whole subtree and include the entry itself.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class OSCIDocumentEntry extends VIIDocumentEntry
    implements
      OSCIConstants {

  static final Log LOG = LogFactory.getLog(OSCIDocumentEntry.class);

  /**
   * MessagePart types
   */
  public enum Type {
    COCO, ENDA, ATT, CO, MESSAGE;
  }

  public OSCIDocumentEntry(VIIDocumentEntry parent) {
    super(parent);
  }

  /**
   * Null when no type was stored; entries built by the shown factories always store one.
   */
  public Type getType() {
    return (Type) get(OSCIConstants.TYPE);
  }

  public int getEnDaCount() {
    return getDocEntryTypeCount(Type.ENDA);
  }

  public int getAttCount() {
    return getDocEntryTypeCount(Type.ATT);
  }

  public int getCoCount() {
    return getDocEntryTypeCount(Type.CO);
  }

  public int getCoCoCount() {

    return getDocEntryTypeCount(Type.COCO);
  }

  /**
   * Only direct children are counted; children that are not OSCI entries are skipped.
   */
  private int getDocEntryTypeCount(Type docEntryType) {
    int result = 0;
    for (VIIDocumentEntry docEntry : getDocumentChilds()) {
      if (docEntry instanceof OSCIDocumentEntry) {
        OSCIDocumentEntry osciDocEntry = (OSCIDocumentEntry) docEntry;
        if (osciDocEntry.getType() == docEntryType) {
          result++;
        }
      }
    }
    return result;
  }

  public int totalCoCount() {
    return totalDocEntryTypeCount(OSCIDocumentEntry.Type.CO);
  }

  public int totalCoCoCount() {
    return totalDocEntryTypeCount(OSCIDocumentEntry.Type.COCO);
  }

  public int totalAttCount() {
    return totalDocEntryTypeCount(OSCIDocumentEntry.Type.ATT);
  }

  public int totalEnDaCount() {
    return totalDocEntryTypeCount(OSCIDocumentEntry.Type.ENDA);
  }

  /**
   * Example: a message whose one container holds two contents gives totalCoCount 2 on the message,
   * while getCoCount there gives 0.
   */
  private int totalDocEntryTypeCount(Type type) {
    int count = getType() == type ? 1 : 0;
    for (VIIDocumentEntry docEntry : getDocumentChilds()) {
      if (docEntry instanceof OSCIDocumentEntry) {
        OSCIDocumentEntry osciDocEntry = (OSCIDocumentEntry) docEntry;
        count += osciDocEntry.totalDocEntryTypeCount(type);
      }
    }
    return count;
  }

  public boolean hasAttachmentEntries() {
    // Counts both attachments and data contents as attachment entries.
    return totalAttCount() + totalCoCount() > 0;
  }

  public boolean hasAttachments() {
    return totalAttCount() > 0;
  }

  public boolean hasContents() {
    return totalCoCount() > 0;
  }

  public boolean hasContentContainers() {
    return totalCoCoCount() > 0;
  }

  public boolean hasEncryptedData() {
    return totalEnDaCount() > 0;
  }

  @Override
  protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
    super.dumpPrivateAttributes(w);
    Type type = getType();
    if (type != null) {
      w.newLine();
      w.write("type: ");
      w.write(type.name());
    }
  }
}
