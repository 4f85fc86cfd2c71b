package com.belvovio.signature.internal.visio.model;

/**
 * Represents the ForeignData element.
 */
public class ForeignData
{
	/**
	 * Integer fields start at Integer.MIN_VALUE and double fields at -Double.MAX_VALUE. The
	 * exceptions are format and sizeFlag at 0 and angle at 0.0.
	 */
	private int xMin = Integer.MIN_VALUE;

	private int yMin = Integer.MIN_VALUE;

	private int format = 0;

	private double width = -1.7976931348623157E308;

	private double height = -1.7976931348623157E308;

	private int dataType = Integer.MIN_VALUE;

	private double xMax = -1.7976931348623157E308;

	private double yMax = -1.7976931348623157E308;

	private int sizeFlag = 0;

	private double angle = 0.0;

	private byte[] imageData;

	private byte[] objectData;

	private PathNode context;

	/**
	 * Alpha defaults to 255 until setAlpha changes it.
	 */
	private int alpha = 255;

	String label;

	/**
	 * Leaves context null. Only the PathNode constructor creates a ForeignData context.
	 */
	ForeignData()
	{
	}

	/**
	 * Constructor.
	 *
	 * @param m Parent PathNode context.
	 */
	ForeignData(PathNode m)
	{
		this.context = new ForeignDataContext(this, m);
	}

	String getRootName()
	{
		return "ForeignData";
	}

	/**
	 * Sets foreign data image.
	 *
	 * @param value Foreign data image byte data.
	 */
     public void setImageData(byte[] value)
	{
		// The array reference is stored as given.
		this.imageData = value;
	}

	/**
	 * Sets foreign data object.
	 *
	 * @param value Foreign data object byte data.
	 */
	public void setObjectData(byte[] value)
	{
		this.objectData = value;
	}

	/** 
	 Sets the alpha value. The default is 255. 
	*/
	void setAlpha(int value)
	{
		this.alpha = value;
	}

	/**
	 * PathNode context for ForeignData elements.
	 */
	class ForeignDataContext extends PathNode
	{
		private ForeignData owner;

		ForeignDataContext(ForeignData owner, PathNode m)
		{
			super(owner.getRootName(), m);
			this.owner = owner;
		}
	}
}
