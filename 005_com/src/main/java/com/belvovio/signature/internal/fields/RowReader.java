/*
 * Reads one table row element. The incoming attribute map is deep-copied so the row owns its own
 * map. A TableRow is opened on the writer and each child is dispatched by local name. The node is
 * then closed with type 6, and column widths are recomputed from the writer's grid unless the
 * document model is empty.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RowReader
{
  private static final ElementNameTable rowElementNames = new ElementNameTable("tblPrEx", "trPr", "tc", "annotation", "permStart", "permEnd");

  static void readRow(AbstractNodeWriter node, AttributeMap attrs)
    throws Exception
  {
    // Properties read for this row go into the copy, so the caller's map stays unchanged for the
    // rows that follow.
    AttributeMap attrsCopy = (AttributeMap)attrs.deepCopy();
    TableRow row = new TableRow(node.getStyles(), attrsCopy);
    node.openRow(row);
    WmlElementReader reader = node.getSettings();
    String name = reader.getLocalName();
    // Reads children until the reader leaves the element whose name was captured above.
    while (reader.isChildNamed(name))
      readRowChild(node, attrsCopy);

    node.endNode(6);
    if (!node.getDocumentModel().isEmpty())
      TableGridWriter.updateColumnWidths(row, node.gridColumns);
  }

  private static void readRowChild(AbstractNodeWriter node, AttributeMap attrs)
    throws Exception
  {
    WmlElementReader settings = node.getSettings();
    // While the writer reports an open row, an event with codes 1 and 13 is reported and the child
    // is not read.
    if (node.isRowOpen())
    {
      node.reportEvent(1, 13, "Violation of i4i's patent #5,787,449. Custom xml will no longer be supported.");
      return;
    }
    switch (rowElementNames.indexOf(settings.getLocalName()))
    {
    case 0:
      TablePropertiesReader.readTablePrEx(attrs, node);
      break;
    case 1:
      TableRowPropertiesReader.readRowProperties(attrs, node);
      break;
    case 2:
      ServiceRegistry.getStyleMapper().readCell(node);
      break;
    case 3:
      AnnotationReader.readAnnotationElement(node);
      break;
    case 4:
      ShapeUtils.readPermStart(node);
      break;
    case 5:
      ShapeUtils.readPermEnd(node);
      break;
    // An unrecognised element is treated as a wrapper, and its own children are read recursively
    // against the same attribute map.
    default:
      String name = settings.getLocalName();
      while (settings.isChildNamed(name))
        readRowChild(node, attrs);
    }
  }
}
