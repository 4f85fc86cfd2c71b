/*
 * Builds CssDeclaration values from component keywords through four constructors. One gathers
 * background components, one gathers up to three keywords, one wraps a list in a linear-gradient
 * PseudoFunction, and one copies another GradientValue through the superclass.
 */
package com.belvovio.signature.internal.fields;

class GradientValue
  extends CssDeclaration
{
  GradientValue(CssKeyword color, CssKeyword image, CssKeyword repeat, CssKeyword attachment, BackgroundPositionValue position)
  {
    super(buildValues(color, image, repeat, attachment, position));
  }
  
  // Collects the non-null components in order; a position contributes both of its values.
  private static CssValueList buildValues(CssKeyword color, CssKeyword image, CssKeyword repeat, CssKeyword attachment, BackgroundPositionValue position)
  {
    CssValueList values = new CssValueList();
    if (color != null) {
      values.add(color);
    }
    if (image != null) {
      values.add(image);
    }
    if (repeat != null) {
      values.add(repeat);
    }
    if (attachment != null) {
      values.add(attachment);
    }
    // A position adds two entries, so a color plus a position gives a three-value list.
    if (position != null)
    {
      values.add(position.getFirst());
      values.add(position.getSecond());
    }
    values.getCount();
    return values;
  }
  
  GradientValue(CssValueList values)
  {
    // The list becomes the arguments of a function named linear-gradient rather than a plain value
    // list.
    super(new PseudoFunction("linear-gradient", values));
  }
  
  GradientValue(CssKeyword first, CssKeyword second, CssKeyword third)
  {
    super(buildValues(first, second, third));
  }
  
  /**
   * Adds the non-null keywords in argument order; if all three are null, the list is empty.
   */
  private static CssValueList buildValues(CssKeyword first, CssKeyword second, CssKeyword third)
  {
    CssValueList values = new CssValueList();
    if (first != null) {
      values.add(first);
    }
    if (second != null) {
      values.add(second);
    }
    if (third != null) {
      values.add(third);
    }
    values.getCount();
    return values;
  }
  
  GradientValue(GradientValue other)
  {
    super(other);
  }
}
