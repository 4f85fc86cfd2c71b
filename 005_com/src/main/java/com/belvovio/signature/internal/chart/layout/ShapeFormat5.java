package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/// <summary>
/// Shape fill format.
/// </summary>
class ShapeFormat5 extends ObservableBase
{

	private byte code = 9;

	/// <summary>
	/// Gets the code.
	/// </summary>
	public byte getCode()
	{
		return code;
	}
	/**
	 * These setters neither raise change events nor touch the timestamp; callers must update the
	 * timestamp themselves.
	 */
	public void setCode(byte value)
	{
		code = value;
	}

	private ExtensionListBase fillInfo;

	/// <summary>
	/// Gets the fill information.
	/// </summary>
	public ExtensionListBase getFillInfo()
	{
		return fillInfo;
	}

	/// <summary>
	/// Setter for property FillInfo
	/// </summary>
	public void setFillInfo(ExtensionListBase value)
	{
		fillInfo = value;
	}

	private boolean locked = false;

	/// <summary>
	/// Gets a value indicating whether the format is locked.
	/// </summary>
	public boolean isLocked()
	{
		return locked;
	}
	public void setLocked(boolean value)
	{
		locked = value;
	}

	private Shape3 owner;

	/// <summary>
	/// Getter for property Owner
	/// </summary>
	public Shape3 getOwner()
	{
		return owner;
	}
	public void setOwner(Shape3 value)
	{
		owner = value;
	}

	private long timestamp;

	/// <summary>
	/// Getter for property Timestamp
	/// </summary>
	public long getTimestamp()
	{
		return timestamp;
	}
	public void setTimestamp(long value)
	{
		timestamp = value;
	}
}
