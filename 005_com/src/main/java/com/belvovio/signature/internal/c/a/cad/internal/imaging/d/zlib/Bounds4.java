package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;

/**
 * Value holding a tag, flags, an offset and a length.
 */
public class Bounds4 extends com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.lang.ValueType
{
	public byte tag;
	public byte flags;
	public int offset;
	public int length;

	/**
	 * Initializes a new instance of the Bounds4 class.
	 */
	public Bounds4()
	{
	}

	/**
	 * Copies all fields of this object into the given object.
	 * 
	 * @param result
	 *            the result object
	 */
	public void copyTo( Bounds4 result )
	{
		// Copies field by field into an existing target, so a caller that reuses one instance sees
		// it overwritten in place.
		result.tag = this.tag;
		result.flags = this.flags;
		result.offset = this.offset;
		result.length = this.length;
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return copy of the object
	 */
	public Bounds4 duplicate()
	{
		Bounds4 result = new Bounds4();
		this.copyTo( result );
		return result;
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	/**
	 * Checks if all fields of the two objects are equal
	 * 
	 * @param other
	 *            the object to compare
	 * @return true if equal, otherwise false
	 */
	private boolean fieldsEqual( Bounds4 other )
	{
		return other.tag == this.tag && other.flags == this.flags && other.offset == this.offset
				&& other.length == this.length;
	}

	@Override
	public boolean equals( Object o )
	{
		assert (o != null);
		if ( ObjectHelper.referenceEquals( null, o ) )
		{
			return false;
		}
		if ( ObjectHelper.referenceEquals( this, o ) )
		{
			return true;
		}
		if ( !( o instanceof Bounds4 ) )
		{
			return false;
		}
		return fieldsEqual( (Bounds4) o );
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Mixes the same four fields that fieldsEqual compares, each step multiplied by 31, so
		// equal values give equal hashes.
		int result = prime * tag + flags;
		result = prime * result + offset;
		return prime * result + length;
	}

	@Override
	public Object Clone()
	{
		return this.duplicate();
	}

	@Override
	public void CloneTo( Object o )
	{
		// The argument must be a Bounds4; any other type fails the cast with ClassCastException.
		this.copyTo( (Bounds4) o );
	}

}
