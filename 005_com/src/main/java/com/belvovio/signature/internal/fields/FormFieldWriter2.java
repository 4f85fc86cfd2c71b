package com.belvovio.signature.internal.fields;

/**
 * Writes form fields as HTML inputs or text, and writes start, code, separator and end markers
 * for roundtrip fields.
 */
final class FormFieldWriter2 extends FieldHandler
{
	private HtmlFormatOptions options;
	private HtmlOutputContext htmlWriter;
	private RelationshipWriter valueWriter;
	private BookmarkLinkWriter fieldTracker;

	/**
	 * Initializes form field writing with document context and document writers.
	 */
	FormFieldWriter2(Document2 document, HtmlFormatOptions logWriter, TextRunBuilder textWriter,
											  HyperlinkWriter2 styleWriter, HtmlOutputContext contentWriter,
											  RelationshipWriter headerFooterWriter, BookmarkLinkWriter tocWriter)
	{
		super(document, logWriter.getExportTocPageNumbers(), logWriter.getExportTextInputFormFieldAsText(),
            logWriter.getExportRoundtripInformation(), textWriter, styleWriter);

		options = logWriter;
		htmlWriter = contentWriter;
		valueWriter = headerFooterWriter;
		fieldTracker = tocWriter;
	}

	/**
	 * Writes a form field as input element (text, checkbox, select) or text.
	 */
	@Override
	final int handleInline(FormField field)
	{
		switch (field.getType())
		{
			case 70:
				// When text inputs are exported as text, nothing is written here.
				if (!options.getExportTextInputFormFieldAsText())
				{
					fieldTracker.closeLink();
					writer().addElement("input", 1);
					writer().addAttribute("type", "text");
					writer().addAttribute("name", field.getName());

					// Omitted when the maximum length is zero.
					if (field.getMaxLength() != 0)
					{
						writer().addIntAttribute("maxlength", field.getMaxLength());
					}

					writer().addAttribute("value", field.getResult());
					writer().endElement("input");
				}
				break;

			case 71:
				// XHTML 1.1 gets a Wingdings glyph span instead of an input, with separate glyphs
				// for checked and unchecked.
				if (options.useXhtml11())
				{
					{
						ElementTreeWriter esw = writer();
						String hwrule = "span";
						ElementTreeWriter eswCopy = esw;
						esw.addElement(hwrule, 0);
					}
					CssStyleBuilder dict = new CssStyleBuilder();
					dict.setFontFamily("Wingdings");
					// The glyph takes its size from the field's character format.
					dict.setNumberWithPrecision("font-size", field.getCharacterFormat().getSize(), 4);
					htmlWriter.getContentTree().writeStyle(dict);
					String result = field.getChecked() ? "&#xfd;" : "&#x6f;";
					writer().addText(result);
					writer().endElement("span");
				}
				else
				{
					fieldTracker.closeLink();
					writer().addElement("input", 1);
					writer().addAttribute("type", "checkbox");
					writer().addAttribute("name", field.getName());

					if (field.getChecked())
					{
						writer().addAttribute("checked", "checked");
					}

					writer().endElement("input");
				}
				break;

			case 83:
				// In XHTML 1.1, or when drop-downs go out as text, only the selected item is
				// written, and nothing at all when its text is empty.
				if (options.useXhtml11() || options.getExportDropDownFormFieldAsText())
				{
					String selectedText = field.getSelectedItemText();
					if (selectedText.length() != 0)
					{
						valueWriter.writeText(field.getCharacterFormat(), selectedText);
					}
				}
				else
				{
					fieldTracker.closeLink();

					{
						ElementTreeWriter esw = writer();
						String hwrule = "select";
						ElementTreeWriter eswCopy = esw;
						esw.addElement(hwrule, 0);
					}

					writer().addAttribute("name", field.getName());

					for (int i = 0; i < field.getListItems().getCount(); i++)
					{
						{
							ElementTreeWriter esw = writer();
							String hwrule = "option";
							ElementTreeWriter eswCopy = esw;
							esw.addElement(hwrule, 0);
						}

						// Only the item at the selected index is marked; an index matching no item
						// leaves none selected.
						if (i == field.getDropDownSelectedIndex())
						{
							writer().addAttribute("selected", "selected");
						}

						writer().writeString(field.getListItems().get(i));
						writer().endElement("option");
					}

					writer().endElement("select");
				}
				break;

			default:
                // Any type other than the three above is rejected.
                throw new IllegalStateException("Unknown form field type.");
		}

		return 0;
	}

	/**
	 * Called when field result text node is being visited to add a field separator marker for roundtrip fields.
	 */
	@Override
	final void onText(FieldResultNode result)
	{
		// The separator marker sits between the code and result spans, so the field can be rebuilt
		// on import.
		if (isRoundtripField(result.getFieldType()))
		{
			{
				ElementTreeWriter esw = writer();
				String hwrule = "span";
				ElementTreeWriter eswCopy = esw;
				esw.addElement(hwrule, 0);
			}
			CssStyleBuilder rule = new CssStyleBuilder();
			rule.setKeyword("-aw-field-separator", "true");
			htmlWriter.getContentTree().writeStyle(rule);
			writer().endElement("span");
		}
	}

	/**
	 * Called when field end node is being visited to mark the end of roundtrip field display.
	 */
	@Override
	final void onFieldChar(SeparatorNode fieldChar) throws Exception
	{
		// The end marker is written before the base class handles the field character.
		if (isRoundtripField(fieldChar.getFieldType()))
		{
			{
				ElementTreeWriter esw = writer();
				String hwrule = "span";
				ElementTreeWriter eswCopy = esw;
				esw.addElement(hwrule, 0);
			}
			CssStyleBuilder rule = new CssStyleBuilder();
			rule.setKeyword("-aw-field-end", "true");
			htmlWriter.getContentTree().writeStyle(rule);
			writer().endElement("span");
		}

		super.onFieldChar(fieldChar);
	}

	/**
	 * Called when a field entry is being processed to write field markers (start, code) for roundtrip fields.
	 */
	@Override
	protected final void handleField(Field2 field) throws Exception
	{
		// The start and code markers are written before the base class handles the field, so they
		// come before its result.
		if (isRoundtripField(field.getType()))
		{
			{
				ElementTreeWriter esw = writer();
				String hwrule = "span";
				ElementTreeWriter eswCopy = esw;
				esw.addElement(hwrule, 0);
			}
			CssStyleBuilder rule = new CssStyleBuilder();
			rule.setKeyword("-aw-field-start", "true");
			htmlWriter.getContentTree().writeStyle(rule);
			writer().endElement("span");

			{
				ElementTreeWriter esw = writer();
				String hwrule = "span";
				ElementTreeWriter eswCopy = esw;
				esw.addElement(hwrule, 0);
			}
			CssStyleBuilder rule2 = new CssStyleBuilder();
			rule2.setString("-aw-field-code", field.getFieldCode());
			htmlWriter.getContentTree().writeStyle(rule2);
			writer().endElement("span");
		}

		super.handleField(field);
	}

	/**
	 * Determines if a field type should be written as a roundtrip field (preserving field information).
	 */
	private boolean isRoundtripField(int fieldType)
	{
		// Roundtrip markers need the roundtrip option and one of these four field types; other
		// fields get none.
		return options.getExportRoundtripInformation() &&
            (fieldType == 33 || fieldType == 26 ||
                    fieldType == 72 || fieldType == 3);
	}

	/**
	 * Returns the element writer of the output.
	 */
	private ElementTreeWriter writer()
	{
		return htmlWriter.getStyleSheet();
	}
}
