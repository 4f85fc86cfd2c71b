package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import org.w3c.dom.Document;

/** The eCard model type that {@code InlineXMLInputDocumentImp} implements. */
public interface InlineXMLInputDocument extends DocumentBase, HasInternalValues {

  Document getInlineXML();
  void setInlineXML(Document value);

}
