/*
 * Base for search query fields; the constructor stores the field name and its owning builder, and
 * rejects a null or empty name with ArgumentNullException before assigning anything.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Defines a search query field.
*/
public abstract class QueryField
{
	/** 
	 The Field's name.
	*/
	protected final String FieldName;

	protected QueryField(String fieldName, MailQueryBuilder builder)
	{
		if (StringHelper.isNullOrEmpty(fieldName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		FieldName = fieldName;
		owner = builder;
	}

	protected MailQueryBuilder owner;
}
