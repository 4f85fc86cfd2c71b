package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.Rectangle;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.Exceptions.ArgumentNullException;
import com.aspose.imaging.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.aspose.imaging.internal.Exceptions.NotSupportedException;
import com.aspose.imaging.internal.resources.ResourceBase;
import com.aspose.imaging.internal.structures.PropertyGroup;
import com.aspose.imaging.internal.structures.StringProperty;
import com.aspose.imaging.internal.structures.DoubleProperty;
import com.aspose.imaging.internal.structures.NumericProperty;
import com.aspose.imaging.internal.structures.IntProperty;
import com.aspose.imaging.internal.structures.MeshPointsProperty;
import com.aspose.imaging.internal.structures.CompositeProperty;
import com.aspose.imaging.internal.structures.PropertyType;
import com.aspose.imaging.internal.helpers.ObjectUtils;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.helpers.ItemHandler;
import com.aspose.imaging.internal.helpers.MathUtils;
import com.aspose.imaging.internal.operations.ColorMath;
import com.aspose.imaging.system.EnumExtensions;
import com.aspose.imaging.system.collections.Generic.Dictionary;
import com.aspose.imaging.system.collections.Generic.List;

/// <devdoc>
/// Represents the base class for warp resources.
/// </devdoc>
public abstract class WarpResourceBase extends ResourceBase implements WarpSettings
{
	public static final int CornerPointCount = 8;
	
	public static final int DefaultMeshOrder = 4;
	
	static final int HeaderLength = 12;
	
	public static final int DoubleValueCount = 8;
	
	public static final int DefaultStyle = 3;
	
	public static final int BoundsElementCount = 8;
	
	static final int DefaultGridSize = 16;
	
	static final String WarpKey = "warp";
	
	static final String WarpResourceKey = "warp";
	
	static final String NullCharString = "\u0000";
	
	public static final int DefaultBitDepth = 16;
	
	public static final int NoFlags = 0;
	
	static final String WarpStyleKey = "warpStyle";
	
	static final String WarpValueKey = "warpValue";
	
	static final String WarpPerspectiveKey = "warpPerspective";
	
	static final String WarpPerspectiveOtherKey = "warpPerspectiveOther";
	
	static final String WarpRotateKey = "warpRotate";
	
	static final String UOrderKey = "uOrder";
	
	static final String VOrderKey = "vOrder";
	
	static final String OrientationKey = "Ornt";
	
	static final String HorizontalKey = "Hrzn";
	
	static final String VerticalKey = "Vrtc";
	
	static final String WarpNoneKey = "warpNone";
	
	static final String WarpCustomKey = "warpCustom";
	
	static final String CustomEnvelopeWarpKey = "customEnvelopeWarp";
	
	static final char NullChar = '\u0000';
	
	static final String MeshPointsKey = "meshPoints";
	
	static final String RationalPointKey = "rationalPoint";
	
	private static final String RectangleKey = "Rctn";
	
	private static final String BoundsKey = "bounds";
	
	private static final String TopKey = "Top ";
	
	private static final String LeftKey = "Left";
	
	private static final String BottomKey = "Btom";
	
	private static final String RightKey = "Rght";
	
	private static final String ConversionErrorFormat = "{0} property has `{1}` type. Conversion to the default `{2}` type is not supported.";
	
	private static final String MissingKeysMessage = "Assigned {0} items miss the expected keys: {1}";
	
	private static final String UnexpectedSubstructureMessage = "The substructure type with key `{0}` of the smart object resource structure " +
		"with key `{1}` is unexpected.";
	
	private static final String IgnoredSubstructureMessage = "The unexpected substructure with key `{0}` of the smart object resource structure " +
		"with key `{1}` is ignored.";
	
	private Property[] subStructures;
	
	private PropertyGroup customEnvelope;
	
	private int style;
	
	private int gridSize;
	
	private int flags;
	
	private String resourceName;
	
	private StringValue warpName;
	
	private Dictionary<String, Property> itemsByKey;
	
	private Property topItem;
	
	private Property leftItem;
	
	private Property bottomItem;
	
	private Property rightItem;
	
	private double[] values;
	
	private final PatternSource dataBuffer = new PatternSource();
	
	private int channelCount;
	
	private int layerCount;
	
	private int bitDepth;
	
	private int compressionMethod;
	
	private boolean custom;
	
	private int defaultType = 592476268;
	
	private StringProperty warpStyleItem;
	
	private StringProperty warpRotateItem;
	
	private NumericProperty warpValueItem;
	
	private NumericProperty warpPerspectiveItem;
	
	private NumericProperty warpPerspectiveOtherItem;
	
	private IntProperty uOrderItem;
	
	private IntProperty vOrderItem;
	
	private MeshPointsProperty horizontalMeshItem;
	
	private MeshPointsProperty verticalMeshItem;
	
	/// <devdoc>
	/// Initializes a new instance of the
	/// <see cref = "WarpResourceBase">WarpResourceBase</see>
	/// class.
	/// </devdoc>
	/// <param name = "bufferSource">A buffer representing origin of the resource data.</param>
	/// <param name = "custom">A custom warp.</param>
	WarpResourceBase(PatternSource bufferSource, boolean custom)
	{
		this();
		bufferSource.copyTo(this.dataBuffer);
		this.custom = custom;
		this.layerCount = 1;
		this.channelCount = 1;
		this.bitDepth = DefaultBitDepth;
	}
	
	/// <devdoc>
	/// Initializes a new instance of the
	/// <see cref = "WarpResourceBase">WarpResourceBase</see>
	/// class.
	/// </devdoc>
	WarpResourceBase()
	{
		
		this.gridSize = DefaultGridSize;
		this.style = DefaultStyle;
		this.resourceName = NullCharString;
		this.warpName = new StringValue(WarpResourceKey);
		this.values = new double[DoubleValueCount];
		this.resetItemMap();
	}
	
	/// <devdoc>
	/// Gets Warp style.
	/// </devdoc>
	@Override
	public final int getStyle()
	{
		return this.style;
	}
	
	/// <devdoc>
	/// Sets Warp style.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	public final void setStyle(int value)
	{
		this.style = value;
	}
	
	/// <devdoc>
	/// Gets Resource data.
	/// </devdoc>
	@Override
	public PatternSource getDataBuffer()
	{
		return this.dataBuffer;
	}
	
	/// <devdoc>
	/// Copies the data of the specified buffer into the resource data.
	/// </devdoc>
	/// <param name = "sourceBuffer">The buffer to read data from.</param>
	@Override
	public void copyBufferTo(PatternSource sourceBuffer)
	{
		sourceBuffer.copyTo(this.dataBuffer);
	}
	
	/// <devdoc>
	/// Determines whether the object is a custom or a system warp.
	/// </devdoc>
	@Override
	public final boolean getCustom()
	{
		return this.custom;
	}
	
	/// <devdoc>
	/// Determines whether the object is a custom or a system warp.
	/// </devdoc>
	/// <param name = "value">Use the value set to <b>true</b>to provide a custom warp implementation or set it to <b>false</b>to use a system implementation.</param>
	@Override
	public final void setCustom(boolean value)
	{
		this.custom = value;
		updateCustomEnvelope();
	}
	
	@Override
	public int getChannelCount()
	{
		return this.channelCount;
	}
	
	@Override
	public void setChannelCount(int value)
	{
		this.channelCount = value;
	}
	
	@Override
	public int getLayerCount()
	{
		return this.layerCount;
	}
	
	@Override
	public void setLayerCount(int value)
	{
		this.layerCount = value;
	}
	
	@Override
	public int getBitDepth()
	{
		return this.bitDepth;
	}
	
	@Override
	public void setBitDepth(int value)
	{
		this.bitDepth = value;
	}
	
	@Override
	public int getCompressionMethod()
	{
		return this.compressionMethod;
	}
	
	@Override
	public void setCompressionMethod(int value)
	{
		this.compressionMethod = value;
	}
	
	/// <devdoc>
	/// Gets the left side of the warp envelope.
	/// </devdoc>
	@Override
	public final double getLeft()
	{
		return readValue(this.leftItem, LeftKey);
	}
	
	/// <devdoc>
	/// Sets the left side of the warp envelope.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setLeft(double value)
	{
		writeValue(this.leftItem, value);
	}
	
	/// <devdoc>
	/// Gets the top of the warp envelope.
	/// </devdoc>
	@Override
	public final double getTop()
	{
		return readValue(this.topItem, "Top");
	}
	
	/// <devdoc>
	/// Sets the top of the warp envelope.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setTop(double value)
	{
		writeValue(this.topItem, value);
	}
	
	/// <devdoc>
	/// Gets the right side of the warp envelope.
	/// </devdoc>
	@Override
	public final double getRight()
	{
		return readValue(this.rightItem, "Right");
	}
	
	/// <devdoc>
	/// Sets the right side of the warp envelope.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setRight(double value)
	{
		writeValue(this.rightItem, value);
	}
	
	/// <devdoc>
	/// Gets the bottom of the warp envelope.
	/// </devdoc>
	@Override
	public final double getBottom()
	{
		return readValue(this.bottomItem, "Bottom");
	}
	
	/// <devdoc>
	/// Sets the bottom of the warp envelope.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setBottom(double value)
	{
		writeValue(this.bottomItem, value);
	}
	
	/// <devdoc>
	/// Gets the bounds.
	/// </devdoc>
	@Override
	public final Rectangle getBounds()
	{
		return Rectangle
			.fromLeftTopRightBottom(
				ColorMath.toInt(MathUtils.round(this.getLeft())),
				ColorMath.toInt(MathUtils.round(this.getTop())),
				ColorMath.toInt(MathUtils.round(this.getRight())),
				ColorMath.toInt(MathUtils.round(this.getBottom())));
	}
	
	/// <devdoc>
	/// Sets the bounds.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setBounds(Rectangle value)
	{
		this.setLeft((double)value.getLeft());
		this.setTop((double)value.getTop());
		this.setRight((double)value.getRight());
		this.setBottom((double)value.getBottom());
	}
	
	/// <devdoc>
	/// Gets the warp values.
	/// </devdoc>
	@Override
	public double[] getValues()
	{
		return this.values;
	}
	
	/// <devdoc>
	/// Sets the warp values.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public void setValues(double[] value)
	{
		this.values = value;
	}
	
	/// <devdoc>
	/// Gets the horizontal mesh points.
	/// </devdoc>
	@Override
	public final double[] getHorizontalMeshPoints()
	{
		if (this.custom)
		{
			return this.horizontalMeshItem.getPoints();
		}
		throw new PsdImageException("HorizontalMeshPoints can not be got because resource style is not custom");
	}
	
	/// <devdoc>
	/// Sets the horizontal mesh points.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setHorizontalMeshPoints(double[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value", "HorizontalMeshPoints can not be set to null");
		}
		if (this.custom)
		{
			this.horizontalMeshItem.setPoints(value);
		}
		else
		{
			throw new PsdImageException("HorizontalMeshPoints can not be set because resource style is not custom");
		}
	}
	
	/// <devdoc>
	/// Gets the vertical mesh points.
	/// </devdoc>
	@Override
	public final double[] getVerticalMeshPoints()
	{
		if (this.custom)
		{
			return this.verticalMeshItem.getPoints();
		}
		throw new PsdImageException("VerticalMeshPoints can not be got because resource style is not custom");
	}
	
	/// <devdoc>
	/// Sets the vertical mesh points.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setVerticalMeshPoints(double[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value", "VerticalMeshPointsItem can not be set to null");
		}
		if (this.custom)
		{
			this.verticalMeshItem.setPoints(value);
		}
		else
		{
			throw new PsdImageException("VerticalMeshPoints can not be set because resource style is not custom");
		}
	}
	
	/// <devdoc>
	/// Gets the count of the custom warp mesh points that traverse the points horizontally.
	/// </devdoc>
	@Override
	public final int getHorizontalMeshCount()
	{
		return this.horizontalMeshItem.getCount();
	}
	
	/// <devdoc>
	/// Sets the count of the custom warp mesh points that traverse the points horizontally.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setHorizontalMeshCount(int value)
	{
		this.horizontalMeshItem.setCount(value);
	}
	
	/// <devdoc>
	/// Gets the count of the custom warp mesh points that traverse the points vertically.
	/// </devdoc>
	@Override
	public final int getVerticalMeshCount()
	{
		return this.verticalMeshItem.getCount();
	}
	
	/// <devdoc>
	/// Sets the count of the custom warp mesh points that traverse the points vertically.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setVerticalMeshCount(int value)
	{
		this.verticalMeshItem.setCount(value);
	}
	
	/// <devdoc>
	/// Gets the type identifier to distinguish the class from the other types.
	/// </devdoc>
	@Override
	public int getResourceTypeId()
	{
		return 943868237;
	}
	
	/// <devdoc>
	/// Gets the warp value that defines the warp of the object.
	/// </devdoc>
	@Override
	public final double getWarpValue()
	{
		return this.warpValueItem.getValue();
	}
	
	/// <devdoc>
	/// Sets the warp value that defines the warp of the object.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setWarpValue(double value)
	{
		this.warpValueItem.setValue(value);
	}
	
	/// <devdoc>
	/// Gets the warp perspective value of the object.
	/// </devdoc>
	@Override
	public final double getWarpPerspective()
	{
		return this.warpPerspectiveItem.getValue();
	}
	
	/// <devdoc>
	/// Sets the warp perspective value of the object.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setWarpPerspective(double value)
	{
		this.warpPerspectiveItem.setValue(value);
	}
	
	/// <devdoc>
	/// Gets the other warp perspective value of the object.
	/// </devdoc>
	@Override
	public final double getWarpPerspectiveOther()
	{
		return this.warpPerspectiveOtherItem.getValue();
	}
	
	/// <devdoc>
	/// Sets the other warp perspective value of the object.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setWarpPerspectiveOther(double value)
	{
		this.warpPerspectiveOtherItem.setValue(value);
	}
	
	/// <devdoc>
	/// Gets the count of the custom warp mesh points that traverse the lines horizontally.
	/// </devdoc>
	@Override
	public final int getUOrder()
	{
		return this.uOrderItem.getValue();
	}
	
	/// <devdoc>
	/// Sets the count of the custom warp mesh points that traverse the lines horizontally.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setUOrder(int value)
	{
		this.uOrderItem.setValue(value);
	}
	
	/// <devdoc>
	/// Gets the count of the custom warp mesh points that traverse the lines vertically.
	/// </devdoc>
	@Override
	public final int getVOrder()
	{
		return this.vOrderItem.getValue();
	}
	
	/// <devdoc>
	/// Sets the count of the custom warp mesh points that traverse the lines vertically.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public final void setVOrder(int value)
	{
		this.vOrderItem.setValue(value);
	}
	
	/// <devdoc>
	/// Gets the collection of the resource sub structures.
	/// </devdoc>
	@Override
	public Property[] getSubStructures()
	{
		return this.subStructures;
	}
	
	/// <devdoc>
	/// Sets the collection of the resource sub structures.
	/// </devdoc>
	/// <param name = "value">The value to set.</param>
	@Override
	public void setSubStructures(Property[] value)
	{
		this.subStructures = value;
		this.resetItemMap();
		bindSubStructureHandlers();
	}
	
	final boolean isHorizontal()
	{
		return HorizontalKey.equals(this.warpRotateItem.getValue().getValue());
	}
	
	final void setHorizontal(boolean value)
	{
		this.warpRotateItem.setValue(value ? new StringValue(HorizontalKey) : new StringValue(VerticalKey));
	}
	
	final String getResourceName()
	{
		return this.resourceName;
	}
	
	public final void setResourceName(String value)
	{
		this.resourceName = value;
	}
	
	final StringValue getWarpName()
	{
		return this.warpName;
	}
	
	public final void setWarpName(StringValue value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		this.warpName = value;
	}
	
	public final int getFlags()
	{
		return this.flags;
	}
	
	public final void setFlags(int value)
	{
		this.flags = value;
	}
	
	public final int getGridSize()
	{
		return this.gridSize;
	}
	
	public final void setGridSize(int value)
	{
		this.gridSize = value;
	}
	
	final int getDefaultType()
	{
		return this.defaultType;
	}
	
	final void setDefaultType(int value)
	{
		this.defaultType = value;
	}
	
	Property[] getItems()
	{
		return this.subStructures;
	}
	
	void setItems(Property[] value)
	{
		this.subStructures = value;
	}
	
	final boolean hasNumericTop()
	{
		return ColorMath.isInstance(this.topItem, DoubleProperty.class);
	}
	
	final Property getItemByKey(String key)
	{
		return itemsByKey.containsKey(key) ? itemsByKey.get_Item(key) : null;
	}
	
	/// <devdoc>
	/// Compares the objects for equality and throws a <see cref = "PsdImageException">PsdImageException
	/// </see>with the specified message if they are not equal.
	/// </devdoc>
	/// <param name = "origin">Origin object for the comparison.</param>
	/// <param name = "current">Current object for the comparison.</param>
	/// <param name = "message">Exception message in the case the objects are not equal.</param>
	public static void requireEqual(Object origin, Object current, String message)
	{
		if (!ObjectUtils.areEqual(origin, current))
		{
			throw new PsdImageException(message);
		}
	}
	
	/// <devdoc>
	/// Initializes the instance.
	/// </devdoc>
	abstract void initialize();
	
	final void resetItemMap()
	{
		this.itemsByKey = new Dictionary<String, Property>();
	}
	
	final Property[] createDefaultItems()
	{
		List<Property> items = new List<Property>(9);
		this.topItem = DoubleProperty.create(new StringValue(TopKey), this.defaultType, 0.0d);
		this.leftItem = DoubleProperty.create(new StringValue(LeftKey), this.defaultType, 0.0d);
		this.bottomItem = DoubleProperty.create(new StringValue(BottomKey), this.defaultType, 0.0d);
		this.rightItem = DoubleProperty.create(new StringValue(RightKey), this.defaultType, 0.0d);
		
		StringProperty styleItem = new StringProperty(new StringValue(WarpStyleKey),
			new StringValue(WarpStyleKey), new StringValue(this.custom ? WarpCustomKey : WarpNoneKey));
		this.warpStyleItem = styleItem;
		items.add(styleItem);
		
		StringProperty rotateItem = new StringProperty(new StringValue(WarpRotateKey),
			new StringValue(OrientationKey), new StringValue(HorizontalKey));
		this.warpRotateItem = rotateItem;
		items.add(rotateItem);
		
		NumericProperty valueItem = new NumericProperty(new StringValue(WarpValueKey));
		valueItem.setValue(0.0d);
		this.warpValueItem = valueItem;
		items.addItem(valueItem);
		
		items.addItem(new PropertyGroup(new StringValue(BoundsKey), new StringValue(RectangleKey),
			NullCharString, new Property[]{this.topItem, this.leftItem, this.bottomItem, this.rightItem}));
		
		NumericProperty perspectiveItem = new NumericProperty(new StringValue(WarpPerspectiveKey));
		perspectiveItem.setValue(0.0d);
		this.warpPerspectiveItem = perspectiveItem;
		items.addItem(perspectiveItem);
		
		NumericProperty perspectiveOtherItem = new NumericProperty(new StringValue(WarpPerspectiveOtherKey));
		perspectiveOtherItem.setValue(0.0d);
		this.warpPerspectiveOtherItem = perspectiveOtherItem;
		items.addItem(perspectiveOtherItem);
		
		IntProperty uOrder = new IntProperty(new StringValue(UOrderKey));
		uOrder.setValue(4);
		this.uOrderItem = uOrder;
		items.addItem(uOrder);
		
		IntProperty vOrder = new IntProperty(new StringValue(VOrderKey));
		vOrder.setValue(4);
		this.vOrderItem = vOrder;
		items.addItem(vOrder);
		
		if (this.custom)
		{
			items.addItem(this.createCustomEnvelope());
		}
		return items.toArray(new Property[0]);
	}
	
	final void assignSubStructures(String resourceKey, Property[] substructures,
		Dictionary<String, ItemHandler<Property>> itemHandlers)
	{
		assignSubStructuresIgnoring(resourceKey, substructures, itemHandlers, null);
	}
	
	// Registers every substructure by key and hands it to the matching handler;
	// fails when a handled key (other than the ignored ones) is absent.
	final void assignSubStructuresIgnoring(String resourceKey, Property[] substructures,
		Dictionary<String, ItemHandler<Property>> itemHandlers, String[] ignoreSubstructures)
	{
		List<String> missingKeys = new List<String>(itemHandlers.getKeys());
		for (Property substructure : substructures)
		{
			String key = substructure.getKey().getValue();
			this.itemsByKey.set_Item(key, substructure);
			missingKeys.removeItem(key);
			try
			{
				itemHandlers.get_Item(key).invoke(substructure);
			}
			catch (KeyNotFoundException ex)
			{
			}
			catch (ClassCastException ex)
			{
				throw new PsdImageException(
					StringUtils.format(UnexpectedSubstructureMessage, new Object[]{key, resourceKey}), ex);
			}
		}
		if (ignoreSubstructures != null)
		{
			for (String key : ignoreSubstructures)
			{
				missingKeys.removeItem(key);
			}
		}
		if (missingKeys.size() > 0)
		{
			throw new PsdImageException(StringUtils.format(MissingKeysMessage,
				new Object[]{StringUtils.trimEnd(resourceKey, new char[]{NullChar}), StringUtils.join(",", missingKeys.toArray(new String[0]))}));
		}
	}
	
	final void bindSubStructureHandlers()
	{
		Dictionary<String, ItemHandler<Property>> bindingMap = new Dictionary<String, ItemHandler<Property>>();
		bindingMap.addItem(BoundsKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				applyBounds((PropertyGroup)value);
			}
		});
		bindingMap.addItem(WarpStyleKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				warpStyleItem = (StringProperty)value;
			}
		});
		bindingMap.addItem(WarpRotateKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				warpRotateItem = (StringProperty)value;
			}
		});
		bindingMap.addItem(WarpValueKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				warpValueItem = (NumericProperty)value;
			}
		});
		bindingMap.addItem(WarpPerspectiveKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				warpPerspectiveItem = (NumericProperty)value;
			}
		});
		bindingMap.addItem(WarpPerspectiveOtherKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				warpPerspectiveOtherItem = (NumericProperty)value;
			}
		});
		bindingMap.addItem(UOrderKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				uOrderItem = (IntProperty)value;
			}
		});
		bindingMap.addItem(VOrderKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				vOrderItem = (IntProperty)value;
			}
		});
		bindingMap.addItem(CustomEnvelopeWarpKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				applyCustomEnvelope((PropertyGroup)value);
			}
		});
		assignSubStructuresIgnoring(WarpKey, this.subStructures, bindingMap, new String[]{CustomEnvelopeWarpKey});
	}
	
	private double readValue(Property item, String propertyName)
	{
		NumericProperty numericItem = ColorMath.tryCast(item, NumericProperty.class);
		if (numericItem != null)
		{
			return numericItem.getValue();
		}
		DoubleProperty doubleItem = (DoubleProperty)item;
		if (doubleItem.getUnitType() == this.defaultType)
		{
			return doubleItem.getValue();
		}
		throw new NotSupportedException(StringUtils.format(ConversionErrorFormat, new Object[]
		{
			propertyName, EnumExtensions.toString(PropertyType.class, doubleItem.getUnitType()),
			EnumExtensions.toString(PropertyType.class, this.defaultType)
		}));
	}
	
	private void writeValue(Property item, double value)
	{
		NumericProperty numericItem = ColorMath.tryCast(item, NumericProperty.class);
		if (numericItem != null)
		{
			numericItem.setValue(value);
		}
		else
		{
			DoubleProperty doubleItem = (DoubleProperty)item;
			doubleItem.setValue(value);
			doubleItem.setUnitType(this.defaultType);
		}
	}
	
	private PropertyGroup createCustomEnvelope()
	{
		this.horizontalMeshItem = new MeshPointsProperty(new StringValue(HorizontalKey), this.defaultType,
			new double[16]);
		this.verticalMeshItem = new MeshPointsProperty(new StringValue(VerticalKey), this.defaultType,
			new double[16]);
		Property[] subItems = new Property[]{this.horizontalMeshItem, this.verticalMeshItem};
		CompositeProperty meshPointsItem = new CompositeProperty(MeshPointsKey, RationalPointKey, subItems);
		Property meshPoints = meshPointsItem;
		this.customEnvelope = new PropertyGroup(new StringValue(CustomEnvelopeWarpKey),
			new StringValue(CustomEnvelopeWarpKey), NullCharString, new Property[]{meshPoints});
		return this.customEnvelope;
	}
	
	// Adds or removes the custom envelope substructure to match the custom flag.
	private void updateCustomEnvelope()
	{
		boolean contained = this.customEnvelope != null;
		int oldLength = this.subStructures.length;
		int count = oldLength;
		boolean removing = false;
		if (this.custom && !contained)
		{
			this.warpStyleItem.setValue(new StringValue(WarpCustomKey));
			this.itemsByKey.addItem(CustomEnvelopeWarpKey, this.createCustomEnvelope());
			count++;
		}
		else if (!this.custom && contained)
		{
			this.warpStyleItem.setValue(new StringValue(WarpNoneKey));
			this.itemsByKey.removeItemByKey(CustomEnvelopeWarpKey);
			this.customEnvelope = null;
			removing = true;
			count--;
		}
		else
		{
			return;
		}
		Property[] result = new Property[count];
		Property[] oldItems = this.subStructures;
		int sourceIndex = 0;
		for (int resultIndex = 0; resultIndex < count; resultIndex++)
		{
			if (removing && CustomEnvelopeWarpKey.equals(oldItems[sourceIndex].getKey().getValue()))
			{
				continue;
			}
			result[resultIndex] = resultIndex >= oldLength ? this.customEnvelope : oldItems[sourceIndex++];
		}
		this.subStructures = result;
	}
	
	private void applyCustomEnvelope(PropertyGroup customEnvelopeGroup)
	{
		this.custom = WarpCustomKey.equals(this.warpStyleItem.getValue().getValue());
		if (this.custom)
		{
			this.customEnvelope = customEnvelopeGroup;
			Property[] substructures = ((CompositeProperty)customEnvelopeGroup.getItems()[0]).getItems();
			for (Property substructure : substructures)
			{
				if (HorizontalKey.equals(substructure.getKey().getValue()))
				{
					this.horizontalMeshItem = (MeshPointsProperty)substructure;
				}
				else if (VerticalKey.equals(substructure.getKey().getValue()))
				{
					this.verticalMeshItem = (MeshPointsProperty)substructure;
				}
			}
		}
	}
	
	private void applyBounds(PropertyGroup boundsGroup)
	{
		Dictionary<String, ItemHandler<Property>> itemHandlers = new Dictionary<String, ItemHandler<Property>>();
		itemHandlers.addItem(TopKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				topItem = value;
			}
		});
		itemHandlers.addItem(LeftKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				leftItem = value;
			}
		});
		itemHandlers.addItem(BottomKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				bottomItem = value;
			}
		});
		itemHandlers.addItem(RightKey, new ItemHandler<Property>()
		{
			@Override
			public void invoke(Property value)
			{
				rightItem = value;
			}
		});
		assignSubStructures(BoundsKey, boundsGroup.getItems(), itemHandlers);
		DoubleProperty topDoubleItem = ColorMath.tryCast(this.topItem, DoubleProperty.class);
		this.defaultType = topDoubleItem == null ? 592476268 : topDoubleItem.getUnitType();
		validateBounds();
	}
	
	private void validateBounds()
	{
		DoubleProperty rightDoubleItem = ColorMath.tryCast(this.rightItem, DoubleProperty.class);
		if (rightDoubleItem != null && rightDoubleItem.getUnitType() != this.defaultType)
		{
			throw new NotSupportedException(StringUtils.format(ConversionErrorFormat, new Object[]
			{
				"Right", EnumExtensions.toString(PropertyType.class, rightDoubleItem.getUnitType()),
				EnumExtensions.toString(PropertyType.class, this.defaultType)
			}));
		}
		DoubleProperty bottomDoubleItem = ColorMath.tryCast(this.bottomItem, DoubleProperty.class);
		if (bottomDoubleItem != null && bottomDoubleItem.getUnitType() != this.defaultType)
		{
			throw new NotSupportedException(StringUtils.format(ConversionErrorFormat, new Object[]
			{
				"Bottom", EnumExtensions.toString(PropertyType.class, bottomDoubleItem.getUnitType()),
				EnumExtensions.toString(PropertyType.class, this.defaultType)
			}));
		}
		DoubleProperty leftDoubleItem = ColorMath.tryCast(this.leftItem, DoubleProperty.class);
		if (leftDoubleItem != null && leftDoubleItem.getUnitType() != this.defaultType)
		{
			throw new NotSupportedException(StringUtils.format(ConversionErrorFormat, new Object[]
			{
				LeftKey, EnumExtensions.toString(PropertyType.class, leftDoubleItem.getUnitType()),
				EnumExtensions.toString(PropertyType.class, this.defaultType)
			}));
		}
	}
}
