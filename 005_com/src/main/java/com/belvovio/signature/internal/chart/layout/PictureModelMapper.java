/*
 * Copies view settings between a NormalViewProperties model and a SettingsGroup, field for field,
 * in either direction. The two methods mirror each other: outline icons pair with active, splitter
 * snapping with locked, the vertical and horizontal bar states with count and limit, single view
 * with new, and restored left and top with the primary and secondary settings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.NormalViewProperties;

class PictureModelMapper {

    public static void readFromModel(SettingsGroup target, NormalViewProperties source) {
        target.setActive(source.getShowOutlineIcons());
        target.setLocked(source.getSnapVertSplitter());
        target.setCount(source.getVertBarState());
        target.setLimit(source.getHorzBarState());
        target.setNew(source.getPreferSingleView());

        // Value and enabled state are copied into the existing primary setting rather than
        // replacing it, so the target must already hold non-null primary and secondary settings.
        target.getPrimary().setValue(source.getRestoredLeft().getValue());
        target.getPrimary().setEnabled(source.getRestoredLeft().isEnabled());

        target.getSecondary().setValue(source.getRestoredTop().getValue());
        target.getSecondary().setEnabled(source.getRestoredTop().isEnabled());
    }

    public static void writeToModel(SettingsGroup source, NormalViewProperties target) {
        target.setShowOutlineIcons(source.isActive());
        target.setSnapVertSplitter(source.isLocked());
        target.setVertBarState(source.getCount());
        target.setHorzBarState(source.getLimit());
        target.setPreferSingleView(source.isNew());

        // Same pairing in reverse: primary goes to restored left and secondary to restored top,
        // each into the model's existing objects.
        target.getRestoredLeft().setValue(source.getPrimary().getValue());
        target.getRestoredLeft().setEnabled(source.getPrimary().isEnabled());

        target.getRestoredTop().setValue(source.getSecondary().getValue());
        target.getRestoredTop().setEnabled(source.getSecondary().isEnabled());
    }
}
