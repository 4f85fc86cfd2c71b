/*
 * Represents a content container inside the document tree. The entry holds only a type marker and
 * the container's refID as its filename. Its descriptions list the filenames of its attachment and
 * data children, and it keeps deprecated access to integrity results.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.osci.osci12.messageparts.ContentContainer;

import java.io.IOException;

/**
 * {@link VIIDocumentEntry} to represent a
 * {@link ContentContainer}.
 */
public final class OSCIContentContainerEntry extends OSCIDocumentEntry {

  /**
   * Only the container's refID is read; its children are not created here.
   */
  public static OSCIContentContainerEntry newInstance(ContentContainer coco, OSCIDocumentEntry parent) {

    final OSCIContentContainerEntry entry = new OSCIContentContainerEntry(parent);
    entry.put(OSCIConstants.TYPE, OSCIDocumentEntry.Type.COCO);
    entry.setFilename(coco.getRefID());
    return entry;
  }

  private OSCIContentContainerEntry(VIIDocumentEntry parent) {
    super(parent);
  }

  @Override
  public Description getDocumentDescription() {
    return new DescriptionLocalizableCaption(OSCIConstants.DOCTYPE_COCO,
      getFilename(),
      OSCIConstants.RESOURCE_BUNDLE_BASENAME);
  }

  public Description getAttachmentsDescription() {
    String attachments = childDocsString(OSCIAttachmentEntry.class);
    return new DescriptionLocalizableCaption(OSCIConstants.DOCTYPE_ATTS,
      attachments,
      OSCIConstants.RESOURCE_BUNDLE_BASENAME);
  }

  public Description getContentsDescription() {
    String contents = childDocsString(OSCIDataEntry.class);
    return new DescriptionLocalizableCaption(OSCIConstants.DOCTYPE_DATA,
      contents,
      OSCIConstants.RESOURCE_BUNDLE_BASENAME);
  }

  /**
   * Joins the filenames of direct children of the given class with ", ", e.g. "a, b", and yields
   * an empty string when none match.
   */
  private String childDocsString(Class<?> childDocClass) {
    StringBuffer sb = new StringBuffer();
    for (VIIDocumentEntry childDoc : this.getDocumentChilds()) {
      if (childDocClass.isInstance(childDoc)) {
        if (sb.length() > 0) {
          sb.append(", ");
        }
        sb.append(childDoc.getFilename());
      }
    }
    return sb.toString();
  }

  /**
   * Starts at NONE and keeps the highest integrity of all signature children, so it stays NONE
   * when there are no signatures.
   */
  @Deprecated
  public Signal getCocoIntegrity() {
    Signal result = Signal.NONE;
    for (VIISignatureEntry sig : this.getSignatureChilds()) {
      result = Signal.max(result,sig.getIntegrity());
    }
    return result;
  }

  @Deprecated
  public void setCocoIntegrity(Signal integrity) {
    put(OSCIConstants.COCO_INTEGRITY, integrity);
  }

  /**
   * Returns null when no check was stored, and fails with a ClassCastException if another type was
   * put under this key.
   */
  @Deprecated
  public SignatureChecks getCocoIntegrityCheck() {
    return (SignatureChecks) this
            .get(OSCIConstants.COCO_INTEGRITY_CHECK);
  }

  @Deprecated
  public void setCocoIntegrityCheck(SignatureChecks check) {
    put(OSCIConstants.COCO_INTEGRITY_CHECK, check);
  }

  @Override
  protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
    super.dumpPrivateAttributes(w);
    // The integrity line is written only when a check result has been stored.
    if (getCocoIntegrityCheck() != null) {
      w.newLine();
      w.write("integrity: ");
      w.write(getCocoIntegrityCheck().toString());
    }
  }

}
