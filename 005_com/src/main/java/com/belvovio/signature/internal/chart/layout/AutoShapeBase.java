/*
 * Sizes and draws a text box inside a chart element. addTextShape creates an AutofitShape on first
 * use, applies the subclass's text, fonts and colour, measures the laid-out runs and shrinks the
 * shape to fit them. onPending later positions and renders that same shape. The shape field is
 * shared state, so getFormatRuns and measureText work only after addTextShape has run. Subclasses
 * supply formatting and rotation through the abstract hooks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.MathUtils;

import java.util.Iterator;

/// <summary>
/// Auto shape base implementation.
/// </summary>
abstract class AutoShapeBase extends ShapeNode
{


	private AutofitShape shape;
	/**
	 * When false, onPending skips positioning and rendering even if a shape exists.
	 */
	private boolean autoUpdate = true;

	protected abstract FontSpec getTextFormat();

	protected abstract ArgbColor getParagraphFormat();

	protected abstract float getRotation();

	protected abstract void initShape(AutofitShape shape);

	public final FloatRectangle[] getFormatRuns()
	{
		return shape.getShape2().getTextLayout().getRunBounds();
	}

	public final void setAutoUpdate(boolean value)
	{
		autoUpdate = value;
	}

	/**
	 * Returns the size the text box occupies after rotation. Example: width 100, height 20 and
	 * rotation 90 give the shape width 20 and height 100, because a quarter turn swaps its axes.
	 * The returned size is the fitted box rotated by 90.
	 */
	protected final SizeF addTextShape(String text, float width, float height)
	{
		if (shape == null)
		{
			shape = new AutofitShape(findParentArea().getContext().getChart().getShapeContainer());
			shape.setShapeType(5);
		}

		float rotation = getRotation();
		// NaN rotation is treated as no rotation, so the comparisons and setRotation below get a
		// number.
		if (DoubleUtils.isNaN(rotation))
		{
			rotation = 0;
		}

		shape.setWidth(MathUtils.abs(rotation) == 90 ? height : width);
		shape.setHeight(MathUtils.abs(rotation) == 90 ? width : height);
		// Rotation is stored negated on the shape, while the polygon below is rotated by the
		// positive value.
		shape.setRotation(-rotation);

		shape.setText(text);
		// initShape runs after setText so the subclass hook sees the text paragraphs.
		// applyTextFormatting then fills in only the properties it left unset.
		initShape(shape);

		applyTextFormatting();

		// The refresh lays out the text so that getFormatRuns reflects the new text and
		// formatting.
		shape.getShape2().refresh();

        FloatRectangle rect = GeometryUtils2.unionBounds(getFormatRuns()).copy();
        TransformablePolygon polygon = new TransformablePolygon(rect.copy());

        TextFrameFormat frame = shape.getShape2().getTextFrameFormat();
        // The union of run bounds covers only the text. The summed left+right and top+bottom frame
        // margins are passed to resize so the fitted size accounts for the insets.
        polygon.resize(
                (float)(frame.getMarginLeft() + frame.getMarginRight()),
                (float)(frame.getMarginTop() + frame.getMarginBottom()));

		// Rounding up keeps the fitted shape from being narrower than the measured text; for
		// example, 53.2 becomes 54.
		shape.setWidth((float)MathUtils.ceiling(polygon.getWidth()));
		shape.setHeight((float)MathUtils.ceiling(polygon.getHeight()));

		// A second refresh lays out the text again at the fitted size.
		shape.getShape2().refresh();
		polygon.rotate(rotation);
		return new SizeF(polygon.getWidth(), polygon.getHeight());
	}

	protected final String formatText(Object value, String format)
	{
		return NumberFormatter.format(value, format, false);
	}

	protected final String measureText(float maxWidth, float maxHeight)
	{
		// Asks the layout for the text that fits the given box. The flag is true only when this
		// instance is a FormattedValueCell.
		return shape.getShape2().getTextLayout().getFittingText(maxWidth, maxHeight, TypeHelper.isInstance(this, FormattedValueCell.class));
	}

	@Override
	protected void onPending()
	{
		if (shape != null && autoUpdate)
		{
			final float rotation = getRotation();

			// A rotated shape is placed so that its centre lands on the element's centre.
			// Unrotated shapes use the absolute top-left corner directly.
			if (rotation != 0)
			{
				shape.setX(getCenter().getX() - shape.getWidth() / 2);
				shape.setY(getCenter().getY() - shape.getHeight() / 2);
			}
			else
			{
				shape.setX(absoluteX());
				shape.setY(absoluteY());
			}
			ChartContext context = findParentArea().getContext();
			FloatRectangle rect = new FloatRectangle(findParentArea().absoluteX(), findParentArea().absoluteY(), findParentArea().getWidth5(), findParentArea().getHeight5());


			// The switcher applies the parent area's rectangle to the context for this render
			// only. The finally block restores it even if render throws.
			RenderSwitch switcher = new RenderSwitch(context);
			switcher.apply(rect.copy());
			try
			{
				shape.render(context.getGraphics(), context.getRenderOptions());
			}
			finally
            {
				switcher.restore();
			}
		}
	}

	/**
	 * For each paragraph, fills in defaults from getTextFormat without overwriting properties
	 * already set. A null font, a NaN height, and -1 for bold, italic, underline, alignment or
	 * font alignment all count as unset.
	 */
	private void applyTextFormatting()
	{
		FontSpec font = getTextFormat();
		FontDescriptor string = new FontDescriptor(font.getFamily().getName());
		ArgbColor textColor = getParagraphFormat().copyOf();

		{
			Iterator<TextParagraph> tmp = shape.getTextFrame().getParagraphs().getEnumerator();
            try
            {
                while (tmp.hasNext())
                {
                    TextParagraph paragraph = tmp.next();

                    BookmarkField format = paragraph.getParagraphFormat().getPortionFormat();
                    // Unlike the other properties, fill type and colour are always overwritten, so
                    // the text colour always comes from getParagraphFormat.
                    format.getFillFormat().setFillType((byte) 1);
                    ((SolidColorFormat) format.getFillFormat().getSolidFillColor()).setColor(textColor.copyOf());

                    if (format.getLatinFont() == null)
                        format.setLatinFont(string);

                    if (format.getEastAsianFont() == null)
                        format.setEastAsianFont(string);

                    if (DoubleUtil.isNaN(format.getFontHeight()))
                        format.setFontHeight(font.getSize());

                    if (format.getFontBold() == -1)
                        format.setFontBold(font.isBold3() ? (byte) 1 : (byte) 0);

                    if (format.getFontItalic() == -1)
                        format.setFontItalic(font.isItalic3() ? (byte) 1 : (byte) 0);

                    // A set underline flag maps to byte 2; otherwise the value is 0.
                    if (format.getFontUnderline() == -1)
                        format.setFontUnderline(font.isUnderline() ? (byte) 2 : (byte) 0);

                    ParagraphFormat4 paragraphFormat4 = paragraph.getParagraphFormat();
                    if (paragraphFormat4.getAlignment() == -1)
                        paragraphFormat4.setAlignment(1);
                    if (paragraphFormat4.getFontAlignment() == -1)
                        paragraphFormat4.setFontAlignment(2);
                }
            }
            finally
            {
                // The iterator is disposed in finally when it implements Disposable, even if a
                // paragraph update throws.
                if (TypeHelper.implementsInterface(tmp, Disposable.class))
                {
                    ((Disposable)tmp).dispose();
                }
            }
		}

		TextFrameFormat2 frm = (TextFrameFormat2) shape.getShape2().getTextFrameFormat();
        frm.setRotationAngle(Float.NaN);
        // Margins left as NaN become 0, so addTextShape adds nothing for them when it fits the
        // shape.
        if(DoubleUtil.isNaN(frm.getMarginLeft()))
            frm.setMarginLeft(0);
        if(DoubleUtil.isNaN(frm.getMarginRight()))
            frm.setMarginRight(0);
        if(DoubleUtil.isNaN(frm.getMarginTop()))
            frm.setMarginTop(0);
        if(DoubleUtil.isNaN(frm.getMarginBottom()))
            frm.setMarginBottom(0);
	}


}
