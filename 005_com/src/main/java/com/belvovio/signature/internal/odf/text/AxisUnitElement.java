/*
 * Holds one double that is read from and written to the val attribute of an XML element. readXml
 * takes the attribute through readAttributes, then walks to the element's own end tag. It skips
 * every child element on the way, because the name table lists only "val" and the child switch has
 * no case. writeXml emits the element with that single attribute, and getVal and setVal read and
 * replace the number directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class AxisUnitElement extends ShapeElementBase {
   /**
    * initDefaults sets this to NaN, and it stays NaN until a val attribute is read or setVal is
    * called.
    */
   private double value;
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
            // Index 0 would be "val", but no case handles it. Any child element, even one named
            // val, falls to default and is skipped with its subtree.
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
         // Namespace declarations carry the xmlns prefix and are not data, so they are passed
         // over.
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean matched = true;
            // getName is tried first. Only when it does not match "val" is the name returned by
            // resolveQualifiedName tried, so either form of the name sets the value through
            // parseDoubleValue.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
               case 0:
                  this.value = parseDoubleValue(reader.getValue());
                  break;
               default:
                  matched = false;
            }

            if (!matched) {
               switch (ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                  case 0:
                     this.value = parseDoubleValue(reader.getValue());
                  default:
                     break;
               }
            }
         }
      }

      // Moves the reader from the last attribute back to the element node, which readXml needs
      // before it checks isEmptyElement and reads the children.
      reader.moveToElement();
   }

   public AxisUnitElement(XmlReader reader) {
      this.readFrom(reader);
   }

   public AxisUnitElement() {
      this.resetState();
   }

   @Override
   protected void initDefaults() {
      this.value = Double.NaN;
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
      // val is written on every call, whatever the value, and is formatted by
      // XmlConvert.formatDouble.
      writer.writeAttributeString("val", XmlConvert.formatDouble(this.value));
      writer.writeEndElement();
   }

   public final double getVal() {
      return this.value;
   }

   public final void setVal(double value) {
      this.value = value;
   }

   static {
      // Position in this table is the case number the switches test, so "val" is 0.
      ATTRIBUTE_NAMES = new NameTable(new String[]{"val"});
   }

   public abstract static class AxisUnitElementSetter extends Delegate {
   }

   public abstract static class AxisUnitElementFactory extends Delegate {
      public abstract AxisUnitElement create();
   }
}
