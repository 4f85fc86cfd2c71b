/*
 * Carries font details to a font saving callback, alongside what ResourceSavingArgs holds. The
 * package-private constructor reads the family name, bold and italic values once from the getters
 * of the given ImageResourceOptions. The setters are package-private, so outside code can only
 * read these values.
 */
package com.aspose.note;

import com.aspose.note.internal.html.ImageResourceOptions;

public class FontSavingArgs extends ResourceSavingArgs
{
  private String fontFamilyName;
  private boolean bold;
  private boolean italic;

  FontSavingArgs(Document document, ImageResourceOptions source)
  {
    super(document, source);
    setFontFamilyName(source.getFileName());
    setBold(source.isInline());
    setItalic(source.isKeepSourceName());
  }

  public final String getFontFamilyName()
  {
    return fontFamilyName;
  }

  final void setFontFamilyName(String value)
  {
    fontFamilyName = value;
  }

  public final boolean isBold()
  {
    return bold;
  }

  final void setBold(boolean value)
  {
    bold = value;
  }

  public final boolean isItalic()
  {
    return italic;
  }

  final void setItalic(boolean value)
  {
    italic = value;
  }
}
