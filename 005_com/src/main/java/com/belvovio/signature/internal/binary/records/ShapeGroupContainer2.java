/*
 * Container of type 0xf004 that exposes its property records through cached accessors. Most
 * getters return the cached field first, then search the children by record type. When the
 * container is writable, they create the missing record and insert it, so a read can add children.
 * setAnchor and setUdefProps replace the existing child of their type. onWritableChanged drops two
 * of the caches so they are looked up again. getRotation and DrawingContainer2 read through these
 * same getters.
 */
package com.belvovio.signature.internal.binary.records;

import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.as;

public class ShapeGroupContainer2 extends ShapeContainerBase {
    private ChildAnchorRecord userProps = null;
    /**
     * Package-private, so other classes in this package can read or replace the cached ShapeRecord
     * without going through getShapeProps.
     */
    ShapeRecord shapeProps = null;
    private OfficeArtPropertyTable anchor;
    private ExtensionRecordC textProps;
    private UserDefinedProperties udefProps;
    private ResourceListRecord clientData = null;
    private ColorRecord clientTextBox = null;

    public ShapeGroupContainer2() {
        super(0xf004);
    }

    @Override
    public ChildAnchorRecord getUserProps() {
        // Once cached, this value is returned as it is, without searching the children again.
        if (this.userProps != null) {
            return this.userProps;
        }
        // A null result here means no child of type 61449 could be used as a ChildAnchorRecord.
        this.userProps = as(findChildByType(61449), ChildAnchorRecord.class);
        // A container that is not writable returns null instead of creating the record.
        if (this.userProps == null && isWritable()) {
            this.userProps = new ChildAnchorRecord();
            insertChild(this.userProps);
        }
        return this.userProps;
    }

    @Override
    public ShapeRecord getShapeProps() {
        if (this.shapeProps != null) {
            return this.shapeProps;
        }
        this.shapeProps = as(findChildByType(61450), ShapeRecord.class);
        if (this.shapeProps == null && isWritable()) {
            this.shapeProps = new ShapeRecord();
            insertChild(this.shapeProps);
        }
        return this.shapeProps;
    }

    @Override
    public OfficeArtPropertyTable getAnchor() {
        if (this.anchor == null) {
            // The search runs whenever the cache is null, with the same find-then-create steps as
            // getUserProps.
            this.anchor = as(findChildByType(61451), OfficeArtPropertyTable.class);
            if (this.anchor == null && isWritable()) {
                this.anchor = new OfficeArtPropertyTable();
                insertChild(this.anchor);
            }
        }
        return this.anchor;
    }

    public void setAnchor(OfficeArtPropertyTable anchor) {
        // Removes the current child of type 61451, if any, before inserting the new table. Passing
        // null leaves no anchor child, and a later getAnchor may create a fresh one if the
        // container is writable.
        this.anchor = as(findChildByType(61451), OfficeArtPropertyTable.class);
        if (this.anchor != null) {
            getChildren().removeItem(this.anchor);
        }
        this.anchor = anchor;
        if (this.anchor != null) {
            insertChild(this.anchor);
        }
    }

    @Override
    public ExtensionRecordC getTextProps() {
        if (this.textProps == null) {
            this.textProps = as(findChildByType(61729), ExtensionRecordC.class);
            if (this.textProps == null && isWritable()) {
                this.textProps = new ExtensionRecordC();
                insertChild(this.textProps);
            }
        }
        return this.textProps;
    }

    @Override
    public UserDefinedProperties getUdefProps() {
        if (this.udefProps == null) {
            // Searches for type 61730, the record type that UserDefinedProperties sets in its
            // constructor.
            this.udefProps = as(findChildByType(61730), UserDefinedProperties.class);
            if (this.udefProps == null && isWritable()) {
                this.udefProps = new UserDefinedProperties();
                insertChild(this.udefProps);
            }
        }
        return this.udefProps;
    }

    public void setUdefProps(UserDefinedProperties value) {
        // Same replace-then-insert steps as setAnchor, for type 61730.
        this.udefProps = as(findChildByType(61730), UserDefinedProperties.class);
        if (this.udefProps != null) {
            getChildren().removeItem(this.udefProps);
        }
        this.udefProps = value;
        if (this.udefProps != null) {
            insertChild(this.udefProps);
        }
    }

    @Override
    public ClientAnchorRecord getClientAnchorRecord() {
        // No caching and no creation: returns null when the child of type 61455 is absent.
        return as(findChildByType(61455), ClientAnchorRecord.class);
    }

    @Override
    public ShortPointRecord getClientDataRecord() {
        return as(findChildByType(61456), ShortPointRecord.class);
    }

    @Override
    public ResourceListRecord getClientData() {
        if (this.clientData != null) {
            return this.clientData;
        }
        this.clientData = as(findChildByType(61457), ResourceListRecord.class);
        if (this.clientData == null && isWritable()) {
            this.clientData = new ResourceListRecord();
            // A newly created client-data list is marked persistent before it joins the children.
            this.clientData.setPersistent(true);
            insertChild(this.clientData);
        }
        return this.clientData;
    }

    public final ColorRecord getClientTextBox() {
        if (this.clientTextBox != null) {
            return this.clientTextBox;
        }

        this.clientTextBox = as(findChildByType(61453), ColorRecord.class);
        if (this.clientTextBox == null && isWritable()) {
            this.clientTextBox = new ColorRecord();
            insertChild(this.clientTextBox);
        }
        return this.clientTextBox;
    }

    public final int getRotation() {
        OfficeArtPropertyTable anchr = getAnchor();
        if (anchr != null) {
            // Reads property 260 from the anchor's entries and truncates it to int. Without an
            // anchor or without that property, the result is 0.
            FlaggedLongRecord mainFlags = as(anchr.getEntries().getRecord(260), FlaggedLongRecord.class);
            if (mainFlags != null) {
                return (int) mainFlags.getValue();
            }
        }
        return 0;
    }


    private final static int[] ChildTypes = new int[]{
            61449,
            Integer.MAX_VALUE,
            61450,
            Integer.MAX_VALUE,
            61725,
            Integer.MAX_VALUE,
            61451,
            Integer.MAX_VALUE,
            61729,
            Integer.MAX_VALUE,
            61730,
            Integer.MAX_VALUE,
            61455,
            Integer.MAX_VALUE,
            61456,
            Integer.MAX_VALUE,
            61457,
            Integer.MAX_VALUE,
            61453,
            Integer.MAX_VALUE,
            61729,
            Integer.MAX_VALUE,
            61730,
            Integer.MAX_VALUE
    };

    @Override
    protected int[] getChildTypes() {
        return ChildTypes;
    }

    @Override
    public void onWritableChanged() {
        // Only the client-data and client-text-box caches are cleared; the other cached records
        // survive a change of the writable flag.
        this.clientData = null;
        this.clientTextBox = null;
    }
}
