/*
 * Line formatting properties: the on flag, weight, fore and back brushes, dash, join, cap and line
 * styles, arrowheads at each end, opacity, fill type and image bytes. Only on, weight, the two
 * colors, dash style and opacity have setters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

interface LineFormat2 {
   boolean getOn();

   void setOn(boolean on);

   double getWeight();

   void setWeight(double weight);

   Brush2 getForeColor();

   void setForeColor(Brush2 color);

   Brush2 getBackColor();

   void setBackColor(Brush2 color);

   int getDashStyle();

   void setDashStyle(int dashStyle);

   int getJoinStyle();

   int getEndCap();

   int getLineStyle();

   int getStartArrowType();

   int getEndArrowType();

   int getStartArrowWidth();

   int getStartArrowLength();

   int getEndArrowWidth();

   int getEndArrowLength();

   double getOpacity();

   void setOpacity(double opacity);

   byte[] getImageBytes() throws Exception;

   int getFillType();
}
