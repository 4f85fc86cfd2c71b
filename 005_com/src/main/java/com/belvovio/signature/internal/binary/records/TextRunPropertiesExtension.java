/*
 * CharacterProperties subclass whose only member is a toString override that prints a label line
 * and then the inherited description.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class TextRunPropertiesExtension extends CharacterProperties
{
    @Override
	public String toString()
	{
		ManagedStringBuilder builder = new ManagedStringBuilder();
		builder.appendLineString("TextCFException9");
		builder.appendString(super.toString());
		return builder.toString();
	}
}
