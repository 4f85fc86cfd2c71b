/*
 * Splits a raw MHTML string into a MimePart tree in which every part keeps offsets into the same
 * string. parse reads the top header, rejects unsupported content types and hangs the top part
 * under a synthetic root, so every real part has a parent, which MhtmlLoader relies on when it
 * calls getParent().getHeader() unchecked. parseChildren then cuts multipart bodies at boundary
 * lines and recurses into nested multiparts.
 */
package com.belvovio.signature.internal.fields;

final class MimeParser
{
	private static com.belvovio.signature.internal.pdf.Regex contentTypePattern;
	
	static MimePart parse(final String s) throws Exception
	{
		final MimeHeader parse = MimeHeaderParser.parse(s, 0, s.length(), true);
		// Allowed are any multipart subtype, text or image with an optional subtype, or an empty
		// type; application/pdf, for example, is rejected.
		if (!MimeParser.contentTypePattern.isMatch(parse.getContentType()))
		{
			throw new UnsupportedOperationException(com.belvovio.signature.internal.pdf.StringHelper.format("Specified content type is not supported: {0}.", parse.getContentType()));
		}
		final MimeHeader header = new MimeHeader(0);
		header.setMultipartType(3);
		final MimePart mimePart = new MimePart(s, null, header, 0, s.length());
		final MimePart mimePart2 = new MimePart(s, mimePart, parse, 0, s.length());
		com.belvovio.signature.internal.pdf.ValueStringBuilder.addItem(mimePart.getChildren(), mimePart2);
		mimePart2.setLocation(parse.getContentLocation());
		if (mimePart2.getHeader().getMultipartType() != 0)
		{
			parseChildren(s, mimePart2);
		}
		// The synthetic root is not returned, only reachable through getParent.
		return mimePart2;
	}
	
	private static void parseChildren(final String s, final MimePart mimePart) throws Exception
	{
		// With multipart type 1, a type parameter naming anything but text/html or
		// multipart/alternative stops parsing with an exception.
		if (mimePart.getHeader().getMultipartType() == 1 && mimePart.getHeader().getType().length() != 0 && !"text/html".equals(mimePart.getHeader().getType()) && !"multipart/alternative".equals(mimePart.getHeader().getType()))
		{
			throw new UnsupportedOperationException(com.belvovio.signature.internal.pdf.StringHelper.format("Unsupported target content type in a multipart/related structure: {0}.", mimePart.getHeader().getType()));
		}
		// Children are split only under a mixed or alternative parent, or for alternative and
		// related nested in each other; other multiparts get no children.
		if (mimePart.getParent().getHeader().isMixed() || mimePart.getParent().getHeader().isMultipartAlternative() || (mimePart.getParent().getHeader().isMultipartRelated() && mimePart.getHeader().isMultipartAlternative()) || (mimePart.getParent().getHeader().isMultipartAlternative() && mimePart.getHeader().isMultipartRelated()))
		{
			// Matches boundary lines; group 2 marks the closing boundary.
			final com.belvovio.signature.internal.pdf.Regex regularExpression = new com.belvovio.signature.internal.pdf.Regex(com.belvovio.signature.internal.pdf.StringHelper.format("^\r*(--{0})(--)?(?:\r?\n)?", com.belvovio.signature.internal.pdf.Regex.escape(mimePart.getHeader().getBoundary())), 8);
			final com.belvovio.signature.internal.pdf.GroupCollection matches = regularExpression.matches(s, mimePart.getBodyStart());
			for (int i = 0; i < matches.getCount(); ++i)
			{
				final com.belvovio.signature.internal.pdf.Match match = matches.getMatch(i);
				if (match.isSuccess())
				{
					if (match.getGroups().getGroup(2).isSuccess())
					{
						return;
					}
					// A part starts right after its boundary line and runs to the next match or
					// the string's end; with boundary X, the line --X-- ends the loop.
					final int n = match.getIndex() + match.getLength();
					final int n2 = ((i < matches.getCount() - 1) ? (matches.getMatch(i + 1).getIndex() - n) : (s.length() - n));
					final MimeHeader parse = MimeHeaderParser.parse(s, n, n2, false);
					final MimePart mimePart2 = new MimePart(s, mimePart, parse, n, n2);
					com.belvovio.signature.internal.pdf.ValueStringBuilder.addItem(mimePart.getChildren(), mimePart2);
					if (parse.isValid() && mimePart2.getHeader().getMultipartType() != 0)
					{
						parseChildren(s, mimePart2);
					}
				}
			}
		}
	}
	
	static {
		MimeParser.contentTypePattern = new com.belvovio.signature.internal.pdf.Regex("^(?:multipart/[a-z0-9-]+|(?:text|image)(?:/[^/]*)?)?$", 0);
	}
}
