/*
 * A text-run property proxy tied to its nearest ChartContainer ancestor. It hands out a refreshed
 * ShapeTextStyle on demand and reports a change counter. The counter adds the version of the
 * proxied target to the versions of the first paragraph and first run of the text body that the
 * container holds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.interop.helpers.TypeHelper;

public class VersionedPart extends TextRunPropertiesProxy implements ColorTransformSource<ShapeTextStyle>, ChartMarker {
    private ShapeTextStyle cache;
    private ChartContainer owner5;

    VersionedPart(IChartElement parent) {
        super(parent);
        // The one-element array acts as an out-parameter. owner5 is still null when the array is
        // built, so the field ends up holding whatever the search leaves in slot 0.
        ChartContainer[] targets = new ChartContainer[]{owner5};
        OdpAncestorFinder.findAncestorOfType(ChartContainer.class, parent, targets);
        owner5 = targets[0];
    }

    @Override
    Object createTarget() {
        return new DefaultTextStyle(getParent(), getLinePropsField(), getBulletPropsField(), getLineFillPropsField(), getEndPropsField(), getEffectPropsField(), getHighlightPropsField(), getHyperlinkProps());
    }

    final ShapeTextStyle getCache() {
        ShapeTextStyle cache = this.cache;
        if (this.cache == null) {
            if (getHelper().hasTarget()) {
                this.cache = new ShapeTextStyle(this);
                cache = this.cache;
            } else {
                // Without a target, a style from createFor is used for this call only. It is
                // stored in the cache only when it is missing or has no owner and is replaced by a
                // fresh one, so later calls run createFor again.
                cache = ShapeTextStyle.createFor(this);
                if (cache == null || cache.getOwner() == null) {
                    this.cache = new ShapeTextStyle(this);
                    cache = this.cache;
                }
            }
        }

        // The style is refreshed on every call, whether it came from the cache or was just made.
        cache.refresh();
        return cache;
    }

    final ChartContainer getOwner3() {
        return owner5;
    }

    @Override
    public long getVersion() {
        // A missing target counts as version 1.
        long styleVersion = getHelper().hasTarget() ? ((Versioned) getHelper().getTarget()).getVersion() : 1L;
        long textVersion = 0L;

        TextBody tb = null;
        // Only a ShapeFrame, a Trendline2, or a DataLabelFormat whose parent is PointDataLabels
        // supplies a text body. Any other owner leaves the text version at 0.
        if (TypeHelper.isInstanceOf(getOwner3(), ShapeFrame.class)) {
            tb = (TextBody) TypeHelper.castTo(getOwner3(), ShapeFrame.class).getChildShape();
        } else if (TypeHelper.isInstanceOf(getOwner3(), Trendline2.class)) {
            tb = (TextBody) TypeHelper.castTo(getOwner3(), Trendline2.class).getChildShape();
        } else if (TypeHelper.isInstanceOf(getOwner3(), DataLabelFormat.class) && TypeHelper.isInstanceOf(((DataLabelFormat) getOwner3()).getParent(), PointDataLabels.class)) {
            tb = (TextBody) TypeHelper.castTo(((DataLabelFormat) getOwner3()).getParent(), PointDataLabels.class).getChildShape();
        }

        // versions are added as unsigned 32-bit values
        if (tb != null && tb.getParagraphs().getCount() > 0) {
            textVersion = ((StyledPortion) tb.getParagraphs().getItem(0).getParagraphStyle().getPortionStyle()).getVersion();
            if (tb.getParagraphs().getItem(0).getRunList().getCount() > 0) {
                // The first run's version is added to the paragraph's portion version rather than
                // replacing it.
                textVersion = ((textVersion & 0xffffffffL) + (((StyledPortion) tb.getParagraphs().getItem(0).getRunList().getItem(0).getRunStyle()).getVersion() & 0xffffffffL)) & 0xffffffffL;
            }
        }

        // Example: a style version of 0xFFFFFFFF plus a text version of 2 gives 0x100000001, which
        // the mask brings back to 1.
        return ((styleVersion & 0xffffffffL) + (textVersion & 0xffffffffL)) & 0xffffffffL;
    }
}
