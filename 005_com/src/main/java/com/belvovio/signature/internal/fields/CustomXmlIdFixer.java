/*
 * Makes custom XML part ids take GUID form when saving in the new format, and keeps
 * content-control bindings pointing at the renamed parts. fixCustomXmlIds must run first, because
 * it fills idRemap with old-to-new ids that updateCustomXmlProperty then reads for each structured
 * document tag. Both methods do nothing unless the context reports the new format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.Guid;
import com.belvovio.signature.internal.common.Regex;
import com.belvovio.signature.internal.common.StringDictionary;
import com.belvovio.signature.internal.common.StringHelper;
import com.belvovio.signature.internal.common.StringUtil;

import java.util.ArrayList;

final class CustomXmlIdFixer
{
	private ShapeLayoutContext context;
	/**
	 * Maps each replaced id to its new GUID; it is cleared at the start of every fixCustomXmlIds
	 * call so ids from an earlier run do not carry over.
	 */
	private StringDictionary idRemap = new StringDictionary();
	/**
	 * Accepts 32 hex digits in 8-4-4-4-12 groups with optional hyphens, and an optional single
	 * delimiter character at each end.
	 */
	private static Regex guidPattern =
		new Regex("^[{|(]?[0-9A-F]{8}[-]?([0-9A-F]{4}[-]?){3}[0-9A-F]{12}[)|}]?$", 66);

	CustomXmlIdFixer(ShapeLayoutContext context)
	{
		this.context = context;
	}

	final void fixCustomXmlIds(Document document)
	{
		if (!this.context.isNewFormat())
		{
			return;
		}
		this.idRemap.clear();
		// Invalid parts are gathered first and changed in a second loop, so ids are not rewritten
		// while the part collection is being walked; empty ids are never counted as invalid.
		ArrayList invalidParts = new ArrayList<>();
		for (Entity entity : document.getCustomXmlParts())
		{
			if (StringUtil.isNotEmpty(entity.getId()))
			{
				String id = entity.getId();
				if (!guidPattern.isMatch(id))
				{
					Adapters.addToList(invalidParts, entity);
				}
			}
		}
		for (Entity entity : (ArrayList<Entity>) invalidParts)
		{
			// A non-zero compliance result means the id is replaced; otherwise the non-GUID id is
			// kept and only a warning is raised.
			if (CompatibilityOptions.resolveCompliance(this.context.owner.getCompliance(),
				Adapters.safeCast(this.context.saveOptions, WordSaveOptions.class)) != 0)
			{
				String id = entity.getId();
				entity.setId(Guid.newGuid().toString("B").toUpperCase());
				// The old id is recorded so that bindings naming it can be redirected by
				// updateCustomXmlProperty.
				this.idRemap.add(id, entity.getId());
				this.logCustomXmlWarning(65536, 17,
					StringHelper.format("The Id property of a custom XML part has been changed from '{0}' to '{1}' to comply with OOXML specification requirements.",
						id, entity.getId()));
				continue;
			}
			this.logCustomXmlWarning(268435456, 17,
				StringHelper.format("The Id property of a custom XML part has a non-GUID value: '{0}'. The latest versions of Microsoft Word may fail on opening this document.",
					entity.getId()));
		}
	}

	final void updateCustomXmlProperty(StructuredDocumentTag sdtPr) throws Exception
	{
		if (!this.context.isNewFormat())
		{
			return;
		}
		CustomXmlMapping mapping;
		if ((mapping = sdtPr.getXPathBinding()).isEmpty())
		{
			return;
		}
		// A binding with no resolved part may name an id that fixCustomXmlIds replaced, and in
		// that case it is rewritten to the new GUID.
		if (mapping.getCustomXmlPart() == null)
		{
			if (this.idRemap.containsKey(mapping.getStoreItemId()))
			{
				mapping.setStoreItemId((String) this.idRemap.get(mapping.getStoreItemId()));
				return;
			}
		}
		else if (sdtPr.isDateContentWithFlag())
		{
			// When the bound part exists and the tag holds date content, the date formatted with
			// the tag's display format is written into the mapping.
			mapping.setValue(sdtPr.getFullDate().toString(sdtPr.getDateDisplayFormat()));
		}
	}

	private void logCustomXmlWarning(int source, int type, String s)
	{
		// Without a warning callback the message is dropped.
		if (this.context.owner.getWarningCallback() != null)
		{
			this.context.owner.getWarningCallback().warning(new WarningInfo(source, 17, s));
		}
	}
}
