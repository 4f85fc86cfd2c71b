package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.Point;
import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.descriptor.BoolProperty;
import com.aspose.imaging.internal.descriptor.DoubleProperty;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.effects.ShadowOffset;
import com.aspose.imaging.internal.io.PsdStreamWriter;
import com.aspose.imaging.internal.lang.MathUtils;

/**
 * Represents a descriptor-based link.
 */
public class PlacedLinkObject extends PlacedLinkBase
{
    public static final int TYPE_ID = 1349797484; // 'PtFl'
    private static final double EPSILON = 0.0001;
    private static final int FLAG_SIZE = 4;
    private static final int STRUCT_VERSION = 6;
    private static final int FORMAT_SIZE = 4;

    /**
     * The default name and class are written unless setNameAndClass replaces them.
     */
    private String unicodeName = "\0";
    private StringValue classDescriptor = new StringValue("null");
    private String name;

    private String path;
    private PropertyGroup fileDescriptor;
    private int dataSize;
    private Point phase = new Point();
    /**
     * The defaults for scale, linked and aligned produce no descriptor; only other values are
     * written.
     */
    private double scale = 100;
    private boolean isLinked = true;
    private PropertyGroup phaseDescriptor;
    private DoubleProperty scaleDescriptor;
    private BoolProperty linkedDescriptor;
    private boolean isAligned = true;
    private BoolProperty alignDescriptor;

	/**
	 * Initializes a new instance of the {@link PlacedLinkObject} class.
	 * 
	 * @param name
	 *            The name of the linked object.
	 * @param path The linked resource path.
	 */
	public PlacedLinkObject(String name, String path)
	{
		this.name = name;
		this.path = path;
		// dataSize has to be valid before getLength is called. Every setter below calls updateSize
		// for the same reason.
		updateSize();
	}

	/**
	 * Gets the resource signature.
	 * 
	 * @return Returns the resource signature.
	 */
	@Override
	public int getSignature()
	{
		return 943868237; // '8BIM'
	}

	/**
	 * Gets the placed link type identifier.
	 * 
	 * @return Returns the placed link type identifier.
	 */
	@Override
	public int getResourceKey()
	{
		return TYPE_ID;
	}

	/**
	 * Gets the placed link size.
	 * 
	 * @return Returns the placed link size.
	 */
	@Override
	public int getLength()
	{
		return dataSize;
	}

	@Override
	public int getVersion()
	{
		return STRUCT_VERSION;
	}

	/**
	 * Gets the name of the linked object.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Sets the name of the linked object.
	 */
	public final void setName(final String value)
	{
		name = value;
		updateSize();
	}

	/**
	 * Gets the phase in pixels.
	 */
	public final Point getPhase()
	{
		return phase;
	}

	/**
	 * Sets the phase in pixels.
	 */
	public final void setPhase(final Point value)
	{
		value.CloneTo(phase);
		updateSize();
	}

	/**
	 * Gets the scale (in percents) with default value equals to 100.
	 */
	public final double getScale()
	{
		return scale;
	}

	/**
	 * Sets the scale (in percents) with default value equals to 100.
	 */
	public final void setScale(final double value)
	{
		scale = value;
		updateSize();
	}

	/**
	 * Gets a value indicating whether this instance of descriptor-based link is linked.
	 */
	public final boolean isLinked()
	{
		return isLinked;
	}

	/**
	 * Sets a value indicating whether this instance of descriptor-based link is linked.
	 */
	public final void setLinked(final boolean value)
	{
		isLinked = value;
		updateSize();
	}

	/**
	 * Gets a value indicating whether the link is aligned.
	 */
	public final boolean isAligned()
	{
		return isAligned;
	}

	/**
	 * Sets a value indicating whether the link is aligned.
	 */
	public final void setAligned(final boolean value)
	{
		isAligned = value;
		updateSize();
	}

	/**
	 * Gets the link resource path.
	 */
	public final String getPath()
	{
		return path;
	}

	/**
	 * Sets the link resource path.
	 */
	public final void setPath(final String value)
	{
		path = value;
		updateSize();
	}

	// Rebuilds the optional descriptors; only non-default values are stored.
	private void updateSize()
	{
		fileDescriptor = FillUtils.createDescriptor(name, path);
		// The class descriptor, the format field and the file descriptor are always present. The
		// optional descriptors are added below.
		int size = 10 + classDescriptor.getSize() + FORMAT_SIZE + fileDescriptor.getSize();

		if (!phase.isEmpty())
		{
			phaseDescriptor = ShadowOffset.createOffsetDescriptor("phase", phase.getX(), phase.getY(), true);
			size += phaseDescriptor.getSize();
		}
		else
		{
			phaseDescriptor = null;
		}

		// Anything within 0.0001 of 100 counts as the default: 100.00005 writes no scale
		// descriptor, but 100.001 does.
		if (MathUtils.abs(scale - 100) > EPSILON)
		{
            // An existing descriptor is reused with the new value.
            if (scaleDescriptor == null)
			{
				scaleDescriptor = new DoubleProperty(new StringValue("Scl "));
				scaleDescriptor.setValue(scale);
				scaleDescriptor.setUnitType(592474723); // '#Prc' (percent)
			}
			else
			{
				scaleDescriptor.setValue(scale);
			}
			size += scaleDescriptor.getSize();
		}
		else
		{
			scaleDescriptor = null;
		}

		if (!isAligned)
		{
			alignDescriptor = new BoolProperty(new StringValue("Algn"));
			alignDescriptor.setValue(isAligned);
			size += alignDescriptor.getSize();
		}
		else
		{
			alignDescriptor = null;
		}

		if (!isLinked)
		{
			linkedDescriptor = new BoolProperty(new StringValue("Lnkd"));
			linkedDescriptor.setValue(isLinked);
			size += linkedDescriptor.getSize();
		}
		else
		{
			linkedDescriptor = null;
		}

		// The size is aligned here, so getLength reports the padded size.
		dataSize = LinkResourceUtils.alignSize(size);
	}

	/**
	 * Writes the descriptor into a stream.
	 * 
	 * @param stream The stream to write the instance into.
	 */
	@Override
	public void write(StreamContainer stream, int nestingLevel)
	{
		writeHeader(stream);

        // This marks where the body starts; writeLength uses it once every descriptor has been
        // written.
        long sizePos = stream.getPosition();
        stream.write(ByteConverter.int32ToBytes(LinkDataSource.HEADER_SIZE));
		PsdStreamWriter.writeUnicodeString(stream, unicodeName);
		classDescriptor.write(stream);

        // The count must match the descriptors written below, and countDescriptors repeats the
        // same null checks.
        stream.write(ByteConverter.int32ToBytes(countDescriptors()));

        // The write order is align, linked, phase, scale, then the file descriptor last.
        if (this.alignDescriptor != null)
        	this.alignDescriptor.write(stream);

        if (linkedDescriptor != null)
        	linkedDescriptor.write(stream);

        if (phaseDescriptor != null)
        	phaseDescriptor.write(stream);

        if (scaleDescriptor != null)
        	scaleDescriptor.write(stream);

        fileDescriptor.write(stream);
        LinkResourceUtils.writeLength(stream,sizePos);
	}

	/**
	 * Sets the name and class descriptor that write emits before the descriptors.
	 */
	public final void setNameAndClass(final String unicodeName, final StringValue classDescriptor)
	{
		this.unicodeName = unicodeName;
		this.classDescriptor = classDescriptor;
		updateSize();
	}

	private int countDescriptors()
	{
		// The count starts at 1 for the file descriptor, which is always written.
		int count = 1;
		if (this.linkedDescriptor != null)
			count++;

		if (this.alignDescriptor != null)
			count++;

		if (this.scaleDescriptor != null)
			count++;

		if (this.phaseDescriptor != null)
			count++;

		return count;
	}
}
