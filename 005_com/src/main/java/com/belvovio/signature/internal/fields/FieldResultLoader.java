/*
 * Reads a field result by wrapping the source string in a VML document context and importing it.
 */
package com.belvovio.signature.internal.fields;

class FieldResultLoader {
   public ShapeDefaults loadFieldResult(String source) throws Exception {
      VmlDocumentContext context = new VmlDocumentContext(source);
      return VmlShapeImporter.readDocument(context);
   }
}
