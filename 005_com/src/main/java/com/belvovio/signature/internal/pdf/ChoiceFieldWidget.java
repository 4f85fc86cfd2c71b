/*
 * Builds a combo-box choice field whose size follows its largest measured option and whose
 * appearance shows only the selected option. The constructor measures every option, derives the
 * bounds and draws the appearance stream once. writeFieldEntries then lists all options, the
 * selected value and a reference to that stream, and resolve registers the stream alongside the
 * widget.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

/// 
/// Represents an interactive question form field
/// 
final class ChoiceFieldWidget extends FormFieldWidget
{
    private int selectedIndex;
    private ArrayList options;
    private FormXObject normalAppearance;
    private FontMetrics2 font;

    /**
     * This is the border color for the appearance box. It is a fixed static default, while the
     * field's own border color is used to paint the text.
     */
    private static Brush2 borderColor2 = Brush2.DEFAULT;

    /// 
    /// Initializes a new instance of the ChoiceFieldWidget class.
    /// 
    /// 
    /// Parent object
    /// 
    /// 
    /// Location on the parent page
    /// 
    ChoiceFieldWidget(final Page page, final AnnotationElement annotation)
        throws Exception
    {
        super(page, annotation);

        // selectedIndex must lie within options, since both the appearance and /V read
        // options.get(selectedIndex). An empty list or an out-of-range index throws
        // IndexOutOfBoundsException.
        this.selectedIndex = annotation.getValue();
        this.options = annotation.getOptions();
        this.font = annotation.getFont();
        // Both maxima start at the font size, so an empty option list or very short text still
        // yields maxima no smaller than that size.
        float maxX = this.font.getSize();
        float maxY = this.font.getSize();

        // Keeps the largest of each of the two packed measurement values across all options.
        for (int index = 0; index < this.options.size(); index++)
        {
            final String value = (String)this.options.get(index);
            final long packedValue = this.font.measure(value);
            // the low 32 bits hold the first packed float
            if (Float.intBitsToFloat((int)packedValue) > maxX)
            {
                maxX = Float.intBitsToFloat((int)packedValue);
            }

            if (PageSizeUtil.unpackWidth(packedValue) > maxY)
            {
                maxY = PageSizeUtil.unpackWidth(packedValue);
            }
        }

        long packedSize = PageSizeUtil.packSizes(maxX, maxY);
        // The left edge is the low float of the widget's packed value less 1.75, and the right
        // edge adds the low float of packedSize plus 13.5. With 100 and 40, left is 98.25 and
        // right is 151.75.
        float left = Float.intBitsToFloat((int)this.getPackedValue()) - 1.75F;
        float top = Metrics.getLineHeight(this.getPackedValue());
        float right = left + Float.intBitsToFloat((int)packedSize) + 10.0F + 3.5F;
        float bottom = top - PageSizeUtil.unpackWidth(packedSize) - 2.0F;
        // The bounds are clamped to the page. With top 10 and an unpacked height of 14, bottom
        // becomes 10-14-2 = -6 and is raised to 0, and a right edge past the page width is cut
        // back to it.
        bottom = bottom < 0.0F ? 0 : bottom;
        right = right > this.page.getWidth() ? this.page.getWidth() : right;
        this.setBounds(Rectangle.of(left, bottom, right, top));

        normalAppearance = new FormXObject(this.getDocument());
        normalAppearance.setBounds(
            new Rectangle(
                0.0F,
                0.0F,
                this.getBounds().getWidth(),
                this.getBounds().getHeight()));

        {
            FormXObject appearanceObject = this.normalAppearance;
            {
                ByteArrayBuffer content = new ByteArrayBuffer();
                final Output output = new Output(content);
                writeBorderAndFill(output, this.normalAppearance.getBounds(), borderColor2,
                    this.getBackgroundColor());

                output.write(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
                writeColorOperator(output, this.getBorderColor(), false);
                final FontResource fontResource = this.writeFontSetting(output, this.font);

                // The baseline sits the font size plus 1 below the box height, so a 20-high box
                // with 12-point text starts at y 7.
                writeTextLine(output, this.getBounds().getHeight() - font.getSize() - 1.0F);
                writeTextOffset(output, 0.0F, 0.0F);
                writeTextString(output, (String)this.options.get(this.selectedIndex), fontResource);

                output.write("\r\n   ET\r\n  Q\r\n EMC");
                appearanceObject.setContent(content);
            }
        }
    }

    /// 
    /// Gets Field Type
    /// 
    /// 
    /// Field Type
    /// 
    @Override
    protected final int getFieldType()
    {
        // choice field (/Ch)
        return 2;
    }

    /// 
    /// Gets Field Flags
    /// 
    /// 
    /// Field Flags
    /// 
    @Override
    protected final int getFlags()
    {
        // combo box flag
        int flags = 0x20000;
        flags = super.getFlags() | flags;
        return flags;
    }

    /// 
    /// Writes Field Entries
    /// 
    /// 
    /// Output Buffer
    /// 
    @Override
    protected final void writeFieldEntries(final Output output)
        throws Exception
    {
        // Options are written as PDF strings in list order, separated by spaces, inside the /Opt
        // array.
        output.write("/Opt [");

        for (int i = 0; i < this.options.size(); i++)
        {
            output.writeString((String)this.options.get(i));
            output.writeSpace();
        }

        output.write("]");

        output.writeNameString("/V", (String)this.options.get(this.selectedIndex));
        output.writeNameStringEncoded("/DA", buildDefaultAppearance(this.font, this.getBorderColor()), false);

        output.write("/AP");
        output.beginDictionary();
        {
            output.writeToken("/N");
            output.write(this.normalAppearance.getReference());
        }
        output.endDictionary();
    }

    /// 
    /// Prepares for saving to a file.
    /// 
    /// 
    /// Routines for obtaining object identifiers and generation numbers.
    /// 
    @Override
    protected final void resolve(final Executor executor)
        throws Exception
    {
        super.resolve(executor);
        this.normalAppearance.register(executor);
    }
}
