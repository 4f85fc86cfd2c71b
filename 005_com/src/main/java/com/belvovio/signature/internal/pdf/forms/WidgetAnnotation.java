/*
 * Base for form field widgets. writeTo writes the shared annotation dictionary, then calls the
 * subclass for its field-specific entries inside the dictionary and for its appearance output
 * after the dictionary ends. Subclasses supply the field type code that is mapped to the /FT name.
 */
package com.belvovio.signature.internal.pdf.forms;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.pdf.writer.PdfNameLookup;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.pdf.writer.PdfPage;
import com.belvovio.signature.internal.core.lib.shared.impl.pdf.PdfWriter;

/// <summary>
///     Widget annotation.
/// </summary>
public abstract class WidgetAnnotation extends PdfObject
{
	private String name;
	private boolean hidden;
	private FloatRectangle rect;
	private int flags;
	protected PdfPage page;
	
	@Override
    public void writeTo(PdfWriter writer)
    {
        // The encryptor is set from the parent reference before any part of this object is
        // written.
        writer.setEncryptor(getParentRef());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Annot");
        writer.writeEntry("/Subtype", "/Widget");
        writer.writeEntry("/P", page.getReference());
        writer.writeEntry("/FT", PdfNameLookup.fieldTypeName(getFieldType()));
        writer.writeIntEntry("/F", 4);
        // The y coordinate is flipped against the page height; for example, y 100 on a 792-high
        // page is written as 692.
        writer.writeRectEntry("/Rect", new FloatRectangle(rect.getX(), page.getHeight() - rect.getY(), rect.getWidth(), rect.getHeight()).copy());
        // The visibility bit is OR-ed into the stored flags and persists, so once a visible widget
        // has been written, every later write also emits /Ff.
        flags |= getVisibilityFlag();
        if (hasFlags())
        {
            writer.writeIntEntry("/Ff", flags);
        }
        writer.writeTextEntry("/T", name);
        writeFieldEntries(writer);
        writer.endDictionary();
        writer.writeObjectEnd();
        // Appearance output comes after writeObjectEnd, outside this widget's dictionary.
        writeAppearanceEntries(writer);
    }

	protected abstract int getFieldType();

	protected int getVisibilityFlag()
    {
        return hidden ? 0 : 1;
    }

	protected abstract void writeFieldEntries(PdfWriter writer);

	protected abstract void writeAppearanceEntries(PdfWriter writer);

	private boolean hasFlags()
    {
        return flags != 0;
    }

}
