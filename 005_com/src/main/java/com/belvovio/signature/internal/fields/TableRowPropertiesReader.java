/*
 * Reads the children of a table row properties element into the row's AttributeMap. When the
 * document model is empty the element is consumed unread; otherwise each child's local name is
 * looked up in rowPropertyNames and routed to a setter or a property id. The row height element is
 * handled by a helper that reads its attributes and supplies a default rule. Unknown children are
 * skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableRowPropertiesReader
{
  /**
   * Indexes 12 and 13 are matched only as attribute names inside readHeightProperties; the other
   * entries are child element names.
   */
  private static final ElementNameTable rowPropertyNames = new ElementNameTable("cnfStyle", "divId", "wBefore", "wAfter", "gridBefore", "gridAfter", "cantSplit", "trHeight", "tblHeader", "tblCellSpacing", "jc", "annotation", "h-rule", "val");

  static void readRowProperties(AttributeMap attrMap, AbstractNodeWriter node)
  {
    WmlElementReader settings = node.getSettings();
    if (node.getDocumentModel().isEmpty())
    {
      settings.finishElement();
    }
    else
    {
      String str = settings.getLocalName();
      while (settings.isChildNamed(str))
        switch (rowPropertyNames.indexOf(settings.getLocalName()))
        {
        case 0:
          // cnfStyle is consumed without storing anything.
          settings.finishElement();
          break;
        case 1:
          attrMap.setProperty(5015, settings.readIntAttribute());
          break;
        case 2:
          // The before-width is stored twice, through setWidthBefore and as property 4251, and
          // both must be updated together.
          int width = settings.readLineWidth(null);
          attrMap.setWidthBefore(width);
          attrMap.setProperty(4251, width);
          break;
        case 3:
          attrMap.setWidthAfter(settings.readLineWidth(null));
          break;
        case 4:
          attrMap.setProperty(5104, settings.readIntAttribute());
          break;
        case 5:
          settings.skipElement();
          break;
        case 6:
          // The stored flag is the inverse of the element value, so a true cantSplit stores false.
          attrMap.setProperty(4360, !settings.readBoolAttribute());
          break;
        case 7:
          readHeightProperties(settings, attrMap);
          break;
        case 8:
          attrMap.setProperty(4040, settings.readBoolAttribute());
          break;
        case 9:
          // The cell spacing is stored only when a measure was read, and then as its raw value.
          PreferredWidth pw = settings.readOptionalMeasure(null);
          if (pw != null)
            attrMap.setProperty(4290, pw.getRawValue());
          break;
        case 10:
          attrMap.setAlignment(LayoutValueMapper.parseHorizontalAlignment(settings.getAttribute("val", null), null));
          break;
        case 11:
          // An annotation element inside row properties is read as a deletion revision on this
          // attribute map.
          AnnotationReader.readDeletionRevision(node, attrMap);
          break;
        default:
          settings.skipElement();
        }
    }
  }

  // Reads the rule and value attributes of a row height element; a height without a rule gets rule 0.
  private static void readHeightProperties(WmlElementReader reader, AttributeMap attrMap)
  {
    boolean hasRule = false;
    boolean hasHeight = false;
    while (reader.hasNextAttribute())
      switch (rowPropertyNames.indexOf(reader.getLocalName()))
      {
      case 12:
        attrMap.setHeightRule(LayoutValueMapper.parseHeightRule(reader.getValue()));
        hasRule = true;
        break;
      case 13:
        attrMap.setHeight(reader.getIntValue());
        hasHeight = true;
        break;
      default:
        // An unexpected attribute is reported with its name, and the remaining attributes are
        // still read.
        reader.emitError(16777216, 13, StringHelper.format("Tag or attribute with name '{0}' is unexpected.", reader.getLocalName()));
      }
    // For example, a height of 400 given with no rule stores height 400 and rule 0, while a rule
    // given alone leaves the height unchanged.
    if (hasHeight && !hasRule)
      attrMap.setHeightRule(0);
  }
}
