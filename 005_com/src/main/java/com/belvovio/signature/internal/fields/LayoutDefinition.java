package com.belvovio.signature.internal.fields;

/**
 * Holds one parsed layoutDef. Single-valued parts stay null when their element is absent; when one
 * repeats, the last occurrence is kept.
 */
final class LayoutDefinition extends BaseElement {
    /**
     * sampleData, colorData and styleData are each null when their element or its dataModel child
     * is missing.
     */
    private DataModel sampleData;
    private DataModel colorData;
    private DataModel styleData;
    /**
     * Titles and descriptions keep document order, one entry per element read.
     */
    private LocalizedText[] titles;
    private LocalizedText[] descriptions;
    private NamedPriority[] categories;
    private String uniqueId;
    private String minVersion;
    private String defaultStyle;
    /**
     * The last top-level layoutNode read. It is null when the definition has none.
     */
    private LayoutNode3 rootNode;

    /// <summary>
    /// Initializes a new instance of the <see cref="LayoutDefinition"/> class.
    /// </summary>
    LayoutDefinition(String name) {
    }

    /// <summary>
    /// Gets definition unique identifier.
    /// </summary>
    /// <value>
    /// Definition unique identifier.
    /// </value>
    final String getUniqueId() {
        return uniqueId;
    }

    final void setUniqueId(String value) {
        uniqueId = value;
    }
    /// <summary>
    /// Gets minimum version.
    /// </summary>
    /// <value>
    /// Minimum version.
    /// </value>
    final String getMinVersion() {
        return minVersion;
    }

    final void setMinVersion(String value) {
        minVersion = value;
    }

    /// <summary>
    /// Gets default style label.
    /// </summary>
    final String getDefaultStyle() {
        return defaultStyle;
    }

    final void setDefaultStyle(String value) {
        defaultStyle = value;
    }

    /// <summary>
    /// Gets root layout node.
    /// </summary>
    final LayoutNode3 getRootNode() {
        return rootNode;
    }

    final void setRootNode(LayoutNode3 value) {
        rootNode = value;
    }

    /// <summary>
    /// Gets definition categories.
    /// </summary>
    final NamedPriority[] getCategories() {
        return categories;
    }

    final void setCategories(NamedPriority[] value) {
        categories = value;
    }

    /// <summary>
    /// Gets definition title.
    /// </summary>
    final LocalizedText[] getTitles() {
        return titles;
    }

    final void setTitles(LocalizedText[] value) {
        titles = value;
    }

    /// <summary>
    /// Gets definition description.
    /// </summary>
    final LocalizedText[] getDescriptions() {
        return descriptions;
    }

    final void setDescriptions(LocalizedText[] value) {
        descriptions = value;
    }

    /// <summary>
    /// Gets sample data model if present.
    /// </summary>
    final DataModel getSampleData() {
        return sampleData;
    }

    final void setSampleData(DataModel value) {
        sampleData = value;
    }

    /// <summary>
    /// Gets color data model when present.
    /// </summary>
    final DataModel getColorData() {
        return colorData;
    }

    final void setColorData(DataModel value) {
        colorData = value;
    }

    /// <summary>
    /// Gets style data model when present.
    /// </summary>
    final DataModel getStyleData() {
        return styleData;
    }

    final void setStyleData(DataModel value) {
        styleData = value;
    }
}
