package com.belvovio.signature.words;

import com.belvovio.signature.internal.fields.J;
import com.belvovio.signature.internal.fields.eo;

/**
 * Helpers shared by the Words appliers.
 */
class SignatureUtils {
    // walks up the parents up to node type 1; a parent of type 18 makes the mark invisible
    static boolean isVisible(eo mark) {
        boolean res = true;
        // A null mark, or one without a parent, counts as visible.
        if (mark != null && mark.igl() != null) {
            J node = mark.igl();
            // The walk needs an ancestor of type 1. A chain that ends without one reaches a null
            // parent and throws.
            while (node.getNodeType() != 1) {
                if (node.getNodeType() == 18) {
                    res = false;
                    break;
                }
                node = node.igl();
            }
        }
        return res;
    }

    static int getDefaultWidth() {
        return 100;
    }

    static int getDefaultHeight() {
        return 100;
    }
}
