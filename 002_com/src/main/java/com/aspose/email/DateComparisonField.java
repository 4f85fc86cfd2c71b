package com.aspose.email;

import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.internal.globalization.FormatProviders;
import com.aspose.email.system.DateTime;

public final class DateComparisonField extends ComparisonField
{
	/** 
	 Initializes a new instance of the DateComparisonField class.
	 
	 @param fieldName The Field Name.
	 @param builder Parent Builder.
	*/
	DateComparisonField(String fieldName, MailQueryBuilder builder)
	{
		super(fieldName, builder);
	}

	/** 
	 Compare current field with given value to see if it is before provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery before(java.util.Date value)
	{
		return this.beforeTime(DateTime.fromJava(value));
	}

	MailQuery beforeTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), "<", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is before provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType Date comparison type
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery before(java.util.Date value, int comparisonType)
	{
		return this.beforeTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery beforeTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), "<", type);
	}

	/** 
	 Compare current field with given value to see if it is before or equal to provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery beforeOrEqual(java.util.Date value)
	{
		return this.beforeOrEqualTime(DateTime.fromJava(value));
	}

	MailQuery beforeOrEqualTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), "<=", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is before or equal to provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType Date comparison type
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery beforeOrEqual(java.util.Date value, int comparisonType)
	{
		return this.beforeOrEqualTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery beforeOrEqualTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), "<=", type);
	}

	/** 
	 Compare current field with given value to see if it is since provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery since(java.util.Date value)
	{
		return this.sinceTime(DateTime.fromJava(value));
	}

	MailQuery sinceTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), ">=", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is greater to provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery greater(java.util.Date value)
	{
		return this.greaterTime(DateTime.fromJava(value));
	}

	MailQuery greaterTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), ">", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is greater to provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType DateComparisonType
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery greater(java.util.Date value, int comparisonType)
	{
		return this.greaterTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery greaterTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), ">", type);
	}

	/** 
	 Compare current field with given value to see if it is since to provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType DateComparisonType
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery since(java.util.Date value, int comparisonType)
	{
		return this.sinceTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery sinceTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), ">=", type);
	}

	/** 
	 Compare current field with given value to see if it is equal to provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery on(java.util.Date value)
	{
		return this.onTime(DateTime.fromJava(value));
	}

	MailQuery onTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), "=", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is equal to provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType Date comparison type
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery on(java.util.Date value, int comparisonType)
	{
		return this.onTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery onTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), "=", type);
	}

	/** 
	 Compare current field with given value to see if it is not equal to provided date value.
	 
	 @param value a date to compare with.
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery notOn(java.util.Date value)
	{
		return this.notOnTime(DateTime.fromJava(value));
	}

	MailQuery notOnTime(DateTime value)
	{
		return buildCriteria(this.FieldName, value.Clone(), "!=", DateComparisonType.ByDate);
	}

	/** 
	 Compare current field with given value to see if it is not equal to provided date value.
	 
	 @param value a date to compare with.
	 @param comparisonType Date comparison type
	 @return Criteria for provided date to compare.
	*/
	public final MailQuery notOn(java.util.Date value, int comparisonType)
	{
		return this.notOnTimeWithType(DateTime.fromJava(value), comparisonType);
	}

	MailQuery notOnTimeWithType(DateTime value, int type)
	{
		return buildCriteria(this.FieldName, value.Clone(), "!=", type);
	}

	// Formats the date by date only or by date and time, depending on the comparison type
	private MailQuery buildCriteria(String field, DateTime value, String compOperator, int type)
	{
		return createKey(field,
				type == DateComparisonType.ByDate
				? value.toString(zbnx.a(new byte[]{}), CultureInfoHelper.getCulture(zbnx.a(new byte[]{})))
				: value.toString("", FormatProviders.getInvariant()).replace(zbnx.a(new byte[]{}), ""),
				compOperator);
	}
}
