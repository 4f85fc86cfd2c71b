/*
 * Reads custom document properties from RTF groups and stores them on the document. Text in node
 * types 22, 23 and 24 is kept as the pending name, value and unit, and a \proptype keyword chooses
 * how the value is converted. applyProperty writes the pending property and resets the fields; it
 * runs when a new name arrives, when a type 23 group opens and when a type 21 group closes.
 */
package com.belvovio.signature.internal.fields;

/**
 * RTF custom document property reader.
 */
final class RtfPropertyHandler extends RtfHandler {

    private String targetName;
    private String targetValue;
    private String targetUnit;
    /**
     * Starts at 0, so a property seen before any \proptype is stored as a boolean; after each
     * write it becomes 8, which matches no case, so the next property needs its own \proptype.
     */
    private int valueType;

    RtfPropertyHandler(DocumentState state) {
        super(state);
    }

    @Override
    final void onGroupStart() {
        if (getCurrentNode().getType() == 23) {
            applyProperty();
        }
    }

    @Override
    final void onGroupEnd() {
        if (getCurrentNode().getType() == 21) {
            applyProperty();
        }
    }

    @Override
    final void handleKeyword(RtfToken token) throws Exception {
        if ("\\proptype".equals(token.getName())) {
            String keyword = Integer.toString(token.getNumber());
            // The keyword's number is mapped as a string through RtfStyleTables.borderAlignCode;
            // Integer.MIN_VALUE means no mapping and keeps the previous type.
            int index = RtfStyleTables.borderAlignCode(keyword);
            if (index != Integer.MIN_VALUE) {
                valueType = index;
            }
        }
    }

    @Override
    final void handleText(RtfToken token) {
        switch (getCurrentNode().getType()) {
            case 22:
                // A new name first writes out the property collected so far, then replaces the
                // name.
                applyProperty();
                targetName = token.getText();
                break;
            case 23:
                targetValue = token.getText();
                break;
            case 24:
                targetUnit = token.getText();
                break;
        }
    }

    private void applyProperty() {
        // Without a name nothing is stored, and the pending value, unit and type are left as they
        // are.
        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(targetName)) {
            return;
        }
        CopyableNode props = state.getDocument().getCustomProperties();
        switch (valueType) {
            case 0:
                // Any value other than the exact text 0, a missing value included, is stored as
                // true.
                props.setProperty(targetName, !"0".equals(targetValue));
                break;
            case 1:
                com.belvovio.signature.internal.pdf.DateValue docDate =
                    com.belvovio.signature.internal.pdf.NumberFormatter.parseDate(targetValue);
                // Dates that fail to parse are skipped; parsed ones are moved by
                // Measure.ofPoints(12.0) before they are stored.
                if (!com.belvovio.signature.internal.pdf.DateValue.same(docDate,
                    com.belvovio.signature.internal.pdf.DateValue.EMPTY))
                {
                    docDate = com.belvovio.signature.internal.pdf.DateValue.add(docDate,
                        com.belvovio.signature.internal.pdf.Measure.ofPoints(12.0));
                    props.setProperty(targetName, docDate);
                }
                break;
            case 2:
                double dblVal = com.belvovio.signature.internal.pdf.NumberFormatter.parseDouble(targetValue);
                if (!Double.isNaN(dblVal)) {
                    props.setProperty(targetName, dblVal);
                }
                break;
            case 3:
                int intVal = com.belvovio.signature.internal.pdf.NumberFormatter.parseInt(targetValue);
                if (intVal != Integer.MIN_VALUE) {
                    props.setProperty(targetName, intVal);
                }
                break;
            case 4:
                // A missing value is stored as an empty string, and a non-empty unit becomes the
                // property's link target.
                DocumentProperty prop = props.setProperty(targetName,
                    (targetValue != null) ? targetValue : "");
                if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(targetUnit)) {
                    prop.setLinkTarget(targetUnit);
                }
                break;
        }

        targetName = null;
        targetValue = null;
        targetUnit = null;
        valueType = 8;
    }

    @Override
    final RtfHandler accept(NodeToken token) {
        // Takes name, value and unit nodes only, and returns null for any other node type.
        switch (token.getType()) {
            case 22:
            case 23:
            case 24:
                return this;
            default:
                return null;
        }
    }

}
