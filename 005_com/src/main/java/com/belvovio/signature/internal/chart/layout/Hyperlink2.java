/*
 * The constructor takes a snapshot of a picture holder's link path, image and effects, and the
 * object is equal to another holder when all three match.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

public class Hyperlink2 implements PictureHolder {

    @Override
    public final ImageEntry getImageEntry() {
        return imageData;
    }

    @Override
    public final String getLinkPathLong() {
        return linkPathLong;
    }

    @Override
    public final ElementCollection2 getEffectCollection() {
        return effects;
    }

    String linkPathLong = null;

    ImageData imageData;
    private EffectCollection2 effects;

    /**
     * The image is rebuilt from the source's binary data, and the effects are added into a new
     * EffectCollection2 owned by this object instead of keeping the source's collection object.
     */
    Hyperlink2(PictureHolder photo) {
        linkPathLong = photo.getLinkPathLong();
        imageData = new ImageData(photo.getImageEntry().getBinaryData());

        effects = new EffectCollection2();
        effects.addEffectsFrom(photo.getEffectCollection());
    }

    @Override
    public boolean equals(Object object) {
        Hyperlink2 hyperlink = TypeHelper.cast(object, Hyperlink2.class);
        // equals goes on to compare only when the cast yields a Hyperlink2, while isSameAs accepts
        // any PictureHolder.
        return hyperlink == null ? false : isSameAs(hyperlink);
    }

    final boolean isSameAs(PictureHolder other) {
        if (other == null)
            return false;

        // Image, effects and link path must all match, and the path comparison treats two nulls as
        // equal.
        if (!imageData.equals(other.getImageEntry()))
            return false;

        if (!effects.isEquivalentTo(other.getEffectCollection()))
            return false;

        if (!StringUtils.equalsNullSafe(linkPathLong, other.getLinkPathLong()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so hashing stays consistent with equals whatever
        // equals compares, but all instances land in one bucket.
        return 23454;
    }
}
