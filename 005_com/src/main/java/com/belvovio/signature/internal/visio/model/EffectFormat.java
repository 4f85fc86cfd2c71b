/*
 * Line style set whose path node is labelled fmtSchemeLineStyles.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Scheme line style set.
 */
class EffectFormat extends LineStylesBase {
    EffectFormat(PathNode parent) {
        super(parent);
    }


    @Override
    String getLabel() {
        return "fmtSchemeLineStyles";
    }
}
