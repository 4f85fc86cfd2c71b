/*
 * Base for layout items whose type code is fixed per instance by the constructor and returned by
 * getTypeCode.
 */
package com.belvovio.signature.internal.fields;

abstract class NodeItem extends LayoutItem {
   private int typeCode;

   NodeItem(int typeCode) {
      this.typeCode = typeCode;
   }

   @Override
   int getTypeCode() {
      return this.typeCode;
   }
}
