/*
 * Seven lock switches for a group shape on top of ILockable, six of them with getter and setter
 * pairs.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Lock settings of a group shape.
 */
public interface GroupLocks extends ILockable {
    boolean getGroupingLocked();

    void setGroupingLocked(boolean value);

    boolean getUngroupingLocked();

    void setUngroupingLocked(boolean value);

    boolean getSelectLocked();

    void setSelectLocked(boolean value);

    boolean getRotationLocked();

    void setRotationLocked(boolean value);

    boolean getAspectRatioLocked();

    void setAspectRatioLocked(boolean value);

    boolean getPositionLocked();

    void setPositionLocked(boolean value);

    /**
     * The size lock has a setter only, so its state cannot be read back through this interface.
     */
    void setSizeLocked(boolean value);
}
