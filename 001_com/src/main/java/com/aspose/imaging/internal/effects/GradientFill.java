/*
 * Holds a gradient's name, colour style, angle and its colour and transparency stop lists, and
 * converts them to and from a property group keyed by the five codes in keys. fromDescriptor reads
 * a group and keeps it as source, so applyToDescriptor can later overwrite those same properties
 * in place, while toDescriptor and writeDescriptor build five fresh properties instead. The
 * fill*Element helpers turn stop arrays into ListProperty items, either creating a new list or
 * refilling a given one. Both stop lists must be set, by fromDescriptor or a setter, before any
 * write method runs, since those helpers read them directly.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Color;
import com.aspose.imaging.internal.descriptors.ListProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.descriptors.RealProperty;
import com.aspose.imaging.internal.descriptors.StringProperty;
import com.aspose.imaging.internal.descriptors.TextProperty;
import com.aspose.imaging.internal.gradient.TransparencyPoint;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.raster.ColorPoint;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.utils.NameTable;
import com.aspose.imaging.system.collections.Generic.List;

public class GradientFill
{
	/**
	 * The position of each key in this table selects the switch case in fromDescriptor and
	 * applyToDescriptor, so the order here must match those cases.
	 */
	public static final NameTable keys = new NameTable("Nm  ", "GrdF", "Intr", "Clrs", "Trns"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$

	private PropertyGroup source;
	private List<ColorStop> colorStops;
	private List<TransparencyStop> transparencyStops;
	private String name;
	private double angle;
	/**
	 * Style written under GrdF unless a descriptor or setColorStyle replaces it.
	 */
	private String colorStyle = "CstS"; //$NON-NLS-1$

	public GradientFill()
	{
		// A new instance starts with a descriptor built from placeholder values and empty stop
		// arrays, while the stop lists themselves stay null until set.
		source = (PropertyGroup) createDescriptor
		(
			"Empty\0", //$NON-NLS-1$
			colorStyle,
			0x1000,
			new ColorPoint[0],
			new TransparencyPoint[0]
		);
	}

	public static GradientFill fromDescriptor(PropertyGroup descriptor)
	{
		GradientFill result = new GradientFill();

		for (Property property : descriptor.getProperties())
		{
			String key = property.getKey().getValue();

			// Only keys at indexes 0 to 4 are read, and any other property is skipped without
			// failing.
			switch (keys.indexOf(key))
			{
				case 0:
					result.name = ((TextProperty) property).getValue();
					break;

				case 1:
					result.colorStyle = ((StringProperty) property).getValue().getValue();
					break;

				case 2:
					result.angle = ((RealProperty) property).getValue();
					break;

				case 3:
					ListProperty ld = (ListProperty) property;
					// Each list replaces any earlier one, so if Clrs appears twice only the last
					// list read is kept.
					result.colorStops = new List<ColorStop>();
					for (Property p : ld.getItems())
						result.colorStops.addItem(ColorStop.fromDescriptor((PropertyGroup) p));
					break;

				case 4:
					ld = (ListProperty) property;
					result.transparencyStops = new List<TransparencyStop>();
					for (Property p : ld.getItems())
						result.transparencyStops.addItem(TransparencyStop.fromDescriptor((PropertyGroup) p));
					break;

			}
		}

		// Replaces the placeholder descriptor from the constructor, so later applyToDescriptor
		// calls write into this exact group.
		result.source = descriptor;

		return result;
	}

	public static PropertyGroup createDefaultDescriptor()
	{
		// The default name comes from the string form of a newly created PatternSource.
		PatternSource ps = PatternSource.create();

		// The default gradient runs from black at location 0 to white at 0x1000, with opacity 100
		// at the start and 50 at the end, both at the default midpoint.
		return new PropertyGroup
		(
			new StringValue("Grad"), //$NON-NLS-1$
			new StringValue("Grdn"), //$NON-NLS-1$
			"Gradient\0", //$NON-NLS-1$
			new Property[]
			{
				TextProperty.create(new StringValue("Nm  "), ps.toString()), //$NON-NLS-1$
				new StringProperty(new StringValue("GrdF"), new StringValue("GrdF"), new StringValue("CstS")), //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				RealProperty.create(new StringValue("Intr"), 0.0), //$NON-NLS-1$
				ListProperty.create
				(
					new StringValue("Clrs"), //$NON-NLS-1$
					new Property[]
					{
						ColorStop.createDescriptor(Color.getBlack(), 0),
						ColorStop.createDescriptor(Color.getWhite(), 0x1000)
					}
				),
				ListProperty.create
				(
					new StringValue("Trns"), //$NON-NLS-1$
					new Property[]
					{
						TransparencyStop.createDescriptorAtDefaultMidpoint(100, 0),
						TransparencyStop.createDescriptorAtDefaultMidpoint(50, 0x1000)
					}
				)
			}
		);
	}

	public final List<ColorStop> getColorStops()
	{
		return this.colorStops;
	}

	public final void setColorStops(List<ColorStop> value)
	{
		this.colorStops = value;
	}

	public final List<TransparencyStop> getTransparencyStops()
	{
		return this.transparencyStops;
	}

	public final void setTransparencyStops(List<TransparencyStop> value)
	{
		this.transparencyStops = value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final double getAngle()
	{
		return angle;
	}

	public final void setAngle(double value)
	{
		angle = value;
	}

	public final void setColorStyle(String colorStyle)
	{
		this.colorStyle = colorStyle;
	}

	/**
	 * Writes the fields into the existing properties of source, keeping their order and any
	 * properties with other keys, and adds nothing when a key is absent.
	 */
	public final void applyToDescriptor()
	{
		if (source == null)
			return;

		for (Property property : source.getProperties())
		{
			String key = property.getKey().getValue();

			switch (keys.indexOf(key))
			{
				case 0:
					((TextProperty) property).setValue(name);
					break;

				case 1:
					((StringProperty) property).setValue(new StringValue(colorStyle));
					break;

				case 2:
					((RealProperty) property).setValue(angle);
					break;

				case 3:
					// Reuses the existing ListProperty and replaces all of its items with
					// descriptors rebuilt from colorStops.
					fillColorStops((ListProperty) property);
					break;

				case 4:
					fillTransparencyStops((ListProperty) property);
					break;

			}
		}
	}

	/**
	 * Builds a gradient group straight from point arrays without needing a GradientFill instance;
	 * the constructor calls it with empty arrays.
	 */
	public static Property createDescriptor(String name, String colorStyle, double angle, ColorPoint[] extremes,
			TransparencyPoint[] tstops)
	{
		return new PropertyGroup
		(
			new StringValue("Grad"), //$NON-NLS-1$
			new StringValue("Grdn"), //$NON-NLS-1$
			"Gradient\0", //$NON-NLS-1$
			new Property[]
			{
				TextProperty.create(new StringValue("Nm  "), name), //$NON-NLS-1$
				new StringProperty(new StringValue("GrdF"), new StringValue("GrdF"), new StringValue(colorStyle)), //$NON-NLS-1$  //$NON-NLS-2$
				RealProperty.create(new StringValue("Intr"), angle), //$NON-NLS-1$
				buildColorElement(extremes),
				buildTransparencyElement(tstops)
			}
		);
	}

	/**
	 * Returns a new group on each call and neither reads nor changes source.
	 */
	public final Property toDescriptor()
	{
		return new PropertyGroup
		(
			new StringValue("Grad"), //$NON-NLS-1$
			new StringValue("Grdn"), //$NON-NLS-1$
			"Gradient\0", //$NON-NLS-1$
			new Property[]
			{
				TextProperty.create(new StringValue("Nm  "), name), //$NON-NLS-1$
				new StringProperty(new StringValue("GrdF"), new StringValue("GrdF"), new StringValue(colorStyle)), //$NON-NLS-1$  //$NON-NLS-2$
				RealProperty.create(new StringValue("Intr"), angle), //$NON-NLS-1$
				getColorElement(),
				getTransparencyElement()
			}
		);
	}

	public final void writeDescriptor(PropertyGroup descriptor)
	{
		// Overwrites the whole property array of the given group, dropping any property apart from
		// the five written here.
		descriptor.setProperties(new Property[]
		{
			TextProperty.create(new StringValue("Nm  "), name), //$NON-NLS-1$
			new StringProperty(new StringValue("GrdF"), new StringValue("GrdF"), new StringValue(colorStyle)), //$NON-NLS-1$  //$NON-NLS-2$
			RealProperty.create(new StringValue("Intr"), angle), //$NON-NLS-1$
			getColorElement(),
			getTransparencyElement()
		});
	}

	protected static ListProperty buildTransparencyElement(TransparencyPoint[] tstops)
	{
		return fillTransparencyElement(tstops, null);
	}

	private static ListProperty fillTransparencyElement(TransparencyPoint[] tstops,
                                                        ListProperty ld)
	{
		// A null list means a new one keyed Trns is built, while a given list keeps its key and
		// only its items are replaced.
		if (ld == null)
			ld = new ListProperty(new StringValue("Trns")); //$NON-NLS-1$

		List<Property> properties = new List<Property>();

		// Each point becomes a TrnS group with its opacity, location and midpoint, and an empty
		// array yields an empty list.
		for (TransparencyPoint ts : tstops)
			properties.addItem(TransparencyStop.createDescriptor(ts.getOpacity(), ts.getLocation(), ts.getMidpoint()));

		ld.setItems(properties.toArray(new Property[0]));

		return ld;
	}

	protected final ListProperty getTransparencyElement()
	{
		return fillTransparencyStops(null);
	}

	private ListProperty fillTransparencyStops(ListProperty ld)
	{
		// TransparencyStop implements TransparencyPoint, so the list converts directly into the
		// array type fillTransparencyElement takes.
		return fillTransparencyElement(this.transparencyStops.toArray(new TransparencyStop[0]), ld);
	}

	protected static ListProperty buildColorElement(ColorPoint[] colors)
	{
		return fillColorElement(colors, null);
	}

	private static ListProperty fillColorElement(ColorPoint[] colors,
                                                 ListProperty ld)
	{
		// A null list means a new one keyed Clrs is built, while a given list keeps its key and
		// only its items are replaced.
		if (ld == null)
			ld = new ListProperty(new StringValue("Clrs")); //$NON-NLS-1$

		List<Property> properties = new List<Property>();

		// Colour, location and midpoint are copied from each point as they are.
		for (ColorPoint color : colors)
			properties.addItem(ColorStop.createDescriptor(color.getColor(), color.getLocation(), color.getMidpoint()));

		ld.setItems(properties.toArray(new Property[0]));

		return ld;
	}

	private ListProperty getColorElement()
	{
		return fillColorStops(null);
	}

	private ListProperty fillColorStops(ListProperty ld)
	{
		return fillColorElement(this.colorStops.toArray(new ColorStop[0]), ld);
	}

	public final void setColorStops(ColorPoint[] value)
	{
		// Builds new ColorStop objects from the points, so swapping entries in the passed array
		// later does not change this fill.
		List<ColorStop> list = new List<ColorStop>(value.length);

		for (ColorPoint color : value)
		{
			ColorStop clrStop = new ColorStop();
			clrStop.setColor(color.getColor());
			clrStop.setLocation(color.getLocation());
			// 2 is ColorSource.USER_COLOR
			clrStop.setColorType(2);
			clrStop.setMidpoint(color.getMidpoint());
			list.addItem(clrStop);
		}

		this.colorStops = list;
	}

	public final void setTransparencyStops(TransparencyPoint[] value)
	{
		// Each point's opacity, location and midpoint go into a new TransparencyStop, and the
		// previous list is replaced whole.
		List<TransparencyStop> list = new List<TransparencyStop>(value.length);

		for (TransparencyPoint transpStop : value)
		{
			TransparencyStop tStop = new TransparencyStop();
			tStop.setOpacity(transpStop.getOpacity());
			tStop.setLocation(transpStop.getLocation());
			tStop.setMidpoint(transpStop.getMidpoint());
			list.addItem(tStop);
		}

		this.transparencyStops = list;
	}
}
