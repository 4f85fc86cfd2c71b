/*
 * Parses a colorsDef element into a PresetShapeDefinition. The static entry point checks the
 * current element name, reads two attributes, then walks each child and dispatches on its position
 * in colorNames. Title and desc children become LocalizedText lists, catLst becomes categories,
 * and each styleLbl goes through readStyleLabel, which hands its six color-list children to
 * readColorStyle. The private instance only bundles the diagram part, its XmlReader and the
 * relationships so these steps share them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class ColorsDefinitionReader extends ShapeTagMapper {
   private XmlReader2 diagramPart;
   private XmlReader reader;
   private CompatibilityOptions relationships;
   // Switch cases below use the position of the element name in this table.
   private static final com.belvovio.signature.internal.pdf.ElementNameTable colorNames = new com.belvovio.signature.internal.pdf.ElementNameTable("title", "desc", "catLst", "styleLbl", "extLst", "fillClrLst", "linClrLst", "effectClrLst", "txLinClrLst", "txFillClrLst", "txEffectClrLst");

   private ColorsDefinitionReader(XmlReader2 diagramPart, CompatibilityOptions relationships) {
      this.diagramPart = diagramPart;
      this.reader = diagramPart.getSettings();
      this.relationships = relationships;
   }

   static PresetShapeDefinition readColorsDefinition(XmlReader2 diagramPart, CompatibilityOptions relationships) throws Exception {
      ColorsDefinitionReader instance = new ColorsDefinitionReader(diagramPart, relationships);
      // Returns null when the reader is not on a colorsDef element, so callers must handle a null
      // result.
      if (!"colorsDef".equals(instance.reader.getLocalName())) {
         return null;
      } else {
         PresetShapeDefinition colors = new PresetShapeDefinition();
         colors.setName(instance.reader.getAttribute("uniqueId", ""));
         colors.setDisplayName(instance.reader.getAttribute("minVer", ""));
         // Children are gathered in lists and turned into arrays only after the loop, which keeps
         // them in document order.
         ArrayList items = new ArrayList();
         ArrayList titles = new ArrayList();
         ArrayList notes = new ArrayList();

         while(instance.reader.readNextElement("colorsDef")) {
            switch(colorNames.indexOf(instance.reader.getLocalName())) {
            case 0:
               Adapters.add(titles, LayoutPropertiesReader.readColor(instance.reader));
               break;
            case 1:
               Adapters.add(notes, LayoutPropertiesReader.readColor(instance.reader));
               break;
            case 2:
               colors.setPaths(LayoutPropertiesReader.readCategories(instance.reader));
               break;
            case 3:
               Adapters.add(items, instance.readStyleLabel());
               break;
            case 4:
               // Unlike the other children, extLst is read through diagramPart rather than the
               // XmlReader.
               colors.setExtensions(ExtLstReader.readExtensions(instance.diagramPart));
               break;
            default:
               // Any other name is skipped, including the color-list names at indices 5 to 10,
               // which are handled only inside styleLbl.
               skipUnknownTag(instance.reader);
            }
         }

         // Style labels are stored as guides, titles as fill gradients and descriptions as line
         // styles.
         colors.setGuides((ThemeColorSet[])Adapters.toArray(items, ThemeColorSet.class));
         colors.setFillGradients((LocalizedText[])Adapters.toArray(titles, LocalizedText.class));
         colors.setLineStyles((LocalizedText[])Adapters.toArray(notes, LocalizedText.class));
         return colors;
      }
   }

   private ThemeColorSet readStyleLabel() throws Exception {
      ThemeColorSet colors = new ThemeColorSet();
      colors.setName(this.reader.getAttribute("name", ""));

      // Loops over the children of this styleLbl. Indices 0 to 3 are not handled here and fall
      // through to the default skip.
      while(this.reader.readNextElement("styleLbl")) {
         switch(colorNames.indexOf(this.reader.getLocalName())) {
         case 4:
            colors.setExtensions(ExtLstReader.readExtensions(this.diagramPart));
            break;
         // The six lists map in table order: fillClrLst to primary, linClrLst to secondary,
         // effectClrLst to tertiary, txLinClrLst to quaternary, txFillClrLst to quinary and
         // txEffectClrLst to senary.
         case 5:
            colors.setPrimary(this.readColorStyle());
            break;
         case 6:
            colors.setSecondary(this.readColorStyle());
            break;
         case 7:
            colors.setTertiary(this.readColorStyle());
            break;
         case 8:
            colors.setQuaternary(this.readColorStyle());
            break;
         case 9:
            colors.setQuinary(this.readColorStyle());
            break;
         case 10:
            colors.setSenary(this.readColorStyle());
            break;
         default:
            skipUnknownTag(this.reader);
         }
      }

      return colors;
   }

   private ColorStyle readColorStyle() {
      // The tag is captured before the reader advances, so the loop ends at this element's own
      // end. That lets one method serve all six list kinds.
      String tag = this.reader.getLocalName();
      ColorStyle style = new ColorStyle();
      // Missing meth and hueDir attributes fall back to the strings span and cw before parsing, so
      // the starting values set in ColorStyle are replaced every time this runs.
      style.setMethod(EnumParser2.parseColorMethod(this.reader.getAttribute("meth", "span")));
      style.setHueDirection(EnumParser2.parseHueDirection(this.reader.getAttribute("hueDir", "cw")));
      ArrayList items = new ArrayList();

      while(this.reader.readNextElement(tag)) {
         ColorEntry color = ColorReader.parseColorChoice(this.reader, this.relationships);
         // Children for which parseColorChoice returns null are dropped, so the array can be
         // shorter than the number of children.
         if (color != null) {
            Adapters.add(items, color);
         }
      }

      style.setTransforms((ColorEntry[])Adapters.toArray(items, ColorEntry.class));
      return style;
   }
}
