package com.belvovio.signature.internal.pdf;

/// 
/// Represents an interactive text or rich text form field.
/// 
final class TextFieldWidget extends FormFieldWidget
{
    private boolean richText;
    private String defaultValue;
    private FontMetrics2 font;
    private String value;
    private int maxLength;
    private float lineHeight;
    private float descent;
    private boolean multiline;
    private float firstLineY;
    private FormXObject normalAppearance;

    /// 
    /// Prevents a default instance of the TextFieldWidget class from being created.
    /// 
    /// 
    /// Parent object
    /// 
    /// 
    /// Location on the parent page
    /// 
    /// 
    /// Is field Rich Text
    /// 
    /// 
    /// Default value for rich text field in HTML
    /// 
    /// 
    /// Font for rendering default value
    /// 
    /// 
    /// Value of field
    /// 
    /// 
    /// Line height
    /// 
    /// 
    /// Descent
    /// 
    /// 
    /// Maximum number of characters in field
    /// 
    private TextFieldWidget(final Page page, final HzTables annotation, final boolean isRichText,
        final String defaultHtmlValue, final FontMetrics2 font, final String value, final float lineHeight,
        final float descent, final int maxLength)
        throws Exception
    {
        // The base constructor sets name, colours and enabled state, but bounds stay unset until
        // this constructor calls setBounds.
        super(page, annotation);
        {
            this.richText = isRichText;
            this.defaultValue = defaultHtmlValue;
            this.font = font;
            this.value = value;
            this.lineHeight = lineHeight;
            this.descent = descent;
            this.maxLength = maxLength;
            // A value split on '\n' or '\r' into more than one part makes the field multiline,
            // which sets the multiline bit in getFlags and drops the text matrix from /DA.
            this.multiline = StringHelper.split(this.value, lineBreaks).length > 1;
    
            final Rectangle bounds = annotation.getBounds();
            // Grows the annotation by 1.75 on every side, so width and height each gain 3.5. The
            // height also grows to fit all lines: 3 lines at line height 14 in a box 20 high give
            // max(42, 20) + 3.5 = 45.5.
            this.setBounds(
                new Rectangle(
                    bounds.getX() - 1.75F,
                    bounds.getY() - 1.75F,
                    (bounds.getWidth()) + 3.5F,
                    Math.max(lineHeight * StringHelper.split(value, lineBreaks).length, bounds.getHeight()) +
                        3.5F));
            // The first baseline sits one descent plus the 1.75 margin below the top. With height
            // 45.5 and descent 3 it is 40.75.
            this.firstLineY = this.getBounds().getHeight() - descent - 1.75F;
    
            final FormXObject appearance = new FormXObject(this.getDocument());
            {
                appearance.setBounds(
                    new Rectangle(
                        0.0F,
                        0.0F,
                        this.getBounds().getWidth(),
                        this.getBounds().getHeight()));
    
                final ByteArrayBuffer content = new ByteArrayBuffer();
                final Output output = new Output(content);
                float offset = this.firstLineY;
                float drawnOffset = offset;
                // Marked content /Tx wraps the text so the form appearance is kept apart from
                // other page content. The q/Q pair keeps colour and font changes local.
                output.write(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
                writeColorOperator(output, this.getBorderColor(), false);
                final FontResource fontResource = this.writeFontSetting(output, this.font);
                writeTextLine(output, offset);
                // The loop stops once the baseline falls below zero, so lines that do not fit
                // under the bottom edge are not drawn.
                for (int line = 0; line < StringHelper.split(this.value, lineBreaks).length && offset >= 0; line++, offset -= this.lineHeight)
                {
                    if (StringHelper2.hasText(StringHelper.split(this.value, lineBreaks)[line]))
                    {
                        // Td moves relative to the previous line, so the first line stays at the
                        // Tm origin and each later drawn line moves down by its distance from the
                        // previous drawn line, counting skipped blank lines.
                        writeTextOffset(output, 0, offset - drawnOffset);
                        drawnOffset = offset;
                        writeTextString(output, StringHelper.split(this.value, lineBreaks)[line], fontResource);
                    }
                }
                output.write("\r\n   ET\r\n  Q\r\n EMC");
                appearance.setContent(content);
            }
            this.normalAppearance = appearance;
        }
    }

    /// 
    /// Create new text field.
    /// 
    /// 
    /// The page this field will belong to.
    /// 
    /// 
    /// The annotation used to construct the field.
    /// 
    /// 
    /// A new instance of TextFieldWidget
    public static TextFieldWidget createTextField(final Page page, final TextAnnotation annotation)
        throws Exception
    {
        return new TextFieldWidget(
            page,
            annotation,
            false,
            annotation.getValue(),
            annotation.getFont(),
            annotation.getValue(),
            annotation.getLineHeight(),
            annotation.getDescent(),
            annotation.getMaxLength());
    }

    /// 
    /// Create new rich text field.
    /// 
    /// 
    /// The page this field will belong to.
    /// 
    /// 
    /// The annotation used to construct the field.
    /// 
    /// 
    /// A new instance of TextFieldWidget
    public static TextFieldWidget createRichTextField(final Page page, final RichTextAnnotation annotation)
        throws Exception
    {
        // Rich text always uses a fixed 12-point font, whatever font the annotation carries. Its
        // line height is the font size, so 12.
        final FontMetrics2 font = page.getDocument().getFontSystem().getCid().createFont(
            "Times New Roman", 12.0F, 0);
        final float lineHeight = font.getSize();
        final float descent = lineHeight - font.getDescentPoints();
        return new TextFieldWidget(
            page,
            annotation,
            true,
            annotation.getDefaultValue(),
            font,
            annotation.getValue(),
            lineHeight,
            descent,
            annotation.getMaxLength());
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
        // text field (/Tx)
        return 1;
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
        // Multiline is bit 1 << 12 (4096) and RichText is bit 1 << 25. Both are ORed with the base
        // read-only bit.
        final int flags = (this.multiline ? 1 : 0) << 12 | (this.richText ? 1 : 0) << 25;
        return flags | super.getFlags();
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
        // A zero maxLength means no limit, so /MaxLen is left out.
        if (this.maxLength != 0)
        {
            output.writeNameInteger("/MaxLen", this.maxLength);
        }

        if (this.richText)
        {
            // /RV and /DS are written only for a non-empty default value.
            if (!"".equals(this.defaultValue))
            {
                output.writeNameString("/RV", this.defaultValue);
                output.writeNameString("/DS", "font: 12pt Arial");
            }
        }
        else
        {
            String defaultAppearance = buildDefaultAppearance(this.font, this.getBorderColor());
            String text = "";
            // Only single-line fields get a text matrix in /DA. It moves the baseline from
            // firstLineY toward the vertical middle of the box.
            if (!this.multiline)
            {
                float offset = this.firstLineY;
                {
                    final int ascent = this.font.getMetrics().getAscent();
                    final int descent = this.font.getMetrics().getFontDescriptor().getDescent();
                    final float baseLine = this.font.getMetrics().getBaselineOffset(ascent / 2 - descent, this.font.getSize());
                    offset -= this.getBounds().getHeight() / 2.0F - baseLine;
                }
                text = StringHelper.format("1 0 0 1 0 {0} Tm", Output.formatFloat(offset));
            }

            output.writeNameStringEncoded("/DA", StringHelper.format("{0} {1} ", defaultAppearance, text), false);
            if (!"".equals(this.defaultValue))
            {
                output.writeNameString("/DV", this.defaultValue);
            }
        }

        // /V carries the raw value. The drawn appearance shows only the lines that fit.
        output.writeNameString("/V", this.value);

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
        // The appearance is registered here so it has an object identifier before
        // writeFieldEntries writes its reference under /AP.
        this.normalAppearance.register(executor);
    }

    private static char[] lineBreaks = new char[] { '\n', '\r' };
}
