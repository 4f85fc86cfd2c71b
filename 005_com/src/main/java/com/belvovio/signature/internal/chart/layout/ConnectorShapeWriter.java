/*
 * Moves connector styling between a connector's settings and a StyleSource, in both directions.
 * writeConnector works from the parts the source already holds: effects, fill, line locks, style
 * references and extension lists, storing the extension lists on the connector context.
 * writeConnectorShape creates parts through the source's adders. It adds a start or end connection
 * reference for each end linked to a shape and copies the stored extension lists back out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.io.model.ExtendedStyleSource;
import com.belvovio.signature.internal.chart.layout.io.model.FillProperties;
import com.belvovio.signature.internal.odf.text.IdReferenceElement;
import com.belvovio.signature.internal.odf.text.NonVisualConnectorProps;
import com.belvovio.signature.internal.chart.layout.io.model.PlainStyleSource;
import com.belvovio.signature.internal.odf.text.StyleSource;

class ConnectorShapeWriter {
    public static void writeConnector(ConnectorSettings settings, StyleSource styleSource, SerializationContext context) {
        // A null source leaves the settings untouched; writeConnectorShape has no such guard.
        if (styleSource != null) {
            ConnectorContext connector = ((ConnectorShape)settings).getConnectorShape();
            ShapeEffectWriter.writeEffects(settings, styleSource.getFontSchemeData(), context.getContext());
            FillProperties fillProperties = styleSource.getColorSchemeData();
            ShapeMapper.saveShapeData(settings, fillProperties.getEffects(), context);
            ShapeMapper.saveShapeData(settings, fillProperties.getFill(), context);
            NonVisualConnectorProps lineProperties = fillProperties.getLine();
            // The line properties are recorded against these settings in the context's shape style
            // map before the locks are applied.
            context.getShapeStyles().addItem(settings, lineProperties);
            ShapeFillHelper.applyFill(settings.getEndConnection(), lineProperties.getConnectionLocks());
            StyleRefMapper.applyStyleRefs(settings, styleSource.getFormatSchemeData());
            // Both extension lists are kept on the connector context so that writeConnectorShape
            // can write them back later.
            connector.setFillFormat(lineProperties.getExtLst());
            connector.setConnectorStyle(styleSource.getExtraData());
        }
    }

    public static void writeConnectorShape(ConnectorSettings settings, StyleSource styleSource, ExportContext context) {
        ConnectorContext texture = ((ConnectorShape)settings).getConnectorShape();
        // Only an extended source receives the stored connector style.
        if (styleSource instanceof ExtendedStyleSource) {
            styleSource.getExtraDataAdder().setExtensionList(texture.getConnectorStyle());
        } else if (styleSource instanceof PlainStyleSource) {
        }

        ShapeEffectWriter.writeEffects(settings, styleSource.getFontSchemeData(), context);
        FillProperties fillProperties = styleSource.getColorSchemeData();
        ShapeMapper.saveShapeData(settings, fillProperties.getEffects(), context);
        ShapeMapper.saveShapeData(settings, fillProperties.getFill(), context);
        NonVisualConnectorProps lineProperties = fillProperties.getLine();
        ShapeFillHelper.applyFillOptions(settings.getEndConnection(), lineProperties.getConnectionLocksAdder());
        IdReferenceElement startElement;
        // A connection element is created only for an end linked to a shape. Its id is that
        // shape's state id, and its index is the connection site index on that end.
        if (settings.getStartHyperlink() != null) {
            startElement = lineProperties.getStartConnAdder().create();
            startElement.setId(((BaseShape)settings.getStartHyperlink()).getState().getId());
            startElement.setIndex(settings.getStartShapeConnectionSiteIndex());
        }

        if (settings.getEndHyperlink() != null) {
            startElement = lineProperties.getEndConnAdder().create();
            startElement.setId(((BaseShape)settings.getEndHyperlink()).getState().getId());
            startElement.setIndex(settings.getEndShapeConnectionSiteIndex());
        }

        StyleRefMapper.applyStyleRefs(settings.getTextBody(), styleSource.getFormatSchemeAdder());
        lineProperties.getExtLstSetter().setExtLst(texture.getFillFormat());
    }
}
