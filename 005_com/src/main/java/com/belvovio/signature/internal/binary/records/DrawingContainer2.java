/*
 * Container of type 0xf003 that forwards every shape accessor except getTextProps to its first
 * child, which must be a ShapeGroupContainer2. It also filters children as it writes them. When
 * that child has user-defined properties, writeBody writes through writeChildren with the
 * lock-aspect flag from those properties. getBodySize always measures through getChildrenSize with
 * the same flag. The two helpers skip the same children: empty client-data lists always, and with
 * the flag on, shapes whose ShapeRecord instance is 20 unless their anchor table has property 511
 * with bit 8 set.
 */
package com.belvovio.signature.internal.binary.records;

import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.as;
import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.implementsInterface;
import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.isInstanceOf;

import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.office.format.ms.System.Disposable;

import java.util.Iterator;

public class DrawingContainer2 extends ShapeContainerBase {
    public DrawingContainer2() {
        super(0xf003);
    }

    @Override
    public ChildAnchorRecord getUserProps() {
        // Assumes child 0 is a ShapeGroupContainer2; any other type fails the cast, and a writable
        // child may create the record on this call.
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getUserProps();
    }

    @Override
    public ShapeRecord getShapeProps() {
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getShapeProps();
    }

    @Override
    public OfficeArtPropertyTable getAnchor() {
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getAnchor();
    }

    @Override
    public ExtensionRecordC getTextProps() {
        // Always null; text properties are not forwarded from the first child.
        return null;
    }

    @Override
    public UserDefinedProperties getUdefProps() {
        // Can insert a new UserDefinedProperties into the first child when that child is writable,
        // so this getter can change the child's contents.
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getUdefProps();
    }

    @Override
    public ClientAnchorRecord getClientAnchorRecord() {
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getClientAnchorRecord();
    }

    @Override
    public ShortPointRecord getClientDataRecord() {
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getClientDataRecord();
    }

    @Override
    public ResourceListRecord getClientData() {
        return ((ShapeGroupContainer2) getChildren().get_Item(0)).getClientData();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // getUdefProps is called twice here. The first call may create the record, and the second
        // then returns the same cached instance from the child.
        if (getUdefProps() != null) {
            writeChildren(writer, getUdefProps().isLockAspectRatio());
        } else {
            // Without user-defined properties, the base container writes the children itself.
            super.writeBody(writer);
        }
    }

    @Override
    public int getBodySize() {
        // Uses the same condition as writeBody, so the lock-aspect filter applies to both the size
        // and the written bytes, or to neither.
        return getChildrenSize((getUdefProps() != null) && getUdefProps().isLockAspectRatio());
    }

    final int writeChildren(BinaryWriter writer, boolean checkLockAspect) {
        // The start position lets the method return the bytes actually written instead of
        // recomputing sizes.
        long start = writer.getBaseStream().getPosition();
        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                RecordBase current = (RecordBase) iterator.next();
                // Empty client data containers are not written.
                ResourceListRecord rld = as(current, ResourceListRecord.class);
                // Skips a ResourceListRecord that has no children, or whose single child is an
                // empty ProgTags. Here && binds tighter than ||, and short-circuiting means the
                // ProgTags cast runs only after the instance check passes.
                if ((rld != null) && ((rld.getChildren().size() == 0) || ((rld.getChildren().size() == 1) && isInstanceOf(rld.getChildren().get_Item(0), ProgTags.class)) && (((ProgTags) rld.getChildren().get_Item(0)).getChildren().size() == 0))) {
                    continue;
                }
                ShapeGroupContainer2 sp = as(current, ShapeGroupContainer2.class);
                // Only shapes whose ShapeRecord instance is 20 are filtered, and only when the
                // lock-aspect flag is on.
                if (checkLockAspect && (sp != null) && (sp.getShapeProps().getRecordInstance() == 20)) {
                    if ((sp.getAnchor() == null) || (sp.getAnchor().getEntries() == null)) {
                        continue;
                    }

                    FlaggedLongRecord lf = as(sp.getAnchor().getEntries().getRecord(511), FlaggedLongRecord.class);
                    // The shape is kept only if property 511 is a FlaggedLongRecord with bit 8
                    // set. For example, a value of 0x0C is kept and 0x04 is skipped.
                    if ((lf == null) || ((lf.getValue() & 8) == 0)) {
                        continue;
                    }
                }
                current.writeRecord(writer);
            }
        } finally {
            // Releases the iterator if it holds resources, even when a write throws.
            if (implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return (int) (writer.getBaseStream().getPosition() - start);
    }

    private int getChildrenSize(boolean checkLockAspect) {
        int size = 0;

        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                RecordBase current = (RecordBase) iterator.next();
                if (isInstanceOf(current, ResourceListRecord.class)) {
                    ResourceListRecord rld = (ResourceListRecord) current;
                    if ((rld.getChildren().size() == 0) || ((rld.getChildren().size() == 1) && isInstanceOf(rld.getChildren().get_Item(0), ProgTags.class)) && (((ProgTags) rld.getChildren().get_Item(0)).getChildren().size() == 0)) {
                        continue;
                    }
                }

                if (checkLockAspect && isInstanceOf(current, ShapeGroupContainer2.class)) {
                    ShapeGroupContainer2 sp = (ShapeGroupContainer2) current;
                    if (sp.getShapeProps().getRecordInstance() == 20) {
                        if ((sp.getAnchor() == null) || (sp.getAnchor().getEntries() == null)) {
                            continue;
                        }

                        FlaggedLongRecord lf = as(sp.getAnchor().getEntries().getRecord(511), FlaggedLongRecord.class);
                        if ((lf == null) || ((lf.getValue() & 8) == 0)) {
                            continue;
                        }
                    }
                }

                // Each kept child adds its body size plus 8 bytes for its record header; skipped
                // children add nothing.
                size += current.getBodySize() + 8;
            }
        } finally {
            if (implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return size;
    }
}
