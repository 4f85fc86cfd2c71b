/*
 * Sets the transition type on the target's text format from the shape type of the source's shape
 * container. Most source codes map by subtracting 135, in two runs: 136 to 153 become 1 to 18, and
 * 156 to 173 become 21 to 38. The codes between and after those runs are remapped: 154 and 155
 * become 39 and 40, 174 and 175 become 19 and 20, and 188 becomes 23. A container without shape
 * properties, or any other code, yields -1, meaning no transition.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;

class TransitionTypeMapper {
    public static void apply(TextRunContext context) {
        ShapeGroupContainer2 container = context.getSource().getShapeContainer();
        // setTransitionType notifies the state's owner, so this step also counts as a change even
        // when the result is -1.
        context.getTarget().textFormat.getTransitionState().setTransitionType(mapShapeType(container));
    }

    private static byte mapShapeType(ShapeGroupContainer2 container) {
        // A missing property set is treated as no transition rather than an error.
        if (container.getShapeProps() == null) {
            return -1;
        } else {
            switch(container.getShapeProps().getShapeType()) {
                // Within this run the result is the code minus 135; for example, 140 gives 5.
                case 136:
                    return 1;
                case 137:
                    return 2;
                case 138:
                    return 3;
                case 139:
                    return 4;
                case 140:
                    return 5;
                case 141:
                    return 6;
                case 142:
                    return 7;
                case 143:
                    return 8;
                case 144:
                    return 9;
                case 145:
                    return 10;
                case 146:
                    return 11;
                case 147:
                    return 12;
                case 148:
                    return 13;
                case 149:
                    return 14;
                case 150:
                    return 15;
                case 151:
                    return 16;
                case 152:
                    return 17;
                case 153:
                    return 18;
                // 154 and 155 break the offset pattern and map to 39 and 40, not 19 and 20.
                case 154:
                    return 39;
                case 155:
                    return 40;
                // This second run also uses code minus 135; for example, 160 gives 25.
                case 156:
                    return 21;
                case 157:
                    return 22;
                case 158:
                    return 23;
                case 159:
                    return 24;
                case 160:
                    return 25;
                case 161:
                    return 26;
                case 162:
                    return 27;
                case 163:
                    return 28;
                case 164:
                    return 29;
                case 165:
                    return 30;
                case 166:
                    return 31;
                case 167:
                    return 32;
                case 168:
                    return 33;
                case 169:
                    return 34;
                case 170:
                    return 35;
                case 171:
                    return 36;
                case 172:
                    return 37;
                case 173:
                    return 38;
                // 174 and 175 map back to 19 and 20, the values skipped between the two runs.
                case 174:
                    return 19;
                case 175:
                    return 20;
                case 176:
                case 177:
                case 178:
                case 179:
                case 180:
                case 181:
                case 182:
                case 183:
                case 184:
                case 185:
                case 186:
                case 187:
                default:
                    return -1;
                // 188 gives 23, the same result as 158.
                case 188:
                    return 23;
            }
        }
    }
}
