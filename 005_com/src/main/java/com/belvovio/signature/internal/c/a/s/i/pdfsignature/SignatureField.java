/*
 * Writes a signature form field as a widget annotation and then, right after it, the signature
 * dictionary that /V points to. The field creates its own SignatureDictionary with the same
 * context, so callers fill it in through getDictionary before writing. When the field is used as
 * an AnnotationHandler, process ignores both containers and simply writes the two objects.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfsignature;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.NodeContainer;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.pdf.writer.AnnotationHandler;
import com.belvovio.signature.internal.pdf.writer.DestinationObject;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.pdf.writer.PdfPage;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;

public class SignatureField extends PdfObject implements AnnotationHandler
{

	private final PdfPage page;
	private final SignatureDictionary dictionary;

	/**
	 * The widget rectangle, filled from the constructor's location and written as /Rect.
	 */
	private final FloatRectangle rect = FloatRectangle.EMPTY.copy();

	public SignatureField(PdfContext context, FloatRectangle location, PdfPage page)
	{
		super(context);

		location.copyTo(rect);
		dictionary = new SignatureDictionary(context);
		this.page = page;
	}

	public final SignatureDictionary getDictionary()
	{
		return dictionary;
	}

	@Override
	public final void process(PdfWriter writer, NodeContainer<String, DestinationObject> keyValuePairs, NodeContainer<String, DestinationObject> keyValuePairs1)
	{
		writeTo(writer);
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.setEncryptor(getParentRef());
		writer.writeObjectHeader(this);
		writer.writeDictionaryStart();
		writer.writeEntry("/Type", "/Annot");
		writer.writeEntry("/Subtype", "/Widget");
		writer.writeEntry("/FT", "/Sig");
		writer.writeEntry("/DR", "<<>>");
		writer.writeIntEntry("/F", 132);
		writer.writeRectEntry("/Rect", rect.copy());
		writer.writeEntry("/V", dictionary.getReference());
		writer.writeEntry("/P", page.getReference());
		// The field name is a fixed string and does not come from any parameter.
		writer.writeTextEntry("/T", "ExampleDigitalSignature");
		writer.writeDictionaryEnd();
		writer.writeObjectEnd();

		// The dictionary is written after the field's own object has ended, so the two objects
		// follow each other in the output.
		dictionary.writeTo(writer);
	}
}
