/*
 * Represents a form field in layout as a single-character item whose text is set by prepare
 * according to the field's type. Type 83 shows the field's result, and type 71 shows a box
 * character that may be resized. The text then decides the span type, the flags, the char code and
 * the width. findReferenceSpan walks back along the line to the field span that belongs to the
 * same document part, and isBlank uses that span.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CheckBoxSpan extends FormFieldProps
{
    /**
     * Text starts empty, so hasText is false, getSpanType returns 0 and getFlags returns 0 until
     * prepare assigns text.
     */
    CheckBoxSpan(FormField formField)
    {
        super(0);
        this.text = "";
        this.formField = formField;
    }

    @Override
    final boolean hasText()
    {
        return StringHelper2.isNotEmpty(this.text);
    }

    @Override
    final int getSpanType()
    {
        // Non-empty text gives 9217. For example, a type 83 field with an empty result leaves the
        // text empty and gives 0.
        return StringHelper2.isNotEmpty(this.text) ? 9217 : 0;
    }

    @Override
    final int getKind()
    {
        return 1;
    }

    @Override
    final void prepare(int mode) throws Exception
    {
        FormField ff = this.formField;
        // Field types other than 83 and 71 leave the text as it was.
        switch (ff.getType())
        {
            case 83:
                // The result is used only when it is non-empty and the render settings enable form
                // fields. Otherwise the text becomes empty.
                this.text = StringHelper2.isNotEmpty(ff.getResult()) && this.getRenderSettings().isFormFieldsEnabled() ? ff.getResult() : "";
                break;

            case 71:
                this.text = "\u2610";
                // With exact sizing, a copy of the run properties gets both size and alternate
                // size set to the converted checkbox size, and the interned copy is then applied
                // as this span's format.
                if (ff.isCheckBoxExactSize())
                {
                    TextRunProperties rp = TextRunProperties.copyOf(this.getRunProperties());
                    rp.setSize(Adapters.convertSize(ff.getCheckBoxSize()));
                    rp.setAlternateSize(Adapters.convertSize(ff.getCheckBoxSize()));
                    this.applyFormat(TextRunProperties.intern(rp));
                }
                break;

        }
    }

    @Override
    final int getLength()
    {
        return 1;
    }

    @Override
    final int getFlags()
    {
        // 1024 is returned whenever the text is anything other than the empty string.
        return "".equals(this.text) ? 0 : 1024;
    }

    @Override
    final String getText()
    {
        return this.text;
    }

    @Override
    final LayoutItem copy() throws Exception
    {
        CheckBoxSpan span = new CheckBoxSpan(this.formField);
        this.copyTo(span);
        return span;
    }

    @Override
    final int getFieldType()
    {
        return this.formField.getTypeIndex();
    }

    @Override
    final boolean isChecked()
    {
        // Only a field whose type index is 1 can report checked, and it then depends on the
        // field's checked flag.
        return this.formField.getTypeIndex() == 1 && this.formField.getChecked();
    }

    final FormField getFormField()
    {
        return this.formField;
    }

    final SpaceRun findReferenceSpan()
    {
        // Candidate spans are matched by identity against this field's document part.
        BinaryDataNode currentPart = this.formField.getField().getDocument12();
        LinkedCursor cur = this.getParagraphItem().getLine().createCursor();
        // The cursor is placed on this span and then stepped backwards. The first earlier SpaceRun
        // of kind 2 whose field start has the same data node is returned, and null is returned if
        // the start of the line is reached first.
        for (cur.moveTo(this);cur.movePrevious();)
        {
            LayoutItem span = ((LayoutItem)(cur.getCurrentValid()));
            if ((span.getKind() == 2) && (span instanceof SpaceRun) && ((SpaceRun)(span)).getFieldStart().getDataNode() == currentPart)
                return ((SpaceRun)(span));
        }

        return null;
    }

    @Override
    final int getCharCode()
    {
        // 0 means not yet computed. Empty text therefore gets recomputed on every call and still
        // yields 0.
        if (this.charCode == 0)
            this.charCode = StringHelper2.isNotEmpty(this.text) ? ShapeUtils.toCharCode(this.text.charAt(0)) : 0;
        return this.charCode;
    }

    @Override
    final int getWidth() throws Exception
    {
        // A type 71 box takes its width from the cached font's character width, and every other
        // type uses the inherited width.
        return this.formField.getType() != 71 ? super.getWidth() : this.getRunProperties().getCachedFont().getCharWidth();
    }

    @Override
    final boolean isBlank()
    {
        if (super.isBlank())
        {
            return true;
        }
        // The reference span is found by walking the line, so the walk is done once.
        SpaceRun referenceSpan = this.findReferenceSpan();
        return referenceSpan != null && referenceSpan.isBlank();
    }

    private String text;

    private FormField formField;

    private int charCode;
}
