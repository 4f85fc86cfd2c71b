/*
 * Turns the field start, result and end nodes of the document tree into ODF text elements while
 * the exporter walks a paragraph. writeField runs at a field start. It checks that a matching end
 * lies in the same paragraph and gathers the field code text from the following siblings.
 * Depending on the export phase, it then writes automatic styles or opens the ODF element for the
 * field type. writeSimpleField handles the result node, and endField closes whatever writeField
 * left open and lowers the field depth. All three share instance state (instruction, database
 * strings, date field, text flag, last variable name), so they must run in document order for each
 * field, with the context's field depth counting the open fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.words.export.odt.util.Ref;

/// <summary>
/// Writes fields to the ODT output.
/// </summary> 
final class OdtFieldWriter 
{
	/**
	 * Shared exporter that every helper writer below is also built on; it holds the XML writer,
	 * the export phase, the field depth and the in-field, in-header and in-hyperlink flags.
	 */
	private OdtExporter context;

	/**
	 * True when the last top-level start found its matching end in the same paragraph. It starts
	 * true and writeField recomputes it for each top-level field. writeSimpleField reads it to
	 * decide whether the result stays in field mode.
	 */
	private boolean nestedField;
	/**
	 * Field instance of the current start, read by writeDateField for its locked state and result
	 * text.
	 */
	private Field2 dateField;
	/**
	 * Field code text collected by writeField. Every later helper parses its switches from it, and
	 * it keeps its value until the next top-level field resets it.
	 */
	private String instruction;
	/**
	 * Value of the \b argument of a type 59 field, written as a plain run before the field
	 * element.
	 */
	private String databaseName;
	/**
	 * Value of the \f argument of a type 59 field, written as a plain run after the field in
	 * endField.
	 */
	private String databaseColumn;
	/**
	 * Set when writeField wrote a style or element of its own for the field. endField keeps the
	 * in-field flag only when this is set, the depth is above 1 and no footnote reference is open.
	 */
	private boolean wroteText;
	/**
	 * Variable name stored by the last type 6 field, compared with the REF name of later type 3
	 * and 37 fields.
	 */
	private String lastReferenceName;
	/**
	 * Queried with the lowercased DOCPROPERTY name; the switch maps result 0 to paragraph-count,
	 * result 1 to character-count and anything else to a user-defined field.
	 */
	private static final com.belvovio.signature.internal.a.aR docPropertyNames = new com.belvovio.signature.internal.a.aR("paragraphs", "characterswithspaces");
	/**
	 * Set when a type 3 or 37 field directly follows the end of a type 6 field with the same name.
	 * In that case no bookmark-ref is opened, so endField and writeSimpleField must not close one
	 * or write result text.
	 */
	private boolean referenceMatched;
	private RunWriter3 spanWriter;
	private StyleWriter styleWriter;
	private ShapeStyleWriter paragraphWriter;
	private BookmarkTracker bookmarkWriter;

	/**
	 * Builds the four helper writers on the same exporter, so they all write into one XML stream.
	 */
	OdtFieldWriter(OdtExporter context)
	{
		this.context = context;

		this.bookmarkWriter = new BookmarkTracker(context);
		this.styleWriter = new StyleWriter(context);
		this.paragraphWriter = new ShapeStyleWriter(context);
		this.spanWriter = new RunWriter3(context);
		this.nestedField = true;
	}

	/**
	 * Returns 1 without writing when an outer field is already open, raising the depth only.
	 * Otherwise it returns 0 after handing the node to processNode.
	 */
	final int writeField(AbstractField field) throws Exception
	{
		context.setInField(true);
		this.dateField = field.getFieldInstance();
		if (field.getFieldType() == 4)
			wroteText = true;

		// Inner starts are only counted, so that endField's later decrement balances. Type 88 and
		// note fields are never counted, which matches endField.
		if (context.getFieldDepth() > 0)
		{
			if (shouldCountField(field))
				context.setFieldDepth(context.getFieldDepth() + 1);

			return 1;
		}

		// Look for the matching end of this field in the same paragraph.
		int nestingDepth = 0;
		Paragraph2 parentParagraph = field.getParentParagraph();
		this.nestedField = false;
		// Depth rises before the test at each start (22) and falls after it at each end (24). Only
		// an end with the same field type at depth 0 counts as the match. Example: start A, start
		// B, end B, end A gives depth 1 at end B, then 0, so end A matches.
		for (int index = parentParagraph.getChildren().indexOf(field) + 1; index < parentParagraph.getChildren().getCount(); index++)
		{
			Node4 node = parentParagraph.getChildren().get(index);
			if (node.getNodeType() == 22)
				nestingDepth++;

			if (node.getNodeType() == 22 && node.isSameNode(field))
			{
				this.nestedField = false;
				break;
			}

			if (node.getNodeType() == 24 && ((SeparatorNode)node).getFieldType() == field.getFieldType() && nestingDepth == 0)
			{
				this.nestedField = true;
				break;
			}

			if (node.getNodeType() == 24)
				nestingDepth--;
		}

		// Falls back to plain node processing, without raising the depth, in five cases: phase 6,
		// no match found for a non-note field, a CustomXmlElement parent, or a type 71 field with
		// no form field before its end.
		if (!(context.getExportPhase() != 6 && (this.nestedField || OdfHelper.isNoteField(field)) && !(field.getParentNode() instanceof CustomXmlElement) && (field.getFieldType() != 71 || getField(field) != null)))
		{
			context.processNode(field, null);
			return 0;
		}

		if (field.getFieldType() == 59)
		{
			// Cleared again in endField after the matching end is processed.
			context.setInFootnoteRef(true);
		}

		if (field.getFieldType() == 6)
		{
			context.setInHeader(true);
		}

		// Hidden paragraphs are skipped only in the text phase; every other phase still processes
		// them.
		if (field.getParentParagraph().isVisible() || !context.isTextPhase())
		{
			if (OdfHelper.isNoteField(field))
				context.setInNoteBody(true);

			{
				// Resets the per-field strings so that values from the previous field cannot leak
				// into this one.
				this.databaseName = "";
				this.databaseColumn = "";
				this.instruction = "";
			}

			nestingDepth = 0;
			// Walks siblings until the first node of type 23 or 24 at depth 0. Only depth-0 nodes
			// contribute to instruction, so the code of a nested field never ends up in the outer
			// instruction.
			for (Node4 node = field.getNextSibling(); node != null && (node.getNodeType() != 23 && node.getNodeType() != 24 || nestingDepth != 0); node = node.getNextSibling())
			{
				switch (node.getNodeType())
				{
					case 22:
						nestingDepth++;
						break;

					case 24:
						nestingDepth--;
						break;

					default:
						if (nestingDepth == 0 && node.getNodeType() != 23 && com.belvovio.signature.internal.a.fd.zzYH(com.belvovio.signature.internal.a.bp.zzV(node.getText(), ' ')))
							this.instruction = com.belvovio.signature.internal.a.bp.zzk(this.instruction, node.getText());

						break;
				}
			}
			// For type 59, the \b and \f arguments give the text placed before and after the
			// database field.
			if (field.getFieldType() == 59)
			{
				this.databaseName = OdfHelper.getArgument(this.instruction, "\\b");
				this.databaseName = com.belvovio.signature.internal.a.bp.zzV(this.databaseName, '"');

				this.databaseColumn = OdfHelper.getArgument(this.instruction, "\\f");
				this.databaseColumn = com.belvovio.signature.internal.a.bp.zzV(this.databaseColumn, '"');
			}

			// The style phase only emits automatic styles. The content branch below writes the
			// elements that refer to them through getNextStyleName and getDataStyleName.
			if (context.isParagraphPhase())
			{
				if (OdfHelper.isNoteField(field))
					this.styleWriter.writeParagraphStyle(field.getParentParagraph(), false, false);

				// Reset here, then set again by each branch that writes a style.
				this.wroteText = false;

				if (field.getFieldType() == 59)
				{
					this.wroteText = true;
					if (com.belvovio.signature.internal.a.fd.zzYH(this.databaseName))
						this.styleWriter.writeFieldStyle(field);
					if (com.belvovio.signature.internal.a.fd.zzYH(this.databaseColumn))
						this.styleWriter.writeFieldStyle(field);
				}

				// Date and time types need a data style built from the date format in the
				// instruction.
				if (field.getFieldType() == 22 || field.getFieldType() == 21 || field.getFieldType() == 23 || field.getFieldType() == 31 || field.getFieldType() == 32)
				{
					this.wroteText = true;
					this.styleWriter.writeDateStyle(OdfHelper.getDateFormat(this.instruction));
				}

				// The checkbox control needs a graphic style. The content phase later reads the
				// same name through getNextStyleName for draw:style-name.
				if (field.getFieldType() == 71)
				{
					this.wroteText = true;
					StyleState newState = new StyleState(context);
					newState.fontWeight = "top";
					newState.alignment++;
					this.paragraphWriter.setStyleState(newState);

					styleWriter.startStyle(styleWriter.getNextStyleName(), "graphic");
					this.paragraphWriter.writeGraphicProperties(false);
					context.getXmlWriter().endElement("style:style");
				}

				// Any type not listed as simple gets a text style, because it is later wrapped in
				// its own span.
				if (!isSimpleFieldType(field.getFieldType()))
				{
					this.wroteText = true;
					this.styleWriter.writeFieldStyle(field);
				}
			}
			else if (context.getExportPhase() != 5)
			{
				// A bookmark range opens before the field element and is closed by writeRangeEnd
				// after all the groups.
				bookmarkWriter.writeRangeStart(field);

				this.wroteText = true;

				// Each group below only runs when none of the previous groups handled the field.
				boolean handled = true;

				switch (field.getFieldType())
				{
					// Fixed properties leave out text:fixed; the others get text:fixed="false"
					// appended to the element.
					case 15:
						writeDocProperty("text:title", true);
						break;

					case 16:
						writeDocProperty("text:subject", false);
						break;

					case 17:
						writeDocProperty("text:initial-creator", true);
						break;

					case 18:
						writeDocProperty("text:keywords", false);
						break;

					case 19:
						writeDocProperty("text:description", false);
						break;

					case 20:
						writeDocProperty("text:creator", true);
						break;

					case 24:
						writeDocProperty("text:editing-cycles", false);
						break;

					case 25:
						writeDocProperty("text:editing-duration", false);
						break;

					case 60:
						writeDocProperty("text:author-name", false);
						break;

					case 61:
						writeDocProperty("text:author-initials", false);
						break;

					default:
						handled = false;
						break;
				}

				if (!handled)
				{
					handled = true;
					switch (field.getFieldType())
					{
						case 21:
							writeDateField("text:creation-date");
							break;

						case 22:
							writeDateField("text:modification-date");
							break;

						case 23:
							writeDateField("text:print-date");
							break;

						case 31:
							writeDateField("text:date");
							break;

						case 32:
							writeDateField("text:time");
							break;

						default:
							handled = false;
							break;
					}
				}

				if (!handled)
				{
					handled = true;
					switch (field.getFieldType())
					{
						case 41:
						{
							XmlWriter writer = context.getXmlWriter();
							writer.openElement("text:database-next");
							writeDatabaseTable();
							writer.closeElement("text:database-next");
							break;
						}

						case 44:
						{
							XmlWriter writer = context.getXmlWriter();

							writer.openElement("text:database-row-number");
							writeDatabaseTable();
							writer.closeElement("text:database-row-number");
							break;
						}

						// MERGEFIELD argument becomes the column name, and the display text is the
						// name in guillemets, so a MERGEFIELD City shows «City».
						case 59:
						{
							String fieldName = OdfHelper.getArgument(this.instruction, "MERGEFIELD");
							fieldName = com.belvovio.signature.internal.a.bp.zzV(fieldName, '"');
							fieldName = com.belvovio.signature.internal.a.bp.zzV(fieldName, ' ');

							XmlWriter writer = context.getXmlWriter();
							// Write the database name as plain text before the field.
							if (com.belvovio.signature.internal.a.fd.zzYH(this.databaseName))
							{
								// In-field is turned off only while the database name run is
								// written, so that the run is output as ordinary text, and then
								// turned back on.
								context.setInField(false);
								this.spanWriter.writeText((InlineNode) new TextRun8(context.getDocument(), this.databaseName));
								context.setInField(true);
							}

							this.spanWriter.openSpan();
							writer.openElement("text:database-display");
							writer.addAttribute("text:column-name", fieldName);
							writeDatabaseTable();
							context.getXmlWriter().writeString(com.belvovio.signature.internal.a.bp.format("\u00ab{0}\u00bb", fieldName));
							writer.closeElement("text:database-display");
							this.spanWriter.closeSpan();
							break;
						}

						default:
							handled = false;
							break;
					}
				}

				if (!handled)
				{
					handled = true;
					switch (field.getFieldType())
					{
						case 83:
						{
							// A drop-down is written only outside strict schema; in strict schema
							// isSimpleFieldType treats type 83 as simple instead.
							FormField formField = ((BinaryDataNode)field).getFieldCode();
							if (formField != null && !context.getSaveOptions().isStrictSchema11())
							{
								XmlWriter writer = this.context.getXmlWriter();
								this.spanWriter.openSpan();

								// Open tag written raw; each list item becomes a label, followed
								// by the selected item text.
								writer.writeRaw("<text:drop-down>");

								for (String item : formField.getListItems())
								{
									writer.openElement("text:label");
									writer.addLastAttribute("text:value", item);
									writer.closeElement("text:label");
								}

								writer.writeString(formField.getSelectedItemText());

								writer.closeElement("text:drop-down");
								this.spanWriter.closeSpan();
							}
							break;
						}

						case 70:
						{
							// Text input uses the form field's name as its description and its
							// result as the content.
							FormField formField = ((BinaryDataNode)field).getFieldCode();

							if (formField != null)
							{
								XmlWriter writer = context.getXmlWriter();
								this.spanWriter.openSpan();

								writer.openElement("text:text-input");
								writer.addLastAttribute("text:description", formField.getFieldData().getName());
								writer.writeString(formField.getResult());

								writer.closeElement("text:text-input");
								this.spanWriter.closeSpan();
							}
							break;
						}

						case 71:
						{
							// Non-null here, because the guard in this method already passed type
							// 71 fields with no form field to plain processing.
							FormField formField = getField(field);
							XmlWriter writer = context.getXmlWriter();

							// Exact size is used only when the form field says so; otherwise a
							// 9-point square.
							String checkBoxSize = formField.isCheckBoxExactSize()
								? context.formatPoints(formField.getCheckBoxSize())
								: context.formatPoints(9D);

							this.spanWriter.openSpan();
							writer.openElement("draw:control");
							writer.addAttribute("draw:style-name", this.styleWriter.getNextStyleName());
							writer.addAttribute("svg:width", checkBoxSize);
							writer.addAttribute("svg:height", checkBoxSize);
							writer.addAttribute("text:anchor-type", "as-char");
							// Control names come from the list item index, which rises after each
							// checkbox, giving control0, control1 and so on.
							writer.addLastAttribute("draw:control", com.belvovio.signature.internal.a.bp.format("control{0}", context.getListItemIndex()));
							writer.closeElement("draw:control");
							this.spanWriter.closeSpan();

							context.setListItemIndex(context.getListItemIndex() + 1);
							break;
						}

						default:
							handled = false;
							break;
					}
				}

				if (!handled)
				{
					handled = true;
					switch (field.getFieldType())
					{
						case 26:
							writeNumberField("text:page-count");
							break;

						case 27:
							writeNumberField("text:word-count");
							break;

						default:
							handled = false;
							break;
					}
				}

				if (!handled)
				{
					handled = true;
					switch (field.getFieldType())
					{
						case 30:
							// A \p anywhere in the instruction selects the full path display. The
							// attribute travels inside the element name string because
							// writeDocProperty opens the element by that name.
							String advance = this.instruction.indexOf("\\p") == -1 ? "name-and-extension" : "full";
							writeDocProperty(com.belvovio.signature.internal.a.bp.format("text:template-name text:display=\"{0}\"", advance), true);
							break;

						case 29:
						{
							this.spanWriter.openSpan();
							context.getXmlWriter().openElement("text:file-name");

							String display = OdfHelper.getFileNameDisplay(this.instruction);
							context.getXmlWriter().addAttribute("text:display", display);
							// Raw "/>" ends the empty file-name element right after its display
							// attribute.
							context.getXmlWriter().writeRaw("/>");

							this.spanWriter.closeSpan();
							break;
						}

						case 33:
						{
							XmlWriter writer = context.getXmlWriter();
							this.spanWriter.openSpan();

							writer.openElement("text:page-number");

							String numberFormat = OdfHelper.getNumberFormat(this.instruction);
							writer.addAttribute("style:num-format", numberFormat);
							writer.addLastAttribute("text:select-page", "current");

							writer.closeElement("text:page-number");
							this.spanWriter.closeSpan();
							break;
						}

						// Reported as unsupported, but a valid advance text is still written as
						// plain text inside a span.
						case 84:
						{
							context.reportUnsupported(1, "Export of FieldType.FieldAdvance is not supported by ODT format.");
							if (hasValidAdvance())
							{
								this.spanWriter.openSpan();

								String advanceText = getAdvanceText();
								context.getXmlWriter().writeString(advanceText);

								this.spanWriter.closeSpan();
							}
							break;
						}

						case 85:
						{
							// Unknown names become a user-defined field that carries only the
							// property name.
							String docPropertyName = OdfHelper.getArgument(this.instruction, "DOCPROPERTY");
							switch (docPropertyNames.zzWS(docPropertyName.toLowerCase()))
							{
								case 0:
									writeNumberField("text:paragraph-count");
									break;

								case 1:
									writeNumberField("text:character-count");
									break;

								default:
								{
									XmlWriter writer = context.getXmlWriter();
									this.spanWriter.openSpan();
									writer.openElement("text:user-defined");
									writer.addLastAttribute("text:name", docPropertyName);
									writer.closeElement("text:user-defined");
									this.spanWriter.closeSpan();
									break;
								}
							}
							break;
						}

						case 88:
						{
							XmlWriter writer = context.getXmlWriter();
							String hyperlink = OdfHelper.getHyperlink(this.instruction, context.getDocument().getBaseUri(), false);
							// The a element is left open, and endField closes it when the same
							// instruction again yields a hyperlink. The span is opened only
							// outside an existing hyperlink.
							if (hyperlink != null)
							{
								if (!context.isInHyperlink())
									this.spanWriter.openSpan();

								writer.openElement("text:a");
								writer.addAttribute("xlink:type", "simple");
								// Optional \t argument becomes the target frame name.
								String targetName = com.belvovio.signature.internal.a.bp.zzV(OdfHelper.getArgument(this.instruction, "\\t"), '"');
								targetName = com.belvovio.signature.internal.a.bp.zzV(targetName, ' ');
								if (com.belvovio.signature.internal.a.fd.zzYH(targetName))
									writer.addAttribute("office:target-frame-name", targetName);

								writer.addLastAttribute("xlink:href", hyperlink);
							}
							break;
						}

						default:
							handled = false;
							break;
					}
				}

				if (!handled)
				{
					switch (field.getFieldType())
					{
						case 12:
						{
							XmlWriter writer = context.getXmlWriter();
							String seqIdentifier = OdfHelper.getArgument(this.instruction, "SEQ");
							this.spanWriter.openSpan();
							// Sequence element stays open until endField closes it. For SEQ Figure
							// the name is Figure and the formula is ooow:Figure+1.
							writer.openElement("text:sequence");
							if (seqIdentifier != null)
							{
								writer.addAttribute("text:name", seqIdentifier);
								writer.addAttribute("text:formula", com.belvovio.signature.internal.a.bp.format("ooow:{0}+1", seqIdentifier));
							}

							String numberFormat = OdfHelper.getNumberFormat(this.instruction);
							writer.addLastAttribute("style:num-format", numberFormat);
							break;
						}

						case 37:
						case 3:
						{
							// Skips the bookmark-ref when the previous sibling ends a type 6 field
							// whose stored name equals this REF name. The flag set on either side
							// tells endField and writeSimpleField which case applies.
							String referenceName = getReferenceName();
							SeparatorNode separator = com.belvovio.signature.internal.a.th.zzZ(field.getPreviousSibling(), SeparatorNode.class);
							if (!(separator != null && separator.getFieldType() == 6 && com.belvovio.signature.internal.a.bp.equals(referenceName, this.lastReferenceName)))
							{
								this.referenceMatched = false;
								XmlWriter writer = context.getXmlWriter();
								writer.openElement("text:bookmark-ref");

								// Type 37 refers to the page, a " \p" switch to the direction, and
								// anything else to the text.
								if (field.getFieldType() == 37)
									writer.addAttribute("text:reference-format", "page");
								else if (this.instruction.indexOf(" \\p") != -1)
									writer.addAttribute("text:reference-format", "direction");
								else
									writer.addAttribute("text:reference-format", "text");

								writer.addLastAttribute("text:ref-name", referenceName);
							}
							else
								this.referenceMatched = true;

							break;
						}

						case 6:
						{
							XmlWriter writer = context.getXmlWriter();
							String referenceName = OdfHelper.getVariableName(this.instruction);
							this.spanWriter.openSpan();
							writer.openElement("text:variable-set");
							writer.addAttribute("text:name", referenceName);
							writer.addLastAttribute("office:value-type", "string");

							// Value written is the instruction text after the variable name. The
							// name is stored for later REF fields.
							String textValue = this.instruction;
							textValue = OdfHelper.getTextAfter(textValue, referenceName);

							writer.writeString(textValue);
							writer.closeElement("text:variable-set");
							this.spanWriter.closeSpan();

							this.lastReferenceName = referenceName;
							break;
						}

						case 8:
						case 13:
						{
							XmlWriter writer = context.getXmlWriter();

							Paragraph2 paragraph = field.getParentParagraph();
							String paragraphTag = context.getParagraphTag(paragraph);
							// Image index is reset at each index field.
							context.setImageIndex(0);

							String indexType = "text:table-of-content";
							if (field.getFieldType() == 8)
								indexType = "text:alphabetical-index";

							// Closes the current paragraph unless the field is its first child,
							// because the index element cannot sit inside it. The paragraph is
							// reopened after index-body.
							if (!field.isFirstChild())
								writer.endElement(paragraphTag);

							writer.startElement(indexType);

							{
								String indexTag = indexType;
								String sourceTag = com.belvovio.signature.internal.a.bp.format("{0}-source", indexTag);
								String templateTag = com.belvovio.signature.internal.a.bp.format("{0}-entry-template", indexTag);

								XmlWriter source = context.getXmlWriter();

								// When levels has a second entry, it sets both the outline-level
								// attribute and the number of templates; otherwise 9 templates
								// with outline-level 9.
								String[] levels = com.belvovio.signature.internal.a.bp.zzU(com.belvovio.signature.internal.a.bp.zzV(OdfHelper.getArgument(this.instruction, "o"), '"'), '-');
								int level = 9;
								// Style identifier of the first entry level.
								int txtStyle = field.getFieldType() == 13 ? 19 : 10;

								source.startElement(sourceTag);

								if (levels.length > 1)
								{
									source.writeAttribute("text:outline-level", levels[1]);
									level = com.belvovio.signature.internal.a.on.zzZY(levels[1]);
								}
								else
									source.writeIntAttribute("text:outline-level", level);

								source.writeEmptyElement("text:index-title-template");

								// One entry template per level. Level i uses style identifier
								// txtStyle + i, so type 13 at its second level uses identifier 20.
								for (int i = 0; i < level; i++)
								{
									String template = templateTag;
									source.startElement(template);
									source.writeIntAttribute("text:outline-level", i + 1);

									int index = txtStyle + i;
									String styleName = AlignmentParser.getStyleName(context.getDocument().getStyles().getByIdentifier(index));
									source.writeAttribute("text:style-name", styleName);

									source.writeEmptyElement("text:index-entry-chapter");
									source.writeEmptyElement("text:index-entry-text");

									source.startElement("text:index-entry-tab-stop");
									source.writeAttribute("style:type", "right");
									source.writeAttribute("style:leader-char", ".");
									source.endElement("text:index-entry-tab-stop");

									source.writeEmptyElement("text:index-entry-page-number");
									source.endElement(template);
								}

								source.endElement(sourceTag);
							}

							writer.startElement("text:index-body");

							context.startParagraph(paragraph, paragraphTag);
							break;
						}

						case 4:
						{
							XmlWriter writer = context.getXmlWriter();

							// XE and quotes are removed before splitting on ':'. One part gives
							// string-value; two parts give key1 and string-value; more give key1,
							// key2 and string-value as the rest rejoined, so a:b:c:d yields key1
							// a, key2 b and string-value c:d.
							String code = com.belvovio.signature.internal.a.bp.zzV(this.instruction.replace("XE", "").replace("\"", ""), ' ');
							String[] keys = com.belvovio.signature.internal.a.bp.zzU(code, ':');
							int count = keys.length;

							writer.startElement("text:alphabetical-index-mark");
							if (count > 0)
							{
								String attribute = count == 1 ? "text:string-value" : "text:key1";
								writer.writeAttribute(attribute, keys[0]);

								if (count > 1)
								{
									attribute = count == 2 ? "text:string-value" : "text:key2";
									writer.writeAttribute(attribute, keys[1]);

									if (count > 2)
									{
										String tail = keys[2];
										for (int i = 3; i < count; i++)
											tail = com.belvovio.signature.internal.a.bp.format("{0}:{1}", tail, keys[i]);

										writer.writeAttribute("text:string-value", tail);
									}
								}
							}

							writer.endElement("text:alphabetical-index-mark");
							break;
						}

						default:
						{
							// The two groups of types differ only in the wording of the report.
							// Types in neither group pass silently.
							String unsupportedFieldName = NodeTypes.getFieldTypeName(field.getFieldType());
							switch (field.getFieldType())
							{
								case 0:
								case 1:
								case 2:
								case 7:
								case 10:
								case 11:
								case 14:
								case 28:
								case 34:
								case 35:
								case 38:
								case 42:
								case 43:
								case 45:
								case 48:
								case 49:
								case 50:
								case 51:
								case 52:
								case 53:
								case 54:
								case 56:
								case 57:
								case 62:
								case 63:
								case 64:
								case 65:
								case 66:
								case 67:
								case 68:
								case 69:
								case 72:
								case 74:
								case 75:
								case 77:
								case 79:
								case 80:
								case 90:
								case 91:
								case 92:
								case 93:
								case 94:
								case 6301:
								case 6302:
									context.reportUnsupported(1, com.belvovio.signature.internal.a.bp.format("Export of FieldType.{0} is not supported {1}", unsupportedFieldName, "by ODT format."));
									break;

								case 5:
								case 9:
								case 36:
								case 39:
								case 40:
								case 46:
								case 47:
								case 55:
								case 58:
								case 73:
								case 78:
								case 81:
								case 87:
								case 89:
								case 95:
								case 1980:
								case 100500:
									context.reportUnsupported(1, com.belvovio.signature.internal.a.bp.format("Export of FieldType.{0} is not supported {1}", unsupportedFieldName, "to this format by Aspose.Words."));
									break;

								default:
									break;
							}

							// No element of its own was written. A non-simple type still gets a
							// span, which endField closes.
							this.wroteText = false;
							if (!isSimpleFieldType(field.getFieldType()))
								this.spanWriter.openSpan();
							break;
						}
					}
				}

				bookmarkWriter.writeRangeEnd(field);
			}
		}

		// Depth rises only after processNode, so the field's own children are handled while it is
		// still at its outer depth.
		context.processNode(field, null);
		if (shouldCountField(field))
			context.setFieldDepth(context.getFieldDepth() + 1);

		return 0;
	}

	/**
	 * Database name is left out inside text boxes and text frames. The table type is added last,
	 * which ends the start tag.
	 */
	private void writeDatabaseTable() throws Exception
	{
		XmlWriter writer = context.getXmlWriter();

		if (!context.isInTextBox() && !context.isInTextFrame())
			writer.addAttribute("text:database-name", "");

		writer.addAttribute("text:table-name", "");
		writer.addLastAttribute("text:table-type", "table");
	}

	/**
	 * Returns 1 and only lowers the depth for the end of an inner field, meaning depth above 1, or
	 * a type 88 end at any positive depth. Note fields never take that path. Otherwise it returns
	 * 0.
	 */
	final int endField(SeparatorNode separator) throws Exception
	{
		XmlWriter writer = context.getXmlWriter();

		// In-field stays on only while an inner field of a written outer field ends outside a
		// footnote reference.
		if (!(context.getFieldDepth() > 1 && this.wroteText && !context.isInFootnoteRef()))
			context.setInField(false);

		if (!OdfHelper.isNoteField(separator) && (context.getFieldDepth() > 1 || (separator.getFieldType() == 88 && context.getFieldDepth() > 0)))
		{
			context.setFieldDepth(context.getFieldDepth() - 1);
			return 1;
		}

		int fieldType = separator.getFieldType();

		if (fieldType == 6)
			context.setInHeader(false);

		AbstractField field = separator;

		// Look for the matching start of this field in the same paragraph.
		boolean isNested = false;
		AbstractField startField = null;

		if (context.getExportPhase() != 6)
		{
			Paragraph2 paragraph = separator.getParentParagraph();
			int nestingDepth = 0;

			// Mirrors the forward scan in writeField: depth rises at each end and falls at each
			// start, and the match is a start of the same type at depth 0.
			for (int index = paragraph.getChildren().indexOf(field) - 1; index >= 0; index--)
			{
				Node4 node = paragraph.getChildren().get(index);
				if (node.getNodeType() == 24)
					nestingDepth++;

				if (node.getNodeType() == 24 && node.isSameNode(field))
					break;

				if (node.getNodeType() == 22 && ((BinaryDataNode)node).getFieldType() == field.getFieldType() && nestingDepth == 0)
				{
					isNested = true;
					startField = (AbstractField)node;
					break;
				}

				if (node.getNodeType() == 22)
					nestingDepth--;
			}
		}

		// Same fall-back rule as writeField. The depth is not lowered here because writeField did
		// not raise it either.
		if (context.getExportPhase() == 6 || !isNested && !OdfHelper.isNoteField(separator) || separator.getParentNode() instanceof CustomXmlElement
				|| fieldType == 71 && startField != null && getField(startField) == null)
		{
			context.processNode(separator, null);
			return 0;
		}

		if (separator.getParentParagraph().isVisible() || !context.isTextPhase())
		{
			// Style phases only need the note paragraph style. Content is closed in the other
			// branch.
			if (context.isParagraphPhase() || context.getExportPhase() == 5)
			{
				if (OdfHelper.isNoteField(separator))
					this.styleWriter.writeParagraphStyle(separator.getParentParagraph(), false, false);
			}
			else
			{
				bookmarkWriter.writeRangeStart(separator);

				if (separator.getFieldType() == 88)
				{
					// Same test as at the start, so text:a is closed only if it was opened.
					String hyperlink = OdfHelper.getHyperlink(this.instruction, context.getDocument().getBaseUri(), false);
					if (hyperlink != null)
						writer.closeElement("text:a");
				}

				if (separator.getFieldType() == 37 || separator.getFieldType() == 3)
				{
					// Closes the bookmark-ref unless writeField skipped it, then clears the match
					// flag.
					if (!isSelfReference())
					{
						context.getXmlWriter().closeElement("text:bookmark-ref");
						this.referenceMatched = false;
					}
				}

				if (separator.getFieldType() == 12)
					writer.closeElement("text:sequence");

				if (separator.getFieldType() == 6)
					context.setInHeader(false);

				// Reverses the index start: close the paragraph unless it is the first child,
				// close index-body, close the index element, then reopen the paragraph.
				if (separator.getFieldType() == 13 || separator.getFieldType() == 8)
				{
					AbstractField field1 = separator;
					XmlWriter writer1 = context.getXmlWriter();

					Paragraph2 paragraph = field1.getParentParagraph();
					String paragraphTag = context.getParagraphTag(paragraph);

					if (!field1.isFirstChild())
						writer1.endElement(paragraphTag);

					writer1.endElement("text:index-body");
					writer1.endElement();

					context.startParagraph(paragraph, paragraphTag);
				}

				String hyperlink = OdfHelper.getHyperlink(this.instruction, context.getDocument().getBaseUri(), false);
				// Closes the span opened by writeField for non-simple types that did not close
				// their own span. The types listed had already closed theirs. Type 88 qualifies
				// only when its hyperlink resolved and it is not simple.
				if ((!isSimpleFieldType(separator.getFieldType())
						&& (separator.getFieldType() != 84)
						&& (separator.getFieldType() != 59)
						&& (separator.getFieldType() != 27)
						&& (separator.getFieldType() != 24)
						&& (separator.getFieldType() != 25)
						&& (separator.getFieldType() != 18)
						&& (separator.getFieldType() != 16)
						&& (separator.getFieldType() != 19)
						&& (separator.getFieldType() != 30)
						&& (separator.getFieldType() != 70)
						&& (separator.getFieldType() != 83)
						&& (separator.getFieldType() != 71)
						&& (separator.getFieldType() != 6)
						&& (separator.getFieldType() != 29)
						&& (separator.getFieldType() != 61)
						&& (separator.getFieldType() != 60)
						&& (separator.getFieldType() != 15)
						&& (separator.getFieldType() != 17)
						&& (separator.getFieldType() != 20)
						&& (separator.getFieldType() != 23)
						&& (separator.getFieldType() != 31)
						&& (separator.getFieldType() != 32)
						&& (separator.getFieldType() != 22)
						&& (separator.getFieldType() != 21)
						&& (separator.getFieldType() != 85)
						&& (separator.getFieldType() != 33)
						&& (separator.getFieldType() != 26)) && (hyperlink != null || separator.getFieldType() != 88))
					this.spanWriter.closeSpan();

				// Text of the \f argument follows the database field as a plain run.
				if (com.belvovio.signature.internal.a.fd.zzYH(this.databaseColumn))
					this.spanWriter.writeText((InlineNode) new TextRun8(context.getDocument(), this.databaseColumn));

				bookmarkWriter.writeRangeEnd(separator);
			}
		}

		context.processNode(separator, null);

		if (fieldType == 59)
			context.setInFootnoteRef(false);

		// Mirrors shouldCountField, so every counted start is matched by one decrement.
		if (fieldType != 88 && !OdfHelper.isNoteField(separator))
			context.setFieldDepth(context.getFieldDepth() - 1);

		// Frame flag was set in writeSimpleField for type 37.
		if (fieldType == 37)
			context.setInFrame(false);

		if (OdfHelper.isNoteField(separator))
			context.setInNoteBody(false);

		return 0;
	}

	/**
	 * True only when the current REF name equals the stored variable name and writeField actually
	 * skipped the bookmark-ref.
	 */
	private boolean isSelfReference()
	{
		return com.belvovio.signature.internal.a.bp.equals(getReferenceName(), this.lastReferenceName) && this.referenceMatched;
	}

	/**
	 * Returns 1 and does nothing when exactly two fields are open outside a hyperlink. Otherwise
	 * it writes what is needed and returns 0.
	 */
	final int writeSimpleField(FieldResultNode field) throws Exception
	{
		if (context.getFieldDepth() > 1 && !context.isInHyperlink() && context.getFieldDepth() == 2)
			return 1;

		if (context.getExportPhase() == 6 || !field.getParentParagraph().isVisible() && context.isTextPhase())
			return 0;

		if (field.getFieldType() == 37)
			context.setInFrame(true);

		// Field mode continues only when the start found its match and the type is one of those
		// listed. Type 37 is included only outside a hyperlink.
		context.setInField(this.nestedField && (field.getFieldType() == 27
				|| field.getFieldType() == 24
				|| field.getFieldType() == 25
				|| field.getFieldType() == 16
				|| field.getFieldType() == 18
				|| field.getFieldType() == 19
				|| field.getFieldType() == 30
				|| field.getFieldType() == 44
				|| field.getFieldType() == 41
				|| field.getFieldType() == 77
				|| field.getFieldType() == 29
				|| field.getFieldType() == 60
				|| field.getFieldType() == 61
				|| field.getFieldType() == 15
				|| field.getFieldType() == 17
				|| field.getFieldType() == 23
				|| field.getFieldType() == 31
				|| field.getFieldType() == 32
				|| field.getFieldType() == 22
				|| field.getFieldType() == 20
				|| field.getFieldType() == 21
				|| field.getFieldType() == 7
				|| field.getFieldType() == 45
				|| field.getFieldType() == 70
				|| field.getFieldType() == 83
				|| field.getFieldType() == 71
				|| field.getFieldType() == 6
				|| field.getFieldType() == 3
				|| (field.getFieldType() == 37 && !context.isInHyperlink())
				|| field.getFieldType() == 85
				|| field.getFieldType() == 26
				|| field.getFieldType() == 33
				|| field.getFieldType() == 59
				|| field.getFieldType() == 12));

		if (((field.getFieldType() == 3
				|| field.getFieldType() == 37)
					&& !isSelfReference()
					|| field.getFieldType() == 12)
					&& !context.isParagraphPhase()
					&& (context.getExportPhase() != 5)
					&& !context.isInHyperlink())
			// For REF, PAGEREF and SEQ fields the result text is written directly.
		{
			int fieldType = field.getFieldType();
			AbstractField field1 = field;
			Node4 lastNode = field1.getNextSibling();
			String resultText = "";
			// Concatenates the text of the following nodes, walked with findNextNode, until a
			// SeparatorNode is reached, and writes it inside the open element.
			while (lastNode != null && !(lastNode instanceof SeparatorNode && fieldType == field1.getFieldType()))
			{
				resultText = com.belvovio.signature.internal.a.bp.format("{0}{1}", resultText, lastNode.getText());
				lastNode = lastNode.findNextNode();
			}

			context.getXmlWriter().writeString(resultText);
		}

		context.processNode(field, null);

		// Closes the bookmark range opened by writeField, under the same visibility and phase
		// conditions.
		if ((field.getParentParagraph().isVisible() || !context.isTextPhase()) && !context.isParagraphPhase() && context.getExportPhase() != 5)
			bookmarkWriter.writeRangeEnd(field);

		return 0;
	}

	/**
	 * For isFixed false, the text:fixed="false" attribute text follows the element name. A raw
	 * "/>" then ends the empty element.
	 */
	private void writeDocProperty(String builtinPropName, boolean isFixed) throws Exception
	{
		String boolFixed = !isFixed ? " text:fixed=\"false\"" : "";
		this.spanWriter.openSpan();
		context.getXmlWriter().openElement(builtinPropName);
		context.getXmlWriter().writeString(boolFixed);
		context.getXmlWriter().writeRaw("/>");
		this.spanWriter.closeSpan();
	}

	private void writeDateField(String property) throws Exception
	{
		XmlWriter writer = context.getXmlWriter();

		this.spanWriter.openSpan();
		writer.openElement(property);

		// Locked results are parsed as dates. If parsing fails, a fixed default date value is used
		// instead.
		if (this.dateField.isLocked())
		{
			// A locked field keeps its result, so it is written as a fixed date value.
			Ref<com.belvovio.signature.internal.a.cR> utcDate = new Ref<>(null);
			boolean isDefaultDate = !com.belvovio.signature.internal.a.cR.a(this.dateField.getResult(), com.belvovio.signature.internal.a.cI.cDe(), 24, utcDate);
			com.belvovio.signature.internal.a.cR localDate = utcDate.get();
			if (isDefaultDate)
				localDate = com.belvovio.signature.internal.a.cR.hhd;
			String dateFormat = OdfHelper.getDateFormat(this.instruction);
			// Pattern puts the day before the month or after it, depending on how "D" and "M"
			// compare in the instruction's date format.
			String dateType = com.belvovio.signature.internal.a.fd.zzX(dateFormat, "D") < com.belvovio.signature.internal.a.fd.zzX(dateFormat, "M")
				? "yyyy-dd-MMTHH:mm:ss"
				: "yyyy-MM-ddTHH:mm:ss";

			writer.addAttribute("text:date-value", localDate.a(dateType, com.belvovio.signature.internal.a.cI.cDe()));
			writer.addAttribute("text:fixed", "true");
		}

		// With a date format, the data-style attribute ends the start tag; without one, a raw ">"
		// ends it before the result text.
		if (com.belvovio.signature.internal.a.fd.zzYH(OdfHelper.getDateFormat(this.instruction)))
			writer.addLastAttribute("style:data-style-name", this.styleWriter.getDataStyleName());
		else
			writer.writeRaw(">");

		writer.writeString(this.dateField.getResult());

		writer.closeElement(property);
		this.spanWriter.closeSpan();
	}

	private void writeNumberField(String property) throws Exception
	{
		XmlWriter writer = context.getXmlWriter();

		this.spanWriter.openSpan();
		writer.openElement(property);

		String numberFormat = OdfHelper.getNumberFormat(this.instruction);
		writer.addLastAttribute("style:num-format", numberFormat);

		writer.closeElement(property);
		this.spanWriter.closeSpan();
	}

	/**
	 * Returns the first type 25 sibling that comes before any type 24 node. It returns null when
	 * an end or the end of the siblings comes first.
	 */
	private static FormField getField(AbstractField field)
	{
		Node4 node = field.getNextSibling();
		while (node != null && node.getNodeType() != 25)
		{
			if (node.getNodeType() == 24)
				return null;

			node = node.getNextSibling();
		}

		return (FormField)node;
	}

	private String getReferenceName()
	{
		// REF argument of the instruction, passed through the same steps used for the MERGEFIELD
		// and \t arguments.
		String referenceName = OdfHelper.getArgument(this.instruction, "REF");
		referenceName = com.belvovio.signature.internal.a.bp.zzV(referenceName, '"');
		referenceName = com.belvovio.signature.internal.a.bp.zzV(referenceName, ' ');
		return referenceName;
	}

	private boolean hasValidAdvance()
	{
		String advanceText = getAdvanceText();
		// Valid only when the text passes the check and contains no backslash (0x5C).
		return com.belvovio.signature.internal.a.fd.zzYH(advanceText) && advanceText.indexOf(0x5C) == -1;
	}

	private String getAdvanceText()
	{
		// Takes the text after "advance", found case-insensitively; the 7 skips the word itself.
		String text = this.instruction.substring(this.instruction.toLowerCase().indexOf("advance") + 7);
		return com.belvovio.signature.internal.a.bp.zzV(text, ' ');
	}

	private static boolean shouldCountField(AbstractField field)
	{
		// Type 88 and note fields never change the field depth at their start or their end.
		return field.getFieldType() != 88 && !OdfHelper.isNoteField(field);
	}

	/**
	 * Types written without a field element or span of their own. Type 88 counts only inside a
	 * hyperlink, 83 only under strict schema, and 84 only when its advance text is not valid, so
	 * the result depends on the current instruction.
	 */
	private boolean isSimpleFieldType(int fieldType)
	{
		return (fieldType == 88 && context.isInHyperlink())
				|| (fieldType == 83 && context.getSaveOptions().isStrictSchema11())
				|| fieldType == 91
				|| fieldType == 1
				|| fieldType == 0
				|| fieldType == 39
				|| fieldType == 94
				|| fieldType == 47
				|| fieldType == 50
				|| fieldType == 68
				|| fieldType == 8
				|| fieldType == 14
				|| fieldType == 56
				|| fieldType == 90
				|| fieldType == 51
				|| fieldType == 44
				|| fieldType == 75
				|| fieldType == 41
				|| fieldType == 42
				|| fieldType == 72
				|| fieldType == 28
				|| fieldType == 48
				|| fieldType == 77
				|| fieldType == 35
				|| fieldType == 2
				|| fieldType == 11
				|| fieldType == 43
				|| fieldType == 10
				|| fieldType == 57
				|| fieldType == 73
				|| fieldType == 74
				|| fieldType == 13
				|| fieldType == 62
				|| fieldType == 61
				|| fieldType == 63
				|| fieldType == 6301
				|| fieldType == 6302
				|| fieldType == 92
				|| fieldType == 80
				|| fieldType == 64
				|| fieldType == 69
				|| fieldType == 54
				|| fieldType == 53
				|| fieldType == 52
				|| fieldType == 79
				|| fieldType == 89
				|| fieldType == 38
				|| fieldType == 34
				|| fieldType == 93
				|| fieldType == 77
				|| fieldType == 7
				|| fieldType == 45
				|| fieldType == 3
				|| fieldType == 37
				|| fieldType == 65
				|| fieldType == 66
				|| fieldType == 4
				|| (fieldType == 84 && !hasValidAdvance())
				|| fieldType == 9;
	}
}
