/*
 * Turns a raw field reference string into a ReferenceToken holding a numeric id and a display
 * name. createNode tries, in order, a marker-prefixed numeric code, the static maps chosen by the
 * record's type kind, and then the parent project's paginator. lookupName supplies names from the
 * static name map, a paginator cell, or an enum formatter.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.decimal.StringHelper;

class CharMapResolver extends ExpressionParser
{
	private static final String emptyMarker = ByteUtil.decode(new byte[]{});
	private static int parseCodePoint(String text)
	{
		return com.aspose.tasks.private_.decimal.IntParser.parse(StringHelper.replace(text, emptyMarker, StringHelper.empty));
	}

	/**
	 * Returns false when the duration value exceeds 12, and with duration format 2 it also needs
	 * fieldKey1 below 14. For example, value 10, format 2 and key 13 gives true, while key 14
	 * gives false.
	 */
	private static boolean isSupportedFormat(Project source)
	{
		if (source.getDuration().getValue() > 12 )
		{
			return false;
		}
		if (source.getDuration().getFormat() == 2 )
		{
			return source.get(ContextKeys.fieldKey1).intValue() < 14;
		}
		return true;
	}

	@Override
	protected	ReferenceToken createNode(NamedFormat record, String raw)
	{
		// Text starting with the marker is a numeric code: parseCodePoint removes the marker and
		// parses the rest, and toFieldId maps that number to a field id.
		if (StringHelper.startsWith(raw, emptyMarker) )
		{
			int emptyCode = IntHelper.toFieldId(parseCodePoint(raw));
			return new ReferenceToken(emptyCode, lookupName(record, emptyCode));
		}
		if (record.getType().getKind() == 1)
		{
			Integer[] items = new Integer[]{0};
			// The one-element array acts as the out-parameter of tryGetValue; kind 1 tries the
			// primary map and then the shared map.
			boolean found = IntHelper.getPrimaryFieldMap().tryGetValue(raw, items);
			int fieldId = items[0];
			if (found )
			{
				if (fieldId != 188744967)
				{
					return new ReferenceToken(fieldId, lookupName(record, fieldId));
				}
				// Field 188744967 becomes 188743709 only when the parent project passes
				// isSupportedFormat, but the name is still looked up with the original id.
				if (isSupportedFormat(record.getParent()) )
				{
					return new ReferenceToken(188743709, lookupName(record, fieldId));
				}
				else
				{
					return new ReferenceToken(fieldId, lookupName(record, fieldId));
				}
			}
			items[0] = fieldId;
			boolean foundShared = IntHelper.getSharedFieldMap().tryGetValue(raw, items);
			int sharedId = items[0];
			if (foundShared )
			{
				return new ReferenceToken(sharedId, lookupName(record, sharedId));
			}
		}
		else
		{
			if (record.getType().getKind() == 2)
			{
				Integer[] items = new Integer[]{0};
				boolean found = IntHelper.getSecondaryFieldMap().tryGetValue(raw, items);
				int fieldId = items[0];
				if (found )
				{
					return new ReferenceToken(fieldId, lookupName(record, fieldId));
				}
				items[0] = fieldId;
				boolean foundShared = IntHelper.getSharedFieldMap().tryGetValue(raw, items);
				int sharedId = items[0];
				if (foundShared )
				{
					return new ReferenceToken(sharedId, lookupName(record, sharedId));
				}
			}
		}
		// Reached when no static map matched or the kind is neither 1 nor 2; the paginator is
		// searched with false first and then with true, and the raw text is kept as the token
		// name.
		Cell probe = record.getParent().getPaginator().find(false, record.getType().getKind(), raw);
		if (probe == null )
		{
			probe = record.getParent().getPaginator().find(true, record.getType().getKind(), raw);
		}
		{
			Cell base = probe;
			if (base != null )
			{
				return new ReferenceToken(IntHelper.toFieldId(base.getHash()), raw);
			}
			// Unresolved text yields id 0 only when the type allows unknown fields; otherwise a
			// FormatException2 is thrown.
			if (record.getType().allowsUnknown() )
			{
				return new ReferenceToken(0, raw);
			}
			throw new FormatException2(CharMapResolver.invalidFieldMessage);
		}
	}

	private String lookupName(NamedFormat record, int code)
	{
		// The fallback is built before the map checks, so it is computed even when unused; the
		// static name map wins, then a paginator cell's field name.
		String fallback = com.aspose.tasks.private_.parsing.EnumFormatter.format(ComponentEntry.class, code, ByteUtil.decode(new byte[]{}));
		if (IntHelper.getFieldNameMap().containsKey(code) )
		{
			return (String)IntHelper.getFieldNameMap().get(code);
		}
		Cell item = record.getParent().getPaginator().findById(code);
		return item != null ? item.getFieldName() : fallback;
	}

}
