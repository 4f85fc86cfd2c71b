/*
 * Writes drawing shapes into the document writer's output, often wrapped in field codes. Inline
 * shapes of type 201 become CONTROL fields. Types 75 and -2 may sit inside a hyperlink field, and
 * linked pictures of type 75 inside an INCLUDEPICTURE field. Other inline shapes go inside a SHAPE
 * field when they have one. Non-inline shapes get a header entry when top-level, and OLE objects
 * also get text box numbering, a control field and a subdocument. Every path that writes shape
 * bytes ends in writeShapeContent, which writes the record and then patches its size in place.
 */
package com.belvovio.signature.internal.fields;

final class ShapeFieldWriter
{
	private DocumentWriter document;
	private ShapeTableWriter writer;
	private static RunProperties2 emptyProps = new RunProperties2();

	ShapeFieldWriter(DocumentWriter document)
	{
		this.document = document;
		writer = new ShapeTableWriter(document.getDocument(), null);
	}

	/**
	 * Each visit method returns defaultResult, so callers always receive 0.
	 */
	final int visitNode(Paragraph paragraph) throws Exception
	{
		writeShape(paragraph);

		return defaultResult();
	}

	static int defaultResult()
	{
		return 0;
	}

	/**
	 * The shape is always written, but it is registered as a text box only when it has child
	 * nodes.
	 */
	final int visitShapeWithChildren(DrawingShape textBox) throws Exception
	{
		writeShape(textBox);
		if (textBox.hasChildNodes())
		{
			writeTextBoxField(textBox);
		}

		return defaultResult();
	}

	/**
	 * A group writes nothing of its own here, only its text content as a subdocument, and only
	 * when it has child nodes.
	 */
	final int visitShapeGroup(DrawingShape shape) throws Exception
	{
		if (shape.hasChildNodes())
		{
			writeSubdocument(shape);
		}

		return defaultResult();
	}

	/**
	 * Switches the writer to the text box variant of the current subdocument type, then registers
	 * a shape record of kind 1 and index -1. The id returned by addShapeRecord, not the shape's
	 * own id, is stored in the text box entry and used for numbering.
	 */
	private void writeTextBoxField(ShapeBase textBox)
	{
		document.setSubdocType(LanguageIdMapper.getTextBoxSubdocType(document.getSubdocType()));

		ShapeRecord shpRecord = new ShapeRecord();
		shpRecord.kind = 1;
		shpRecord.index = -1;

		shpRecord.shapeId = textBox.getId();
		int spid = document.addShapeRecord(shpRecord);

		TextBoxEntry aItem = new TextBoxEntry();
		aItem.shapeId = spid;
		document.addTextBoxEntry(aItem);

		// 32767 is the largest signed 16-bit value; above it only a warning is issued and writing
		// continues.
		if (spid > 32767)
		{
			document.warn("Too many textboxes, document can have problem while opened in MS Word.");
		}

		int firstLinkId = ShapeUtils.getFirstLinkId(spid);

		if (textBox.isOleObject())
		{
			((DrawingShape) textBox).getOleFormat().setFirstTextBoxIndex(firstLinkId);
		}
		else
		{
			// Numbers every text box of the linked chain.
			for (ShapeBase aTextBox = textBox; aTextBox != null; aTextBox = aTextBox.getNextLinkId() != 0
					? (ShapeBase) document.getShapeRegistry().shapesById.get(aTextBox.getNextLinkId())
					: null)
			{
				// Example: firstLinkId 5 and a chain of three boxes gives indexes 5, 6 and 7. The
				// chain stops at a next link id of 0.
				aTextBox.setTextBoxIndex(firstLinkId++);
			}
		}
	}

	/**
	 * The text content is written through the document before closeSubdocument is called.
	 */
	private void writeSubdocument(DrawingShape shape) throws Exception
	{
		Paragraph2 paragraph = new Paragraph2(shape.getTextContent());
		paragraph.write(document);

		document.closeSubdocument();
	}

	private void writeShape(ShapeBase shape) throws Exception
	{
		if (shape.isInline())
		{
			switch (shape.getShapeType())
			{
			case 201:
				writeControl((DrawingShape) shape);
				break;

			// Both types share the hyperlink wrapper. The same getHRef check opens field 88 here
			// and closes it below, so start and end always pair up.
			case 75:
			case -2:
				if (!shape.isImage())
				{
					((DrawingShape) shape).initImageData();
				}

				if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(((DrawingShape) shape).getHRef()))
				{
					document.writeFieldStart(88, emptyProps);
					HyperlinkField2 fieldInfo = new HyperlinkField2(
							com.belvovio.signature.internal.pdf.UriUtils.getAddress(((DrawingShape) shape).getHRef()),
							com.belvovio.signature.internal.pdf.UriUtils.getSubAddress(((DrawingShape) shape).getHRef()),
							((DrawingShape) shape).getScreenTip(), ((DrawingShape) shape).getTarget());
					document.writeText(fieldInfo.toString(), emptyProps);

					document.writeFieldSeparator(emptyProps);
				}

				// Only type 75 looks at image linking; type -2 is written as a control field.
				if (shape.getShapeType() == 75)
				{
					if (((DrawingShape) shape).getImageData().isLink())
					{
						// When link fields are suppressed, the picture content is still written,
						// just without the INCLUDEPICTURE start, separator and end.
						if (!document.suppressLinkFields())
						{
							document.writeFieldStart(67, emptyProps);

							// The escaped source name replaces {0}. For a link-only image, "\d "
							// is appended after the trailing space.
							String field = com.belvovio.signature.internal.pdf.StringHelper.format(
									" INCLUDEPICTURE {0} \\* MERGEFORMAT ",
									FieldCleaner.escapeArgument(((DrawingShape) shape).getImageData().getSourceFullName()));

							if (((DrawingShape) shape).getImageData().isLinkOnly())
							{
								field = com.belvovio.signature.internal.pdf.StringHelper.concat(field, "\\d ");
							}
							document.writeText(field, emptyProps);

							document.writeFieldSeparator(emptyProps);
						}

						writeShapeContent((DrawingShape) shape);

						if (!document.suppressLinkFields())
						{
							document.writeFieldEnd(67, emptyProps, true);
						}
					}
					else
					{
						writeShapeContent((DrawingShape) shape);
					}
				}
				else
				{
					writeControl((DrawingShape) shape);
				}

				if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(((DrawingShape) shape).getHRef()))
				{
					document.writeFieldEnd(88, emptyProps, true);
				}
				break;

			default:
				if (shape.hasShapeField())
				{
					// The shared static emptyProps is cloned before revisions are copied in, so
					// other fields keep using unchanged properties.
					RunProperties2 props = emptyProps;
					if (shape.getRunProperties().hasRevisions())
					{
						props = (RunProperties2) emptyProps.cloneProperties();

						shape.getRunProperties().copyRevision(props, 14);

						shape.getRunProperties().copyRevision(props, 12);
					}

					document.writeFieldStart(95, props);
					document.writeText(" SHAPE  \\* MERGEFORMAT ", props);
					document.writeFieldSeparator(props);

					// The header and the content both fall between the separator and the end, in
					// the field's result part.
					writeShapeHeader(shape);

					writeShapeContent(shape);

					document.writeFieldEnd(95, props, true);
				}
				else
				{
					writeShapeContent(shape);
				}

				break;
			}
		}
		else
		{
			// Non-inline shapes get a header only when top-level, and only OLE objects write
			// anything more.
			if (shape.isTopLevel())
			{
				writeShapeHeader(shape);
			}

			if (shape.isOleObject())
			{
				DrawingShape aShape = (DrawingShape) shape;
				writeTextBoxField(aShape);
				Paragraph2 boxTextController = new Paragraph2(shape.getTextContent());
				document.pushController(boxTextController);
				// The wrap type is forced to 0 only around writeControl and then restored, inside
				// the pushed text controller.
				int checkedWrapType = aShape.getWrapType();
				aShape.setWrapType(0);
				writeControl(aShape);
				aShape.setWrapType(checkedWrapType);
				document.popController(boxTextController);

				writeSubdocument(aShape);
			}
		}
	}

	/**
	 * Picks the field type and code from the shape type. For -2, a linked OLE gives 56 with a link
	 * code, and otherwise 58 with an embed code. 201 gives 87 with a CONTROL code built from the
	 * prog id. Any other type throws IllegalStateException.
	 */
	private void writeControl(DrawingShape shape) throws Exception
	{
		int fieldType;
		String fieldCode;

		switch (shape.getShapeType())
		{
		case -2:
			if (shape.getOleFormat().isLink())
			{
				fieldType = 56;
				fieldCode = LinkField2.toFieldCode(shape.getOleFormat());
			}
			else
			{
				fieldType = 58;
				fieldCode = EmbedField.buildCode(shape.getOleFormat().getProgId());
			}

			break;
		case 201:
			fieldType = 87;
			String clsId = shape.getOleFormat().getProgId();

			fieldCode = com.belvovio.signature.internal.pdf.StringHelper.format(" CONTROL {0} \\s ", clsId);

			break;
		default:
			throw new IllegalStateException("Unexpected shape type.");
		}

		document.writeFieldStart(fieldType, emptyProps);

		document.writeText(fieldCode, emptyProps);

		NumberedItem numberedItem = shape.getOleFormat().getNumberedItem();
		// The numbered item's id goes into the object separator, or 0 when there is none.
		document.writeObjectSeparator(emptyProps, numberedItem != null ? shape.getOleFormat().getNumberedItem().getId() : 0);

		writeShapeContent(shape);

		document.writeFieldEnd(fieldType, emptyProps, true);
	}

	/**
	 * Records the stream position before writing the start-of-heading char, and InlineState points
	 * at that offset. The record, any link-only source name and the shape tree follow. The second
	 * write lands over the first, so the record must encode to the same length both times.
	 * Example: headerPos 1000 and endPos 1240 give headerSize 240.
	 */
	private void writeShapeContent(ShapeBase shape) throws Exception
	{
		boolean inline = shape.isInline();

		com.belvovio.signature.internal.pdf.PageSource pageSource = document.getOutput().getBaseStream();
		com.belvovio.signature.internal.pdf.DataWriter output = document.getOutput();

		int headerPos = (int) pageSource.getPosition();

		InlineState state = new InlineState();
		state.hasDataOffset = true;
		state.dataOffset = headerPos;

		// Shapes inside a SHAPE field use empty properties here, because the field runs carry
		// them.
		RunProperties2 props = shape.hasShapeField() ? emptyProps : shape.getRunProperties();
		document.writeSpecialChar(ControlChars.START_OF_HEADING, props, state);

		ShapeRecord2 rec = new ShapeRecord2(shape);
		rec.write(output);

		if (shape.canHaveImage())
		{
			DrawingShape shapeWithImage = (DrawingShape) shape;
			if (shapeWithImage.getImageData().isLinkOnly())
			{
				ShapeUtils.writeString(shapeWithImage.getImageData().getSourceFullName(), Integer.MAX_VALUE, output, false, false);
			}
		}

		ShapeTreeBuilder.write(shape, output);

		int endPos = (int) pageSource.getPosition();

		// The record is written again once the size of its content is known.
		rec.headerSize = endPos - headerPos;

		pageSource.seek(headerPos);
		rec.write(output);

		// The stream is returned to the end so later writes append after the shape.
		pageSource.seek(endPos);
	}

	/**
	 * Adds the shape to the shape table under the current subdocument index, registers its anchor
	 * and writes a backspace char with the default inline state.
	 */
	private void writeShapeHeader(ShapeBase shape) throws Exception
	{
		shape.isTopLevel();

		writer.addShape(shape, LanguageIdMapper.getSubdocIndex(document.getSubdocType()));

		ShapeAnchor anchorItem = new ShapeAnchor(shape);
		document.addAnchor(anchorItem);

		document.writeSpecialChar(SymbolStrings.backspaceChar, shape.getRunProperties(), DocumentWriter.defaultInlineState);
	}

	final ShapeTableWriter getWriter()
	{
		return writer;
	}
}
