/*
 * Moves shape lock flags in both directions between a binary property table, where the lock record
 * sits under key 127, and a shape's lock object. applyLocksToShape reads the record and sets
 * common bits plus the flags of whichever lock kind the object is. In that direction, a field
 * whose has-flag is clear reads as false, and some flags are always cleared. applyLocksFromElement
 * picks the locks by the element's type and calls syncLocks. syncLocks reuses or creates a record,
 * adds it to the table and writes every field it sets as an explicit has/value pair. In each type
 * chain, the first matching type wins.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.chart.layout.model.impl.records.ShapeLockRecord;
import com.belvovio.signature.internal.chart.layout.model.impl.types.TypeHelper;

class ShapeLockSync {
    /// Applies the locks stored in the shape's lock record (property 127) to the shape's lock object.
    public static void applyLocksToShape(PptShape shape) {
        // The lock object is fetched before the table is checked, but it is only changed when
        // entry 127 exists.
        final LockSet lockSet = TypeHelper
                .tryCast(((Shape3) shape.getHandler().getShapeData()).getLocks(), LockSet.class);
        final OfficeArtPropertyTable propertyTable = shape.getShapeRecord().getPropertyTable();
        // With no property table, or no entry 127, the shape's locks are left exactly as they
        // were.
        if (propertyTable != null && propertyTable.getEntries().containsKey(127)) {
            ShapeLockRecord lockRecord = (ShapeLockRecord) propertyTable.getEntries()
                    .getByKey(127);
            // The record object itself is kept in the lock set's rules. syncLocks later picks up
            // this same record instead of creating a new one.
            lockSet.getRules().setLockSettings(lockRecord);
            // Bit 5 is always cleared. Bits 1, 4 and 0 take position, select and grouping, each
            // false unless its has-flag is set.
            lockSet.setBit((byte) 5, false);
            lockSet.setBit((byte) 1, lockRecord.hasPosition() ? lockRecord.getPosition() : false);
            lockSet.setBit((byte) 4, lockRecord.hasSelect() ? lockRecord.getSelect() : false);
            lockSet.setBit((byte) 0, lockRecord.hasGrouping() ? lockRecord.getGrouping() : false);
            // The lock kinds are tried in this order: group, shape options, fillable, graphic
            // frame, ShapeLocks3. Only the first match gets its specific flags. If none match,
            // only the common bits above are set.
            GroupLocks groupLocks = TypeHelper
                    .tryCast(lockSet, GroupLocks.class);
            if (groupLocks != null) {
                groupLocks.setAspectRatioLocked(lockRecord.hasAspectRatio() ? lockRecord.getAspectRatio() : false);
                groupLocks.setRotationLocked(lockRecord.hasRotation() ? lockRecord.getRotation() : false);
                groupLocks.setUngroupingLocked(lockRecord.hasUngrouping() ? lockRecord.getUngrouping() : false);
            } else {
                ShapeLockOptions shapeLocks = TypeHelper
                        .tryCast(lockSet, ShapeLockOptions.class);
                if (shapeLocks != null) {
                    shapeLocks.setAdjustHandlesLocked(
                            lockRecord.hasAdjustHandles() ? lockRecord.getAdjustHandles() : false);
                    // Arrowheads and shape type are forced to false whatever the record holds. The
                    // fillable and ShapeLocks3 branches do the same.
                    shapeLocks
                            .setArrowheadsLocked(false);
                    shapeLocks.setAspectRatioLocked(lockRecord.hasAspectRatio() ? lockRecord.getAspectRatio() : false);
                    shapeLocks.setShapeTypeLocked(false);
                    shapeLocks.setEditPointsLocked(lockRecord.hasEditPoints() ? lockRecord.getEditPoints() : false);
                    shapeLocks.setRotateLocked(lockRecord.hasRotation() ? lockRecord.getRotation() : false);
                    shapeLocks.setTextLocked(lockRecord.hasText() ? lockRecord.getText() : false);
                } else {
                    FillableObject fillableLocks = TypeHelper
                            .tryCast(lockSet, FillableObject.class);
                    if (fillableLocks != null) {
                        fillableLocks.setAdjustHandlesLocked(
                                lockRecord.hasAdjustHandles() ? lockRecord.getAdjustHandles() : false);
                        fillableLocks.setArrowheadsLocked(false);
                        fillableLocks.setAspectRatioLocked(lockRecord.hasAspectRatio() ? lockRecord.getAspectRatio()
                                : false);
                        // Crop is read only for fillable locks.
                        fillableLocks.setCropLocked(lockRecord.hasCrop() ? lockRecord.getCrop() : false);
                        fillableLocks.setEditPointsLocked(lockRecord.hasEditPoints() ? lockRecord.getEditPoints() : false);
                        fillableLocks.setRotationLocked(lockRecord.hasRotation() ? lockRecord.getRotation() : false);
                        fillableLocks.setShapeTypeLocked(false);
                    } else {
                        GraphicFrameLocks frameLocks = TypeHelper
                                .tryCast(lockSet, GraphicFrameLocks.class);
                        if (frameLocks != null) {
                            frameLocks.setAspectRatioLocked(lockRecord.hasAspectRatio() ? lockRecord.getAspectRatio() : false);
                            // Drilldown is always cleared. Aspect ratio is the only frame flag
                            // taken from the record.
                            frameLocks.setDrilldownLocked(false);
                        } else {
                            ShapeLocks3 shapeLocks3 = TypeHelper
                                    .tryCast(lockSet, ShapeLocks3.class);
                            if (shapeLocks3 != null) {
                                shapeLocks3.setAdjustHandlesLocked(
                                        lockRecord.hasAdjustHandles() ? lockRecord.getAdjustHandles() : false);
                                shapeLocks3.setArrowheadsLocked(false);
                                shapeLocks3.setAspectRatioLocked(
                                        lockRecord.hasAspectRatio() ? lockRecord.getAspectRatio() : false);
                                shapeLocks3
                                        .setEditPointsLocked(lockRecord.hasEditPoints() ? lockRecord.getEditPoints() : false);
                                shapeLocks3
                                        .setRotateLocked(lockRecord.hasRotation() ? lockRecord.getRotation() : false);
                                shapeLocks3.setShapeTypeLocked(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /// Stores the locks of the node's element wrapper into the node's binary property table.
    public static void applyLocksFromElement(PptShapeNode node) {
        // The node's tag supplies the locks and its binary tag is the table they are written into.
        final BaseShape element = node.getTag();
        final OfficeArtPropertyTable propertyTable = node.getBinaryTag();
        if (TypeHelper.isInstance(element, GroupShape.class)) {
            syncLocks(((GroupShape) element).getLocks(), propertyTable);
        } else if (TypeHelper.isInstance(element, BackgroundFormat.class)) {
            syncLocks(((BackgroundFormat) element).getLocks(), propertyTable);
        } else if (TypeHelper.isInstance(element, ShapeFrameWrapper.class)) {
            syncLocks(((ShapeFrameWrapper) element).getLocks(), propertyTable);
        } else if (TypeHelper.isInstance(element, ShapeWrapper2.class)) {
            syncLocks(((ShapeWrapper2) element).getLocks(), propertyTable);
        } else if (TypeHelper.isInstance(element, ConnectorSettings.class)) {
            // Connectors use their start connection as the lock object. Element types not listed
            // here write nothing.
            syncLocks(((ConnectorSettings) element).getStartConnection(), propertyTable);
        }
    }

    /// Writes the given locks into a lock record and adds it to the property table.
    public static void syncLocks(ILockable locks, OfficeArtPropertyTable propertyTable) {
        // Null locks leave the table untouched.
        if (locks == null) {
            return;
        }

        // This reuses the record stored by applyLocksToShape when there is one, so bits read from
        // the file but not rewritten below keep their values.
        ShapeLockRecord lockRecord = ((LockSet) locks).getRules().getLockSettings();
        if (lockRecord == null) {
            lockRecord = new ShapeLockRecord();
        }

        // The record is skipped only when the locks report no locks and all 32 record bits are
        // zero. A reused record with any bit set is still written even when getNoLocks is true.
        if (locks.getNoLocks() && (lockRecord.getBits() & 0xFFFFFFFFL) == 0) {
            return; //nothing to store
        }
        // The record is added before its fields are set. The values written below go into this
        // same record object.
        propertyTable.getEntries().add(lockRecord);
        // Each branch sets the has-flag to true next to every value it writes, so unlocked flags
        // are stored as explicit false rather than being left out.
        if (TypeHelper.isInstance(locks, GroupLocks.class)) {
            GroupLocks groupLocks = (GroupLocks) locks;
            lockRecord.setHasAspectRatio(true);
            lockRecord.setAspectRatio(groupLocks.getAspectRatioLocked());
            lockRecord.setHasGrouping(true);
            lockRecord.setGrouping(groupLocks.getGroupingLocked());
            lockRecord.setHasPosition(true);
            lockRecord.setPosition(groupLocks.getPositionLocked());
            lockRecord.setHasRotation(true);
            lockRecord.setRotation(groupLocks.getRotationLocked());
            lockRecord.setHasSelect(true);
            lockRecord.setSelect(groupLocks.getSelectLocked());
            lockRecord.setHasUngrouping(true);
            lockRecord.setUngrouping(groupLocks.getUngroupingLocked());
        } else if (TypeHelper.isInstance(locks, ShapeLockOptions.class)) {
            ShapeLockOptions shapeLocks = (ShapeLockOptions) locks;
            lockRecord.setHasAdjustHandles(true);
            lockRecord.setAdjustHandles(shapeLocks.getAdjustHandlesLocked());
            lockRecord.setHasAspectRatio(true);
            lockRecord.setAspectRatio(shapeLocks.getAspectRatioLocked());
            lockRecord.setHasEditPoints(true);
            lockRecord.setEditPoints(shapeLocks.getEditPointsLocked());
            lockRecord.setHasGrouping(true);
            lockRecord.setGrouping(shapeLocks.getGroupingLocked());
            lockRecord.setHasPosition(true);
            lockRecord.setPosition(shapeLocks.getPositionLocked());
            lockRecord.setHasRotation(true);
            lockRecord.setRotation(shapeLocks.getRotateLocked());
            lockRecord.setHasSelect(true);
            lockRecord.setSelect(shapeLocks.getSelectLocked());
            lockRecord.setHasText(true);
            lockRecord.setText(shapeLocks.getTextLocked());
        } else if (TypeHelper.isInstance(locks, FillableObject.class)) {
            FillableObject fillableLocks = (FillableObject) locks;
            lockRecord.setHasAdjustHandles(true);
            lockRecord.setAdjustHandles(fillableLocks.getAdjustHandlesLocked());
            lockRecord.setHasAspectRatio(true);
            lockRecord.setAspectRatio(fillableLocks.getAspectRatioLocked());
            lockRecord.setHasCrop(true);
            lockRecord.setCrop(fillableLocks.getCropLocked());
            lockRecord.setHasEditPoints(true);
            lockRecord.setEditPoints(fillableLocks.getEditPointsLocked());
            lockRecord.setHasGrouping(true);
            lockRecord.setGrouping(fillableLocks.getGroupingLocked());
            lockRecord.setHasPosition(true);
            lockRecord.setPosition(fillableLocks.getPositionLocked());
            lockRecord.setHasRotation(true);
            lockRecord.setRotation(fillableLocks.getRotationLocked());
            lockRecord.setHasSelect(true);
            lockRecord.setSelect(fillableLocks.getSelectLocked());
        } else if (TypeHelper.isInstance(locks, GraphicFrameLocks.class)) {
            GraphicFrameLocks frameLocks = (GraphicFrameLocks) locks;
            lockRecord.setHasAspectRatio(true);
            lockRecord.setAspectRatio(frameLocks.getAspectRatioLocked());
            lockRecord.setHasGrouping(true);
            lockRecord.setGrouping(frameLocks.getGroupingLocked());
            lockRecord.setHasPosition(true);
            lockRecord.setPosition(frameLocks.getPositionLocked());
            lockRecord.setHasSelect(true);
            lockRecord.setSelect(frameLocks.getSelectLocked());
        } else if (TypeHelper.isInstance(locks, ShapeLocks3.class)) {
            ShapeLocks3 shapeLocks3 = (ShapeLocks3) locks;
            lockRecord.setHasAdjustHandles(true);
            lockRecord.setAdjustHandles(shapeLocks3.getAdjustHandlesLocked());
            lockRecord.setHasAspectRatio(true);
            lockRecord.setAspectRatio(shapeLocks3.getAspectRatioLocked());
            lockRecord.setHasEditPoints(true);
            lockRecord.setEditPoints(shapeLocks3.getEditPointsLocked());
            lockRecord.setHasGrouping(true);
            lockRecord.setGrouping(shapeLocks3.getGroupingLocked());
            lockRecord.setHasPosition(true);
            // For ShapeLocks3 the position value comes from getPositionMove.
            lockRecord.setPosition(shapeLocks3.getPositionMove());
            lockRecord.setHasRotation(true);
            lockRecord.setRotation(shapeLocks3.getRotateLocked());
            lockRecord.setHasSelect(true);
            lockRecord.setSelect(shapeLocks3.getSelectLocked());
        } else {
            // An unknown lock kind throws BaseException after the record has already been added to
            // the table.
            throw new BaseException();
        }
    }
}
