/*
 * Models a smart-object placement descriptor written under the "soLD" signature. It is a warp
 * resource whose body is an array of keyed properties: identity, placement, page and frame data,
 * transforms, warp, size, result and optional composition ids. The array is either built with
 * defaults by initialize or supplied through setSubStructures. In both paths dispatchItems walks
 * the array and binds each keyed property to a typed field, so the getters and setters change the
 * same property objects that writeTo later serializes. Most accessors dereference these fields
 * without a check, so one of those two paths must run first.
 */
package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.Rectangle;
import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.Exceptions.ArgumentNullException;
import com.aspose.imaging.internal.errors.InvalidArgumentException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.descriptors.DoubleItem;
import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.IntProperty;
import com.aspose.imaging.internal.descriptors.ListProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.descriptors.StringProperty;
import com.aspose.imaging.internal.common.ItemHandler;
import com.aspose.imaging.internal.common.KeyFactory;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.psdlayers.LayerUtils;
import com.aspose.imaging.system.collections.Generic.Dictionary;
import com.aspose.imaging.system.collections.Generic.List;

/**
 * 
 * Base class for smart object warp descriptors.
 */
public abstract class SmartObjectDescriptor extends WarpResourceBase implements SmartObjectSource
{
	/**
	 * Header length for smart object warp descriptor.
	 */
	public static final int HEADER_LENGTH2 = 4;
	/**
	 * Smart object descriptor signature.
	 */
	public static final String LAYER_SIGNATURE = "soLD";

	/**
	 * Version number for smart object warp descriptor serialization
	 */
	public static final int VERSION = 4;

	static final String BOUNDS_KEY2 = "bounds";

	static final String TOP_KEY2 = "Top ";

	static final String LEFT_KEY2 = "Left";

	static final String BOTTOM_KEY2 = "Btom";

	static final String RIGHT_KEY2 = "Rght";

	static final String COMP_INFO_KEY = "compInfo";

	static final String COMP_ID_KEY = "compID";

	static final String ORIGINAL_COMP_ID_KEY = "originalCompID";

	static final String NULL_KEY = "null";

	static final String IDENTITY_KEY = "Idnt";

	static final String PLACED_KEY = "placed";

	static final String PAGE_NAME_KEY = "PgNm";

	static final String TOTAL_PAGES_KEY = "totalPages";

	static final String CROP_KEY = "Crop";

	static final String FRAME_STEP_KEY = "frameStep";

	static final String DURATION_KEY = "duration";

	static final String FRAME_COUNT_KEY = "frameCount";

	static final String ANNOTATION_KEY = "Annt";

	static final String TYPE_KEY = "Type";

	static final String TRANSFORM_KEY = "Trnf";

	static final String NON_AFFINE_TRANSFORM_KEY = "nonAffineTransform";

	/**
	 * The two trailing spaces are part of the key: dispatchItems looks handlers up by exact
	 * string, so "Sz" alone would not bind the size group.
	 */
	static final String SIZE_KEY = "Sz  ";

	static final String RESULT_KEY = "Rslt";

	static final String COMP_KEY = "comp";

	static final String NUMERATOR_KEY = "numerator";

	static final String DENOMINATOR_KEY = "denominator";

	static final String WIDTH_KEY = "Wdth";

	static final String HEIGHT_KEY = "Hght";

	/**
	 * Stands for an absent or unassigned composition id. The comp getters return it when their
	 * property is missing, the setters accept it silently in that case, and initialize stores it
	 * as the starting value.
	 */
	static final int UNSET_ID = -1;

	static final String ITEMS_NULL_MESSAGE = "Items property cannot be null.";

	static final String COMP_UNAVAILABLE_MESSAGE = "You cannot set Comp property, because it is not available";

	static final String COMP_ID_UNAVAILABLE_MESSAGE = "You cannot set CompId property, because it is not available";

	static final String ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE = "You cannot set OriginalCompId property, because it is not available";

	static final String CROP_UNAVAILABLE_MESSAGE = "You cannot access Crop property, because it is not available";

	private static final String POINT_KEY = "Pnt ";

	/**
	 * Handed to assignSubStructuresIgnoring together with the handler map; the three properties
	 * named here are exactly the ones whose accessors check for a null field.
	 */
	static final String[] SUB_KEYS = new String[] {COMP_INFO_KEY, CROP_KEY, COMP_KEY};

	/**
	 * Tells initialize whether to build the comp and compInfo properties; dispatchItems clears it
	 * and sets it again only when one of those two keys is met.
	 */
	private boolean compEnabled;

	/**
	 * Cached copy of the non-affine list. Both constructors start it as eight zeros, which is the
	 * length createNonAffineDescriptor gives the list; applyNonAffine refreshes it from a loaded
	 * list.
	 */
	private double[] nonAffineValues;

	/**
	 * The top-level property array that writeTo serializes in order and getDataSize measures; it
	 * is replaced only through setSubStructures, so the typed fields below are rebound each time.
	 */
	private Property[] items;

	/**
	 * CompId property.
	 */
	private IntProperty compIdField;
	/**
	 * OriginalCompId property.
	 */
	private IntProperty originalCompIdField;
	/**
	 * The nested "warp" group; getItems and setItems work on its items and keep the base class
	 * items in step.
	 */
	private PropertyGroup warpField;

	/**
	 * Identifier of the linked smart object in corresponding link data resource.
	 */
	private StringProperty idField;

	/**
	 * Placement identifier without its trailing NUL; placedField holds the same text with a NUL
	 * appended for serialization.
	 */
	private PatternSource placedValue = new PatternSource();

	/**
	 * Identifier of the placed smart object.
	 */
	private StringProperty placedField;

	/**
	 * The channel count value.
	 */
	private IntProperty pageNumberField;

	/**
	 * The layer count value.
	 */
	private IntProperty totalPagesField;

	/**
	 * The crop value.
	 */
	private IntProperty cropField;

	/**
	 * The frame count value.
	 */
	private IntProperty frameCountField;

	/**
	 * The bit depth value.
	 */
	private IntProperty annotationField;

	/**
	 * The compression method value.
	 */
	private IntProperty typeField;

	/**
	 * The transform property.
	 */
	private ListProperty transformField;

	/**
	 * The non affine transform property.
	 */
	private ListProperty nonAffineField;

	/**
	 * The result value.
	 */
	private DoubleProperty resultField;

	/**
	 * The computation property.
	 */
	private IntProperty compField;

	/**
	 * The width value.
	 */
	private DoubleItem widthField;

	/**
	 * The height value.
	 */
	private DoubleItem heightField;

	/**
	 * The frame step numerator value.
	 */
	private IntProperty frameStepNumeratorField;

	/**
	 * The frame step denominator value.
	 */
	private IntProperty frameStepDenominatorField;

	/**
	 * The duration numerator value.
	 */
	private IntProperty durationNumeratorField;

	/**
	 * The duration denominator value.
	 */
	private IntProperty durationDenominatorField;

	/**
	 * Initializes a new instance of the  {@link SmartObjectDescriptor}  class.
	 * 
	 * @param data
	 *            The data.
	 * @param createNew
	 *            if set to  <c>true</c> new resource should be created.
	 * @param useCompId
	 *            if set to  <c>true</c> computation ID should be used.
	 */
	SmartObjectDescriptor(PatternSource data, boolean createNew, boolean useCompId)
	{
		super(data.copy(), createNew);
		// The warp name set here is serialized by writeTo and counted by getDataSize.
		this.setWarpName(new StringValue(NULL_KEY));
		this.setStyle(4);
		// compEnabled and nonAffineValues must be set before initialize runs, because it reads
		// both to decide whether to build the comp properties and how many non-affine entries to
		// create.
		this.compEnabled = useCompId;
		this.nonAffineValues = new double[8];
	}

	/**
	 * Initializes a new instance of the  {@link SmartObjectDescriptor}  class.
	 */
	SmartObjectDescriptor()
	{
		this.setWarpName(new StringValue(NULL_KEY));
		this.setStyle(4);
		// The parameterless form always enables the comp properties, as if useCompId were true.
		this.compEnabled = true;
		this.nonAffineValues = new double[8];
	}

	/**
	 * Gets or sets the computation Id.
	 */
	public final int getCompId()
	{
		// Yields UNSET_ID when no compInfo group was built or found, so callers can test for
		// absence without catching an exception.
		return this.compIdField == null ? UNSET_ID : this.compIdField.getValue();
	}
	public final void setCompId(int value)
	{
		// With no bound property the only accepted value is UNSET_ID, which does nothing;
		// setCompId(-1) returns quietly while setCompId(5) throws InvalidArgumentException.
		if (this.compIdField == null)
		{
			if (value == UNSET_ID)
				return;

			throw new InvalidArgumentException(COMP_ID_UNAVAILABLE_MESSAGE);
		}

		this.compIdField.setValue(value);
	}

	/**
	 * Gets or sets the Id of the original computation.
	 */
	public final int getOriginalCompId()
	{
		return this.originalCompIdField == null ? UNSET_ID : this.originalCompIdField.getValue();
	}
	/**
	 * Same absent-field rule as setCompId, but package-private, so only this package can change
	 * the original id.
	 */
	final void setOriginalCompId(int value)
	{
		if (this.originalCompIdField == null)
		{
			if (value == UNSET_ID)
				return;

			throw new InvalidArgumentException(ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE);
		}

		this.originalCompIdField.setValue(value);
	}

	public PatternSource getDataBuffer()
	{
		return super.getDataBuffer();
	}
	public void copyBufferTo(PatternSource value)
	{
		super.copyBufferTo(value);
 		 
		// Keeps the serialized "Idnt" property in step: the text of value gets a NUL terminator,
		// which applyIdentity trims when an array is read back, so "abc" is stored as "abc\0" and
		// restored as "abc". idField must already be bound.
		this.idField.setValue(value.toString() + "\0");
	}
 
	public final PatternSource getPlacedValue()
	{
		return placedValue;
	}
	public final void setPlacedValue(PatternSource value)
	{
		value.copyTo(this.placedValue);
		// The "placed" string gets a NUL terminator that applyPlaced strips again when the array
		// is read back.
		this.placedField.setValue(value.toString() + "\0");
	}
 
	public int getChannelCount()
	{
		// Backed by the "PgNm" property, 1 after initialize; like the three pairs below, it needs
		// initialize or setSubStructures to have bound the field.
		return this.pageNumberField.getValue();
	}
	public void setChannelCount(int value)
	{
		this.pageNumberField.setValue(value);
	}
	 
	public int getLayerCount()
	{
		// Backed by the "totalPages" property, 1 after initialize.
		return this.totalPagesField.getValue();
	}
	public void setLayerCount(int value)
	{
		this.totalPagesField.setValue(value);
	}
	 
	public int getBitDepth()
	{
		// Backed by the "Annt" property, which initialize sets to 0x10 (16).
		return this.annotationField.getValue();
	}
	public void setBitDepth(int value)
	{
		this.annotationField.setValue(value);
	}
	 
	public int getCompressionMethod()
	{
		// Backed by the "Type" property, 0 after initialize.
		return this.typeField.getValue();
	}
	public void setCompressionMethod(int value)
	{
		this.typeField.setValue(value);
	}
	 
	public double[] getValues()
	{
		return super.getValues();
	}
	public void setValues(double[] value)
	{
		// The list is written first because writeDoubleValues rejects a null array or one whose
		// length differs from the list; on rejection the base values stay untouched, e.g. an array
		// one element shorter than the list throws before anything changes.
		writeDoubleValues(this.transformField, value);
		super.setValues(value);
	}

	/**
	 * Gets or sets the none affine transform values.
	 */
	public final double[] getNonAffineValues()
	{
		return this.nonAffineValues;
	}
	public final void setNonAffineValues(double[] value)
	{
		// Same order and checks as setValues. The caller's array itself becomes the cache, so
		// later edits to it change getNonAffineValues but not the serialized list.
		writeDoubleValues(this.nonAffineField, value);
		this.nonAffineValues = value;
	}

	/**
	 * Gets the smart object warp descriptor type id.
	 * 
	 * @return The resource type id number.
	 */
	public int getResourceTypeId()
	{
		return 0x3842494D;
	}

	/**
	 * Gets the size of the data.
	 * 
	 * @return The size of bytes in resource.
	 */
	public int getDataSize()
	{
		// Starts from 12 fixed bytes, adds the encoded resource name, 4 more fixed bytes, the warp
		// name and every non-null property. For example, a 20-byte name, a 10-byte warp name and
		// properties totalling 100 give 146 before PaddingUtils.padSize rounds it. A change to the
		// fields writeTo emits needs a matching change here.
		int size = 12;
		size += LayerUtils.descriptorSize(this.getResourceName());
		size += 4;
		size += this.getWarpName().getSize();
		if (this.getSubStructures() != null)
		{
			for (Property property : this.getSubStructures())
				if (property != null)
					size += property.getSize();
		}

		return PaddingUtils.padSize(size);
	}

	/**
	 * Gets descriptor data offset.
	 * 
	 * @return The size of the descriptor data offset.
	 */
	public int getDataOffset()
	{
		return 10;
	}

	/**
	 * Gets the items of sub-structures.
	 */
	public Property[] getSubStructures()
	{
		return this.items;
	}
	public void setSubStructures(Property[] value)
	{
		// An empty array is accepted; dispatchItems then clears the comp fields, while the other
		// typed fields keep their previous objects.
		if (value == null)
			throw new InvalidArgumentException(ITEMS_NULL_MESSAGE);

		this.items = value;
		// Rebinding must come after the assignment, because dispatchItems reads the new array
		// through getSubStructures.
		this.dispatchItems();
	}
	
	/**
	 * Gets or sets the crop length value.
	 * 
	 * @throws InvalidArgumentException if Crop length property is absent.
	 */
	public final int getCrop()
	{
		// Unlike the comp accessors, a missing Crop property throws here in both directions
		// instead of yielding UNSET_ID.
		if (this.cropField == null)
			throw new InvalidArgumentException(CROP_UNAVAILABLE_MESSAGE);

		return this.cropField.getValue();
	}
	public final void setCrop(int value)
	{
		if (this.cropField == null)
			throw new InvalidArgumentException(CROP_UNAVAILABLE_MESSAGE);

		this.cropField.setValue(value);
	}

	/**
	 * Gets or sets the frame count value.
	 */
	public final int getFrameCount()
	{
		return this.frameCountField.getValue();
	}
	public final void setFrameCount(int value)
	{
		this.frameCountField.setValue(value);
	}

	/**
	 * Gets or sets the result value in double precision.
	 */
	public final double getResultDouble()
	{
		// "Rslt" is a DoubleProperty with separate double and int accessors; initialize sets the
		// double to 72.0 and the int to its own constant.
		return this.resultField.getDoubleValue();
	}
	public final void setResultDouble(double value)
	{
		this.resultField.setDoubleValue(value);
	}

	/**
	 * Gets or sets the result value in integer precision.
	 */
	public final int getResultInt()
	{
		return this.resultField.getIntValue();
	}
	public final void setResultInt(int value)
	{
		this.resultField.setIntValue(value);
	}

	/**
	 * Gets or sets the compute identifier value.
	 */
	public final int getComp()
	{
		// Yields UNSET_ID when comp is disabled; setComp follows the same absent-field rule as
		// setCompId.
		return this.compField == null ? UNSET_ID : this.compField.getValue();
	}
	public final void setComp(int value)
	{
		if (this.compField == null)
		{
			if (value == UNSET_ID)
				return;

			throw new InvalidArgumentException(COMP_UNAVAILABLE_MESSAGE);
		}

		this.compField.setValue(value);
	}

	/**
	 * Gets or sets the width value.
	 */
	public final double getWidth()
	{
		// Width and height are the "Wdth" and "Hght" items of the size group, 0.0 after
		// initialize; setBounds2 fills them from a rectangle.
		return this.widthField.getValue();
	}
	public final void setWidth(double value)
	{
		this.widthField.setValue(value);
	}

	/**
	 * Gets or sets the height value.
	 */
	public final double getHeight()
	{
		return this.heightField.getValue();
	}
	public final void setHeight(double value)
	{
		this.heightField.setValue(value);
	}

	/**
	 * Gets or sets the frame step numerator value.
	 */
	public final int getFrameStepNumerator()
	{
		// Frame step and duration are each a numerator over a denominator; initialize sets both
		// numerators to 0 and both denominators to 600, so each starts at 0/600.
		return this.frameStepNumeratorField.getValue();
	}
	public final void setFrameStepNumerator(int value)
	{
		this.frameStepNumeratorField.setValue(value);
	}

	/**
	 * Gets or sets the frame step denominator value.
	 */
	public final int getFrameStepDenominator()
	{
		return this.frameStepDenominatorField.getValue();
	}
	public final void setFrameStepDenominator(int value)
	{
		this.frameStepDenominatorField.setValue(value);
	}

	/**
	 * Gets or sets the duration length numerator value.
	 */
	public final int getDurationNumerator()
	{
		return this.durationNumeratorField.getValue();
	}
	public final void setDurationNumerator(int value)
	{
		this.durationNumeratorField.setValue(value);
	}

	/**
	 * Gets or sets the duration length denominator value.
	 */
	public final int getDurationDenominator()
	{
		return this.durationDenominatorField.getValue();
	}
	public final void setDurationDenominator(int value)
	{
		this.durationDenominatorField.setValue(value);
	}

	Property[] getItems()
	{
		// These are the items of the nested "warp" group, not the top-level array returned by
		// getSubStructures.
		return this.warpField.getItems();
	}
	void setItems(Property[] value)
	{
		this.warpField.setItems(value);
		// The base class is given the same array, so its own item state and the group that writeTo
		// serializes change together.
		super.setItems(value);
	}

	/**
	 * Writes data to the specified container at specified offset.
	 * 
	 * @param container
	 *            The destination container.
	 * @param offset
	 *            The offset in container.
	 */
	public void writeTo(StreamContainer container, int offset)
	{
		// write resource name and size
		writeHeader(container);

		// write down offset in order to calculate the descriptor size later.
		long offset1 = container.getPosition();
		// write descriptor signature
		LayerUtils.writeSignature(container, LAYER_SIGNATURE, 4);
		// write warp style
		container.write(ByteConverter.toBytes(this.getStyle()));
		// write grid size
		container.write(ByteConverter.toBytes(this.getGridSize()));
		// set descriptor name
		LayerUtils.writeDescriptor(container, this.getResourceName());
		// specify warp name
		this.getWarpName().writeTo(container);
		// specify items count
		if (this.getSubStructures() != null)
		{
			// The item count comes before the items, and each entry is then written in array
			// order; for a descriptor built by initialize that is the order in which properties
			// were added there.
			container.write(ByteConverter.toBytes(this.getSubStructures().length));
			// write items
			for (Property property : this.getSubStructures())
				property.writeTo(container);
		}
		else
			container.write(new byte[4]); // write zero items.

		PaddingUtils.writeSize(container, offset1);
	}

	static double[] toDoubleArray(ListProperty list)
	{
		// Each entry is cast to DoubleItem, so a list holding another property type throws
		// ClassCastException; an empty list gives an empty array.
		if (list == null)
			throw new ArgumentNullException("list");

		double[] values = new double[list.getCount()];
		for (int i = 0; i < list.getCount(); i++)
			values[i] = ((DoubleItem) list.getItems()[i]).getValue();

		return values;
	}

	static void writeDoubleValues(ListProperty list, double[] values)
	{
		if (list == null)
			throw new ArgumentNullException("list");

		if (values == null)
			throw new ArgumentNullException("values");

		// Lengths are compared before any write, so a mismatch leaves the list unchanged; an
		// 8-item list with a 6-value array throws without touching any item.
		if (list.getCount() != values.length)
			throw new InvalidArgumentException("The values array must contain the same number of double values as the list structure.");

		for (int i = 0; i < list.getCount(); i++)
			((DoubleItem) list.getItems()[i]).setValue(values[i]);
	}

	void initialize()
	{
		// Capacity 17 is the count with comp enabled: 15 fixed properties plus comp and compInfo;
		// with comp disabled the array has 15 entries.
		List<Property> items = new List<Property>(17);

		// initialize identity.
		StringProperty idField = new StringProperty(new StringValue(IDENTITY_KEY));
		// The identity starts as the base buffer's text, without the NUL that copyBufferTo
		// appends.
		idField.setValue(this.getDataBuffer().toString());
		this.idField = idField;
		items.addItem(idField);

		// initialize placed field.
		StringProperty placedField = new StringProperty(new StringValue(PLACED_KEY));
		placedField.setValue(this.placedValue.toString());
		this.placedField = placedField;
		items.addItem(placedField);

		// initialize PgNm
		IntProperty pageNumberField = new IntProperty(new StringValue(PAGE_NAME_KEY));
		pageNumberField.setValue(1);
		this.pageNumberField = pageNumberField;
		items.addItem(pageNumberField);

		// initialize TotalPages
		IntProperty totalPagesField = new IntProperty(new StringValue(TOTAL_PAGES_KEY));
		totalPagesField.setValue(1);
		this.totalPagesField = totalPagesField;
		items.addItem(totalPagesField);

		// initialize crop field
		IntProperty cropField = new IntProperty(new StringValue(CROP_KEY));
		cropField.setValue(1);
		this.cropField = cropField;
		items.addItem(cropField);

		// initialize Frame Step.
		items.addItem(this.createFrameStepDescriptor());

		// initialize Duration.
		items.addItem(this.createDurationDescriptor());

		// initialize Frame Count.
		IntProperty frameCountField = new IntProperty(new StringValue(FRAME_COUNT_KEY));
		frameCountField.setValue(1);
		this.frameCountField = frameCountField;
		items.addItem(frameCountField);

		// initialize Annt.
		IntProperty annotationField = new IntProperty(new StringValue(ANNOTATION_KEY));
		annotationField.setValue(0x10);
		this.annotationField = annotationField;
		items.addItem(annotationField);

		// initialize Type.
		IntProperty typeField = new IntProperty(new StringValue(TYPE_KEY));
		typeField.setValue(0);
		this.typeField = typeField;
		items.addItem(typeField);

		// initialize transform field.
		items.addItem(this.createTransformDescriptor());

		// initialize non-affine transform field.
		items.addItem(this.createNonAffineDescriptor());

		// initialize warp descriptor field.
		items.addItem(this.createWarpDescriptor());

		// initialize Size field.
		items.addItem(this.createSizeDescriptor());

		// initialize result field.
		DoubleProperty resultField = new DoubleProperty(new StringValue(RESULT_KEY));
		// The double value and the integer value of "Rslt" are set separately; getResultDouble and
		// getResultInt read them back.
		resultField.setDoubleValue(72.0);
		resultField.setIntValue(0x2352736C);
		this.resultField = resultField;
		items.addItem(resultField);

		// initialize computation descriptor.
		if (this.compEnabled)
		{
			IntProperty compField = new IntProperty(new StringValue(COMP_KEY));
			// comp and both compInfo ids start at UNSET_ID, so their getters report -1 until set.
			compField.setValue(UNSET_ID);
			this.compField = compField;
			items.addItem(compField);
			items.addItem(this.createCompInfoDescriptor());
		}
		else
		{
			// With comp disabled all three fields are null, so their getters return UNSET_ID and
			// setting any other value throws.
			this.compField = null;
			this.compIdField = null;
			this.originalCompIdField = null;
		}

		// Going through setSubStructures runs dispatchItems, which binds the fields again to the
		// objects just created and recomputes compEnabled from the keys actually present.
		this.setSubStructures(items.toArray(new Property[0]));
	}

    public final void setBounds2(Rectangle value)
    {
        this.setBounds(value);

        // Width and height come from the rectangle before the transform lists are rewritten.
        this.setWidth((double)value.getWidth());
        this.setHeight((double)value.getHeight());

        com.aspose.imaging.internal.geometry.RectangleValues bounds = new com.aspose.imaging.internal.geometry.RectangleValues(value);
        // setValues and setNonAffineValues each require the array length to equal their list's
        // length, so the array from RectangleValues must match both lists or an exception is
        // thrown.
        this.setValues(bounds.toDoubleArray());
        // The non-affine list receives the same values just written to the affine transform.
        this.setNonAffineValues(this.getValues());
    }
 
	private PropertyGroup createDurationDescriptor()
	{
		Property[] items = new Property[2];

		IntProperty numerator = new IntProperty(new StringValue(NUMERATOR_KEY));
		numerator.setValue(0);
		items[0] = numerator;
		this.durationNumeratorField = numerator;

		IntProperty denominator = new IntProperty(new StringValue(DENOMINATOR_KEY));
		denominator.setValue(600);
		items[1] = denominator;
		this.durationDenominatorField = denominator;

		return new PropertyGroup(new StringValue(DURATION_KEY), new StringValue(NULL_KEY), "\0", items);
	}

	private PropertyGroup createFrameStepDescriptor()
	{
		Property[] items = new Property[2];

		IntProperty numerator = new IntProperty(new StringValue(NUMERATOR_KEY));
		numerator.setValue(0);
		items[0] = numerator;
		this.frameStepNumeratorField = numerator;

		IntProperty denominator = new IntProperty(new StringValue(DENOMINATOR_KEY));
		denominator.setValue(600);
		items[1] = denominator;
		this.frameStepDenominatorField = denominator;

		return new PropertyGroup(new StringValue(FRAME_STEP_KEY), new StringValue(NULL_KEY), "\0", items);
	}

	private PropertyGroup createSizeDescriptor()
	{
		Property[] items = new Property[2];

		DoubleItem width = new DoubleItem(new StringValue(WIDTH_KEY));
		width.setValue(0.0);
		items[0] = width;
		this.widthField = width;

		DoubleItem height = new DoubleItem(new StringValue(HEIGHT_KEY));
		height.setValue(0.0);
		items[1] = height;
		this.heightField = height;

		// Unlike the other groups, the size group is created with POINT_KEY instead of "null".
		return new PropertyGroup(new StringValue(SIZE_KEY), new StringValue(POINT_KEY), "\0", items);
	}

	private PropertyGroup createCompInfoDescriptor()
	{
		Property[] items = new Property[2];

		IntProperty compId = new IntProperty(new StringValue(COMP_ID_KEY));
		compId.setValue(UNSET_ID);
		items[0] = compId;
		this.compIdField = compId;

		IntProperty originalCompId = new IntProperty(new StringValue(ORIGINAL_COMP_ID_KEY));
		originalCompId.setValue(UNSET_ID);
		items[1] = originalCompId;
		this.originalCompIdField = originalCompId;

		return new PropertyGroup(new StringValue(COMP_INFO_KEY), new StringValue(NULL_KEY), "\0", items);
	}

	private ListProperty createTransformDescriptor()
	{
		// One DoubleItem per base value, keyed by KeyFactory.keyForIndex; this length then fixes
		// the array length that setValues accepts.
		final double[] values = this.getValues();
		int length = values.length;
		Property[] items = new Property[length];
		for (int i = 0; i < length; i++)
		{
			DoubleItem item = new DoubleItem(new StringValue(KeyFactory.keyForIndex(i)));
			item.setValue(values[i]);
			items[i] = item;
		}

		this.transformField = new ListProperty(new StringValue(TRANSFORM_KEY));
		this.transformField.setItems(items);

		return this.transformField;
	}

	private ListProperty createNonAffineDescriptor()
	{
		// The length comes from the cached array, eight entries as set by the constructors.
		final double[] nonAfineValues = this.nonAffineValues;
		int length = nonAfineValues.length;
		Property[] items = new Property[length];
		for (int i = 0; i < length; i++)
		{
			DoubleItem item = new DoubleItem(new StringValue(KeyFactory.keyForIndex(i)));
			item.setValue(nonAfineValues[i]);
			items[i] = item;
		}

		this.nonAffineField = new ListProperty(new StringValue(NON_AFFINE_TRANSFORM_KEY));
		this.nonAffineField.setItems(items);

		return this.nonAffineField;
	}

	private PropertyGroup createWarpDescriptor()
	{
		Property[] items = this.createDefaultItems();
		this.warpField = new PropertyGroup(new StringValue("warp"), new StringValue("warp"), "\0", items);
		// createDefaultItems supplies the warp items, and the same array goes to both the group
		// and the base class.
		super.setItems(items);
		return this.warpField;
	}

	private void dispatchItems()
	{
		// Only the comp-related fields are reset here; any other typed field keeps its previous
		// object if the new array lacks its key.
		this.resetItemMap();
		this.compEnabled = false;
		this.compField = null;
		this.compIdField = null;
		this.originalCompIdField = null;

		// Maps each top-level key to a handler that casts the property and binds it; a property
		// whose key matches but whose type differs throws ClassCastException.
		Dictionary<String, ItemHandler<Property>> handlers = new Dictionary<String, ItemHandler<Property>>();

		handlers.addItem(IDENTITY_KEY, new ItemHandler<Property>()
		{
			@Override
			public void accept(Property p)
			{
				applyIdentity(p);
			}
		});

		handlers.addItem(PLACED_KEY, new ItemHandler<Property>()
		{
			@Override
			public void accept(Property p)
			{
				applyPlaced(p);
			}
		});

		handlers.addItem(PAGE_NAME_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				pageNumberField = (IntProperty)arg1;						
			}
		});

		handlers.addItem(TOTAL_PAGES_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				totalPagesField = (IntProperty )arg1;			
				
			}
		});

		handlers.addItem(CROP_KEY, new ItemHandler<Property>()
		{			
			@Override
			public void accept(Property arg1)
			{
				cropField = (IntProperty)arg1;
				
			}
		});

		handlers.addItem(FRAME_STEP_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applyFrameStep(arg1);						
			}
		});

		handlers.addItem(DURATION_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applyDuration(arg1);
								
			}
		});

		handlers.addItem(FRAME_COUNT_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				frameCountField = (IntProperty )arg1;				
							
			}
		});

		handlers.addItem(ANNOTATION_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				annotationField = (IntProperty )arg1;				
							
			}
		});

		handlers.addItem(TYPE_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				typeField = (IntProperty)arg1;				
									
			}
		});

		handlers.addItem(TRANSFORM_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applyTransform(arg1);		
										
			}
		});

		handlers.addItem(NON_AFFINE_TRANSFORM_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applyNonAffine(arg1);										
			}
		});

		handlers.addItem("warp", new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applyWarp(arg1);						
			}
		});

		handlers.addItem(SIZE_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				applySize(arg1);									
			}
		});

		handlers.addItem(RESULT_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				resultField = (DoubleProperty)arg1;								
			}
		});

		handlers.addItem(COMP_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				compField = (IntProperty)arg1;				
				// A "comp" property alone enables comp even without a compInfo group, in which
				// case getCompId still returns UNSET_ID.
				compEnabled = true;										
			}
		});

		handlers.addItem(COMP_INFO_KEY, new ItemHandler<Property>()
		{
			@Override
			public void accept(Property p)
			{
				applyCompInfo(p);
			}
		});

		assignSubStructuresIgnoring("\0", getSubStructures(), handlers, SUB_KEYS);
	}

	private void applyNonAffine(Property item)
	{
		this.nonAffineField = (ListProperty) item;
		// The cache is rebuilt from the loaded list, so getNonAffineValues matches what writeTo
		// will emit.
		this.nonAffineValues = toDoubleArray(this.nonAffineField);
	}

	private void applyTransform(Property item)
	{
		// The field is assigned before setValues, so writeDoubleValues writes back into the loaded
		// list; the lengths match because the array came from that list, and the base values are
		// updated.
		this.transformField = (ListProperty) item;
		this.setValues(toDoubleArray(this.transformField));
	}

	private void applyCompInfo(Property item)
	{
		final PropertyGroup group = (PropertyGroup) item;
		// A compInfo group alone also enables comp; its two ids are bound by the same
		// key-to-handler scheme one level down.
		this.compEnabled = true;

		Dictionary<String, ItemHandler<Property>> handlers = new Dictionary<String, ItemHandler<Property>>();

		handlers.addItem(COMP_ID_KEY, new ItemHandler<Property>()
		{

			@Override
			public void accept(Property arg1)
			{
				compIdField = (IntProperty)arg1;
				
			}
		});

		handlers.addItem(ORIGINAL_COMP_ID_KEY, new ItemHandler<Property>()
		{
	
			@Override
			public void accept(Property arg1)
			{
				originalCompIdField = (IntProperty)arg1;				
				
			}
		});

		assignSubStructures(COMP_INFO_KEY, group.getItems(), handlers);
	}

	private void applySize(Property item)
	{
		final PropertyGroup group = (PropertyGroup) item;

		Dictionary<String, ItemHandler<Property>> handlers = new Dictionary<String, ItemHandler<Property>>();

		handlers.addItem(WIDTH_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				widthField = (DoubleItem)arg1;
				
			}
		});

		handlers.addItem(HEIGHT_KEY, new ItemHandler<Property>()
		{
			
			@Override
			public void accept(Property arg1)
			{
				heightField = (DoubleItem)arg1;
				
			}
		});

		// The size group's own items are bound to widthField and heightField.
		assignSubStructures(SIZE_KEY, group.getItems(), handlers);
	}

	private void applyWarp(Property item)
	{
		this.warpField = (PropertyGroup) item;

		// bindSubStructureHandlers then works on the newly bound warp group.
		this.bindSubStructureHandlers();
	}

	private void applyDuration(Property item)
	{
		final PropertyGroup group = (PropertyGroup) item;

		Dictionary<String, ItemHandler<Property>> handlers = new Dictionary<String, ItemHandler<Property>>();

		handlers.addItem(NUMERATOR_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				durationNumeratorField = (IntProperty )arg1;			
				
			}
		});

		handlers.addItem(DENOMINATOR_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				durationDenominatorField = (IntProperty)arg1;				
				
			}
		});

		assignSubStructures(DURATION_KEY, group.getItems(), handlers);
	}

	private void applyFrameStep(Property item)
	{
		final PropertyGroup group = (PropertyGroup) item;

		Dictionary<String, ItemHandler<Property>> handlers = new Dictionary<String, ItemHandler<Property>>();

		handlers.addItem(NUMERATOR_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				frameStepNumeratorField = (IntProperty )arg1;			
				
			}
		});
		handlers.addItem(DENOMINATOR_KEY, new ItemHandler<Property>()
		{
		
			@Override
			public void accept(Property arg1)
			{
				frameStepDenominatorField = (IntProperty)arg1;			
				
			}
		});

		assignSubStructures(FRAME_STEP_KEY, group.getItems(), handlers);
	}

	private void applyPlaced(Property item)
	{
		this.placedField = (StringProperty) item;
		// NUL characters are trimmed, so "name\0" becomes "name". A new object replaces
		// placedValue, so an instance returned earlier by getPlacedValue no longer reflects the
		// descriptor.
		this.placedValue = new PatternSource(StringUtils.trimChars(this.placedField.getValue(), new char[] {0x00}));
	}

	private void applyIdentity(Property item)
	{
		this.idField = (StringProperty) item;
		// The base method is called directly; the override would write the identity property back
		// with an added NUL.
		super.copyBufferTo(new PatternSource(StringUtils.trimChars(this.idField.getValue(), new char[] {0x00})));
	}
}
