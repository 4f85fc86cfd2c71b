package com.belvovio.signature.internal.chart.layout;

/**
 * Represents the locking properties for connectors.
 */
public interface ShapeLocks3 extends ILockable {
    /**
     * Gets a value indicates whether shape grouping is locked.
     */
    boolean getGroupingLocked();

    /**
     * Sets a value indicates whether shape grouping is locked.
     */
    void setGroupingLocked(boolean value);

    /**
     * Gets a value indicates whether shape select is locked.
     */
    boolean getSelectLocked();

    /**
     * Sets a value indicates whether shape select is locked.
     */
    void setSelectLocked(boolean value);

    /**
     * Gets a value indicates whether shape rotate is locked.
     */
    boolean getRotateLocked();

    /**
     * Sets a value indicates whether shape rotate is locked.
     */
    void setRotateLocked(boolean value);

    /**
     * Gets a value indicates whether aspect ratio is locked.
     */
    boolean getAspectRatioLocked();

    /**
     * Sets a value indicates whether aspect ratio is locked.
     */
    void setAspectRatioLocked(boolean value);

    /**
     * Gets a value indicates whether position move is locked.
     */
    boolean getPositionMove();

    /**
     * Sets a value indicates whether position move is locked.
     */
    void setPositionMove(boolean value);

  /**
   * Sets whether shape size is locked. No matching getter is declared in this interface, as with
   * arrowheads and shape type below, so these three locks are write-only here and their state has
   * to be read through another type.
   */
  void setSizeLocked(boolean value);

    /**
     * Gets a value indicates whether edit points is locked.
     */
    boolean getEditPointsLocked();

    /**
     * Sets a value indicates whether edit points is locked.
     */
    void setEditPointsLocked(boolean value);

    /**
     * Gets a value indicates whether adjusts handles is locked.
     */
    boolean getAdjustHandlesLocked();

    /**
     * Sets a value indicates whether adjusts handles is locked.
     */
    void setAdjustHandlesLocked(boolean value);

    /**
     * Sets a value indicates whether arrow heads is locked.
     */
    void setArrowheadsLocked(boolean value);

    /**
     * Sets a value indicates whether shape type is locked.
     */
    void setShapeTypeLocked(boolean value);
}
