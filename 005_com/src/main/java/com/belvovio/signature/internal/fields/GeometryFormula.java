/*
 * Plain holder for a formula's type and value strings; both stay null until their setters run.
 */
package com.belvovio.signature.internal.fields;

final class GeometryFormula
{
	private String type;
	private String value;

	final String getType()
	{
		return type;
	}

	final void setType(String value)
	{
		type = value;
	}

	final String getValue()
	{
		return value;
	}

	final void setValue(String value)
	{
		this.value = value;
	}
}
