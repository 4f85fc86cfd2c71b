/*
 * Parses a document from bytes and returns the first child of the first paragraph in its first
 * section body, tagged with font settings when the code calls for them. Any exception, including a
 * failed cast or a missing section or paragraph, makes readDocument return null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.FontSettings;
import com.belvovio.signature.internal.pdf.StreamReader;

class DocumentLoader
{
	public OfficeMathNode readDocument(byte[] data, int code) throws Exception
	{
		WordMlReader reader;
		WordMlReader fontReader;
		Document2 document;
		Paragraph2 paragraph;
		OfficeMathNode result;
		FontSettings resolvedFonts;

		try
		{
			document = new Document2(false);

			reader = parseStream(data, document);

			resolvedFonts = null;
			// For compound codes the data is re-parsed after FontSettings.applyTo. The converted
			// document replaces the original only when its reader reports no font options.
			// Otherwise, or when the conversion fails, no font settings are attached.
			if (DocumentLoader2.isCompoundCode(code))
			{
				resolvedFonts = reader.getFontOptions() != null ? reader
				.getFontOptions() : FontSettings.createDefault();
				try
				{
					byte[] converted;
					converted = FontSettings.applyTo(FontSettings.defaultSource(),
							reader.getFontOptions(), data);

					fontReader = parseStream(converted,
							new Document2(false));

					if (fontReader.getFontOptions() == null)
						document = (Document2) fontReader.getStyles();
					else
						resolvedFonts = null;
				}
				catch (Exception e)
				{
					resolvedFonts = null;
				}
			}

			paragraph = document.getFirstSection().getBody().getFirstItem();
			result = (OfficeMathNode) paragraph.getFirstChild();
			result.setContextInfo(resolvedFonts);
		}
		catch (Exception e)
		{
			return null;
		}

		return result;
	}

	/**
	 * Wraps the bytes in a ByteSource and StreamReader, then runs the reader to completion before
	 * returning it.
	 */
	private static WordMlReader parseStream(byte[] data, Document2 document) throws Exception
	{
		StreamReader streamReader;
		WordMlReader reader;

		reader = ServiceRegistry.newReaderWithDefaults(
				(streamReader = new StreamReader(
						new ByteSource(data))).getPageSource(), document);

		reader.read();

		return reader;
	}
}
