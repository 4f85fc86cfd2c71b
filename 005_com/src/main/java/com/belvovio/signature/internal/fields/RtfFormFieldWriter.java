/*
 * Writes RTF field groups and form field data. The field methods open and close groups across
 * calls: writeFieldFlags leaves the field group and its instruction group open, writeFieldResult
 * closes the instruction group and opens the result group, and writeFieldResultBlock closes the
 * instruction group, may write an empty result group, and closes the field. Callers must pair
 * these calls so the group nesting balances.
 */
package com.belvovio.signature.internal.fields;

final class RtfFormFieldWriter
{
	private RtfContext rtfContext;

	RtfFormFieldWriter(RtfContext rtfContext)
	{
		this.rtfContext = rtfContext;
	}

	final void writeFieldFlags(boolean locked, boolean dirty)
		throws Exception
	{
		rtfContext.getWriter().openControlGroup("\\field");
		rtfContext.getWriter().writeFlag("\\fldlock", locked);
		rtfContext.getWriter().writeFlag("\\flddirty", dirty);
		rtfContext.getWriter().openControlGroup("\\*\\fldinst");
	}

	final void writeFieldInstance(String fieldCode, RunProperties2 runProperties, boolean locked)
		throws Exception
	{
		// Field instances are always written with the dirty flag off; the code text goes in its
		// own group carrying the run properties.
		writeFieldFlags(locked, false);
		rtfContext.getWriter().openGroup();
		rtfContext.getTextHandler().writeRunProperties(runProperties, true);
		rtfContext.getWriter().writeText(fieldCode);
		rtfContext.getWriter().closeGroup();
	}

	final void writeFieldResult()
		throws Exception
	{
		rtfContext.getWriter().endGroup();
		rtfContext.getWriter().openControlGroup("\\fldrslt");
	}

	final void writeFieldResultBlock(boolean required)
		throws Exception
	{
		rtfContext.getWriter().endGroup();
		// When required is false an empty result group is written before the field closes; when
		// true the field ends with no result group.
		if (!required)
		{
			rtfContext.getWriter().openControlGroup("\\fldrslt");
			rtfContext.getWriter().endGroup();
		}
		rtfContext.getWriter().endGroup();
	}

	final void writeFormField(FormField formField)
		throws Exception
	{
		RtfWriter writer;
		(writer = rtfContext.getWriter()).openControlGroup("\\*\\formfield");
		FormFieldSettings settings = formField.getFieldData();
		int typeIndex;
		writer.writeControlWord("\\fftype", typeIndex = formField.getTypeIndex());
		writer.writeFlag("\\ffownhelp", settings.isMultiLine());
		writer.writeFlag("\\ffownstat", settings.isReadOnly());
		// \ffprot is written when the field is not enabled, the inverse of that setting.
		writer.writeFlag("\\ffprot", !settings.getEnabled());
		writer.writeFlag("\\ffrecalc", settings.isLocked());
		writer.writeGroup("\\*\\ffname", settings.getName());
		writer.writeGroup("\\*\\ffhelptext", settings.getHelpText());
		writer.writeGroup("\\*\\ffstattext", settings.getStatusText());
		writer.writeGroup("\\*\\ffentrymcr", settings.getEntryMacro());
		writer.writeGroup("\\*\\ffexitmcr", settings.getExitMacro());
		writer.writeControlWord("\\ffres", ShapeUtils.getFormResult(settings, formField.getTypeIndex()));
		// The common words are written before this switch, so an unknown type throws with the
		// formfield group still open.
		switch (formField.getType())
		{
			case 70:
				int textInputType;
				writer.writeControlWord("\\fftypetxt", textInputType = settings.getTextInputType());
				writer.writeControlWord("\\ffmaxlen", settings.getTextInputLength());
				writer.writeGroup("\\*\\ffdeftext", settings.getTextInputDefault());
				writer.writeGroup("\\*\\ffformat", settings.getTextInputFormat());
				break;
			case 71:
				writer.writeFlag("\\ffsize1", !settings.isAllowMultiple());
				writer.writeControlWord("\\ffhps", settings.getIndent());
				writer.writeControlWord("\\ffdefres", settings.isChecked() ? 1 : 0);
				break;
			case 83:
				// List entries and their words are written only when there is at least one option.
				if (settings.getOptions().getCount() > 0)
				{
					writer.writeControlWord("\\ffhaslistbox");
					writer.writeControlWord("\\ffdefres", settings.getBorderWidth());
					for (int i = 0; i < settings.getOptions().getCount(); i++)
					{
						writer.writeGroup("\\*\\ffl", settings.getOptions().get(i));
					}
				}
				break;
			default:
				throw new IllegalStateException("Unknown form field type.");
		}
		writer.endGroup();
	}
}
