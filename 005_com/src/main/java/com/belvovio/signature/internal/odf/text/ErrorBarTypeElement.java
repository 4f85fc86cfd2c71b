/*
 * Holds one error bar type, stored as the int that ErrorBarTypeEnum maps from the val attribute's
 * text. readXml reads that attribute, then skips every child element up to its own end tag, since
 * no child name has a case. writeXml writes val only when it differs from BOTH, so the default is
 * written as an element with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class ErrorBarTypeElement extends ShapeElementBase {
   /**
    * initDefaults sets this to BOTH, and an element read without a val attribute keeps it.
    */
   private int value;
   public static final int BOTH;
   private static final NameTable ATTRIBUTE_NAMES;

   @Override
   protected void readXml(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      boolean skipped = false;

      // After skip() the reader already stands on the next node, so read() is not called again.
      // Node type 1 is a start element, 15 an end element.
      while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == 1) {
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
               default:
                  reader.skip();
                  skipped = true;
                  continue;
            }
         }
      }

   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean matched = true;
            // The raw name is tried first, then the resolveQualifiedName form. Only "val" at index
            // 0 sets the value, through ErrorBarTypeEnum.fromString.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
               case 0:
                  this.value = ErrorBarTypeEnum.fromString(reader.getValue());
                  break;
               default:
                  matched = false;
            }

            if (!matched) {
               switch (ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                  case 0:
                     this.value = ErrorBarTypeEnum.fromString(reader.getValue());
                  default:
                     break;
               }
            }
         }
      }

      // Moves back to the element so that readXml's isEmptyElement check applies to the element,
      // not to the last attribute.
      reader.moveToElement();
   }

   public ErrorBarTypeElement(XmlReader reader) {
      this.readFrom(reader);
   }

   public ErrorBarTypeElement() {
      this.resetState();
   }

   @Override
   protected void initDefaults() {
      this.value = BOTH;
   }

   @Override
   protected void initDelegates() {
   }

   @Override
   protected void postInit() {
   }

   @Override
   public void writeXml(String prefix, XmlWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      // Value BOTH produces an element with no val. Once initDefaults has run, that element reads
      // back as BOTH.
      if (this.value != BOTH) {
         writer.writeAttributeString("val", ErrorBarTypeEnum.toName(this.value));
      }

      writer.writeEndElement();
   }

   public final int getVal() {
      return this.value;
   }

   public final void setVal(int value) {
      this.value = value;
   }

   static {
      // BOTH comes from the enum's "both" entry. It serves as the default in initDefaults and as
      // the value writeXml leaves unwritten.
      BOTH = ErrorBarTypeEnum.fromString("both");
      ATTRIBUTE_NAMES = new NameTable(new String[]{"val"});
   }
}
