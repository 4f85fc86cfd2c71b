/*
 * Extends the shape fill context with one extra slot for a connector's extension list; the
 * connector writer fills it on one pass and reads it back on the other.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ConnectorContext extends ShapeFillContext {
    private ExtensionListBase connectorStyle;

    public ExtensionListBase getConnectorStyle() {
        return this.connectorStyle;
    }

    public void setConnectorStyle(ExtensionListBase value) {
        this.connectorStyle = value;
    }
}
