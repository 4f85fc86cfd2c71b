/*
 * Expands XML entity references in a string using a small state machine. State 0 copies
 * characters, and '&' switches to state 1, which collects up to nine characters until ';'. Named
 * entities are resolved from a table of the five predefined XML entities, and numeric ones are
 * parsed as decimal or hex. Anything unrecognized, overlong or unterminated is written back out,
 * starting with '&'.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EntityTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class XmlEntities
{
	/**
	 * Filled once in the static block; expand only reads it.
	 */
	private static EntityTable entityTable;

	static
	{
		// Add the predefined entities...
		(entityTable = new EntityTable()).put("quot", '"');
		entityTable.put("amp", '&');
		entityTable.put("apos", '\'');
		entityTable.put("lt", '<');
		entityTable.put("gt", '>');
	}

	static String expand(String text)
	{
		// If the source string is either null or empty, then return the source...
		if (text == null)
		{
			// null maps to null and an empty string to itself, without allocating a builder.
			return null;
		}
		if (text.length() == 0)
		{
			return text;
		}

		StringBuilder builder = new StringBuilder(text.length());

		// Allocate a reusable builder for the text of an entity; entities longer than 9
		// characters are not treated as entities...
		int state = 0; // Outside of an entity...

		StringBuilder entity = new StringBuilder(10);
		for (int index = 0; index < text.length(); index++)
		{
			if (state == 0)
			{
				switch (text.charAt(index))
				{
					case '&':
						// The start of an entity...
						state = 1;
						break;
					default:
						// NOT the start of an entity, copy the source to the builder...
						builder.append(text.charAt(index));
						break;
				}
			}
			else // In an entity...
			{
				switch (text.charAt(index))
				{
					// An '&' inside an entity flushes the pending text and stays in state 1, so
					// "&&amp;" yields "&" and then "&".
					case '&':
						// If we're already in an entity & we encounter the start of a new entity,
						// then we just copy the old entity to the output & "restart" ourselves...
						Adapters.appendEntity(builder.append('&'), entity);
						entity.setLength(0);
						break;
					case ';':
						// If the entity is zero-length, just output "&;" as-is...
						if (entity.length() == 0)
						{
							// For example, "a&;b" comes out as "a&;b".
							Adapters.append(builder, "&;");
						}
						else
						{
							// Add the entity to the output...
							if (entity.charAt(0) == '#')
							{
								try
								{
									String numberText;
									// A lone "#" makes charAt(1) throw, so "&#;" falls to the
									// catch below.
									if (entity.charAt(1) == 'x' || entity.charAt(1) == 'X')
									{
										// For example, "&#x41;" parses "41" as hex and appends
										// 'A'.
										builder.append((char)NumberFormatter.parseHex(numberText = entity.substring(2, 2 + (entity.length() - 2))));
									}
									else
									{
										// For example, "&#65;" parses "65" as decimal and appends
										// 'A'.
										builder.append((char)NumberFormatter.parseInt(numberText = entity.substring(1, 1 + (entity.length() - 1))));
									}
								}
								catch (Exception e)
								{
									// Any exception while reading or parsing the number writes
									// '&', the collected text and ';'.
									Adapters.appendEntity(builder.append('&'), entity).append(';');
								}
							}
							else
							{
								// Look this entity up in our table. If it is known, output the character
								// that it represents; otherwise copy the entity to the output unchanged.
								char value;
								// The lookup result is tested with isMissing; "amp" yields '&',
								// while a name outside the five predefined entities is written
								// back.
								if (EntityTable.isMissing(value = entityTable.lookup(entity.toString())))
								{
									Adapters.appendEntity(builder.append('&'), entity).append(';');
								}
								else
								{
									builder.append(value);
								}
							}
							// Reset the entity back to empty...
							entity.delete(0, 0 + entity.length());
						}
						// ...and the state of ourselves back to 0 (outside the entity)...
						state = 0;
						break;
					default:
						// Collect a character for this entity...
						entity.append(text.charAt(index));
						// If this entity is WAAAAYYYY out of spec with what is considered even remotely sane
						// then just give up and copy the "entity" to the output...
						if (entity.length() > 9)
						{
							// At the tenth collected character the text is flushed and scanning
							// returns to state 0, so a ';' that follows is copied as plain text.
							state = 0;
							Adapters.appendEntity(builder.append('&'), entity);
							entity.setLength(0);
						}
						break;
				}
			}
		}
		// If we fall out of the loop mid-entity, we just copy the collected entity value out to the
		// output buffer. This allows for the (invalid) case where an entity can be missing a ';'
		// terminator...
		if (state != 0)
		{
			// For example, "a &b" ends in state 1 and outputs "&b" after "a ".
			Adapters.appendEntity(builder.append('&'), entity);
		}
		// Return the expanded text to the caller...
		return builder.toString();
	}
}
