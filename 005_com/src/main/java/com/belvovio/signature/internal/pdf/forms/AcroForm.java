/*
 * Holds a PDF form's fields and fonts and writes them as the form dictionary object. writeTo emits
 * that dictionary, with a /Fields array of widget references and a /DR font resource entry. After
 * the dictionary ends, it writes each widget as its own object. setDefaultAppearance switches on a
 * /SigFlags entry and adds the signature field's appearance string to the /Fields array. No method
 * in this class adds to the fields or fonts maps; they are only read here.
 */
package com.belvovio.signature.internal.pdf.forms;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.common.StringDictionary;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.BaseFont;
import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.impl.pdf.PdfBaseWriter;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.core.lib.shared.impl.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.SignatureField;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.lib.shared.ms.System.IDisposable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

import java.util.Iterator;

/// <summary>
/// Field dictionary.
/// </summary>
public class AcroForm extends PdfObject
{
	private final OrderedDictionary<String, WidgetAnnotation> fields = new OrderedDictionary<>();
	private final OrderedDictionary<String, BaseFont> fonts = new StringDictionary<>();
	private boolean needAppearances;
	private String defaultAppearance;
	
	public AcroForm(PdfContext context) {
		super(context);
	}

	@Override
	public void writeTo(PdfWriter writer)
    {
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        // /SigFlags is written only after setDefaultAppearance has been called; otherwise the
        // entry is omitted.
        if (needAppearances)
        {
            writer.writeIntEntry("/SigFlags", 2);
        }
        writer.writeEntry("/Fields", buildFieldArray());
        // Writes nothing when there are no fonts, so /DR is then omitted entirely.
        writeResourceDictionary(writer, "/DR");
        writer.endDictionary();
        writer.writeObjectEnd();
        // Widgets are written after this object ends, in the same iteration order as the /Fields
        // array, each through its own writeTo.
        Iterator iterator = fields.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((WidgetAnnotation) iterator.next()).writeTo(writer);
            }
        }
        finally
        {
            // The iterator is disposed when it supports IDisposable, even if a widget write
            // throws.
            if (TypeHelper.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

	public final void writeResourceDictionary(PdfBaseWriter writer, String key)
    {
        if (fonts.size() == 0)
        {
            return;
        }
        // A /Font dictionary is nested inside the key's dictionary, and each font is keyed by its
        // resource name with a leading slash; for example, F1 becomes /F1.
        writer.writeString(key);
        writer.beginDictionary();
        writer.writeString("/Font");
        writer.beginDictionary();
        Iterator iterator = fonts.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                BaseFont font = (BaseFont) iterator.next();
                writer.writeEntry(StringUtils.format("/{0}", font.getResourceName()), font.getReference());
            }
        }
        finally
        {
            if (TypeHelper.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endDictionary();
        writer.endDictionary();
    }

	public final void setDefaultAppearance(SignatureField field)
    {
        needAppearances = true;
        // Only the appearance string is kept, not the field, and a later call replaces the earlier
        // value.
        defaultAppearance = field.getAppearance();
    }

	private String buildFieldArray()
    {
        // For example, widgets with references 5 0 R and 6 0 R give "[ 5 0 R 6 0 R  ]"; when set,
        // the appearance string is inserted after the last reference.
        ManagedStringBuilder fieldRefs = new ManagedStringBuilder();
        fieldRefs.appendString("[ ");
        Iterator iterator = fields.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                fieldRefs.appendString(((WidgetAnnotation) iterator.next()).getReference());
                fieldRefs.appendString(" ");
            }
        }
        finally
        {
            if (TypeHelper.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        if (needAppearances)
        {
            fieldRefs.appendString(defaultAppearance);
            fieldRefs.appendString(" ");
        }
        fieldRefs.appendString(" ]");
        return fieldRefs.toString();
    }
}
