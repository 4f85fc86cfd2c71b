/*
 * Maps between names and integer codes for two enumerations that share one lookup table. The first
 * five names are range kinds and the last six are operations.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.runtime.util.text.StringSwitchMap;

abstract class RangeKeywords {
    private static final StringSwitchMap operationNames = new StringSwitchMap(new String[]{"area", "areaError", "computedArea", "ref", "refError", "add", "delete", "deleteCol", "deleteRow", "insertCol", "insertRow"});

    /**
     * Table indexes 0 to 4 map to themselves; any other name, including an operation name, gives
     * 3.
     */
    static int parseKind(String name) {
        switch(operationNames.indexOf(name)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 3;
        }
    }

    static int parseOperation(String name) {
        // Table indexes 5 to 10 map to operations 0 to 5; unknown names give 0.
        switch(operationNames.indexOf(name)) {
            case 5:
                return 0;
            case 6:
                return 1;
            case 7:
                return 2;
            case 8:
                return 3;
            case 9:
                return 4;
            case 10:
                return 5;
            default:
                return 0;
        }
    }

    static String toOperationName(int operation) {
        // Inverse of parseOperation: "deleteRow" parses to 3, and 3 prints as "deleteRow".
        // Out-of-range codes print as "add".
        switch(operation) {
            case 0:
                return "add";
            case 1:
                return "delete";
            case 2:
                return "deleteCol";
            case 3:
                return "deleteRow";
            case 4:
                return "insertCol";
            case 5:
                return "insertRow";
            default:
                return "add";
        }
    }
}
