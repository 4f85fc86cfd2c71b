/*
 * Holds the layout-level values that LayoutCopier writes out. The show-master-shapes flag starts
 * true, the layout name starts empty, and the follow-master and hidden flags start false. The
 * class also carries a colour-scheme extension list and a fill-properties object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class LayoutSettings extends SlideShapeBase {
    private boolean showMasterShapes = true;
    private String layoutName = "";
    private boolean followMaster;
    private boolean hidden;
    /**
     * Null until setColorScheme is called, and LayoutCopier passes it on to the extension list
     * setter unchanged.
     */
    private ExtensionListBase colorScheme;
    /**
     * Created with the settings and never replaced, since there is no setter; callers change it
     * through the getter.
     */
    private FillProperties fillProperties = new FillProperties();

    public final boolean getShowMasterShapes() {
        return showMasterShapes;
    }

    public final void setShowMasterShapes(boolean value) {
        showMasterShapes = value;
    }

    public final String getLayoutName() {
        return layoutName;
    }

    public final void setLayoutName(String value) {
        layoutName = value;
    }

    /**
     * LayoutCopier writes this flag to the layout's preserve attribute and writes isHidden to its
     * userDrawn attribute.
     */
    public final boolean isFollowMaster() {
        return followMaster;
    }

    public final void setFollowMaster(boolean value) {
        followMaster = value;
    }

    public final FillProperties getFillProperties() {
        return fillProperties;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    public final ExtensionListBase getColorScheme() {
        return colorScheme;
    }

    public final void setColorScheme(ExtensionListBase value) {
        colorScheme = value;
    }
}
