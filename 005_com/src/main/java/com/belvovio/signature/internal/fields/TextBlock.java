/*
 * Holds text that comes either as a raw string, from a data source's points, or as a set of
 * paragraphs, and sourceKind records which. getText prefers paragraphs whenever any are set, and
 * otherwise builds text from the source's points and caches it. The raw-text setter resets the
 * source and cache together.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

/**
 * Represents text given as raw text, as paragraphs or by a data source.
 */
final class TextBlock extends BaseElement implements Cloneable {
    /**
     * 0 means raw or source text, and 1 means paragraphs; setParagraphs sets 1, while setRawText
     * and a non-null setRunProperties set 0.
     */
    private int sourceKind = 0;
    private SeriesData textBlock;
    private String cachedText;
    private String rawText;
    private Paragraph3 paragraphs;
    private ValueDirection runProperties;

    final TextBlock copy() {
        TextBlock copy = (TextBlock) memberwiseClone();
        if (textBlock != null) {
            copy.textBlock = textBlock.copy();
        }
        if (paragraphs != null) {
            copy.paragraphs = paragraphs.copy();
        }
        if (runProperties != null) {
            copy.runProperties = runProperties.copy();
        }
        copy.copyExtensions(getExtensionsCopy());
        return copy;
    }

    /**
     * Gets a paragraphs source.
     */
    final int getSourceKind() {
        return sourceKind;
    }

    /**
     * Gets a text source.
     */
    final SeriesData getTextBlock() {
        return textBlock;
    }

    /**
     * Sets a text source.
     */
    final void setTextBlock(SeriesData value) {
        this.textBlock = value;
    }

    /**
     * Builds the text from the points of the text source.
     */
    final String buildText() {
        // Returns the cache as soon as it is non-empty, so a source set later by setTextBlock is
        // not read until setRawText replaces the cache. With no source the cache is returned even
        // when null.
        if (!StringHelper2.isNullOrEmpty(cachedText) || textBlock == null)
            return cachedText;

        StringBuilder builder = new StringBuilder();

        // Reads points by position up to the series' point count, skipping null slots.
        for (int i = 0; i < textBlock.getDataSeries().getPointCount(); i++) {
            ByteConverter point = (ByteConverter) textBlock.getDataSeries().getPoints().get(i);

            if (point != null) {
                Adapters.appendTo(builder, point.getStringValue());
                Adapters.appendTo(builder, " ");
            }
        }

        // Each point value is followed by a space, so trimming removes the last separator; "a b "
        // becomes "a b".
        cachedText = StringHelper.trim(builder.toString());
        return cachedText;
    }

    /**
     * Sets a raw text value.
     */
    final void setRawText(String value) {
        sourceKind = 0;
        rawText = value;
        cachedText = value;
        // Clearing the source makes buildText return this raw value instead of rebuilding from
        // points.
        textBlock = null;
    }

    /**
     * Gets a raw text value.
     */
    final String getRawText() {
        return rawText;
    }

    /**
     * Gets a set of paragraphs.
     */
    final Paragraph3 getParagraphs() {
        return paragraphs;
    }

    /**
     * Sets a set of paragraphs.
     */
    final void setParagraphs(Paragraph3 value) {
        sourceKind = 1;
        this.paragraphs = value;
    }

    /**
     * Gets resulting text.
     */
    final String getText() {
        // Paragraphs take priority over raw text even when sourceKind is 0, because setRawText
        // does not clear them.
        if (paragraphs != null) {
            StringBuilder builder = new StringBuilder();
            for (Iterator it = paragraphs.getChildren().iterator(); it.hasNext(); ) {
                RecordLoaderBase paragraph = (RecordLoaderBase) it.next();
                for (Iterator it1 = paragraph.getItems().iterator(); it1.hasNext(); ) {
                    ShapeItem item = (ShapeItem) it1.next();
                    // Only TextContent2 items contribute text, and paragraphs are joined with no
                    // separator between them.
                    if (item instanceof TextContent2) {
                        Adapters.appendTo(builder, ((TextContent2) item).getText());
                    }
                }
            }
            return builder.toString();
        }
        return buildText();
    }

    /**
     * Gets run properties.
     */
    final ValueDirection getRunProperties() {
        return runProperties;
    }

    /**
     * Sets run properties.
     */
    final void setRunProperties(ValueDirection value) {
        this.runProperties = value;
        if (this.runProperties != null) {
            sourceKind = 0;
        }
    }

    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
