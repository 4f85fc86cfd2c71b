/*
 * One node of a parsed MIME tree: it keeps the shared source string, its header, parent, children
 * and body offsets, and decodes its body on demand. Locations set by the parser and loader are
 * inherited downward through getBaseLocation.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

class MimePart
{
	private MimeHeader header;
	private MimePart parent;
	private ArrayList children;
	private String source;
	private String location;
	private int bodyStart;
	private int bodyEnd;
	
	MimePart(final String source, final MimePart parent, final MimeHeader header, final int n, final int n2)
	{
		this.children = new ArrayList();
		this.source = source;
		this.parent = parent;
		this.header = header;
		this.location = "";
		this.bodyStart = n + header.getLength();
		this.bodyEnd = n2 - header.getLength();
	}
	
	/**
	 * Decodes the body range with the header's transfer encoding into a new ByteSource at position
	 * 0 on every call; any failure yields null, so callers must check for it.
	 */
	final com.belvovio.signature.internal.pdf.ByteSource getBodyStream() throws Exception
	{
		try
		{
			final com.belvovio.signature.internal.pdf.ByteSource byteSource = new com.belvovio.signature.internal.pdf.ByteSource();
			MimeContentEncoder.writeEncoded(byteSource, this.source, this.bodyStart, this.bodyEnd, this.header.getTransferEncoding());
			byteSource.setPosition(0L);
			return byteSource;
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	
	final com.belvovio.signature.internal.pdf.TextEncoding getCharset()
	{
		String charset = this.header.getCharset();
		// A meta charset inside the body overrides the header. Equals signs, CR and LF are
		// stripped so quoted-printable remnants such as soft line breaks do not spoil the name; a
		// value of unicode is ignored.
		final com.belvovio.signature.internal.pdf.Regex regularExpression = new com.belvovio.signature.internal.pdf.Regex("<meta\\s[^\\<\\>]*charset\\s*=(3D)?\"?([\\w-=\\s]+)", 74);
		final com.belvovio.signature.internal.pdf.Match match = regularExpression.match(this.source, this.bodyStart, this.bodyEnd);
		if (match.isSuccess())
		{
			final String value = match.getGroups().getGroup(2).getValue();
			final String[] array = { "=", "\r", "\n" };
			final StringBuilder sb = new StringBuilder(value);
			for (int length = array.length, i = 0; i < length; ++i)
			{
				com.belvovio.signature.internal.pdf.ValueStringBuilder.replace(sb, array[i], "");
			}
			final String charset2 = sb.toString();
			if (!com.belvovio.signature.internal.pdf.StringHelper2.equalsIgnoreCase(charset2, "unicode"))
			{
				charset = charset2;
			}
		}
		return MimeContentEncoder.parseCharset(charset);
	}
	
	final MimePart[] getAllDescendants()
	{
		// Collects depth first, each part before its children, in child order.
		final ArrayList<MimePart> obj = new ArrayList<MimePart>();
		this.collectDescendants(obj);
		return (MimePart[])com.belvovio.signature.internal.pdf.ValueStringBuilder.toArray(obj, MimePart.class);
	}
	
	final MimeHeader getHeader()
	{
		return this.header;
	}
	
	final ArrayList getChildren()
	{
		return this.children;
	}
	
	// Walks up the parents until a part with a location is found.
	final String getBaseLocation()
	{
		MimePart parent;
		// If no part up to the top has a location, the top's own location is returned, which may
		// be empty.
		for (parent = this; com.belvovio.signature.internal.pdf.StringHelper.isNullOrEmpty(parent.location); parent = parent.parent)
		{
			if (parent.parent == null)
			{
				break;
			}
		}
		return parent.location;
	}
	
	final void setLocation(final String location)
	{
		this.location = location;
	}
	
	final int getBodyStart()
	{
		return this.bodyStart;
	}
	
	final MimePart getParent()
	{
		return this.parent;
	}
	
	private void collectDescendants(final ArrayList list)
	{
		for (final MimePart mimePart : (ArrayList<MimePart>)this.children)
		{
			com.belvovio.signature.internal.pdf.ValueStringBuilder.addItem(list, mimePart);
			mimePart.collectDescendants(list);
		}
	}
}
