/*
 * Decides at construction whether a table needs conversion and records its page count; the getters
 * only read those results.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.TypeHelper;

final class DocumentCompatibility
{
	private boolean conversionRequired = false;
	private int pageCount;
	private int flags;

	DocumentCompatibility(Document2 _document, Table _table)
	{
		// Any load format other than 10 or 11 needs conversion without inspecting the table.
		if (_document.getOriginalLoadFormat() != 10 && _document.getOriginalLoadFormat() != 11)
		{
			conversionRequired = true;
		}
		else
		{
			TableProperties properties = _table.getRows().get(0).getProperties();
			TableStyle style = TypeHelper.castOrNull(_document.getStyles().getByName(properties.getStyleName(), false), TableStyle.class);
			if (style != null)
				conversionRequired |= StyleInspector.requiresConversion(style);
			int styleOptions = properties.getStyleOptions();
			// Either style-option bit 0x200 or 0x400 being clear forces conversion; the |= keeps a
			// true result from the style check.
			conversionRequired |= (styleOptions & 0x200) == 0 || (styleOptions & 0x400) == 0;
		}
		pageCount = _table.getPageCount();
		flags = 0;
	}

	final int getPageCount()
	{
		return this.pageCount;
	}

	final boolean needsConversion()
	{
		return conversionRequired;
	}
}
