/*
 * Draws a label on every element of a child element list and enlarges each element so the label
 * fits. The font is resolved and the label measured once per call, and both are then reused for
 * each element.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.drawing.StringFormat;
import com.aspose.note.internal.drawing.StringFormats;
import com.aspose.note.LayoutElement;
import com.aspose.note.internal.system.FloatMath;

class TextLayoutPass implements Callback
{
  private final String labelText;
  private final FontResolver styleProvider;

  public TextLayoutPass(String labelText, FontResolver styleProvider)
  {
    this.labelText = labelText;
    this.styleProvider = styleProvider;
  }

  @Override
  public void accept(ChildElementList elementList)
  {
    TextStyle2 textStyle = styleProvider.getFont(TitleStyles.DEFAULT_FONT_NAME, 12.0F, 1);
    // The format is a deep clone, so disposing it in the finally block leaves the shared generic
    // typographic format intact.
    StringFormat format = (StringFormat)StringFormats.genericTypographic().deepClone();
    try
    {
      SizeF textSize = TextLayout.measureText(labelText, textStyle);
      for (LayoutElement element : elementList.getElements())
      {
        DrawingRecorder recorder = new DrawingRecorder(element, styleProvider);
        // The label sits 10 units down and is centered by width, clamped at 0. An element 200 wide
        // with an 80 wide label puts it at 60, and a 250 wide label starts at 0.
        recorder.drawText(labelText, textStyle, format, new PointF(FloatMath.max(0.0F, element.getWidth() - textSize.getWidth()) / 2.0F, 10.0F), textSize);
        float width = element.getSize().getWidth();
        float height = element.getSize().getHeight();
        // Each dimension only grows: a 100 by 20 element with a 150 by 15 label becomes 150 by 20.
        if (element.getSize().getWidth() < textSize.getWidth())
          width = textSize.getWidth();

        if (element.getSize().getHeight() < textSize.getHeight())
          height = textSize.getHeight();

        element.setSize(new SizeF(width, height));
      }
    }
    finally
    {
      if (format != null)
        format.dispose();
    }
  }
}
