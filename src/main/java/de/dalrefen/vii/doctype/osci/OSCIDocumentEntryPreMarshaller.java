package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

/**
 * Registers the OSCI JAXB context and schema so entries can be marshalled with their OSCI document
 * type.
 */
public class OSCIDocumentEntryPreMarshaller<DOC extends OSCIDocumentEntry>
    extends
      VIIDocumentEntryPreMarshaller<DOC> {

  public OSCIDocumentEntryPreMarshaller(Class<DOC> docClass) {
    super(docClass);
    addContextPath(OSCIConstants.OSCI_CONTEXT_PATH);
    addSchemaSource(OSCIConstants.OSCI_SCHEMA_PATH);
  }

  @Override
  public void preMarshall(DOC doc, MarshallingContext context)
      throws PreMarshallerException {
    // Runs first so the context holds the DocumentType for doc. getFor throws
    // IllegalArgumentException on a missing type, which is not wrapped in PreMarshallerException.
    super.preMarshall(doc, context);
    // Not checking if type represents an Attachment
    DocumentType docType =
        context.getDoc(doc);
    // @TODO eventuell beim setzenn des Dokumenten Types warnen oder die Konsistenz an anderer Stelle sicherstellen
    docType.setType(OSCIDocumentTypeUtil.getFor(doc).value());
  }

}
