/*
 * Holds a solid fill color read from a property descriptor group and writes it back. load keeps
 * the group and copies its "Clr " color; syncToGroup later pushes the current color into that same
 * group, so load must run first.
 */
package com.aspose.imaging.internal.fillsettings;

import com.aspose.imaging.Color;
import com.aspose.imaging.internal.descriptors.ColorComponentProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.helpers.NameTable;
import com.aspose.imaging.internal.psdlink.Property;

public class ColorFillSettings extends FillSettings implements ColorProvider
{
	/**
	 * Set only by load; syncToGroup dereferences it, so calling syncToGroup before load fails with
	 * a null reference.
	 */
	private PropertyGroup group;
	/**
	 The fill color.
	*/
	private Color color = new Color();
	private static final NameTable keyNames = new NameTable("Clr ");

	@Override
	public final Color getColor()
	{
		return this.color;
	}
	@Override
	public final void setColor(Color value)
	{
		// Copies into the existing color instance and fires onChanged only when the value differs,
		// so setting an equal color raises no event.
		if (Color.op_Inequality(this.color, value))
		{
			value.CloneTo(this.color);
			onChanged();
		}
	}

	public static ColorFillSettings create ()
	{
		return new ColorFillSettings();
	}

	private ColorFillSettings ()
	{

	}

	/**
	 Gets the type of this fill setting.
	 @return The type of this fill.
	 You can cast settings to their related type, see the
	 <see cref="com.aspose.imaging.internal.fillsettings.ColorFillSettings"/> <see cref="com.aspose.imaging.internal.fillsettings.GradientFillSettings"/> <see cref="com.aspose.imaging.internal.fillsettings.PatternSettings"/> classes.
	*/
	@Override
	public int getFillType ()
	{
		// Equals FillType.COLOR, the value FillSettingsFactory switches on to create this class.
		return 0;
	}

	public final void syncToGroup()
	{
		for (Property prop : this.group.getProperties())
		{
			int level = keyNames.indexOf(prop.getKey().getValue());
			switch (level)
			{
				case 0 :
					PropertyGroup group = (PropertyGroup)prop;
					((ColorComponentProperty)group.getProperties()[0]).setValue(this.color.getR() & 255);
					((ColorComponentProperty)group.getProperties()[1]).setValue(this.color.getG() & 255);
					((ColorComponentProperty)group.getProperties()[2]).setValue(this.color.getB() & 255);
					break;
			}
		}
	}

	public final void load(Property descriptor)
	{
		this.group = (PropertyGroup)descriptor;
		for (Property prop : this.group.getProperties())
		{
			int level = keyNames.indexOf(prop.getKey().getValue());
			switch (level)
			{
				case 0 :
					Color c = FillUtils.toColor((PropertyGroup)prop);
					// Copies directly instead of going through setColor, so loading fires no
					// onChanged.
					c.CloneTo(this.color);
					break;
			}
		}
	}
}
