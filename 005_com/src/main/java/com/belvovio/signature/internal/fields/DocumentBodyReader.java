/*
 * Reads the main document part. Each child of the document element goes to background shape
 * parsing, body block reading, or block reading inside a section opened on demand. After the open
 * section is closed and node writing is finished, it reads VBA supplement data and customizations.
 * When a glossary part is related, it is read into a new glossary document with a reader of its
 * own.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.Part;

class DocumentBodyReader extends AbstractDocumentReader
{
	DocumentBodyReader(OpcPackage documentPackage, Part mainPart, Document2 document, LoadOptions2 options, CompatibilityOptions compat, StylesPartReader fieldHandler, BodyContentReader bodyReader, NumberingParser drawingHandler, SectionPropertiesReader2 sectionProps) throws Exception
	{
		super(documentPackage, mainPart, document, options, compat, fieldHandler, bodyReader, drawingHandler, sectionProps);

		this.document = document;
		this.elementHandler = bodyReader;
	}

	@Override
	boolean isSectionBased()
	{
		return false;
	}

	@Override
	protected void readBody() throws Exception
	{
		ShapeUtils.prepareReader(this, getDocumentModel().getTrustSettings());

		ThemeReader.readTheme(this);

		// Set XmlParser to preserve space in content by default
		setPreserveSpace("preserve".equals(getSettings().getAttribute("space", "")));

		while (getSettings().moveToNextChild("document"))
		{
			switch (documentElementNames.indexOf(getSettings().getLocalName()))
			{
				// background
				case 0:
					ShapeParser.parseShape(this);
					continue;

				// body
				case 1:
					readBlockContent(document);
					continue;

				default:
					// Other content: start a section and read it as block content
					appendParagraph(document);

					elementHandler.readBlockElement(this);
					continue;
			}
		}

		endSection();

		finishNodeWriting();

		VbaSuppDataReader.readVbaSuppData(this);

		// Customizations part
		CustomizationsReader.readCustomizations(this);

		// Glossary document part
		Part glossaryPart = resolveRelatedPart(getMainPart(), getStyleCache().getGlossaryDocument());

		// The glossary reader fills the tag now held by the document; finishNodeWriting follows
		// its read.
		if (glossaryPart != null)
		{
			document.setGlossaryDocument(new StructuredTag());

			GlossaryReader glossaryReader = DocumentServices.createReader(getDocumentPackage(), glossaryPart, document.getGlossaryDocument(), getDocumentModel(), document.getFieldFactory());

			glossaryReader.read();
			glossaryReader.finishNodeWriting();
		}
	}

	@Deprecated
	public final Document2 getDocument()
	{
		return document;
	}

	/**
	 * Returns the document itself, so the base reader's style and list lookups act on the document
	 * being built.
	 */
	@Override
	public final DrawingDocument getStyles()
	{
		return document;
	}

	private Document2 document;
	private BodyContentReader elementHandler;

	private static final ElementNameTable documentElementNames = new ElementNameTable("background", "body");
}
