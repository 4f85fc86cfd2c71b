package com.aspose.imaging.internal.fillsettings;

import com.aspose.imaging.internal.errors.ArgumentException;
import com.aspose.imaging.internal.effects.FillStrategy;
import com.aspose.imaging.internal.psdlink.PsdContext;

/**
  Factory which able to create proper fill setting from for <see cref="com.aspose.imaging.internal.effects.FillStrategy"/>.
*/
public final class FillSettingsFactory
{
	/**
	 Creates fill settings instance according strategy type.
	*/
	public static FillSettings create ( FillStrategy strategy, PsdContext context)
	{
		// The fill type alone picks the class, and the context is not consulted. The settings come
		// back unloaded. An unknown type throws ArgumentException.
		switch (strategy.getFillType())
		{
			case FillType.COLOR:
				return ColorFillSettings.create();
			case FillType.GRADIENT:
				return new GradientFillSettings();
			case FillType.PATTERN:
				return PatternSettings.create();
			default:
				throw new ArgumentException("Unsupported Fill Entity");
		}
	}

	private FillSettingsFactory ()
	{
	}
}
