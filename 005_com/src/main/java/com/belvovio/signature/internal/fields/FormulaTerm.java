package com.belvovio.signature.internal.fields;

/// 
/// Represents terms of algebraic expression (guide) 
/// 
class FormulaTerm
{
	/// 
	/// Guide operator.
	/// 
	private int operator = 0;

	/// 
	/// Gets or sets guide operator.
	/// 
	final int getOperator()
	{
		return this.operator;
	}

	final void setOperator(int value)
	{
		this.operator = value;
	}

	/// 
	/// Constant value.
	/// 
	private double value = 0;

	/// 
	/// Gets or sets constant value.
	/// 
	final double getValue()
	{
		return this.value;
	}

	final void setValue(double value)
	{
		this.value = value;
	}

	/// 
	/// Factor.
	/// 
	private double scale = 1;

	/**
	 * Scale defaults to 1, while operator and value default to 0.
	 */
	final double getScale()
	{
		return this.scale;
	}

	final void setScale(double value)
	{
		this.scale = value;
	}

	/// 
	/// Gets first operand.
	/// 
	private OperandInfo firstOperand = new OperandInfo();

	/**
	 * Both operands are created with the term and have no setter, so callers modify them in place.
	 * They are never null.
	 */
	final OperandInfo getFirstOperand()
	{
		return this.firstOperand;
	}

	/// 
	/// Gets second operand.
	/// 
	private OperandInfo secondOperand = new OperandInfo();

	final OperandInfo getSecondOperand()
	{
		return this.secondOperand;
	}
}
