/*
 * Collects sequence values for one search field and keeps a single matching query in the owner
 * builder's conditions in step with them. Each accepted add rebuilds that query: createQuery drops
 * the query it registered before, renders the values through toString, and registers a fresh query
 * unless the rendering is empty, in which case it returns null.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Specifies the sequence set search field which can be used in search expressions and filters.
*/
public class SequenceSetField extends QueryField
{
	private MailQuery query;
	/**
	 * Keyed by each value's string form, so two values that render alike count as one.
	 */
	private final Dictionary<String, SequenceSetBaseValue> valueMap = new Dictionary<String, SequenceSetBaseValue>();

	SequenceSetField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}

	/** 
	 Gets the values.

	 @return Returns the values.
	*/
	public final SequenceSetBaseValue[] getValues()
	{
		SequenceSetBaseValue[] list = new SequenceSetBaseValue[valueMap.size()];
		valueMap.getValues().copyTo(Array.<SequenceSetBaseValue>boxing(list), 0);
		return list;
	}

	/** 
	 Adds the specified sequence.

	 @param value Sequence value
	*/
	public final void add(SequenceSetBaseValue value)
	{
		if (value != null)
		{
			if (!valueMap.containsKey(SequenceSetBaseValue.to_String(value)))
			{
				valueMap.addItem(SequenceSetBaseValue.to_String(value), value);
				this.createQuery();
			}
		}
	}

	public static MailQuery to_MailQuery(SequenceSetField seqSetField)
	{
		return seqSetField == null ? null : seqSetField.createQuery();
	}

	/** 
	 Creates a query from field.

	 @return Returns a query from field.
	*/
	public final MailQuery createQuery()
	{
		// Removing the earlier registered query first keeps the owner from holding an outdated
		// condition for this field.
		if (this.query != null)
		{
			if (owner.getConditions().containsItem(this.query))
			{
				owner.getConditions().removeItem(query);
			}
		}
		this.query = null;
		String command = this.toString();
		if (StringHelper.isNullOrEmpty(command))
		{
			return null;
		}
		this.query = new MailQuery(command, false);
		owner.getConditions().addItem(query);
		// The caller gets a separate instance from the one stored in the owner's conditions.
		return new MailQuery(command, false);
	}

	@Override
	public String toString()
	{
		TextBuilder buffer = new TextBuilder();
		for (SequenceSetBaseValue v : valueMap.getValues())
		{

			String representation = v.toString();

			if (StringHelper.isNullOrEmpty(representation))
			{
				continue;
			}
			// Values that render empty are skipped, so a comma only ever separates two non-empty
			// parts.
			if (buffer.length() > 0)
			{
				buffer.append(",");
			}
			buffer.append(representation);
		}
		if (buffer.length() == 0)
		{
			return "";
		}
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{FieldName, buffer});
	}
}
