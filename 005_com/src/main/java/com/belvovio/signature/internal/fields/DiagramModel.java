/*
 * Holds a diagram's scene, shape, text, transform and layout parts, and can produce a copy in
 * which each present nested part is replaced by its own copy.
 */
package com.belvovio.signature.internal.fields;

final class DiagramModel extends BaseElement implements Cloneable {
   private ChartRectangle scene3d;
   private NumberFormat shape3d;
   private StyleSet2 textProps;
   private TextBlock transform;
   private TextFormat layoutInfo;

   /**
    * Starts from a shallow clone, then swaps each non-null part for its copy, so the two objects
    * no longer hold the same instances in those fields. Null parts stay null, and extensions are
    * replaced with the result of getExtensionsCopy.
    */
   final DiagramModel deepCopy() {
      DiagramModel copy = (DiagramModel)this.memberwiseClone();
      if (this.scene3d != null) {
         copy.scene3d = this.scene3d.copy();
      }

      if (this.shape3d != null) {
         copy.shape3d = this.shape3d.copy();
      }

      if (this.textProps != null) {
         copy.textProps = this.textProps.deepCopy();
      }

      if (this.transform != null) {
         copy.transform = this.transform.copy();
      }

      if (this.layoutInfo != null) {
         copy.layoutInfo = this.layoutInfo.copy();
      }

      copy.setExtensions(this.getExtensionsCopy());
      return copy;
   }

   final ChartRectangle getScene3d() {
      return this.scene3d;
   }

   final void setScene3d(ChartRectangle value) {
      this.scene3d = value;
   }

   final NumberFormat getShape3d() {
      return this.shape3d;
   }

   final void setShape3d(NumberFormat value) {
      this.shape3d = value;
   }

   /**
    * Creates an empty StyleSet2 on first access, so this getter never returns null. Merely reading
    * the field makes it non-null, and deepCopy will then copy it.
    */
   final StyleSet2 getTextProps() {
      if (this.textProps == null) {
         this.textProps = new StyleSet2();
      }

      return this.textProps;
   }

   final TextBlock getTransform() {
      return this.transform;
   }

   final void setTransform(TextBlock value) {
      this.transform = value;
   }

   final TextFormat getLayoutInfo() {
      // Same lazy creation as getTextProps, so this field is non-null after any read.
      if (this.layoutInfo == null) {
         this.layoutInfo = new TextFormat();
      }

      return this.layoutInfo;
   }

   private Object memberwiseClone() {
      try {
         return this.clone();
      } catch (CloneNotSupportedException e) {
         // Wraps the checked exception so that callers of deepCopy need not declare it.
         throw new IllegalStateException(e);
      }
   }
}
