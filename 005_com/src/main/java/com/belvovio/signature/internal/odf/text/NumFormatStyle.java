/*
 * Holds an element with the num-format and num-letter-sync attributes and its text content. Child
 * elements are skipped, while text nodes of types 3, 13 and 14 are joined into text. writeXml
 * emits the attributes that are set, followed by the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.document.engine.model.lookup.NameTable;
import com.belvovio.signature.internal.core.document.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlWriter;

public class NumFormatStyle extends ElementBase
{
	private String numFormat;
	/**
	 * Tri-state: setDefaults puts -1 here for "absent", and writeXml writes "true" only for 1.
	 */
	private byte letterSync;
	private String text;

	/**
	 * This table holds only attribute names, so in readXml the child-element switch always falls
	 * to its default and skips the child.
	 */
	private static final NameTable NAMES = new NameTable(
		"style:num-format",
		"style:num-letter-sync");

	@Override
    protected void readXml(XmlReader reader) {
		final String requiredEndElement = reader.super_();

		readAttributes(reader);
		if (reader.short_())
		{
			return;
		}


		// node types: 1 = element, 15 = end element, 3/13/14 = text and whitespace
		boolean skipRead = false;
		while ((skipRead && !reader.const_() || reader.case_())
			&& (reader.import__2() != 15 || !StringUtils.equalsNullSafe(reader.super_(), requiredEndElement)))
		{
			skipRead = false;
			switch (reader.import__2())
			{
				case 1:
					{
						switch (NAMES.indexOf(reader.super_()))
						{
							default: 
								reader.ax_(); skipRead = true; break;
						}
					}
				break;
				case 3:
				case 13:
				case 14:
					// Text pieces, including ones that come after a skipped child, are joined in
					// document order into one string.
					text = StringUtils.concat(text, reader.switch_());
				break;
			}
		}
	}


	private void readAttributes(XmlReader reader)
	{
		while (reader.byte_())
		{
			if ("xmlns".equals(reader.public_()))
			{
				continue;
			}

			boolean handled = true;

			switch (NAMES.indexOf(reader.throw_()))
			{
				// Example: style:num-format="1" stores "1"; an attribute missing from the table
				// leaves both fields untouched.
				case 0: 
					numFormat = reader.switch_();
					break;
				case 1: 
					letterSync = parseBooleanValue(reader.switch_());
					break;
				default: handled = false; break;
			}

			if (handled)
			{
				continue;
			}

			switch (NAMES.indexOf(resolveQualifiedName(reader)))
			{
				case 0:
					numFormat = reader.switch_();
					break;
				case 1:
					letterSync = parseBooleanValue(reader.switch_());
					break;
				default: break;
			}
		}

		reader.new_();
	}

	public NumFormatStyle(XmlReader reader)
	{
		readFrom(reader);
	}

	public NumFormatStyle()
	{
		// Default value fill
		resetState();
	}

      @Override
    protected void setDefaults() {
		letterSync = -1;
	}

      @Override
    protected void initDelegates() {

	}

      @Override
    protected void initRequiredElements() {

	}

	@Override
	public void writeXml(String p, XmlWriter w, String s) {
		w.if__5(p, s, null);
		if (numFormat != null)
		{
			w.if__2("style:num-format", numFormat);
		}
		if (letterSync != -1)
		{
			w.if__2("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}


		// Text is written after the attributes, because XML output needs all attributes before any
		// content.
		if (text != null)
		{
			w.byte_(text);
		}


		w.new_();
	}
}
