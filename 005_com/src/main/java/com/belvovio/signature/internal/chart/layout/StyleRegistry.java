/*
 * Builds lookup tables of document styles from up to three optional sources, all filled once in
 * the constructor. Office styles feed seven string-keyed maps: styles, markers, stroke dashes,
 * fill images, gradients, hatches and presentation page layouts. Automatic styles feed the
 * page-layout map, and the master-styles parser feeds a list of master pages. Each source item is
 * passed to a DataUtils collector together with the expected type, an element name, the target
 * collection and a key selector that names the entry. Getters hand out the collections themselves,
 * so later changes by a caller are visible to every user of the registry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IList;

class StyleRegistry {
    /**
     * Master pages are held in a list rather than a map; addMasterStyles is its only writer.
     */
    private final IList<com.belvovio.signature.internal.odf.text.MasterPage> masterStyles = new com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<>();
    /**
     * Each map below is a DictionaryWrapper over a fresh Dictionary2, created empty and filled
     * only by the constructor's add methods.
     */
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PageLayout> pageLayouts = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.StyleElement> styles = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    /**
     * Markers through hatches are filled only from office styles and keyed by each element's
     * getName.
     */
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PathElement> markers = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.StrokeDashElement> strokeDashes = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.DrawImage2> fillImages = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.GradientFill> gradients = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.ShadowEffect> hatches = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());
    /**
     * Keyed by getStyleName; among the office-style maps only styles shares that key choice.
     */
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PageLayoutStyle> presentationPageLayouts = new DictionaryWrapper<>(new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>());

    public StyleRegistry(com.belvovio.signature.internal.odf.text.OfficeStylesElement officeStyles, com.belvovio.signature.internal.odf.text.AutomaticStylesElement automaticStyles, com.belvovio.signature.internal.odf.text.MasterStylesParser masterStylesParser) {
        // Each source is optional: a null argument leaves its collections empty instead of
        // failing. The three adders write to separate collections, so their order does not change
        // what is stored.
        if (officeStyles != null) {
            addStyles(officeStyles);
        }
        if (automaticStyles != null) {
            addPageLayouts(automaticStyles);
        }
        if (masterStylesParser != null) {
            addMasterStyles(masterStylesParser);
        }
    }

    /**
     * Every getter returns the field itself rather than a copy, so edits made through it change
     * the registry.
     */
    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PageLayout> getPageLayouts() {
        return pageLayouts;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PathElement> getMarkers() {
        return markers;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.StrokeDashElement> getStrokeDashes() {
        return strokeDashes;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.DrawImage2> getFillImages() {
        return fillImages;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.GradientFill> getGradients() {
        return gradients;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.ShadowEffect> getHatches() {
        return hatches;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.StyleElement> getStyles() {
        // Holds only styles from office styles; automatic styles contribute page layouts and
        // nothing to this map.
        return styles;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary<String, com.belvovio.signature.internal.odf.text.PageLayoutStyle> getPresentationPageLayouts() {
        return presentationPageLayouts;
    }

    public final IList<com.belvovio.signature.internal.odf.text.MasterPage> getMasterStyles() {
        return masterStyles;
    }

    private void addMasterStyles(com.belvovio.signature.internal.odf.text.MasterStylesParser masterStylesElementData) {
        // Rejects null with ArgumentNullException2 before reading any items.
        if (masterStylesElementData == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("masterStylesElementData");
        }

        for (com.belvovio.signature.internal.odf.text.NamedChoice item : masterStylesElementData.getItems()) {
            // Items are offered as "master-page" elements. The key selector supplies getName, and
            // the target is the masterStyles list instead of a map.
            DataUtils.collectNamedObjectToList(com.belvovio.signature.internal.odf.text.MasterPage.class, masterStyles, "master-page", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.MasterPage value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    // The untyped invoke casts its argument, so a value of another type throws
                    // ClassCastException; the same holds for every selector below.
                    return keyOf((com.belvovio.signature.internal.odf.text.MasterPage)arg);
                }
            });
        }
    }

    private void addStyles(com.belvovio.signature.internal.odf.text.OfficeStylesElement officeStyles) {
        // Every item is offered to all seven collectors in turn, each with its own element name,
        // value type and target map.
        for (com.belvovio.signature.internal.odf.text.NamedChoice item : officeStyles.getItems()) {
            // Style elements use getStyleName as key, so two styles with the same style name share
            // one key.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.StyleElement.class, styles, "style", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.StyleElement value) {
                    return value.getStyleName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.StyleElement)arg);
                }
            });
            // The marker collector stores PathElement values keyed by getName.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.PathElement.class, markers, "marker", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.PathElement value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.PathElement)arg);
                }
            });
            // Stroke dashes, fill images, gradients and hatches all use getName as key, like
            // markers.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.StrokeDashElement.class, strokeDashes, "stroke-dash", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.StrokeDashElement value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.StrokeDashElement)arg);
                }
            });
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.DrawImage2.class, fillImages, "fill-image", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.DrawImage2 value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.DrawImage2)arg);
                }
            });
            // Gradients are GradientFill values keyed by getName.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.GradientFill.class, gradients, "gradient", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.GradientFill value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.GradientFill)arg);
                }
            });
            // The "hatch" element name is paired with ShadowEffect values in the hatches map.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.ShadowEffect.class, hatches, "hatch", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.ShadowEffect value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.ShadowEffect)arg);
                }
            });
            // Presentation page layouts are PageLayoutStyle values keyed by getStyleName, the same
            // type SlideContext takes as its slide data.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.PageLayoutStyle.class, presentationPageLayouts, "presentation-page-layout", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.PageLayoutStyle value) {
                    return value.getStyleName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.PageLayoutStyle)arg);
                }
            });
        }
    }

    private void addPageLayouts(com.belvovio.signature.internal.odf.text.AutomaticStylesElement automaticStyles) {
        // An automatic-styles source with no items leaves pageLayouts empty.
        for (com.belvovio.signature.internal.odf.text.NamedChoice item : automaticStyles.getItems()) {
            // Only "page-layout" elements are collected from automatic styles, keyed by getName;
            // this class stores no other item kind from that source.
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.PageLayout.class, pageLayouts, "page-layout", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.PageLayout value) {
                    return value.getName();
                }

                @Override
                public String invoke(Object arg) {
                    return keyOf((com.belvovio.signature.internal.odf.text.PageLayout)arg);
                }
            });
        }
    }
}
