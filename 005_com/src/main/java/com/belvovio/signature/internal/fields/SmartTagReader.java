/*
 * Builds a CustomXmlElement node from a smartTag element. The tag's element and uri attributes
 * come first, then each attr inside smartTagPr becomes a child XmlAttribute2. Every other child
 * goes to the fallback reader while the node is still open, so the tag's content is placed inside
 * it. The node is started before anything is read and closed with endNode(27) at the end, so the
 * fallback reader must be set through setFallbackReader before readSmartTag meets such a child.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class SmartTagReader {
   private ContentElementHandler2 fallbackReader;
   /**
    * One table serves the tag attributes, the smartTagPr child and the attr attributes; the case
    * labels below are positions in it.
    */
   private static final com.belvovio.signature.internal.pdf.ElementNameTable elementNames = new com.belvovio.signature.internal.pdf.ElementNameTable("element",
         "uri", "smartTagPr", "attr", "name", "val");

   final void readSmartTag(AbstractNodeWriter vb) throws Exception {
      CustomXmlElement element = new CustomXmlElement(vb.getStyles());
      vb.startNode(element);
      WmlElementReader reader = vb.getSettings();

      while (reader.moveToNextAttribute()) {
         switch (elementNames.indexOf(reader.getLocalName())) {
         case 0:
            element.setElement(reader.getValue());
            break;
         case 1:
            element.setUri(reader.getValue());
         }
      }

      // After walking the attributes, the reader returns to the element so that readNextChild
      // starts from the tag itself.
      reader.moveToElement();
      while (reader.readNextChild("smartTag")) {
         switch (elementNames.indexOf(reader.getLocalName())) {
         case 2:
            CustomXmlElement element1 = element;
            com.belvovio.signature.internal.pdf.XmlReader propsReader = reader;

            // Reading stops at the end of smartTagPr; the same reader object is used under a
            // second variable name.
            while (propsReader.readNextChild("smartTagPr")) {
               switch (elementNames.indexOf(propsReader.getLocalName())) {
               case 3:
                  CustomXmlElement element2 = element1;
                  com.belvovio.signature.internal.pdf.XmlReader attrReader2 = propsReader;
                  // Each attr starts with empty strings, so attributes that are absent stay empty
                  // rather than null.
                  String value = "";
                  String name = "";
                  String uri = "";

                  while (attrReader2.moveToNextAttribute()) {
                     switch (elementNames.indexOf(attrReader2
                           .getLocalName())) {
                     case 1:
                        name = attrReader2.getValue();
                        break;
                     case 4:
                        value = attrReader2.getValue();
                        break;
                     case 5:
                        uri = attrReader2.getValue();
                     }
                  }

                  // An attr is kept only when the string gathered in value is non-empty; otherwise
                  // it adds nothing to the node.
                  if (StringHelper2.isNotEmpty(value)) {
                     element2.getChildren7()
                           .add(new XmlAttribute2(value, name, uri));
                  }
                  break;
               default:
                  // Children of smartTagPr other than attr are skipped whole.
                  propsReader.skip();
               }
            }
            break;
         default:
            // Content children are read by the fallback reader while this node is still open, so
            // any nodes it builds become part of the smart tag.
            this.fallbackReader.readElement(vb);
         }
      }

      // Closes the node opened at the start of the method, after all children have been read.
      vb.endNode(27);
   }

   final void setFallbackReader(ContentElementHandler2 fallbackReader) {
      this.fallbackReader = fallbackReader;
   }
}
