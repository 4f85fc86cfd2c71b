/*
 * Specializes ShapeRecordLoader for a shape list. It is rooted at the list's path node and
 * registers one handler that binds the "Shape" element to a method named NewShape on this loader.
 */
package com.belvovio.signature.internal.visio.model;

class NewShapeLoader
  extends ShapeRecordLoader
{
  private Shape2 shape;
  private ShapeList shapeList;
  private VisioDocument fillRef;

  public NewShapeLoader(Shape2 shape, VisioDocument document, ShapeList list,ShapeSource shapeSource)
    throws Exception
  {
    super(list.getNode(),shapeSource);
    this.shape = shape;
    this.shapeList = list;
    this.fillRef = document;
    registerNewShape();
  }
  
  
  @Override
  protected void registerNewShape()
    throws Exception
  {
    getHandlerMap().addHandler("Shape", new HandlerMethod[] { new HandlerMethod(this, "NewShape") });
  }
}
