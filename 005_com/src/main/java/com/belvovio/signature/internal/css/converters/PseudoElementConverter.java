/*
 * Converts PseudoElement values to and from selector keywords such as "before", "hover" and
 * "selection". format switches on the enum's getIndex(), with cases starting at 1 and no case for
 * 0. parse finds the token's position in a separate keyword table and stores the matching value in
 * value[0]. Unlike the other converters here, parse does not throw on an unknown token. It sets
 * NONE and returns false instead, so a caller can treat the token as something other than a
 * pseudo-element.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.common.rendering.html.internal.selectors.PseudoElement;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.KeywordIndex;

class PseudoElementConverter extends EnumConverter2<PseudoElement> {
    /**
     * Positions 0 to 15 are parse's case numbers; format's cases use their own order, shifted by
     * one and with "after", "before" and "marker" placed differently.
     */
    private static final KeywordIndex keywords = new KeywordIndex(
            "first-line", "first-letter", "before", "after",
            "first", "left", "right", "link", "visited",
            "focus", "active", "hover", "target",
            "default", "selection", "marker"
    );

    @Override
    public String format(PseudoElement value) {
        final String result;
        switch (value.getIndex()) {
            case 1: {
                result = "first-line";
                break;
            }
            case 2: {
                result = "first-letter";
                break;
            }
            case 3: {
                result = "after";
                break;
            }
            case 4: {
                result = "before";
                break;
            }
            case 5: {
                result = "marker";
                break;
            }
            case 6: {
                result = "first";
                break;
            }
            case 7: {
                result = "left";
                break;
            }
            case 8: {
                result = "right";
                break;
            }
            case 9: {
                result = "link";
                break;
            }
            case 10: {
                result = "visited";
                break;
            }
            case 11: {
                result = "focus";
                break;
            }
            case 12: {
                result = "active";
                break;
            }
            case 13: {
                result = "hover";
                break;
            }
            case 14: {
                result = "target";
                break;
            }
            case 15: {
                result = "default";
                break;
            }
            case 16: {
                result = "selection";
                break;
            }
            default: {
                throw new InvalidValueException("value");
            }
        }
        return result;
    }

    @Override
    public boolean parse(String token, PseudoElement[] value) {
        // The token is looked up exactly as passed in, with no StringHelper.normalize call, unlike
        // the other converters in this package.
        final int index = keywords.indexOf(token);
        switch (index) {
            case 0: {
                value[0] = PseudoElement.FIRST_LINE;
                break;
            }
            case 1: {
                value[0] = PseudoElement.FIRST_LETTER;
                break;
            }
            case 2: {
                value[0] = PseudoElement.BEFORE;
                break;
            }
            case 3: {
                value[0] = PseudoElement.AFTER;
                break;
            }

            case 4: {
                value[0] = PseudoElement.FIRST;
                break;
            }
            case 5: {
                value[0] = PseudoElement.LEFT;
                break;
            }
            case 6: {
                value[0] = PseudoElement.RIGHT;
                break;
            }
            case 7: {
                value[0] = PseudoElement.LINK;
                break;
            }
            case 8: {
                value[0] = PseudoElement.VISITED;
                break;
            }

            case 9: {
                value[0] = PseudoElement.FOCUS;
                break;
            }
            case 10: {
                value[0] = PseudoElement.ACTIVE;
                break;
            }
            case 11: {
                value[0] = PseudoElement.HOVER;
                break;
            }
            case 12: {
                value[0] = PseudoElement.TARGET;
                break;
            }
            case 13: {
                value[0] = PseudoElement.DEFAULT;
                break;
            }
            case 14: {
                value[0] = PseudoElement.SELECTION;
                break;
            }
            case 15: {
                value[0] = PseudoElement.MARKER;
                break;
            }

            // An unknown token leaves NONE in value[0] and reports false; every matched case falls
            // through to return true.
            default: {
                value[0] = PseudoElement.NONE;
                return false;
            }
        }
        return true;
    }
}
