/*
 * Reads small diagram layout elements from one XmlReader: localized text from the lang and val
 * attributes, a catLst of typed priorities, and a set of layout properties whose children are
 * matched by their position in layoutNames. Each loop runs until readNextElement for the enclosing
 * tag returns false, and unrecognized children are skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import java.util.ArrayList;

final class LayoutPropertiesReader extends ShapeTagMapper {
   private XmlReader reader;
   // Switch cases below use the position of the element name in this table.
   private static final com.belvovio.signature.internal.pdf.ElementNameTable layoutNames = new com.belvovio.signature.internal.pdf.ElementNameTable("cat", "orgChart", "chMax", "chPref", "bulletEnabled", "dir", "hierBranch", "animOne", "animLvl", "resizeHandles");

   private LayoutPropertiesReader(XmlReader reader) {
      this.reader = reader;
   }

   static LocalizedText readColor(XmlReader reader) {
      LocalizedText entry = new LocalizedText();
      entry.setLanguage(reader.getAttribute("lang", ""));
      entry.setValue(reader.getAttribute("val", ""));
      return entry;
   }

   /**
    * Each cat child becomes a NamedPriority. For example, type list with pri 400 gives label list
    * and priority 400, and a missing pri gives priority 0.
    */
   static NamedPriority[] readCategories(XmlReader reader) {
      LayoutPropertiesReader instance = new LayoutPropertiesReader(reader);
      ArrayList categories = new ArrayList();

      while(reader.readNextElement("catLst")) {
         switch(layoutNames.indexOf(reader.getLocalName())) {
         case 0:
            NamedPriority category = new NamedPriority();
            category.setLabel(instance.reader.getAttribute("type", ""));
            category.setPriority(NumberFormatter.parseInt(instance.reader.getAttribute("pri", "0")));
            Adapters.add(categories, category);
            break;
         default:
            skipUnknownTag(reader);
         }
      }

      return (NamedPriority[])Adapters.toArray(categories, NamedPriority.class);
   }

   static ElementStyle readLayoutProperties(XmlReader reader) {
      ElementStyle properties = new ElementStyle();

      // The tag is read once before the first advance, so the loop stops at the end of the element
      // the reader started on rather than at a child.
      for(String tag = reader.getLocalName(); reader.readNextElement(tag); ) {
         switch(layoutNames.indexOf(reader.getLocalName())) {
         // Each property goes into the slot equal to its table index minus one, and cat at index 0
         // falls to the default skip. For example, chMax with val 3 puts OptionalIndex(3) into
         // slot 1.
         case 1:
            properties.setValue(0, reader.getBooleanAttribute("val", false));
            break;
         case 2:
            // A missing val gives -1 inside the OptionalIndex. The same holds for chPref.
            properties.setValue(1, new OptionalIndex(reader.getIntAttribute("val", -1)));
            break;
         case 3:
            properties.setValue(2, new OptionalIndex(reader.getIntAttribute("val", -1)));
            break;
         case 4:
            properties.setValue(3, reader.getBooleanAttribute("val", false));
            break;
         case 5:
            // Missing enum attributes use fixed default strings before parsing.
            properties.setValue(4, EnumParser2.parseDirection(reader.getAttribute("val", "norm")));
            break;
         case 6:
            properties.setValue(5, EnumParser2.parseHierarchyBranch(reader.getAttribute("val", "norm")));
            break;
         case 7:
            properties.setValue(6, EnumParser2.parseAnimateOne(reader.getAttribute("val", "one")));
            break;
         case 8:
            properties.setValue(7, EnumParser2.parseAnimationLevel(reader.getAttribute("val", "none")));
            break;
         case 9:
            properties.setValue(8, EnumParser2.parseResizeHandles(reader.getAttribute("val", "rel")));
            break;
         default:
            skipUnknownTag(reader);
         }
      }

      return properties;
   }
}
