/*
 * Index-based lookup of a font's name, family, and its regular, bold, italic and spacing data.
 */
package com.belvovio.signature.internal.fields;

interface FontResolver {
   String getFontName(int index);

   ColorSpec getFontFamily(int index);

   FillBase getFontRegular(int index);

   FillBase getFontBold(int index);

   Annotation2 getFontItalic(int index);

   StyleSet getFontSpacing(int index);
}
