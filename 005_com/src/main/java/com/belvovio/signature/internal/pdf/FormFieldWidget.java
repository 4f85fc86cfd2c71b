/*
 * Supplies the shared widget-annotation dictionary and the appearance-stream helpers for the form
 * field kinds. writeObject writes the common entries (type, parent page, field type, print flag,
 * rectangle, field flags and name) and then calls the subclass's writeFieldEntries. Subclasses
 * supply getFieldType and may extend getFlags. The static writers emit PDF content operators into
 * an Output, and subclass constructors combine them to draw their appearance streams, calling
 * setBounds because writeObject reads the bounds.
 */
package com.belvovio.signature.internal.pdf;

/// 
/// Represents a base class to implement interactive form fields.
/// 
abstract class FormFieldWidget extends PdfObject
{
    protected Page page;
    private Rectangle bounds;
    private String name;
    private long packedValue = 0;
    private boolean enabled;
    private Brush2 borderColor;
    private Brush2 backgroundColor;
    private int flags;
    /// 
    /// Initializes a new instance of the FormFieldWidget class.
    /// 
    /// 
    /// Parent object.
    /// 
    /// 
    /// Information about field.
    /// 
    protected FormFieldWidget(final Page page, final HzTables annotation)
    {
        super(page.getDocument());

        // The document's uniqueName receives both the annotation name and this object's id.
        // AcroForm.addField still rejects a name already in use.
        this.name = page.getDocument().uniqueName(annotation.getName(), this.getId());
        this.packedValue = annotation.getPackedValue();
        this.enabled = annotation.isEnabled();
        this.borderColor = annotation.getBorderColor();
        this.backgroundColor = annotation.getBackgroundColor();
        this.page = page;
    }

    /// 
    /// Gets Field Type
    /// 
    /// 
    /// Field Type
    /// 
    protected abstract int getFieldType();

    /// 
    /// Writes Field Entries
    /// 
    /// 
    /// Output Buffer
    /// 
    protected abstract void writeFieldEntries(final Output output)
            throws Exception;

    /// 
    /// Gets Field Flags
    /// 
    /// 
    /// Field Flags
    /// 
    protected int getFlags()
    {
        // The base flags carry only the read-only bit: 0 for an enabled field, 1 otherwise.
        // Subclasses OR their own bits onto this.
        if (this.enabled)
        {
            return 0;
        }
        // read-only
        return 1;
    }

    /// 
    /// Write To String
    /// 
    /// 
    /// Output Buffer
    /// 
    @Override
    protected final void writeObject(final Output output)
            throws Exception
    {
        output.beginDictionary();
        {
            output.writeNameValue("/Type", "/Annot");
            output.writeNameValue("/Subtype", "/Widget");
            output.writeNameValue("/P", this.page.getReference());

            final String fieldType;
            // Maps the subclass code to a PDF field type name: 0 is /Btn, 1 is /Tx, 2 is /Ch and 3
            // is /Sig. Any other code throws IllegalArgumentException before /FT is written.
            switch (this.getFieldType())
            {
                case 1:
                    fieldType = "/Tx";
                    break;

                case 2:
                    fieldType = "/Ch";
                    break;

                case 3:
                    fieldType = "/Sig";
                    break;

                case 0:
                    fieldType = "/Btn";
                    break;

                default:
                    {
                        throw new IllegalArgumentException("Parameter name: value");
                    }
            }
            output.writeNameValue("/FT", fieldType);

            // print annotation flag
            int flags = 4;
            output.writeNameInteger("/F", flags);

            // The rectangle keeps the left edge, width and height but mirrors the bottom edge
            // against the page height. On a 792-high page, a bottom of 100 gives y 692.
            final float x = this.bounds.getLeft();
            final float y = this.page.getHeight() - this.bounds.getBottom();
            final float width = this.bounds.getWidth();
            final float height = this.bounds.getHeight();
            final Rectangle rect = new Rectangle(x, y, width, height);
            output.writeNameRect("/Rect", rect);

            // Flags are ORed into the stored field, so bits from an earlier write persist, and /Ff
            // is omitted when no bit is set. A read-only combo box gives 0x20000 | 1 = 131073.
            this.flags |= this.getFlags();
            if (this.flags != 0)
            {
                output.writeNameInteger("/Ff", this.flags);
            }

            output.writeNameString("/T", this.name);

            this.writeFieldEntries(output);
        }
        output.endDictionary();
    }

    /// 
    /// Builds Default Appearance operators.
    /// 
    /// 
    /// Field font.
    /// 
    /// 
    /// Field color.
    /// 
    /// 
    /// Default Appearance operators.
    /// 
    protected final String buildDefaultAppearance(final FontMetrics2 font, final Brush2 color)
        throws Exception
    {
        // Produces the /DA string: the color components and fill operator, then the font resource
        // name after a slash, the formatted size and Tf.
        final FontResource fontResource = this.getDocument().getFontResources().getFontResource(font);
        return StringHelper.format(
            "{0} /{1} {2} Tf ",
            buildColorOperator(color, false),
            fontResource.getName(),
            Output.formatFloat(font.getSize()));
    }

    private static String buildColorOperator(final Brush2 color, final boolean stroke)
    {
        // ColorOperator.forBrush picks the operator family for the brush, and stroke selects its
        // stroke operator instead of the fill one. The result is the formatted brush components
        // followed by that operator.
        final ColorOperator operator = ColorOperator.forBrush(color);
        final String operation = stroke ? operator.getStrokeOperator() : operator.getFillOperator();
        return StringHelper.format(
            "{0} {1}",
            operator.formatBrush(color),
            operation);
    }

    /// 
    /// Write border rectangle and background fill.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Bounds
    /// 
    /// 
    /// Border color
    /// 
    /// 
    /// Background color
    /// 
    protected static void writeBorderAndFill(final Output output, final Rectangle bounds, final Brush2 borderColor,
                                             final Brush2 backgroundColor)
            throws Exception
    {
        // Paints a solid rectangle in the border color, then one in the background color inset by
        // 1 on every side, leaving a 1-unit border. A 12 by 12 box gets a 10 by 10 inner
        // rectangle. Both use the fill operator.
        writeColorOperator(output, borderColor, false);
        output.writeFloat(bounds.getLeft());
        output.writeSpace();
        output.writeFloat(bounds.getTop());
        output.writeSpace();
        output.writeFloat(bounds.getWidth());
        output.writeSpace();
        output.writeFloat(bounds.getHeight());
        output.write(" re f ");

        writeColorOperator(output, backgroundColor, false);
        output.writeFloat(bounds.getLeft() + 1.0F);
        output.writeSpace();
        output.writeFloat(bounds.getTop() + 1.0F);
        output.writeSpace();
        output.writeFloat(bounds.getWidth() - 2.0F);
        output.writeSpace();
        output.writeFloat(bounds.getHeight() - 2.0F);
        output.write(" re f ");
    }

    /// 
    /// Write color operator.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Color
    /// 
    /// 
    /// Use stroke operator
    /// 
    protected static void writeColorOperator(final Output output, final Brush2 color, final boolean stroke)
        throws Exception
    {
        output.writeToken(buildColorOperator(color, stroke));
    }

    /// 
    /// Write font setting.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Field font
    /// 
    /// 
    /// Font resource
    /// 
    protected final FontResource writeFontSetting(final Output output, final FontMetrics2 font)
            throws Exception
    {
        // Writes the resource name, size and Tf, and returns the resource so the caller can encode
        // text in the same font through writeTextString.
        output.write("/");
        final FontResource fontResource = this.getDocument().getFontResources().getFontResource(font);
        output.write(fontResource.getName());
        output.writeSpace();
        output.writeFloat(font.getSize());
        output.write(" Tf ");
        return fontResource;
    }

    /// 
    /// Write start of text line.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Vertical distance to text origin
    /// 
    protected static void writeTextLine(final Output output, final float firstLineY)
            throws Exception
    {
        // Sets the text matrix to no scaling with x fixed at 2, so a firstLineY of 10 gives "1 0 0
        // 1 2 10 Tm".
        output.write("1 0 0 1 2 ");
        output.writeFloat(firstLineY);
        output.write(" Tm ");
    }

    /// 
    /// Write offset from start of line.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// x offset (ignored, 0 is written)
    /// 
    /// 
    /// y offset
    /// 
    protected static void writeTextOffset(final Output output, final float left, final float top)
            throws Exception
    {
        // The left argument is ignored and 0 is always written. Td moves relative to the current
        // line start, so top is a vertical step, not an absolute position.
        output.writeSpace();
        output.writeFloat(0.0F);
        output.writeSpace();
        output.writeFloat(top);
        output.write(" Td ");
    }

    /// 
    /// Write text string.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Text string
    /// 
    /// 
    /// Font resource
    /// 
    protected static void writeTextString(final Output output, final String text, final FontResource fontResource)
            throws Exception
    {
        // The font resource encodes the string itself before Tj shows it.
        fontResource.writeText(text, output);
        output.write(" Tj ");
    }

    final String getName()
    {
        return this.name;
    }

    /**
     * ChoiceFieldWidget takes its left edge from the low 32 bits of this packed value.
     */
    public final long getPackedValue()
    {
        return this.packedValue;
    }

    /// 
    /// Gets the widget bounds.
    /// 
    protected final Rectangle getBounds()
    {
        // The bounds are null until a subclass calls setBounds, and writeObject dereferences them.
        return this.bounds;
    }

    /// 
    /// Set the widget bounds
    /// 
    /// 
    /// Bounds for this widget
    /// 
    protected final void setBounds(final Rectangle value)
    {
        this.bounds = value;
    }

    final Page getPage()
    {
        return this.page;
    }

    final Brush2 getBorderColor()
    {
        return this.borderColor;
    }

    final Brush2 getBackgroundColor()
    {
        return this.backgroundColor;
    }
}
