/*
 * Shape that can host a text box. It offers size accessors and visibility, and checks for and
 * retrieves content from a text box source. It can also attach a text box from render settings and
 * lay out content with flags, size and a brush into a clip group.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;

interface TextBoxShape {
   float getHeight();

   void setHeight(float height);

   float getWidth();

   void setWidth(float width);

   void setVisible(boolean visible);

   Object getTextBoxContent(TextBoxSource source);

   ClipGroup layoutText(Object content, long flags, float size, Brush2 brush);

   boolean hasTextBox(TextBoxSource source);

   void attachTextBox(RenderSettings settings);

   boolean isTextBoxVisible();
}
