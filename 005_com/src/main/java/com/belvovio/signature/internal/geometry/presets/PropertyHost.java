package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shared.engine.core.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.shared.engine.core.ms.System.MathUtils;
import com.belvovio.signature.internal.shared.engine.core.ms.System.StringUtils;

/**
 * Base for shape builders. It holds the named adjust values and small arithmetic helpers, with
 * angles measured in 60000ths of a degree.
 */
public abstract class PropertyHost
{
	/**
	 * Gets the adjust values for the current shape.
	 */
	public AdjustmentValues getAdjustValues()
	{
		// Defaults are created on first use, so subclasses supply them through
		// defineAdjustDefaults rather than in a constructor.
		if (null == adjustValues)
		{
			adjustValues = new DefaultAdjustValues();
			defineAdjustDefaults(adjustValues);
		}
		return adjustValues;
	}
	
	/**
	 * Defines the default values for shape adjustable properties.
	 * 
	 * @param adjuster An adjust value setter.
	 */
	protected void defineAdjustDefaults(AdjustValueSetter adjuster)
	{ }

	private DefaultAdjustValues adjustValues;

	/**
	 * Resets the adjust values to default.
	 */
	protected void resetAdjustValues()
	{
		// Any values changed with setAdjustment are dropped. The next getAdjustValues rebuilds the
		// defaults.
		adjustValues = null;
	}

	protected static double clamp(double min, double number, double max)
	{
		// A NaN number fails both tests and is returned unchanged.
		if (number < min)
		{
			return min;
		}
		else if (number > max)
		{
			return max;
		}
		else
		{
			return number;
		}
	}

	protected static double mulDiv(double x1, double y1, double z1)
	{
		// A zero z1 yields infinity or NaN, not an exception.
		return x1 * y1 / z1;
	}

	protected static double addSubtract(double x, double y, double z)
	{
		return x + y - z;
	}

	protected static double addDivide(double x, double y, double z)
	{
		return (x + y) / z;
	}

	protected static double selectBySign(double c, double x, double y)
	{
		// A zero c selects y.
		return c > 0 ? x : y;
	}

	// Angle of the vector (x, y) in 60000ths of a degree.
	protected static double angleFromAtan2(double x, double y)
	{
		return MathUtils.atan2(y, x) * 60000.0 * 180.0 / Math.PI;
	}

	protected static double projectCos(double l1, double xn, double yn)
	{
		return l1 * MathUtils.cos(MathUtils.atan2(yn, xn));
	}

	// The angle a1 is given in 60000ths of a degree.
	protected static double scaleByCosAngle(double b, double a1)
	{
		// 10800000 is 180 * 60000, so an a1 of 5400000 means 90 degrees.
		return b * MathUtils.cos(a1 * Math.PI / 10800000);
	}

	protected static double magnitude3(double a1, double a2, double a3)
	{
		return MathUtils.sqrt(a1*a1 + a2*a2 + a3*a3);
	}

	protected static double projectSin(double l1, double xn, double yn)
	{
		return l1 * MathUtils.sin(MathUtils.atan2(yn, xn));
	}

	// The angle a1 is given in 60000ths of a degree.
	protected static double scaleBySinAngle(double b, double a1)
	{
		return b * MathUtils.sin(a1 * Math.PI / 10800000);
	}

	// The angle a1 is given in 60000ths of a degree.
	protected static double scaleByTanAngle(double b, double a1)
	{
		return b * MathUtils.tan(a1 * Math.PI / 10800000);
	}

	private static class DefaultAdjustValues implements AdjustmentValues, AdjustValueSetter
	{
		private final OrderedDictionary<String, Double> values = new OrderedDictionary<String, Double>();

		public DefaultAdjustValues() { }

		@Override
		public double getAdjustment(String adjName)
		{
			checkAdjustExists(adjName);
			return values.get_Item(adjName).doubleValue();
		}

		@Override
		public void setAdjustment(String adjName, double value)
		{
			// Only names already defined can be changed. New names come only from
			// defineAdjustValue.
			checkAdjustExists(adjName);
			values.set_Item(adjName, value);
		}

		@Override
		public void defineAdjustValue(String adjName, double value)
		{
			values.addItem(adjName, value);
		}
		
		private void checkAdjustExists(String adjName)
		{
			if (!values.containsKey(adjName))
			{
				throw new GeometryException(StringUtils.concatAll("The shape has no adjust value with name '", adjName, "'."));
			}
		}
	}

	protected interface AdjustValueSetter
	{
		void defineAdjustValue(String adjName, double value);
	}
}
