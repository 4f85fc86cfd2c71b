/*
 * Writes a document as one MHTML message. The HTML is first rendered into an in-memory buffer
 * while its external resources are gathered. Then the MIME headers, the HTML part and one part per
 * resource are written to the output. With no resources the message holds the HTML body alone,
 * with no boundaries; otherwise the parts are framed as multipart/related with a fixed boundary
 * string. For each part, writePart emits the headers and the QuotedPrintableEncoder wrapped around
 * the same writer then emits the body, so the two calls must come in that order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClockSource;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamWriter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

import java.util.ArrayList;
import java.util.Iterator;

final class MhtmlSaver implements ResourceResolver
{
	/**
	 * Writer over the document model's output; the header text goes to it, and so does every
	 * encoded part body through bodyWriter.
	 */
	private StreamWriter writer;
	private ShapeLayoutContext context;
	private HtmlFormatOptions htmlSaveOptions;
	/**
	 * Wraps writer, so part bodies land between the headers written straight to writer, in call
	 * order.
	 */
	private QuotedPrintableEncoder bodyWriter;
	private static TextEncoding defaultCharset = TextEncoding.getDefault();

	@Override
	public final ContentTypeHolder resolve(ShapeLayoutContext context) throws Exception
	{
		context.saveOptions.getSaveFormat();
		this.context = context;
		this.context.assignZOrderFromBase();
		// Works on a copy, so turning off base64 font export below leaves the caller's options
		// unchanged.
		htmlSaveOptions = ((HtmlFormatOptions)this.context.saveOptions).copy();
		htmlSaveOptions.setExportFontsAsBase64(false);
		// Any non-zero split criterion is rejected, since all output goes into one message.
		if (htmlSaveOptions.getDocumentSplitCriteria() != 0)
		{
			throw new IllegalStateException("Document cannot be split when saving in MHTML format.");
		}

		writer = new StreamWriter(context.documentModel, defaultCharset);
		bodyWriter = new QuotedPrintableEncoder(writer);
		boolean multipart = false;
		ArrayList list;
		ByteSource buffer = new ByteSource();
		try
		{
			// The visitor renders the HTML into buffer and adds each external item it gathers to
			// resources; both are read only after begin returns.
			ResourceList resources = new ResourceList();
			HtmlExportVisitor document;
			(document = new HtmlExportVisitor(this.context.owner, buffer, null, htmlSaveOptions, this.context, resources, null)).begin();
			// Rewinds the buffer so the body encoders read the HTML from its first byte.
			buffer.seek(0L);
			multipart = (list = resources.getItems()).size() != 0;
			String fromHeader = "";
			String subjectHeader = "";
			String dateHeader = "";
			if (!htmlSaveOptions.isHeaderOmitted())
			{
				String fromName = htmlSaveOptions.isCacheEnabled() ? "Aspose.Words for Java 18.4" : "MHTML Document";
				fromHeader = StringHelper.format("From: <{0}>\r\n", fromName);
				String title;
				// A non-empty title is sent as-is when it is pure ASCII and as an encoded word
				// otherwise; an empty title becomes "Untitled".
				String subject = TextHelper.isNotEmpty(title = this.context.owner.getBuiltInProperties().getTitle()) ? encodeHeaderText(title) : "Untitled";
				subjectHeader = StringHelper.format("Subject: {0}\r\n", subject);
				if (htmlSaveOptions.isDateIncluded())
				{
					dateHeader = StringHelper.format("Date: {0}\r\n", NumberFormatter.formatDate(ClockSource.now()));
				}
			}

			// MIME-Version is always written; when header output is omitted the three optional
			// headers are empty strings and add nothing.
			writer.writeFormat("{0}{1}{2}MIME-Version: 1.0\r\n", fromHeader, subjectHeader, dateHeader);
			if (multipart)
			{
				// The preamble after the blank line is text outside every part.
				writer.writeFormat("Content-Type: multipart/related;\r\n\ttype=\"text/html\";\r\n\tboundary=\"{0}\"\r\n\r\nThis is a multi-part message in MIME format.\r\n", "=boundary.Aspose.Words=--");
			}

			TextEncoding encoding;
			// For the code pages listed in isUnicodeCodePage the HTML body is sent as base64; for
			// any other encoding it is sent as quoted-printable. Both cases use the encoding's web
			// name as the charset.
			if (isUnicodeCodePage((encoding = htmlSaveOptions.getEncoding()).getCodePage()))
			{
				writePart(multipart, "text/html", encoding.getWebName(), "base64", "document.html");
				bodyWriter.encodeBase64(buffer);
			}
			else
			{
				writePart(multipart, "text/html", encoding.getWebName(), "quoted-printable", "document.html");
				bodyWriter.encodeQuotedPrintable(buffer);
			}
		}
		finally
		{
			// Closed in finally, so the buffer is released even if rendering or encoding throws.
			buffer.close();
		}

		if (multipart)
		{
			Iterator iterator = list.iterator();
			while (iterator.hasNext())
			{
				Resource resource = (Resource)iterator.next();
				PageSource stream = resource.openStream();
				try
				{
					// A resource with a stream and a code page not in the list goes out as
					// quoted-printable with its charset; every other resource goes out as base64
					// with no charset parameter.
					if (resource.hasStream() && !isUnicodeCodePage(resource.getEncoding().getCodePage()))
					{
						writePart(true, resource.getContentType(), resource.getEncoding().getWebName(), "quoted-printable", resource.getUri());
						bodyWriter.encodeQuotedPrintable(stream);
					}
					else
					{
						writePart(true, resource.getContentType(), null, "base64", resource.getUri());
						bodyWriter.encodeBase64(stream);
					}
				}
				finally
				{
					// Each resource stream is closed right after its part, even when encoding
					// fails.
					stream.close();
				}
			}

			// After the last resource, the boundary followed by two hyphens closes the multipart
			// body.
			writer.writeFormat("\r\n--{0}--\r\n", "=boundary.Aspose.Words=--");
		}

		writer.flush();
		return new ContentTypeHolder("multipart/related");
	}

	/**
	 * Callers send bodies in these four code pages as base64, never as quoted-printable.
	 */
	private static boolean isUnicodeCodePage(int codePage)
	{
		return codePage == 1200 || codePage == 1201 || codePage == 12000 || codePage == 12001;
	}

	/**
	 * Writes one part's header block, ending in the blank line that separates it from the body;
	 * for example "image/png", no charset, "base64" and "img1.png" give filename "img1.png",
	 * Content-Type image/png, Content-Transfer-Encoding base64 and Content-Location img1.png.
	 */
	private void writePart(boolean multipart, String contentType, String charset, String transferEncoding, String location) throws Exception
	{
		// A null or empty charset leaves the Content-Type without a charset parameter, as for
		// base64 resources.
		String charsetPart = TextHelper.isNotEmpty(charset) ? StringHelper.format(";\r\n\tcharset=\"{0}\"", charset) : "";
		if (multipart)
		{
			// In a multipart message every part starts with a delimiter line; a single-part
			// message has none.
			writer.writeFormat("\r\n--{0}\r\n", "=boundary.Aspose.Words=--");
		}

		writer.writeFormat("Content-Disposition: inline;\r\n\tfilename=\"{3}\"\r\nContent-Type: {0}{1}\r\nContent-Transfer-Encoding: {2}\r\nContent-Location: {3}\r\n\r\n", contentType, charsetPart, transferEncoding, location);
	}

	/**
	 * Returns text unchanged when no char is above U+007F, e.g. "Report"; a single char above
	 * that, as in "Café", sends the whole text through encodeUtf8Base64Word.
	 */
	private static String encodeHeaderText(String text) throws Exception
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) > '\u007f')
			{
				return encodeUtf8Base64Word(text);
			}
		}

		return text;
	}

	/**
	 * Writes text to a memory buffer, reads all of its bytes back and wraps their base64 form as
	 * "=?utf-8?B?...?=".
	 */
	private static String encodeUtf8Base64Word(String text) throws Exception
	{
		ByteSource buffer = new ByteSource();
		try
		{
			StreamWriter textWriter = new StreamWriter(buffer);
			try
			{
				textWriter.write(text);
				textWriter.flush();
				buffer.seek(0L);
				byte[] bytes = new byte[(int)buffer.getLength()];
				int offset = 0;
				int remaining = bytes.length;
				int read;
				// read may return fewer bytes than asked for, so the loop keeps reading until a
				// read returns 0.
				while ((read = buffer.read(bytes, offset, remaining)) != 0)
				{
					offset += read;
					remaining -= read;
				}

				String encoded = Adapters.toBase64(bytes);
				return StringHelper.format("=?utf-8?B?{0}?=", encoded);
			}
			finally
			{
				// The writer is closed before the buffer, in the reverse of creation order.
				textWriter.close();
			}
		}
		finally
		{
			buffer.close();
		}
	}
}
