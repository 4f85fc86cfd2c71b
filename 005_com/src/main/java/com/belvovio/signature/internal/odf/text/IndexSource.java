/*
 * Maps an index-source element to fields and back. readXml reads four attributes, then the
 * children object-index-source and index-body into nested objects. writeXml emits the element with
 * the attributes that are set and both children. The reader constructor fills the object through
 * readFrom. The no-argument constructor calls resetState, and the setDefaults and
 * initRequiredElements overrides here hold the default values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.document.engine.model.lookup.NameTable;
import com.belvovio.signature.internal.core.document.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.engine.ms.System.Xml.XmlWriter;

public class IndexSource extends ElementBase
{
	private String styleName;
	private String name;
	/**
	 * Tri-state flag: setDefaults puts -1 here to mean the attribute was absent. writeXml emits
	 * "true" only for 1 and "false" for any other value.
	 */
	private byte isProtected;
	private String protectionKey;

  // Contents
	private ObjectIndexSource objectIndexSource;
	private IndexBody indexBody;

	/**
	 * Positions 0-1 are child element names and 2-5 are attribute names; the case labels in
	 * readXml and readAttributes depend on this order.
	 */
	private static final NameTable NAMES = new NameTable(
		"object-index-source",
		"index-body",
		"text:style-name",
		"text:name",
		"text:protected",
		"text:protection-key");

	@Override
    protected void readXml(XmlReader reader) {
		// The opening element's name is kept so the loop below stops only at an end element (type
		// 15) with this same name.
		final String requiredEndElement = reader.super_();

		readAttributes(reader);
		if (reader.short_())
		{
			return;
		}


		// node types: 1 = element, 15 = end element
		boolean skipRead = false;
		// After an unknown child is skipped, skipRead makes this test call const_ instead of
		// case_, so the reader is not moved twice.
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
							case 0: 
								// A second object-index-source child replaces the first, because
								// the field is overwritten.
								objectIndexSource = new ObjectIndexSource(reader);
								break;
							case 1: 
								indexBody = new IndexBody(reader);
								break;
							default: 
								// Unknown child elements go to ax_, and the next loop test is told
								// not to call case_.
								reader.ax_(); skipRead = true; break;
						}
					}
				break;
			}
		}
	}


	private void readAttributes(XmlReader reader)
	{
		// Each attribute is matched first by the name from throw_ and, failing that, by
		// resolveQualifiedName, so either form reaches the same field; xmlns attributes are passed
		// over.
		while (reader.byte_())
		{
			if ("xmlns".equals(reader.public_()))
			{
				continue;
			}

			boolean handled = true;

			switch (NAMES.indexOf(reader.throw_()))
			{
				case 2: 
					styleName = reader.switch_();
					break;
				case 3: 
					name = reader.switch_();
					break;
				case 4: 
					isProtected = parseBooleanValue(reader.switch_());
					break;
				case 5: 
					protectionKey = reader.switch_();
					break;
				default: handled = false; break;
			}

			if (handled)
			{
				continue;
			}

			switch (NAMES.indexOf(resolveQualifiedName(reader)))
			{
				case 2:
					styleName = reader.switch_();
					break;
				case 3:
					name = reader.switch_();
					break;
				case 4:
					isProtected = parseBooleanValue(reader.switch_());
					break;
				case 5:
					protectionKey = reader.switch_();
					break;
				default: break;
			}
		}

		reader.new_();
	}

	public IndexSource(XmlReader reader)
	{
		readFrom(reader);
	}

	public IndexSource()
	{
		// Default value fill
		resetState();
	}

      @Override
    protected void setDefaults() {
		isProtected = -1;
	}

      @Override
    protected void initDelegates() {

	}

      @Override
    protected void initRequiredElements() {

		// writeXml calls both children without a null check, so a default-constructed object
		// depends on these instances.
		objectIndexSource = new ObjectIndexSource();
		indexBody = new IndexBody();
	}

	@Override
	public void writeXml(String p, XmlWriter w, String s) {
		w.if__5(p, s, null);
		// style-name and protection-key are optional and are written only when non-null.
		if (styleName != null)
		{
			w.if__2("text:style-name", styleName);
		}
		w.if__2("text:name", name);
		// -1 means no value was read or set, so the attribute is omitted rather than written as
		// "false".
		if (isProtected != -1)
		{
			w.if__2("text:protected", isProtected == 1 ? "true" : "false");
		}
		if (protectionKey != null)
		{
			w.if__2("text:protection-key", protectionKey);
		}


		objectIndexSource.writeXml("text", w, "object-index-source");

		indexBody.writeXml("text", w, "index-body");

		w.new_();
	}
}
