/*
 * Converts between named preset transitions and numeric transition types 44 to 55, in both
 * directions. readPreset looks up the preset name in a fixed table and sets the matching type. For
 * directional presets it also sets the advance trigger's direction from the InvertX flag.
 * writePreset does the reverse, so a read followed by a write returns the same name and flag. Five
 * presets (fallOver, drape, peelOff, pageCurlDouble, pageCurlSingle) map InvertX true to direction
 * 1. Three presets (wind, airplane, origami) map InvertX true to direction 0. Curtains, prestige,
 * fracture and crush carry no direction. Any name or type outside these throws ArgumentException2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.types.NameTable;
import com.belvovio.signature.internal.odf.text.PresetGeometry;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TransitionPresets {
    /**
     * The position in this table decides the type: index i maps to type 44 + i, so "wind" at index
     * 3 becomes 47 and "origami" at index 11 becomes 55, and reordering the names would change
     * every mapping.
     */
    private static final NameTable presetNames = new NameTable(new String[]{"fallOver", "drape", "curtains", "wind", "prestige", "fracture", "crush", "peelOff", "pageCurlDouble", "pageCurlSingle", "airplane", "origami"});

    /**
     * A null preset leaves the transition untouched. Directional cases require the advance trigger
     * to be a DirectionalOperationEx, or the cast throws ClassCastException.
     */
    public static void readPreset(SlideTransition transition, PresetGeometry preset) {
        if (preset != null) {
            // Any index other than 0 to 11, including the lookup result for a name not in the
            // table, falls through to the default branch and throws.
            switch(presetNames.indexOf(preset.getPreset())) {
                case 0:
                    transition.setType(44);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 1 : 0);
                    break;
                case 1:
                    transition.setType(45);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 1 : 0);
                    break;
                case 2:
                    transition.setType(46);
                    break;
                case 3:
                    // For wind the mapping is inverted relative to fallOver: InvertX true gives
                    // direction 0 and false gives 1.
                    transition.setType(47);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 0 : 1);
                    break;
                case 4:
                    transition.setType(48);
                    break;
                case 5:
                    transition.setType(49);
                    break;
                case 6:
                    transition.setType(50);
                    break;
                case 7:
                    transition.setType(51);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 1 : 0);
                    break;
                case 8:
                    transition.setType(52);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 1 : 0);
                    break;
                case 9:
                    transition.setType(53);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 1 : 0);
                    break;
                case 10:
                    transition.setType(54);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 0 : 1);
                    break;
                case 11:
                    transition.setType(55);
                    ((DirectionalOperationEx)transition.getAdvanceTrigger()).setDirection(preset.getInvertX() ? 0 : 1);
                    break;
                default:
                    throw new ArgumentException2(StringUtils.concatAll(new String[]{"Unknown preset \"", preset.getPreset(), "\""}));
            }

        }
    }

    /**
     * The inverse of readPreset: it writes the name for types 44 to 55 and, for directional types,
     * sets InvertX so that a later readPreset restores the same direction. Any other type throws.
     */
    public static void writePreset(SlideTransition transition, PresetGeometry preset) {
        switch(transition.getType()) {
            case 44:
                preset.setPreset("fallOver");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 1);
                break;
            case 45:
                preset.setPreset("drape");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 1);
                break;
            case 46:
                preset.setPreset("curtains");
                break;
            case 47:
                preset.setPreset("wind");
                // Direction 0 sets InvertX true, matching readPreset, where wind with InvertX true
                // gives direction 0.
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 0);
                break;
            case 48:
                preset.setPreset("prestige");
                break;
            case 49:
                preset.setPreset("fracture");
                break;
            case 50:
                preset.setPreset("crush");
                break;
            case 51:
                preset.setPreset("peelOff");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 1);
                break;
            case 52:
                preset.setPreset("pageCurlDouble");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 1);
                break;
            case 53:
                preset.setPreset("pageCurlSingle");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 1);
                break;
            case 54:
                preset.setPreset("airplane");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 0);
                break;
            case 55:
                preset.setPreset("origami");
                preset.setInvertX(((DirectionalOperationEx)transition.getAdvanceTrigger()).getDirection() == 0);
                break;
            default:
                // The message is built from the preset's current name rather than the transition
                // type that was rejected.
                throw new ArgumentException2(StringUtils.concatAll(new String[]{"Unknown preset transition type \"", preset.getPreset(), "\""}));
        }

    }
}
