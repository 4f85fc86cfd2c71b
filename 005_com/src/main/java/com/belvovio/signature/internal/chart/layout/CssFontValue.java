/*
 * Turns a connector definition's attribute list into the routing settings that LeafRule reads
 * through getCssValue. These settings are the source and target identities, the candidate start
 * and end positions, the connector style code, the arrowhead flags, the dimension code and the
 * anchor end code. The constructor first sets defaults, then walks definition.getParams() once and
 * dispatches on each attribute's numeric id. Each raw string goes through a small parser that maps
 * known keywords to integer codes and anything else to a fallback.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;

class CssFontValue extends ShapeAnchor {
    /**
     * Identity that LeafRule searches for before the connector to find its source site; when null
     * or empty that search is skipped.
     */
    private String name;
    /**
     * Identity that LeafRule searches for after the connector to find its target site; when null
     * or empty that search is skipped.
     */
    private String pathType;
    /**
     * Position codes (indexes into POSITION_NAMES) tried at the source end; LeafRule measures
     * every pairing with endPositions and keeps the shortest route.
     */
    private int[] startPositions;
    private int[] endPositions;
    /**
     * The start flag is off and the end flag is on until an attribute says otherwise.
     */
    private boolean arrayStart = false;
    private boolean arrayEnd = true;
    /**
     * Code from parseDimension; the default 1 equals what "2D" and any unrecognised string
     * produce.
     */
    private int dimension = 1;
    /**
     * Code from parseConnectorType: 0 straight, 1 bend, 2 curve, 3 longCurve.
     */
    private int connectorType;
    public final String getName() {
        return this.name;
    }

    public final String getPathType() {
        return this.pathType;
    }

    public final int getDimension() {
        return this.dimension;
    }

    public final int[] getStartPositions() {
        return this.startPositions;
    }

    public final int[] getEndPositions() {
        return this.endPositions;
    }

    public final int getConnectorType() {
        return this.connectorType;
    }

    public final int getAnchorEnd() {
        return this.anchorEnd;
    }

    public final boolean isArrayStart() {
        return this.arrayStart;
    }

    public final boolean isArrayEnd() {
        return this.arrayEnd;
    }

    /**
     * Code from parseAnchorEnd, passed to the bent-route builder in LeafRule.
     */
    private int anchorEnd;
    private boolean enabled;
    private String valueFormula;
    private String label;
    // Position names; a name's index is the position code.
    private static final StringIndexTable POSITION_NAMES = new StringIndexTable(new String[]{"auto", "bCtr", "bL", "bR", "ctr", "midL", "midR", "tCtr", "tL", "tR", "radial"});

    public CssFontValue(AlgorithmElement definition) {
        // Defaults are set before the loop so that absent attributes keep them; {1, 5, 6, 7} is
        // bCtr, midL, midR, tCtr in POSITION_NAMES.
        this.startPositions = new int[]{1, 5, 6, 7};
        this.endPositions = new int[]{1, 5, 6, 7};
        this.connectorType = 0;

        // Ids that match no branch are ignored, and a repeated id overwrites the value set by the
        // earlier one.
        for (Attribute attribute : definition.getParams()) {
            if (attribute.getId() == 44) {
                this.name = attribute.getValue();
            } else if (attribute.getId() == 14) {
                this.pathType = attribute.getValue();
            } else if (attribute.getId() == 3) {
                this.startPositions = ArrayHelper.listToIntArray(this.parsePositions(attribute.getValue()));
            } else if (attribute.getId() == 15) {
                this.endPositions = ArrayHelper.listToIntArray(this.parsePositions(attribute.getValue()));
            } else if (attribute.getId() == 10) {
                this.connectorType = this.parseConnectorType(attribute.getValue());
            } else if (attribute.getId() == 4) {
                this.arrayStart = this.parseArrayFlag(attribute.getValue());
            } else if (attribute.getId() == 16) {
                this.arrayEnd = this.parseArrayFlag(attribute.getValue());
            } else if (attribute.getId() == 13) {
                this.dimension = this.parseDimension(attribute.getValue());
            } else if (attribute.getId() == 0) {
                this.enabled = Convert.toBooleanFromStringValue(attribute.getValue());
            } else if (attribute.getId() == 21) {
                this.valueFormula = attribute.getValue();
            } else if (attribute.getId() == 54) {
                this.label = attribute.getValue();
            } else if (attribute.getId() == 5) {
                this.anchorEnd = this.parseAnchorEnd(attribute.getValue());
            }
        }

    }

    private boolean parseArrayFlag(String value) {
        // Only the exact string "arr" yields true; any other value, including null, yields false.
        return "arr".equals(value);
    }

    private int parseDimension(String value) {
        // "1D" maps to 0, "2D" to 1 and "custom" to 2; anything else also maps to 1.
        if ("1D".equals(value)) {
            return 0;
        } else if ("2D".equals(value)) {
            return 1;
        } else {
            return "custom".equals(value) ? 2 : 1;
        }
    }

    private int parseAnchorEnd(String value) {
        // "beg" maps to 1 and "end" to 2; any other value maps to 0.
        if ("beg".equals(value)) {
            return 1;
        } else {
            return "end".equals(value) ? 2 : 0;
        }
    }

    // Parses a comma or space separated list of position names; falls back to position 0.
    private GenericList<Integer> parsePositions(String value) {
        // Example: "bL tR" gives [2, 9], while "foo" gives [0]. Unknown names are dropped without
        // error and repeated names are kept.
        GenericList<Integer> positions = new GenericList<Integer>();
        String[] parts = StringUtils.split(StringUtils.replaceChar(value, ',', ' '), ' ');

        for(int i = 0; i < parts.length; ++i) {
            String part = StringUtils.trim(parts[i]);
            if (POSITION_NAMES.containsName(part)) {
                positions.addItem(POSITION_NAMES.indexOf(part));
            }
        }

        if (positions.size() == 0) {
            positions.addItem(0);
        }

        return positions;
    }

    private int parseConnectorType(String value) {
        // Any unrecognised value maps to 0, which LeafRule routes as a straight line.
        if ("bend".equals(value)) {
            return 1;
        } else if ("curve".equals(value)) {
            return 2;
        } else {
            return "longCurve".equals(value) ? 3 : 0;
        }
    }
}
