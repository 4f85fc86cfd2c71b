/*
 * Routes a shape to one finishing helper, chosen by its handler kind. Shapes that report errors
 * are first passed to ShapeImporter. If it returns a shape, dispatch ends there, and the
 * placeholder shape is applied only when the imported shape has no placeholder.
 */
package com.belvovio.signature.internal.chart.layout;

class NodeDispatcher
{
  static void dispatch(PptShape pptShape)
  {
    if (pptShape.hasErrors())
    {
      Shape2 importedShape = ShapeImporter.importShape(pptShape);
      if (importedShape != null)
      {
        if (importedShape.getPlaceholder() == null) {
          PlaceholderShapeHelper.applyPlaceholderShape(pptShape);
        }
        // When the import returns null, control falls through to the handler switch as for a shape
        // without errors.
        return;
      }
    }
    switch (pptShape.getHandlerKind())
    {
    case 1: 
      ShapeLayoutHelper.applyShapeDetails(pptShape);
      break;
    case 4: 
      PictureShapeFinisher.finishShape(pptShape);
      break;
    case 10: 
    case 11: 
    case 12: 
      AudioFrameWriter.applyShapeDetails(pptShape);
      break;
    case 13: 
      VideoFrameLinker.applyShapeDetails(pptShape);
      break;
    case 7: 
      VmlShapeWriter.finishShape(pptShape);
      break;
    case 9: 
      ShapeFormatter.applyShapeFormat(pptShape);
      break;
    case 3: 
      ShapeAdjustmentApplier.applyShapeDetails(pptShape);
      break;
    case 8: 
      ShapeAdjustmentWriter.applyShapeDetails(pptShape);
      break;
    case 14: 
      OleShapeImporter.finishShape(pptShape);
      break;
    case 15: 
      OleShapeImporter.importOleControlShape(pptShape);
      break;
    // Any kind not listed, such as 2, 5 or 6, goes to ShapeWriter.
    default: 
      ShapeWriter.writeShape(pptShape);
      break;
    }
  }
}
