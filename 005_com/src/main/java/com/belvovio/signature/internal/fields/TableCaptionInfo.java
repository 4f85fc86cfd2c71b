/*
 * Pairs a caption element with one flag read once from its caption-side style: isCaptionBelow is
 * true when that property is absent or does not match bottom, and false when it matches bottom.
 */
package com.belvovio.signature.internal.fields;

final class TableCaptionInfo {
    private CellStyle componentType;
    private boolean captionBelow;


    TableCaptionInfo(CellStyle element, CssStyleDeclaration styles) {
        componentType = element;
        CssProperty captionSide;
        captionBelow = (captionSide = styles.get("caption-side")) == null || !captionSide.getValue().matchesValue(CssKeyword.bottom);
    }

    final CellStyle getElement() {
        return componentType;
    }

    final boolean isCaptionBelow() {
        return captionBelow;
    }
}
