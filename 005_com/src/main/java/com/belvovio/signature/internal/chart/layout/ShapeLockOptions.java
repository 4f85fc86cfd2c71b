/*
 * Declares boolean lock flags for a shape as getter and setter pairs, in addition to ILockable.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents shape locks.</p>
 *
 */
public interface ShapeLockOptions extends ILockable {
    /**
     * The grouping, select and rotate locks each pair a getter with a setter.
     */
    boolean getGroupingLocked();

    void setGroupingLocked(boolean value);

    boolean getSelectLocked();

    void setSelectLocked(boolean value);

    boolean getRotateLocked();

    void setRotateLocked(boolean value);

    /**
     * <p>Gets or sets a value indicating whether aspect ratio is locked.</p>
     */
    boolean getAspectRatioLocked();

    void setAspectRatioLocked(boolean value);

    boolean getPositionLocked();

    void setPositionLocked(boolean value);

    /**
     * The size, arrowheads and shape type locks are write-only in this interface, with no getters
     * declared.
     */
    void setSizeLocked(boolean value);

    boolean getEditPointsLocked();

    void setEditPointsLocked(boolean value);

    boolean getAdjustHandlesLocked();

    void setAdjustHandlesLocked(boolean value);

    void setArrowheadsLocked(boolean value);

    void setShapeTypeLocked(boolean value);

    boolean getTextLocked();

    void setTextLocked(boolean value);
}
