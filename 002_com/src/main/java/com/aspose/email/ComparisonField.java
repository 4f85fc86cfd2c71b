package com.aspose.email;

/** 
 Field for creating <see cref="MailQuery" /> with comparison conditions.
 
*/
public abstract class ComparisonField extends QueryField
{
	/** 
	Initializes a new instance of the <see cref="ComparisonField" /> class.
	
	@param fieldName Field name.
	@param owner Query builder.
	*/
	protected ComparisonField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}
	
	/** 
	Sets order clause for current value.
	
	@param ascending if set to <c>true</c> sets ascending order. Otherwise, descending order.
	*/
	public final void orderBy(boolean ascending)
	{
		MailQuery query = new MailQuery(FieldName, (ascending ? zbnx.a(new byte[]{}) : zbnx.a(new byte[]{})), StringConstants.orderOperator);
		owner.getOrderClauses().addItem(new MailQuery(null, query.toString(), false));
	}
	
	
	protected MailQuery createKey(String name, String value, String comparsionOperator)
	{
		MailQuery other = new MailQuery(name, value, comparsionOperator);
		owner.getConditions().addItem(new MailQuery(other.toString(), false));
		return other;
	}
	
	protected final MailQuery createKey(String name, Enum value, String comparsionOperator)
	{
		MailQuery other = new MailQuery(name, value.toString(), comparsionOperator);
		owner.getConditions().addItem(new MailQuery(other.toString(), false));
		return other;
	}
	
	final MailQuery createBooleanKey(boolean value)
	{
		return createKey(FieldName, com.aspose.email.internal.b.BooleanFormatter.format(value), StringConstants.booleanOperator);
	}
}
