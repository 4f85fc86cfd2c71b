package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

/**
 Represents a threeD view format 3-D rotation and perspective.
*/
public class ThreeDFormat3 implements IChartElement, Rotation3D
{
	/**
	 * The parent is stored as given and returned unchanged by getParent.
	 */
	ThreeDFormat3(Chart parent)
    {
        _parent = parent;
    }
	
    private IChartElement _parent;
    /**
     * The defaults of perspective 30, depth 100% and height 100% all lie inside the setter ranges.
     */
    private byte _perspective = 30;
    private boolean _rightAngleAxes;
    private int _depthPercents = 100;
    private int _heightPercents = 100;
    /**
     * This is created eagerly and assigned nowhere else in this class, so getExtras never returns
     * null.
     */
    private Scene3DExtension _extras = new Scene3DExtension();
	Scene3DExtension getExtras()
    {
        return _extras;
    }
	
    /**
     * Package code that writes this field directly bypasses the [-90; 90] check in setRotationX.
     */
    byte rotationX;
	
	/**
	 Gets a threeD rotation around the X axis.In the range -90 to 90f.
	*/ 
	@Override
	public byte getRotationX()
	{
		return rotationX;
	}
	
	/**
	 Sets a threeD rotation around the X axis.In the range -90 to 90f.
	*/ 
	@Override
	public void setRotationX(byte value)
	{
		// A byte can hold -128..127, so both bounds need checking. An out-of-range value throws
		// before assignment and the old rotation is kept.
		if (value < -90 || value > 90)
		{
			throw new ArgumentOutOfRangeException("Out of range [-90; 90] for new RotationX property value.");
		}
		
		rotationX = value;
	}
	
    int rotationY;
	
	/**
	 Gets a threeD rotation around the Y axis.In the range 0f to 360f inclusive.
	*/ 
	@Override
	public int getRotationY()
	{
		return rotationY;
	}
	
	/**
	 Sets a threeD rotation around the Y axis.In the range 0f to 360f inclusive.
	*/ 
	@Override
	public void setRotationY(int value)
	{
		// Both bounds are inclusive. The check uses the converted value, but the stored value is
		// the original argument.
		if (TypeHelper.convertInt(value, 8) < 0 || TypeHelper.convertInt(value, 8) > 360)
		{
			throw new ArgumentOutOfRangeException("Out of range [0; 360] for new RotationY property value.");
		}
		
		rotationY = value;
	}
	
	/**
	 Gets a threeD perspective.In the range 0f to 240f inclusive.
	*/ 
	@Override
	public byte getPerspective()
	{
		return _perspective;
	}
	
	/**
	 Sets a threeD perspective.In the range 0f to 240f inclusive.
	*/ 
	@Override
	public void setPerspective(byte value)
	{
		// Bounds are inclusive. A rejected value throws before assignment and leaves the previous
		// perspective in place.
		if (TypeHelper.convertByte(value, 6) < 0 || TypeHelper.convertByte(value, 6) > 240)
		{
			throw new ArgumentOutOfRangeException("Out of range [0; 240] for new property value.");
		}
		
		_perspective = value;
	}
	
	/**
	 Gets a value which determines whether right angle axes are used.
	*/ 
	@Override
	public boolean getRightAngleAxes()
	{
		return _rightAngleAxes;
	}
	
	/**
	 Sets a value which determines whether right angle axes are used.
	*/ 
	@Override
	public void setRightAngleAxes(boolean value)
	{
		_rightAngleAxes = value;
	}
	
	/**
	 Gets a threeD depth in percents.In the range 20 to 2000f inclusive.
	*/ 
	@Override
	public int getDepthPercents()
	{
		return _depthPercents;
	}
	
	/**
	 Sets a threeD depth in percents.In the range 20 to 2000f inclusive.
	*/ 
	@Override
	public void setDepthPercents(int value)
	{
		// Inclusive range check. On failure the old depth stays unchanged.
		if (TypeHelper.convertInt(value, 8) < 20 || TypeHelper.convertInt(value, 8) > 2000)
		{
			throw new ArgumentOutOfRangeException("Out of range [20; 2000] for new property value.");
		}
		
		_depthPercents = value;
	}
	
	/**
	 Gets a threeD height in percents.In the range 5 to 500f inclusive.
	*/ 
	@Override
	public int getHeightPercents()
	{
		return _heightPercents;
	}
	
	/**
	 Sets a threeD height in percents.In the range 5 to 500f inclusive.
	*/ 
	@Override
	public void setHeightPercents(int value)
	{
		// Inclusive range check. On failure the old height stays unchanged.
		if (TypeHelper.convertInt(value, 8) < 5 || TypeHelper.convertInt(value, 8) > 500)
		{
			throw new ArgumentOutOfRangeException("Out of range [5; 500] for new property value.");
		}
		
		_heightPercents = value;
	}
	
	@Override
	public IChartElement getParent()
    {
        return _parent;
    }
}
