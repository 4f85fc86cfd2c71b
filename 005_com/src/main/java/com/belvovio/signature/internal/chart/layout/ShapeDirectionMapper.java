/*
 * Converts between a DirectionElement's content and inverted flags and a SlideTransition's type
 * code, and copies the direction value through the transition's advance trigger. The flag pairs
 * map one-to-one onto types: false/false gives 27, false/true 28, true/false 29 and true/true 30.
 * So applyDirection followed by readDirection restores both flags.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

class ShapeDirectionMapper {

    public static void applyDirection(SlideTransition transition, com.belvovio.signature.internal.odf.text.DirectionElement structure) {
        if (structure == null)
            return;

        // The four branches cover every flag combination, so a non-null structure always sets a
        // type.
        if (!structure.getContent() && !structure.getInverted()) {
            transition.setType(27);
        } else if (!structure.getContent() && structure.getInverted()) {
            transition.setType(28);
        } else if (structure.getContent() && !structure.getInverted()) {
            transition.setType(29);
        } else if (structure.getContent() && structure.getInverted()) {
            transition.setType(30);
        }

        // Throws ClassCastException if the trigger is not ShapeDirectionProperties, after the type
        // has already been changed.
        ShapeDirectionProperties trigger = (ShapeDirectionProperties) transition.getAdvanceTrigger();
        trigger.setDirection(structure.getDirection());
    }


    public static void readDirection(SlideTransition transition, com.belvovio.signature.internal.odf.text.DirectionElement structure) {
        switch (transition.getType()) {
            case 27:
                structure.setContent(false);
                structure.setInverted(false);
                break;

            case 28:
                structure.setContent(false);
                structure.setInverted(true);
                break;

            case 29:
                structure.setContent(true);
                structure.setInverted(false);
                break;

            case 30:
                structure.setContent(true);
                structure.setInverted(true);
                break;

            // Any type outside 27 to 30 throws before the structure is modified.
            default:
                throw new ArgumentOutOfRangeException2();
        }

        ShapeDirectionProperties trigger = (ShapeDirectionProperties) transition.getAdvanceTrigger();
        structure.setDirection(trigger.getDirection());
    }
}
