/*
 * Moves shape lock flags both ways between the layout model's lock objects and the odf.text lock
 * records. Each copy method reads a record into a flags object. A null record leaves the flags
 * untouched; otherwise the record's extension list goes into the flags' attributes through
 * copyLockSettings, and each boolean is copied one to one. Each apply method goes the other way:
 * it asks a factory for a new record only when the flags carry locks or an extension list, fills
 * the booleans unless getNoLocks() is true, and always hands over the extension list. All methods
 * are static and keep no state.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ConnectorLocks;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.GraphicalObjectFrameLocking;
import com.belvovio.signature.internal.odf.text.PictureLocks;
import com.belvovio.signature.internal.odf.text.ShapeLockingData;

class LockCopier
{
    
    /**
     * Reads a GroupLocks record into the flags: first the extension list, then seven booleans.
     * These include the ungrouping lock, which among the methods here only this one and
     * applyPictureLocks handle.
     */
    public static void copyPictureLocks(GroupLocks lockFlags, com.belvovio.signature.internal.odf.text.GroupLocks data)
    {
        // A null record is a no-op, so the flags keep whatever values they had before the call.
        if (data == null)
            return;
        
        copyLockSettings(lockFlags, data.getExtLst());

        lockFlags.setAspectRatioLocked(data.getNoChangeAspect());
        lockFlags.setGroupingLocked(data.getNoGroup());
        lockFlags.setPositionLocked(data.getNoMove());
        lockFlags.setRotationLocked(data.getNoRotate());
        lockFlags.setSelectLocked(data.getNoSelect());
        lockFlags.setSizeLocked(data.getNoResize());
        lockFlags.setUngroupingLocked(data.getNoUngroup());
    }
    
    /**
     * Copies eleven booleans from a ShapeLockingData record, whose getters use the is-prefix. They
     * include the text-edit lock, which no other copy method here sets.
     */
    public static void copyAutoShapeLocks(ShapeLockOptions lockFlags, ShapeLockingData data)
    {
        if (data == null)
            return;
        
        copyLockSettings(lockFlags, data.getExtensionList());

        lockFlags.setAdjustHandlesLocked(data.isNoAdjustHandles());
        lockFlags.setArrowheadsLocked(data.isNoChangeArrowheads());
        lockFlags.setAspectRatioLocked(data.isNoChangeAspect());
        lockFlags.setShapeTypeLocked(data.isNoChangeShapeType());
        lockFlags.setEditPointsLocked(data.isNoEditPoints());
        lockFlags.setGroupingLocked(data.isNoGroup());
        lockFlags.setPositionLocked(data.isNoMove());
        lockFlags.setSizeLocked(data.isNoResize());
        lockFlags.setRotateLocked(data.isNoRotate());
        lockFlags.setSelectLocked(data.isNoSelect());
        lockFlags.setTextLocked(data.isNoTextEdit());
    }
    
    /**
     * Copies a PictureLocks record into the flags, setting eleven booleans after the extension
     * list; it is the only copy method here with a crop lock.
     */
    public static void copyGraphicFrameLocks(FillableObject lockFlags, PictureLocks data)
    {
        if (data == null)
            return;
        
        copyLockSettings(lockFlags, data.getExtLst());

        lockFlags.setAdjustHandlesLocked(data.isNoAdjustHandles());
        lockFlags.setArrowheadsLocked(data.isNoChangeArrowheads());
        lockFlags.setAspectRatioLocked(data.isNoChangeAspect());
        lockFlags.setCropLocked(data.isNoCrop());
        lockFlags.setEditPointsLocked(data.isNoEditPoints());
        lockFlags.setGroupingLocked(data.isNoGroup());
        lockFlags.setPositionLocked(data.isNoMove());
        lockFlags.setRotationLocked(data.isNoRotate());
        lockFlags.setSelectLocked(data.isNoSelect());
        lockFlags.setShapeTypeLocked(data.isNoChangeShapeType());
        lockFlags.setSizeLocked(data.isNoResize());
    }
    
    /**
     * Copies a GraphicalObjectFrameLocking record. Besides the aspect, grouping, move, select and
     * resize locks it carries a drilldown lock, and it has no rotation lock.
     */
    public static void copyGroupShapeLocks(GraphicFrameLocks lockFlags, GraphicalObjectFrameLocking data)
    {
        if (data == null)
            return;
        
        copyLockSettings(lockFlags, data.getExtLst());

        lockFlags.setAspectRatioLocked(data.isNoChangeAspect());
        lockFlags.setDrilldownLocked(data.isNoDrilldown());
        lockFlags.setGroupingLocked(data.isNoGroup());
        lockFlags.setPositionLocked(data.isNoMove());
        lockFlags.setSelectLocked(data.isNoSelect());
        lockFlags.setSizeLocked(data.isNoResize());
    }
    
    /**
     * Copies a ConnectorLocks record, whose getters use short names such as getNoGrp and getNoRot.
     */
    public static void copyConnectorLocks(ShapeLocks3 lockFlags, ConnectorLocks data)
    {
        if (data == null)
            return;
        
        copyLockSettings(lockFlags, data.getExtLst());

        lockFlags.setAdjustHandlesLocked(data.getNoAdjustHandles());
        lockFlags.setArrowheadsLocked(data.getNoChangeArrowheads());
        lockFlags.setAspectRatioLocked(data.getNoChangeAspect());
        lockFlags.setEditPointsLocked(data.getNoEditPoints());
        lockFlags.setGroupingLocked(data.getNoGrp());
        // The move flag lands in setPositionMove rather than a setPositionLocked setter.
        // applyConnectorLocks reads it back through getPositionMove, so both sides must change
        // together.
        lockFlags.setPositionMove(data.getNoMove());
        lockFlags.setRotateLocked(data.getNoRot());
        lockFlags.setSelectLocked(data.getNoSelect());
        lockFlags.setShapeTypeLocked(data.getNoChangeShapeType());
        
        lockFlags.setSizeLocked(data.getNoResize());
    }
    
    /**
     * Stores the record's extension list, possibly null, on the flags object's attributes. The
     * cast requires every flags object passed in to be a LockSet at runtime; any other ILockable
     * throws ClassCastException.
     */
    private static void copyLockSettings(ILockable flags, ExtensionListBase extensionList)
    {
        LockSet lockflags = (LockSet) flags;
        lockflags.getAttributes().setLockSettings(extensionList);
    }
    
    /**
     * Builds a GroupLocks record from the flags through the factory. Example: flags with
     * getNoLocks() true and no extension list create nothing. With getNoLocks() true and an
     * extension list, a record is created that holds only that list, and no lock setter is called.
     */
    public static void applyPictureLocks(LockFlags lockFlags, com.belvovio.signature.internal.odf.text.GroupLocks.GroupLocksFactory factory)
    {
        // Null flags mean there is nothing to write, so no record is created.
        if (lockFlags == null)
            return;
        
        ExtensionListBase extensionList = lockFlags.getAttributes().getLockSettings();
        
        // Returning here avoids creating an empty record when there are neither locks nor
        // extension data.
        if (lockFlags.getNoLocks() && extensionList == null)
            return;
        
        com.belvovio.signature.internal.odf.text.GroupLocks locks = factory.createGroupLocks();
        
        // The booleans are written only when the flags report locks. The extension list below is
        // set in both cases, and it can be null only when locks are present.
        if (!lockFlags.getNoLocks())
        {
            locks.setNoChangeAspect(lockFlags.getAspectRatioLocked());
            locks.setNoGroup(lockFlags.getGroupingLocked());
            locks.setNoMove(lockFlags.getPositionLocked());
            locks.setNoRotate(lockFlags.getRotationLocked());
            locks.setNoSelect(lockFlags.getSelectLocked());
            locks.setNoResize(lockFlags.getSizeLocked());
            locks.setNoUngroup(lockFlags.getUngroupingLocked());
        }
        locks.getExtLstSetter().setLockSettings(extensionList);
    }
    
    /**
     * Follows the same steps as applyPictureLocks for a ShapeLockingData record from the creator.
     * It writes eleven booleans and sets the extension list through
     * getExtensionListSetter().setExtensionList.
     */
    public static void applyAutoShapeLocks(SheetLockSettings lockFlags, ShapeLockingData.Creator creator)
    {
        if (lockFlags == null)
            return;
        
        ExtensionListBase extensionList = lockFlags.getAttributes().getLockSettings();
        
        if (lockFlags.getNoLocks() && extensionList == null)
            return;
        
        ShapeLockingData locks = creator.createShapeLocking();
        
        if (!lockFlags.getNoLocks())
        {
            locks.setNoAdjustHandles(lockFlags.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(lockFlags.getArrowheadsLocked());
            locks.setNoChangeAspect(lockFlags.getAspectRatioLocked());
            locks.setNoChangeShapeType(lockFlags.getShapeTypeLocked());
            locks.setNoEditPoints(lockFlags.getEditPointsLocked());
            locks.setNoGroup(lockFlags.getGroupingLocked());
            locks.setNoMove(lockFlags.getPositionLocked());
            locks.setNoResize(lockFlags.getSizeLocked());
            locks.setNoRotate(lockFlags.getRotateLocked());
            locks.setNoSelect(lockFlags.getSelectLocked());
            locks.setNoTextEdit(lockFlags.getTextLocked());
        }
        locks.getExtensionListSetter().setExtensionList(extensionList);
    }
    
    /**
     * Follows the same steps for a GraphicalObjectFrameLocking record, writing the aspect,
     * drilldown, grouping, move, select and resize flags.
     */
    public static void applyGroupShapeLocks(ShapeLocks2 lockFlags, GraphicalObjectFrameLocking.GraphicalObjectFrameLockingFactory factory)
    {
        if (lockFlags == null)
            return;
        
        ExtensionListBase extensionList = lockFlags.getAttributes().getLockSettings();
        
        if (lockFlags.getNoLocks() && extensionList == null)
            return;
        
        GraphicalObjectFrameLocking locks = factory.createGraphicalObjectFrameLocking();
        
        if (!lockFlags.getNoLocks())
        {
            locks.setNoChangeAspect(lockFlags.getAspectRatioLocked());
            locks.setNoDrilldown(lockFlags.getDrilldownLocked());
            locks.setNoGroup(lockFlags.getGroupingLocked());
            locks.setNoMove(lockFlags.getPositionLocked());
            locks.setNoSelect(lockFlags.getSelectLocked());
            locks.setNoResize(lockFlags.getSizeLocked());
        }
        locks.getExtLstSetter().setLockSettings(extensionList);
    }
    
    /**
     * Follows the same steps for a ConnectorLocks record; the move lock comes from
     * getPositionMove, matching copyConnectorLocks.
     */
    public static void applyConnectorLocks(ShapeLocks lockFlags, ConnectorLocks.ConnectorLocksFactory factory)
    {
        if (lockFlags == null)
            return;
        
        ExtensionListBase extensionList = lockFlags.getAttributes().getLockSettings();
        
        if (lockFlags.getNoLocks() && extensionList == null)
            return;
        
        ConnectorLocks locks = factory.createConnectorLocks();
        
        if (!lockFlags.getNoLocks())
        {
            locks.setNoAdjustHandles(lockFlags.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(lockFlags.getArrowheadsLocked());
            locks.setNoChangeAspect(lockFlags.getAspectRatioLocked());
            locks.setNoEditPoints(lockFlags.getEditPointsLocked());
            locks.setNoGrp(lockFlags.getGroupingLocked());
            locks.setNoMove(lockFlags.getPositionMove());
            locks.setNoRot(lockFlags.getRotateLocked());
            locks.setNoSelect(lockFlags.getSelectLocked());
            locks.setNoChangeShapeType(lockFlags.getShapeTypeLocked());
            locks.setNoResize(lockFlags.getSizeLocked());
        }
        locks.getExtLstSetter().setLockSettings(extensionList);
    }
    
    /**
     * Follows the same steps for a PictureLocks record; it is the only apply method here that
     * writes the crop lock.
     */
    public static void applyGraphicFrameLocks(LockedShapeFlags lockFlags, PictureLocks.Factory factory)
    {
        if (lockFlags == null)
            return;
        
        ExtensionListBase extensionList = lockFlags.getAttributes().getLockSettings();
        
        if (lockFlags.getNoLocks() && extensionList == null)
            return;
        
        PictureLocks locks = factory.createPictureLocks();
        
        if (!lockFlags.getNoLocks())
        {
            locks.setNoAdjustHandles(lockFlags.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(lockFlags.getArrowheadsLocked());
            locks.setNoChangeAspect(lockFlags.getAspectRatioLocked());
            locks.setNoCrop(lockFlags.getCropLocked());
            locks.setNoEditPoints(lockFlags.getEditPointsLocked());
            locks.setNoGroup(lockFlags.getGroupingLocked());
            locks.setNoMove(lockFlags.getPositionLocked());
            locks.setNoRotate(lockFlags.getRotationLocked());
            locks.setNoSelect(lockFlags.getSelectLocked());
            locks.setNoChangeShapeType(lockFlags.getShapeTypeLocked());
            locks.setNoResize(lockFlags.getSizeLocked());
        }
        locks.getExtLstSetter().setLockSettings(extensionList);
    }
}
