/*
 * Collects VML text path settings and writes them as one v:textpath element. Callers pass
 * properties to setProperty by numeric id; each one is turned into a string field there. write
 * then emits, in order, the on attribute, a CSS style attribute built from the font and text
 * fields, and the fitshape, trim, fitpath, xscale and string attributes. write produces output
 * only after at least one setProperty call, so properties must be set before writing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class TextPathWriter
{
  private OoxmlWriter writer;
  private AttributeWriter attributeWriter;
  /**
   * Every setProperty call adds to this count, even one with an id no case handles, so any call
   * makes write emit the element.
   */
  private int changeCount = 0;

  private String text;
  private String fontFamily;
  private String fontSize;
  private String fontWeight;
  private String fontStyle;
  private String fontVariant;
  private String textAlign;
  private String rotateLetters;
  private Object filled;
  private String sameLetterHeights;
  private String fitShape;
  private String textKern;
  private String textReverse;
  private String textSpacing;
  private String textSpacingMode;
  private String textShadow;
  private String textDecoration;
  private String xScale;
  private String trim;
  private String fitPath;

  TextPathWriter(OoxmlWriter writer)
  {
    this.writer = writer;
    this.attributeWriter = new AttributeWriter(this.writer);
  }

  final void setProperty(int id, Object val)
  {
    // The count is raised before the id is checked, so the cast in a case below may still throw
    // after the count has changed.
    this.changeCount += 1;

    switch (id)
    {
    case 240:
      this.textReverse = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 241:
      this.filled = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 242:
      this.rotateLetters = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 243:
      this.textKern = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 244:
      // For this id and the other flag ids below, only true sets the field; a later false does not
      // clear a value already set.
      if (((Boolean)val).booleanValue())
        this.textSpacingMode = "tightening";
      break;
    case 245:
      this.fitShape = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 246:
      this.trim = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 247:
      this.fitPath = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 248:
      this.sameLetterHeights = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 249:
      this.xScale = ShapeAttributeFormatter.booleanAttrToString(val);
      break;
    case 197:
      // The value must be a String for ids 197 and 192, an Integer for 194 to 196, and a Boolean
      // for the flag ids; any other type throws ClassCastException.
      this.fontFamily = ((String)val);
      break;
    case 250:
      if (((Boolean)val).booleanValue())
        this.fontWeight = "bold";
      break;
    case 251:
      if (((Boolean)val).booleanValue())
        this.fontStyle = "italic";
      break;
    case 254:
      if (((Boolean)val).booleanValue())
        this.fontVariant = "small-caps";
      break;
    case 255:
      // Ids 255 and 252 share textDecoration, so the last true one wins; 252 then 255, both true,
      // gives "line-through".
      if (((Boolean)val).booleanValue())
        this.textDecoration = "line-through";
      break;
    case 252:
      if (((Boolean)val).booleanValue())
        this.textDecoration = "underline";
      break;
    case 253:
      if (((Boolean)val).booleanValue())
        this.textShadow = "auto";
      break;
    case 195:
      // For example, an Integer of 36 gives "36pt", provided intAttrToString renders it as "36".
      this.fontSize = (ShapeAttributeFormatter.intAttrToString(((Integer)val).intValue()) + "pt");
      break;
    case 196:
      this.textSpacing = ShapeAttributeFormatter.intAttrToString(((Integer)val).intValue());
      break;
    case 194:
      this.textAlign = AttributeValueMaps.textAlignmentName(((Integer)val).intValue());
      break;
    case 192:
      // Windows line endings are reduced to a single newline before the text is kept.
      this.text = ((String)val).replace("\r\n", "\n");
    }
  }

  final void write()
  {
    if (this.changeCount > 0)
    {
      this.writer.startElement("v:textpath");
      this.attributeWriter.writeIfChanged("on", this.filled, "t");

      CssStyle style = new CssStyle();

      // The font family is placed in the style only when it has a value; the other entries are
      // passed to add as they stand.
      if (StringHelper2.hasValue(this.fontFamily))
        style.setFontFamily(this.fontFamily);

      style.add("font-size", this.fontSize);
      style.add("font-weight", this.fontWeight);
      style.add("font-style", this.fontStyle);
      style.add("font-variant", this.fontVariant);
      style.add("v-text-align", this.textAlign);
      style.add("v-rotate-letters", this.rotateLetters);
      style.add("v-same-letter-heights", this.sameLetterHeights);
      style.add("v-text-kern", this.textKern);
      style.add("v-text-reverse", this.textReverse);
      style.add("v-text-spacing", this.textSpacing);
      style.add("v-text-spacing-mode", this.textSpacingMode);
      style.add("mso-text-shadow", this.textShadow);
      style.add("text-decoration", this.textDecoration);
      // Once the element is started, the style attribute is written whichever fields were set.
      this.writer.writeAttribute("style", style.toCssString());

      this.attributeWriter.writeIfChanged("fitshape", this.fitShape, "t");
      this.attributeWriter.writeValue("trim", this.trim);
      this.attributeWriter.writeValue("fitpath", this.fitPath);
      this.attributeWriter.writeValue("xscale", this.xScale);
      // The text set through id 192 is written as the string attribute, after the fitting
      // attributes.
      this.attributeWriter.writeValue("string", this.text);
      this.writer.endElement();
    }
  }
}
