/*
 * Represents one data content of an OSCI message. The entry records the CO type, the content's
 * refID as filename and the content length. The length is read back with -1 meaning unknown.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.osci.osci12.messageparts.Content;

import java.io.IOException;

/**
 * {@link VIIDocumentEntry} to represent a {@link Content} part of an
 * {@code OSCIMessage}.
 * 
 */
public final class OSCIDataEntry extends OSCIDocumentEntry {

  /**
   * The length is taken from the content when the entry is created and stored under LENGTH.
   */
  public static OSCIDataEntry newInstance(Content data, OSCIDocumentEntry parent)
      throws Exception {

    OSCIDataEntry entry = new OSCIDataEntry(parent);
    entry.put(OSCIConstants.TYPE, OSCIDocumentEntry.Type.CO);
    entry.setFilename(data.getRefID());
    entry.put(OSCIConstants.LENGTH, data.getLength());
    return entry;
  }

  private OSCIDataEntry(VIIDocumentEntry parent) {
    super(parent);
  }

  @Override
  public Description getDocumentDescription() {
    return new DescriptionLocalizableCaption(
      OSCIConstants.DOCTYPE_DATA,
      getFilename(),
      OSCIConstants.RESOURCE_BUNDLE_BASENAME);
  }

  /**
   * Returns -1 when no length is stored; getting the value assumes it was stored as a Long.
   */
  public long getLength() {
    Long l = (Long) get(OSCIConstants.LENGTH);
    if (l == null) {
      return -1;
    }
    return l;
  }

  @Override
  protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
    super.dumpPrivateAttributes(w);
    // The -1 sentinel suppresses the length line in the dump.
    if (getLength() != -1) {
      w.newLine();
      w.write("length: ");
      w.write(Long.toString(getLength()));
    }
  }

}
