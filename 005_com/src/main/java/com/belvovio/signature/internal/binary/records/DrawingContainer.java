/*
 * Container of type 0xF000 that gives typed access to its children by record type. The text box
 * and shape group getters cache what they find in fields and add the child when it is missing, so
 * later calls return the same object. The other getters search on every call and return null when
 * the child is absent or of another class.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Represent Escher 'drawing' class.
/// </summary>
public class DrawingContainer extends EvalContext {
    /**
     * Cached on the first getShapeGroup call and never cleared in this class, so a child removed
     * later is still returned.
     */
    private DggContainer shapeGroup = null;
    private DrawingGroupContainer textBox = null;

    public DrawingContainer() {
        super(0xF000);
        getHeader().setInstance((short) 0);
    }

    /// Get text box drawing container, if available.
    public DrawingGroupContainer getTextBox() {
        if (textBox != null)
            return textBox;

        RecordBase rec = findChildByType(0xF006);

        // A child of type 0xF006 of another class counts as missing.
        textBox = (rec instanceof DrawingGroupContainer) ? (DrawingGroupContainer) rec : null;

        // Created only when the container is writable, and inserted at index 0 ahead of the other
        // children; a read-only container without one returns null and leaves the field null, so
        // the next call searches again.
        if (textBox == null && isWritable()) {
            textBox = new DrawingGroupContainer();
            getChildren().insertItem(0, textBox);
        }
        return textBox;
    }

    /// Get Shape Group container. Must be available even when container is empty.
    public DggContainer getShapeGroup() {
        if (shapeGroup != null)
            return shapeGroup;

        RecordBase rec = findChildByType(0xF001);

        shapeGroup = (rec instanceof DggContainer) ? (DggContainer) rec : null;

        // Unlike the text box, this is created regardless of isWritable. It goes at index 1 when
        // there are at least two children, otherwise it is appended: [A] becomes [A, group], and
        // [A, B] becomes [A, group, B].
        if (shapeGroup == null) {
            shapeGroup = new DggContainer();
            shapeGroup.getHeader().setInstance((short) 0);

            if (getChildren().size() > 1) {
                getChildren().insertItem(1, shapeGroup);
            } else {
                getChildren().addItem(shapeGroup);
            }
        }

        return shapeGroup;
    }

    public OfficeArtPropertyTable getClientData() {
        RecordBase rec = findChildByType(0xF00B);
        // The instanceof test also turns a null search result into null.
        return (rec instanceof OfficeArtPropertyTable) ? (OfficeArtPropertyTable) rec : null;
    }

    public UserDefinedProperties getChildAnchor() {
        RecordBase rec = findChildByType(0xF122);
        return (rec instanceof UserDefinedProperties) ? (UserDefinedProperties) rec : null;
    }

    /// Get Shape Property List property.
    public SaveStateRecord getPropertyList() {
        RecordBase rec = findChildByType(0xF11A);
        return (rec instanceof SaveStateRecord) ? (SaveStateRecord) rec : null;
    }

    /// Get Bounding Box property.
    public BoundingBox getDrawingGroup() {
        RecordBase rec = findChildByType(0xF11E);
        return (rec instanceof BoundingBox) ? (BoundingBox) rec : null;
    }
}
