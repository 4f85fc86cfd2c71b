/*
 * Line style set whose path node is labelled fmtConnectorSchemeLineStyles; everything else comes
 * from LineStylesBase.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Line style set for connectors.
 */
class ConnectorSchemeLineStyles extends LineStylesBase {
    ConnectorSchemeLineStyles(PathNode parent) {
        super(parent);
    }


    @Override
    String getLabel() {
        return "fmtConnectorSchemeLineStyles";
    }
}
