/*
 * Gradient fill layer that reads its enable flags, blend key, opacity and gradient settings from a
 * property group, renders the gradient over a region of pixels, and writes its state back. The
 * constructor attaches a handler to the GradientSettings notifier, so every change the notifier
 * reports calls writeToDescriptor and keeps the descriptor in step with the settings. process2
 * renders into a RasterWrapper, pairs the gradient colour with the source alpha, and then blends
 * the result into the pixels using the layer's colour key and opacity. Opacity is held as a byte
 * here but stored as a 0 to 100 percentage in the descriptor.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.descriptors.BoolProperty;
import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.descriptors.StringProperty;
import com.aspose.imaging.internal.events.EventHandlerBase;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.gradient.GradientRenderer;
import com.aspose.imaging.internal.gradient.GradientSettings;
import com.aspose.imaging.internal.pixels.Pair;
import com.aspose.imaging.internal.pixels.PixelBlend;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.raster.RasterSource;
import com.aspose.imaging.internal.runtime.EventArgs;
import com.aspose.imaging.internal.utils.ColorMath;
import com.aspose.imaging.internal.utils.NameTable;
import com.aspose.imaging.internal.wrappers.RasterWrapper;
import com.aspose.imaging.system.collections.Generic.List;

public class GradientFillLayer implements FillLayer
{
	/**
	 * The position in this table picks the switch case in readFromDescriptor and
	 * writeToDescriptor.
	 */
	public static final NameTable keys = new NameTable("enab", "present", "showInDialog", "Md  ", "Opct"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$

	private boolean enabled;
	/**
	 * Blend key read from the Md property through FillUtils and passed on to PixelBlend.blend.
	 */
	private long color;
	private byte opacity;
	private boolean present;
	private boolean showInDialog;
	private PropertyGroup descriptor;
	private GradientSettings notifier;

	public GradientFillLayer(Property descriptor)
	{
		// Enabled defaults to true and stays true if the descriptor has no enab key.
		enabled = true;
		this.descriptor = (PropertyGroup) descriptor;
		this.notifier = new GradientSettings();
		// The handler is attached before readFromDescriptor, so any change the notifier reports
		// while its settings are read already triggers writeToDescriptor.
		this.notifier.changed.add(new NotifierHandler(this));
		readFromDescriptor(descriptor);
	}

	public final GradientSettings getNotifier()
	{
		return notifier;
	}

	/**
	 * No handler is attached here, unlike in the constructor, and the new notifier is used by
	 * process2, readFromDescriptor and writeToDescriptor.
	 */
	public final void setNotifier(GradientSettings value)
	{
		notifier = value;
	}

	@Override
	public final boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	@Override
	public final long getColor()
	{
		return color;
	}

	@Override
	public final void setColor(long value)
	{
		color = value;
	}

	@Override
	public final byte getOpacity()
	{
		return opacity;
	}

	@Override
	public final void setOpacity(byte value)
	{
		opacity = value;
	}

	@Override
	public final int getType()
	{
		return 6;
	}

	@Override
	public final boolean isPresent()
	{
		return present;
	}

	@Override
	public final void setPresent(boolean value)
	{
		present = value;
	}

	@Override
	public final boolean isShowInDialog()
	{
		return showInDialog;
	}

	@Override
	public final void setShowInDialog(boolean value)
	{
		showInDialog = value;
	}

	@Override
	public final Pair<int[], Rectangle> process2(int[] pixels, RenderContext context,
			Rectangle bounds,
			Point location, Point maskOffset, RasterSource panel)
	{
		// Output buffer for the region of interest, filled row by row using the width of roi.
		int[] vector = new int[panel.getWidth() * panel.getHeight()];
		Rectangle roi = Rectangle.intersect(bounds,
				new Rectangle(panel.x(), panel.y(), panel.getWidth(), panel.getHeight()));
		// When bounds and the panel do not overlap, the input pixels are returned untouched along
		// with a copy of bounds.
		if (roi.isEmpty())
			return new Pair<int[], Rectangle>(pixels, bounds.Clone());
		RasterWrapper wrapper = new RasterWrapper(panel, bounds.getWidth(), bounds.getHeight());
		try
		{
			// The whole of bounds is rendered into the wrapper first, and the loop then reads only
			// the overlap.
			new GradientRenderer(wrapper, bounds, notifier).render(bounds);

			for (int x = roi.getLeft(); x < roi.getRight(); x++)
			{
				// tx and ty index the bounds-relative source and gradient, while rx and the row
				// offset from the top of roi index the output.
				int tx = x - bounds.getLeft();
				int rx = x - roi.getLeft();
				for (int y = roi.getTop(); y < roi.getBottom(); y++)
				{
					int ty = y - bounds.getTop();
					int grad = wrapper.getPixel(tx, ty).toArgb();

					// keep the source alpha, take the colour from the gradient
					int a = pixels[tx + ty * bounds.getWidth()];
					int aA = (a >> 24) & 0xff;

					int b = grad;
					int R = (b >> 16) & 0xff;
					int G = (b >> 8) & 0xff;
					int B = b & 0xff;

					// For a source of 0x80112233 and a gradient of 0xFF445566 the output is
					// 0x80445566.
					vector[rx + (y - roi.getTop()) * roi.getWidth()] = (aA << 24) | (R << 16) | (G << 8) | B;
				}
			}
		}
		finally
		{
			// Releases the wrapper even if rendering throws.
			wrapper.dispose();
		}

		PixelBlend.blend(pixels, bounds, vector, roi, color, opacity);

		// Only the roi part is copied out, so the returned array and rectangle both cover roi
		// rather than bounds.
		int[] pixelz = PixelBlend.extract(pixels, bounds, roi);

		return new Pair<int[], Rectangle>(pixelz, roi.Clone());
	}

	@Override
	public final void writeToDescriptor()
	{
		// Only properties already in the descriptor are updated, and a missing key is not added;
		// the gradient settings are written afterwards from the notifier.
		for (Property property : descriptor.getProperties())
		{
			String key = property.getKey().getValue();

			switch (keys.indexOf(key))
			{
				case 0:
					((BoolProperty) property).setValue(enabled);
					break;

				case 1:
					((BoolProperty) property).setValue(present);
					break;

				case 2:
					((BoolProperty) property).setValue(showInDialog);
					break;

				case 3:
					((StringProperty) property).setValue(new StringValue(FillUtils.keyToString(color)));
					break;

				// Converts the byte to a percentage, with & 0xff undoing the sign so that 255
				// gives 100.0 and 128 gives about 50.2.
				case 4:
					((DoubleProperty) property).setValue((opacity & 0xff) / 255.0 * 100);
					break;

			}
		}

		FillUtils.writeSettings(this.notifier, this.descriptor);
	}

	public final void readFromDescriptor(Property descriptor)
	{
		// The descriptor is replaced, so later writes go to this group.
		this.descriptor = (PropertyGroup) descriptor;

		for (Property property : this.descriptor.getProperties())
		{
			String key = property.getKey().getValue();

			switch (keys.indexOf(key))
			{
				case 0:
					enabled = ((BoolProperty) property).getValue();
					break;

				case 1:
					present = ((BoolProperty) property).getValue();
					break;

				case 2:
					showInDialog = ((BoolProperty) property).getValue();
					break;

				case 3:
					color = FillUtils.keyFromProperty((StringProperty) property);
					break;

				// Converts the percentage back to a byte with rounding, so 100 gives 255.5 and 50
				// gives 128.0 before ColorMath.toByte.
				case 4:
					opacity = ColorMath.toByte(((DoubleProperty) property).getValue() * 2.55 + 0.5);
					break;

			}
		}

		// Gradient settings are read from the same group into the notifier after the layer fields.
		FillUtils.readSettings(this.notifier, descriptor);
	}

	/**
	 * The default group, under GrFl, holds all three flags set to true, the Md blend key, a black
	 * colour descriptor, opacity 100 and the default properties from GradientSettings.
	 */
	public static PropertyGroup createDefaultDescriptor()
	{
		// enab
		BoolProperty prop1 = new BoolProperty(new StringValue("enab")); //$NON-NLS-1$
		prop1.setValue(true);

		// present
		BoolProperty prop2 = new BoolProperty(new StringValue("present")); //$NON-NLS-1$
		prop2.setValue(true);

		// showInDialog
		BoolProperty prop3 = new BoolProperty(new StringValue("showInDialog")); //$NON-NLS-1$
		prop3.setValue(true);

		// Md 
		StringProperty prop4 = new StringProperty
		(
			new StringValue("Md  "), //$NON-NLS-1$
			new StringValue("BlnM"), //$NON-NLS-1$
			new StringValue(FillUtils.keyToString(0x6E6F726DL))
		);

		PropertyGroup prop5 = FillUtils.createColorDescriptor((byte) 0, (byte) 0, (byte) 0);

		// Opct
		DoubleProperty prop6 = new DoubleProperty(new StringValue("Opct")); //$NON-NLS-1$
		prop6.setValue(100.0);

		List<Property> ps = new List<Property>();

		ps.addItem(prop1);
		ps.addItem(prop2);
		ps.addItem(prop3);
		ps.addItem(prop4);
		ps.addItem(prop5);
		ps.addItem(prop6);
		ps.addRange(GradientSettings.createDefaultProperties());

		PropertyGroup pg = new PropertyGroup
		(
			new StringValue("GrFl"), //$NON-NLS-1$
			new StringValue("GrFl"), //$NON-NLS-1$
			"\0", //$NON-NLS-1$
			ps.toArray(new Property[0])
		);

		return pg;
	}

	/**
	 * Runs through NotifierHandler whenever the notifier's changed event fires.
	 */
	private void onNotifierChanged()
	{
		writeToDescriptor();
	}

	/**
	 * EventHandlerBase holds the owning layer and hands it to handle on each event.
	 */
	private static final class NotifierHandler extends EventHandlerBase<GradientFillLayer, EventArgs>
	{
		public NotifierHandler(GradientFillLayer owner)
		{
			super(owner);
		}

		@Override
		protected void handle(GradientFillLayer owner, Object sender, EventArgs args)
		{
			owner.onNotifierChanged();
		}
	}
}
