/*
 * Holds three tracked font slots, read back as the Latin, East Asian and complex-script fonts,
 * plus a collection of custom string properties. It can copy itself from another StyleSet or from
 * FontSettings, compare itself to another StyleSet, and look up a property through
 * FontSettings.localeTable. The PropertyBase overrides route apply, applyTo and isEqualTo to these
 * methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.engine.utils.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class StyleSet extends PropertyBase implements FontSlotsView {
    TrackedValue2<FontDescriptor> startBorders = new TrackedValue2<FontDescriptor>();
    TrackedValue2<FontDescriptor> endBorders = new TrackedValue2<FontDescriptor>();
    TrackedValue2<FontDescriptor> innerBorders = new TrackedValue2<FontDescriptor>();


    CustomPropertyCollection properties;

    StyleSet() {
        initialize();
    }

    /**
     * Replaces the values from the field initializers with null-valued tracked slots and an empty
     * property collection; the constructor calls this.
     */
    private void initialize() {
        startBorders = new TrackedValue2<FontDescriptor>(null);
        endBorders = new TrackedValue2<FontDescriptor>(null);
        innerBorders = new TrackedValue2<FontDescriptor>(null);
        properties = new CustomPropertyCollection();
    }

    /**
     * A null source is ignored. Each slot copies from a copy() of the matching source slot, and
     * the properties copy from the source's collection.
     */
    void copyFrom(StyleSet source) {
        if (source == null) {
            return;
        }
        startBorders.copyFrom(source.startBorders.copy());
        endBorders.copyFrom(source.endBorders.copy());
        innerBorders.copyFrom(source.innerBorders.copy());
        properties.copyFrom(source.properties);
    }

    void copyFrom(FontSettings source) {
        // The base apply runs before the null check, so it also receives a null source.
        super.apply(source);

        if (source == null) {
            return;
        }

        // The source's Latin, East Asian and complex-script fonts go into startBorders, endBorders
        // and innerBorders, in that order, each cast to FontDescriptor.
        startBorders.updateIfDiffers(null, (FontDescriptor) source.getLatin());
        endBorders.updateIfDiffers(null, (FontDescriptor) source.getEastAsian());
        innerBorders.updateIfDiffers(null, (FontDescriptor) source.getComplexScript());
        properties.copyFrom(source.getFallbackInfo());
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
        throw new NotImplementedException();
    }

    @Override
    void readChild(ISlide slide) {
        throw new NotImplementedException();
    }

    /**
     * Two styles are equal when their property maps have the same size, every key here exists
     * there with a null-safe equal string value, and the three slots compare equal. Equal sizes
     * plus the containment check mean both maps hold the same keys.
     */
    boolean equalsStyle(StyleSet style) {
        if (style == null) {
            return false;
        }

        if (properties.getProperties().size() != style.properties.getProperties().size()) {
            return false;
        }

        Iterator iterator = properties.getProperties().keys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                if (!style.properties.getProperties().containsKey(key)) {
                    return false;
                }

                if (!StringUtils.equalsNullSafe(
                        (String) properties.getProperties().get_Item(key), (String) style.properties.getProperties().get_Item(key))) {
                    return false;
                }
            }
        }
        finally {
            // The iterator is disposed whether the loop returns early or runs to the end.
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return ArrayHelper.objectEquals(startBorders.copy(), style.startBorders.copy())
                && ArrayHelper.objectEquals(endBorders.copy(), style.endBorders.copy())
                && ArrayHelper.objectEquals(innerBorders.copy(), style.innerBorders.copy());
    }

    @Override
    public final FontSettings2 getLatin() {
        return startBorders.getValue();
    }

    @Override
    public final FontSettings2 getEastAsian() {
        return endBorders.getValue();
    }

    @Override
    public final FontSettings2 getComplexScript() {
        return innerBorders.getValue();
    }

    /**
     * A name found in FontSettings.localeTable gives a LocaleInfo whose script serves as the
     * property key. Null, empty or unknown names, and scripts with no stored property, give null.
     */
    final String resolveProperty(String propertyName) {
        if (StringUtils.isNullOrEmpty(propertyName)) {
            return null;
        }

        FontSettings.LocaleInfo[] info = new FontSettings.LocaleInfo[]{null};
        // isTextProperty is true on a lookup miss, in which case info[0] is never read.
        boolean isTextProperty = !FontSettings.localeTable.tryGetValue(propertyName, info);

        FontSettings.LocaleInfo localeInfo = info[0];

        if (isTextProperty) {
            return null;
        }
        if (properties.getProperties().containsKey(localeInfo.script)) {
            return (String) properties.getProperties().get_Item(localeInfo.script);
        }
        return null;
    }

    @Override
    boolean isEqualTo(PropertyBase style) {
        // The argument must be a StyleSet or null; any other type throws ClassCastException at the
        // cast.
        return equalsStyle((StyleSet) style);
    }

    @Override
    void apply(Object data) {
        copyFrom((FontSettings) data);
    }

    @Override
    void applyTo(PropertyBase style) {
        // Copies the given style's values into this instance.
        copyFrom((StyleSet) style);
    }
}
