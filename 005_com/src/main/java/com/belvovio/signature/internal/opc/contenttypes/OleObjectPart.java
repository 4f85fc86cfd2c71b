/*
 * Supplies the fixed OLE object content type; the relationship type comes from the base class.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class OleObjectPart extends OleObjectPartBase {

  @Override
  public String getContentType() {
    return "application/vnd.openxmlformats-officedocument.oleObject";
  }
  
}
