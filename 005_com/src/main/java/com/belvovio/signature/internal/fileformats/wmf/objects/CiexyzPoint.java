/*
 * Holds three integer coordinates with value semantics: equals and hashCode use all three, and
 * copy, Clone and CloneTo duplicate them field by field through copyTo. The standard clone first
 * tries Object cloning and falls back to copy only when that is refused.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    Defines the x, y, and z coordinates of an endpoint contained in a CiexyzTriple object.
 */
public class CiexyzPoint extends com.belvovio.signature.internal.drawing.internal.lang.BaseObject
{
	/**
	 The x coordinate.
	 */
	private int ciexyzX;
	
	/**
	 The y coordinate.
	 */
	private int ciexyzY;
	
	/**
	 The z coordinate.
	 */
	private int ciexyzZ;


	/**
	 The x coordinate.
	 */
	public void setCiexyzX(int value)
	{
		this.ciexyzX = value;
	}

	/**
	 The y coordinate.
	 */
	public void setCiexyzY(int value)
	{
		this.ciexyzY = value;
	}

	/**
	 The z coordinate.
	 */
	public void setCiexyzZ(int value)
	{
		this.ciexyzZ = value;
	}

	/**
	 * Overwrites all three coordinates of the target; a null target throws NullPointerException.
	 */
	public void copyTo(CiexyzPoint dstPalette)
	{
		dstPalette.ciexyzX = this.ciexyzX;
		dstPalette.ciexyzY = this.ciexyzY;
		dstPalette.ciexyzZ = this.ciexyzZ;
	}

	public CiexyzPoint copy()
	{
		CiexyzPoint clone = new CiexyzPoint();
		this.copyTo(clone);
		return clone;
	}

	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this.copy();
		}
	}

	@Override
	public int hashCode()
	{
		// XORs all three coordinates, so equal points hash alike; for example (1, 2, 3) gives
		// 1^2^3 = 0.
		return this.ciexyzX ^ this.ciexyzY ^ this.ciexyzZ;
	}

	private boolean sameAs(CiexyzPoint other)
	{
		if (other.ciexyzX != this.ciexyzX)
		{
			return false;
		}
		if (other.ciexyzY != this.ciexyzY)
		{
			return false;
		}
		if (other.ciexyzZ != this.ciexyzZ)
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null is rejected before the identity shortcut and the type check; instanceof also
		// accepts subclasses.
		if (com.belvovio.signature.internal.environment.ArrayHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.belvovio.signature.internal.environment.ArrayHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof CiexyzPoint))
		{
			return false;
		}
		return sameAs((CiexyzPoint)obj);
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object obj)
	{
		// Casts the argument, so anything other than a CiexyzPoint throws ClassCastException.
		this.copyTo((CiexyzPoint)obj);
	}
}
