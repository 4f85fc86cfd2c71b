/*
 * Document entry for a stand-alone X.509 certificate file. It describes itself by its file name
 * and, when dumped, appends each of its certificate entries after the inherited attributes.
 */
package de.dalrefen.vii.doctype.x509;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.io.IOException;
import java.util.List;

public class X509DocumentEntry extends VIIDocumentEntry {

  public X509DocumentEntry(VIIDocumentEntry parent) {
    super(parent);
  }

  public Description getDocumentDescription() {
    return new DescriptionLocalizableCaption(
        "de.dalrefen.vii.doctype.X509DocumentEntry",
        getFilename(),
        "de.dalrefen.vii.doctype.x509.x509_messages"); //$NON-NLS-1$
  }

  @Override
  protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
    super.dumpPrivateAttributes(w);
    List<VIICertEntry> childDocs = getOtherCertificates();
    // Each certificate dump starts on a new line; with a null or empty list nothing is added
    // beyond the parent's output.
    if (childDocs!=null && !childDocs.isEmpty()) {
      for (VIICertEntry childDoc:childDocs) {
        w.newLine();
        childDoc.dump(w);
      }
    }
  }
}
