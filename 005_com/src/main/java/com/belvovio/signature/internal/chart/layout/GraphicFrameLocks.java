/*
 * Lock flags for a graphic frame. Grouping, select, aspect-ratio and position locks are readable
 * and writable; drilldown and size locks have only setters here.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GraphicFrameLocks extends ILockable {
    boolean getGroupingLocked();

    void setGroupingLocked(boolean value);

    void setDrilldownLocked(boolean value);

    boolean getSelectLocked();

    void setSelectLocked(boolean value);

    boolean getAspectRatioLocked();

    void setAspectRatioLocked(boolean value);

    boolean getPositionLocked();

    void setPositionLocked(boolean value);

    void setSizeLocked(boolean value);
}
