/*
 * Common accessor set for shape containers. DrawingContainer2 forwards these accessors to its
 * first child, while ShapeGroupContainer2 finds each record among its own children and may create
 * it.
 */
package com.belvovio.signature.internal.binary.records;

public abstract class ShapeContainerBase extends EscherContainer {
    public abstract ChildAnchorRecord getUserProps();

    public abstract ShapeRecord getShapeProps();

    public abstract OfficeArtPropertyTable getAnchor();

    public abstract ExtensionRecordC getTextProps();

    public abstract UserDefinedProperties getUdefProps();

    public abstract ClientAnchorRecord getClientAnchorRecord();

    public abstract ShortPointRecord getClientDataRecord();

    public abstract ResourceListRecord getClientData();

    /**
     * Takes the container's record type, for example 0xf003 or 0xf004 in the subclasses.
     */
    ShapeContainerBase(int container) {
        super(container);
    }
}
