package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.ShapeProperties;

// 
// Provides functionality to apply lock settings to a graphic frame.
class ShapeLockApplier {
    /**
     * Applies lock settings to a container data.
     *
     * @param containerData the container data to which the lock settings will be applied
     * @param settings the settings that specify which properties to lock
     * @throws NullPointerException if containerData or settings is null
     */
    public static void applyLockSettings(ElementContainer containerData, GraphicFrameLocks settings) {
        ShapeProperties lockData = (ShapeProperties) containerData.getChildFactory().addElement("lock").build();
        lockData.setExtension(2);
        // 1 marks a locked property, 2 an unlocked one
        lockData.setAspectRatio(settings.getAspectRatioLocked() ? 1 : 2);
        // All four flags are written on every call, so unlocked properties are stored explicitly
        // as 2 rather than left unset.
        lockData.setPosition(settings.getPositionLocked() ? 1 : 2);
        lockData.setSelection(settings.getSelectLocked() ? 1 : 2);
        lockData.setGrouping(settings.getGroupingLocked() ? 1 : 2);
    }
}
