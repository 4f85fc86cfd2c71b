/*
 * Holds the values of a PDF signature dictionary and writes them as one object, which PdfSigner
 * later patches in place. /ByteRange comes first, padded to 30 characters, and /Contents follows
 * it directly. This matters because PdfSigner finds both values by fixed offsets from the object
 * header and overwrites them without moving any other byte. The setters only store values, so they
 * must be called before writeTo.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfsignature;

import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class SignatureDictionary extends PdfObject
{
	private String filter;
	private String subFilter;
	private String byteRange;
	private String contactInfo;
	private String location;
	private String reason;

	private String signerName;
	private DateTime signingTime;
	private String contents;


	public SignatureDictionary(PdfContext context)
	{
		super(context);
		// Starting from a copy of EMPTY gives applyTo an object of its own to copy into.
		signingTime = DateTime.EMPTY.copy();
	}


	public final void setFilter(String value)
	{
		filter = value;
	}

	public final void setSubFilter(String value)
	{
		subFilter = value;
	}

	public final void setByteRange(String value)
	{
		byteRange = value;
	}

	public final void setContactInfo(String value)
	{
		contactInfo = value;
	}

	public final void setLocation(String value)
	{
		location = value;
	}

	public final void setReason(String value)
	{
		reason = value;
	}

	public final void setSignerName(String value)
	{
		signerName = value;
	}

	/**
	 * Copies the given date into signingTime, the value that writeTo emits as /M.
	 */
	public final void applyTo(DateTime dateTime)
	{
		dateTime.copyTo(signingTime);
	}

	public final void setContents(String value)
	{
		contents = value;
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.setEncryptor(getParentRef());
		writer.writeObjectHeader(this);
		writer.writeDictionaryStart();
		writer.writeEntry("/ByteRange", StringUtils.padRight(byteRange, 30));
		// The contents string is wrapped in angle brackets; PdfSigner later replaces the
		// characters between them with the hex signature.
		writer.writeEntry("/Contents", StringUtils.format("<{0}>", contents));
		writer.writeEntry("/Type", "/Sig");
		writer.writeEntry("/Filter", StringUtils.format("/{0}", filter));
		writer.writeEntry("/SubFilter", StringUtils.format("/{0}", subFilter));
		writer.writeTextEntry("/ContactInfo", contactInfo);
		writer.writeTextEntry("/Location", location);
		writer.writeTextEntry("/Reason", reason);
		writer.writeTextEntry("/Name", signerName);
		writer.writeDateEntry("/M", signingTime.copy());
		writer.writeDictionaryEnd();
		writer.writeObjectEnd();
	}
}
