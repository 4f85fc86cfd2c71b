package com.belvovio.signature.internal.fields;

/// 
/// Represents operand descriptor.
/// 
final class OperandInfo
{
	/// 
	/// Operand type.
	/// 
	private int type;

	/// 
	/// Gets or sets operand type.
	/// 
	final int getType()
	{
		// Type and refIndex default to 0, label to null and sourceType to 2 until set.
		return this.type;
	}

	final void setType(int value)
	{
		this.type = value;
	}

	/// 
	/// Operand source.
	/// 
	private int sourceType = 2;

	/// 
	/// Gets or sets operand source type.
	/// 
	final int getSourceType()
	{
		return this.sourceType;
	}

	final void setSourceType(int value)
	{
		this.sourceType = value;
	}

	/// 
	/// Operand label.
	/// 
	private String label;

	/// 
	/// Gets or sets operand label.
	/// 
	final String getLabel()
	{
		// Null until set.
		return this.label;
	}

	final void setLabel(String value)
	{
		this.label = value;
	}

	/// 
	/// Operand reference index.
	/// 
	private int refIndex = 0;

	/// 
	/// Gets or sets operand reference index.
	/// 
	final int getRefIndex()
	{
		return this.refIndex;
	}

	final void setRefIndex(int value)
	{
		this.refIndex = value;
	}
}
