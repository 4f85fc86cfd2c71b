package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.records.ProgTags;

/**
 * Helpers to move shape-level binary program tags between
 * {@link ConnectorFormats} instances and {@link ProgTags}.
 */
class ShapeExtensionHelper {

    /**
     * Copies shape-level binary program tags into the provided
     * {@link ConnectorFormats} object.
     *
     * @param formats Destination connector formats where tags will be stored.
     * @param source Source binary program tags.
     */
    static void applyShapeConfig(ConnectorFormats formats, ProgTags source) {
        // A null source leaves the formats untouched.
        if (source == null) {
            return;
        }

        ShapeContext2 target = (ShapeContext2)formats;
        target.getPropertyArrayHolder().setEntries(source.getSlides());

        CustomPropertyConverter.copyFromProperties(target.getConnectorStart(), source);
    }

    /**
     * Copies the tags held by the connector formats into the binary program
     * tags if the connector formats contain any.
     *
     * @param formats Source connector formats or {@code null}.
     * @param source Destination binary program tags; required when there are tags to write.
     */
    static void applyShapeConfigIfPresent(ConnectorFormats formats, ProgTags source) {
        // When there are no tags to write, the method returns before checking the destination, so
        // a null destination is accepted in that case.
        if (formats == null || formats.getConnectorStart() == null || formats.getConnectorStart().size() == 0) {
            return;
        }

        // A null destination is an error only when tags are present.
        if (source == null) {
            throw new InvalidOperationException2();
        }

        CustomPropertyConverter.copyToProperties(formats.getConnectorStart(), source);
    }
}
