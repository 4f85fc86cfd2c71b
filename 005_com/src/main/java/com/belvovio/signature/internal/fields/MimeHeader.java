/*
 * Holds what was read from one MIME header block: content type and multipart kind, boundary,
 * charset, transfer encoding, identity and location values, and disposition. It also records the
 * block's length and whether it parsed validly. Every string field starts empty rather than null,
 * so the query methods call length and startsWith with no null checks. MimeHeaderParser fills the
 * fields and sets validity.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.TextHelper;

final class MimeHeader
{
	private String contentType = "";
	/**
	 * 0 for a type that is not multipart, 1 for multipart/related, 2 for multipart/alternative and
	 * 3 for any other multipart subtype, as MimeHeaderParser assigns them.
	 */
	private int multipartType = 0;
	private String boundary = "";
	private String charset = "";
	private String type = "";
	/**
	 * Read only by isImage; it has no getter.
	 */
	private String name = "";
	private String transferEncoding = "";
	private String contentId = "";
	private String contentLocation = "";
	/**
	 * Content-Location with its enclosing quotes removed but encoded words not yet decoded;
	 * contentLocation holds the decoded form.
	 */
	private String rawLocation = "";
	private String filename = "";
	private String disposition = "";
	private String start = "";
	private boolean valid;
	/**
	 * Number of chars the header block spans, including its closing blank line; 0 for an empty
	 * header.
	 */
	private int length;
	/**
	 * Set whenever a Content-Disposition line was seen, whatever its disposition value.
	 */
	private boolean inlineFlag;

	MimeHeader(int length)
	{
		this.length = length;
	}

	/**
	 * True when at least one of Content-ID, Content-Location or filename is non-empty.
	 */
	final boolean hasAnyLocator()
	{
		return this.contentId.length() != 0 || this.contentLocation.length() != 0 || this.filename.length() != 0;
	}

	/**
	 * Unlike hasAnyLocator, this counts a Content-Disposition line and ignores filename.
	 */
	final boolean hasContentIdentity()
	{
		return TextHelper.isNotEmpty(this.contentId) || this.inlineFlag || TextHelper.isNotEmpty(this.contentLocation);
	}

	final String getContentType()
	{
		return this.contentType;
	}

	final void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	final int getMultipartType()
	{
		return this.multipartType;
	}

	final void setMultipartType(int multipartType)
	{
		this.multipartType = multipartType;
	}

	final String getBoundary()
	{
		return this.boundary;
	}

	final void setBoundary(String boundary)
	{
		this.boundary = boundary;
	}

	final String getCharset()
	{
		return this.charset;
	}

	final void setCharset(String charset)
	{
		this.charset = charset;
	}

	final String getType()
	{
		return this.type;
	}

	final void setType(String type)
	{
		this.type = type;
	}

	final void setName(String name)
	{
		this.name = name;
	}

	final String getTransferEncoding()
	{
		return this.transferEncoding;
	}

	final void setTransferEncoding(String transferEncoding)
	{
		this.transferEncoding = transferEncoding;
	}

	final String getContentId()
	{
		return this.contentId;
	}

	final void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	final String getContentLocation()
	{
		return this.contentLocation;
	}

	final void setContentLocation(String contentLocation)
	{
		this.contentLocation = contentLocation;
	}

	final String getRawLocation()
	{
		return this.rawLocation;
	}

	final void setRawLocation(String rawLocation)
	{
		this.rawLocation = rawLocation;
	}

	final String getFilename()
	{
		return this.filename;
	}

	final void setFilename(String filename)
	{
		this.filename = filename;
	}

	final String getDisposition()
	{
		return this.disposition;
	}

	final void setDisposition(String disposition)
	{
		this.disposition = disposition;
	}

	final String getStart()
	{
		return this.start;
	}

	final void setStart(String start)
	{
		this.start = start;
	}

	final boolean isValid()
	{
		return this.valid;
	}

	final void setValid(boolean valid)
	{
		this.valid = valid;
	}

	/**
	 * True for code 3, which covers every multipart subtype other than related and alternative,
	 * not only mixed.
	 */
	final boolean isMixed()
	{
		return this.multipartType == 3;
	}

	final boolean isMultipartAlternative()
	{
		return this.multipartType == 2;
	}

	final boolean isMultipartRelated()
	{
		return this.multipartType == 1;
	}

	final int getLength()
	{
		return this.length;
	}

	final void setInlineFlag(boolean inline)
	{
		this.inlineFlag = inline;
	}

	final boolean isText()
	{
		return matchesMediaType(this.contentType, "text");
	}

	final boolean isHtml()
	{
		return "text/html".equals(this.contentType);
	}

	final boolean isPlainText()
	{
		return "text/plain".equals(this.contentType);
	}

	final boolean isOctetStream()
	{
		return "application/octet-stream".equals(this.contentType);
	}

	/**
	 * The name parameter is checked too, so a part with a generic content type but an image name
	 * still counts as an image.
	 */
	final boolean isImage()
	{
		return matchesMediaType(this.contentType, "image") || matchesMediaType(this.name, "image");
	}

	/**
	 * Matches the bare type or the type followed by '/': "image" and "image/png" match, "imagery"
	 * does not. The comparison is case-sensitive and relies on the lowercased values the parser
	 * stores.
	 */
	private static boolean matchesMediaType(String value, String prefix)
	{
		return value.startsWith(prefix) && (value.length() == prefix.length() || value.charAt(prefix.length()) == '/');
	}
}
