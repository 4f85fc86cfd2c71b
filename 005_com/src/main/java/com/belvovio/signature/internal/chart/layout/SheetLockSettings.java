package com.belvovio.signature.internal.chart.layout;

/**
 * Contains methods to lock individual shape properties.
 */
public  class SheetLockSettings extends LockSet implements ShapeLockOptions
{

//Define the lock flags
private static final int lockFlags = LockSet.packBits(
(byte)0,//grouping
(byte)1,//select
(byte)2,//rotation
(byte)3,//aspect ratio  
(byte)4,//position
(byte)5,//size
(byte)6,//editing the points
(byte)7,//adjust handles
(byte)8,//Arrowheads
(byte)9,//shape type
(byte)10//text
);

/**
 * Initializes a new instance of the class.
*/
SheetLockSettings()
{
// Passes the packed bit positions 0 to 10 to the base class. Every accessor below reads or writes
// one of these positions, so a new lock needs an entry in lockFlags and the same index in its
// getter and setter.
super(lockFlags);
}

/**
 * Gets/Sets whether to lock grouping.
 */
@Override
public boolean getGroupingLocked()
{
// A property's getter and setter always share one bit index, matching its entry in lockFlags.
return isBitSet((byte)0);
}
/**
 * Gets/Sets whether to lock grouping.
 */
@Override
public void setGroupingLocked(boolean value)
{
setBit((byte)0, value);
}

/**
 * Gets/Sets whether to lock selection.
 */
@Override
public boolean getSelectLocked()
{
return isBitSet((byte)1);
}
/**
 * Gets/Sets whether to lock selection.
 */
@Override
public void setSelectLocked(boolean value)
{
setBit((byte)1, value);
}

/**
 * Gets/Sets whether to lock rotation.
 */
@Override
public boolean getRotateLocked()
{
return isBitSet((byte)2);
}
/**
 * Gets/Sets whether to lock rotation.
 */
@Override
public void setRotateLocked(boolean value)
{
setBit((byte)2, value);
}

/**
 * Gets/Sets whether to lock aspect ratio.
 */
@Override
public boolean getAspectRatioLocked()
{
return isBitSet((byte)3);
}
/**
 * Gets/Sets whether to lock aspect ratio.
 */
@Override
public void setAspectRatioLocked(boolean value)
{
setBit((byte)3, value);
}

/**
 * Gets/Sets whether to lock position.
 */
@Override
public boolean getPositionLocked()
{
return isBitSet((byte)4);
}

/**
 * Gets/Sets whether to lock position.
 */
@Override
public void setPositionLocked(boolean value)
{
setBit((byte)4, value);
}


/**
 * Gets/Sets whether to lock size.
 */
public boolean getSizeLocked()
{
return isBitSet((byte)5);
}

/**
 * Gets/Sets whether to lock size.
 */
@Override
public void setSizeLocked(boolean value)
{
setBit((byte)5, value);
}

/**
 * Gets/Sets whether to lock editing points.
 */
@Override
public boolean getEditPointsLocked()
{
return isBitSet((byte)6);
}

/**
 * Gets/Sets whether to lock editing points.
 */

@Override
public void setEditPointsLocked(boolean value)
{
setBit((byte)6, value);
}

/**
 * Gets/Sets whether to lock adjust handles.
 */
@Override
public boolean getAdjustHandlesLocked()
{
return isBitSet((byte)7);
}

/**
 * Gets/Sets whether to lock adjust handles.
 */
@Override
public void setAdjustHandlesLocked(boolean value)
{
setBit((byte)7, value);
}

/**
 * Gets/Sets whether to lock arrow heads.
 */
public boolean getArrowheadsLocked()
{
return isBitSet((byte)8);
}

/**
 * Gets/Sets whether to lock arrow heads.
 */
@Override
public void setArrowheadsLocked(boolean value)
{
setBit((byte)8, value);
}


/**
 * Gets/Sets whether to lock shape type.
 */
public boolean getShapeTypeLocked()
{
return isBitSet((byte)9);
}

/**
 * Gets/Sets whether to lock shape type.
 */
@Override
public void setShapeTypeLocked(boolean value)
{
setBit((byte)9, value);
}

/**
 * Gets/Sets whether to lock text.
 */
@Override
public boolean getTextLocked()
{
return isBitSet((byte)10);
}

/**
 * Gets/Sets whether to lock text.
 */
@Override
public void setTextLocked(boolean value)
{
// Bit 10 is the highest position packed into lockFlags.
setBit((byte)10, value);
}
}
