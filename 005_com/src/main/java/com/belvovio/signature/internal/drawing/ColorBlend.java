/*
 * Holds a gradient blend as two parallel arrays, colors and their positions, each replaced only
 * through a setter that rejects null. Equality compares both arrays element by element through
 * ArrayUtils, and the hash code XORs the wrapped arrays' hashes.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtils;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;

@com.belvovio.signature.internal.imaging.core.drawing.system.SerializableType
public final class ColorBlend 
{
	
	/// <summary>
	/// The array of colors to use with positions along a gradient path.
	/// </summary>
private Color2[] _colors = (Color2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Color2.class), 1));
	/**
	 * Returns the live array, so writes into it change this blend directly.
	 */
	public Color2[] getColors(){
		return _colors;
	}
	public void setColors(Color2[] value){
		if (value == null)
			throw new ArgumentNullException2("value");
		_colors = value;
	}
/**
 * Starts as a one-element array, so a new blend holds one position, 0.0, beside the one-slot color
 * array.
 */
private float[] _positions = new float[1];
	public float[] getPositions()
	{
		return _positions;
	}
	public void setPositions(float[]value)
	{
		if (value == null)
			throw new ArgumentNullException2("value");

		_positions = value;
	}
	
	
    /// <summary>
    ///	Compares colors and positions for equality.
    /// </summary>
    public static boolean equal(ColorBlend a,ColorBlend b)
    {
        // Two null references count as equal and exactly one null counts as unequal, which also
        // keeps the field reads below from meeting null.
        if( ObjectHelper.referenceEquals(a, (Object) null) && ObjectHelper.referenceEquals(b, (Object) null))
            return true;
  
        if( ObjectHelper.referenceEquals(a, (Object) null) || ObjectHelper.referenceEquals(b, (Object) null))
            return false;			
        

        return ArrayUtils.colorArraysEqual( a._colors, b._colors) &&
               ArrayUtils.floatArraysEqual( a._positions, b._positions);
          
    }
	
	
	@Override
	public boolean equals(Object obj)
	{
		// Any obj that tryCast doesn't yield as a ColorBlend compares unequal; otherwise the
		// static equal decides.
		ColorBlend colorBlend = TypeHelper.tryCast(obj, ColorBlend.class);
		if (colorBlend != null)
			return equal(colorBlend, this);
		else
			return false;
	}
    ///<summary>
    /// Bases on colors and positions.
    /// </summary>
    @Override
    public int hashCode()
    {
        return ArrayHelper.wrap(_colors).hashCode() ^
               ArrayHelper.wrap(_positions).hashCode();
    }
}
