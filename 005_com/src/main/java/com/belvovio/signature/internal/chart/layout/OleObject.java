/*
 * Read-only embedded object data: name, program id, icon and link flags, and an automatic-update
 * flag.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents an embedded OLE object.
 */
public interface OleObject extends ShapeWrapper2 {
    String getObjectName();

    String getObjectProgId();

    boolean isObjectIcon();

    boolean isObjectLink();

    boolean getUpdateAutomatic();
}
