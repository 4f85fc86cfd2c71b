/*
 * Holds the settings HierarchyLayout reads, filled from an AlgorithmElement's parameter attributes
 * according to each attribute's type code. Defaults are direction 4, spacing 4 and both flags 0.
 * The three names stay null when their attribute is absent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;

class LayoutParams extends ShapeAnchor {
    private String sourceName;
    private String targetName;
    private String parentName;
    private int direction = 4;
    private int spacing = 4;
    private int aftFlag = 0;
    private int stepFlag = 0;

    public final String getSourceName() {
        return this.sourceName;
    }

    public final String getTargetName() {
        return this.targetName;
    }

    public final String getParentName() {
        return this.parentName;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final int getAftFlag() {
        return this.aftFlag;
    }

    public final int getStepFlag() {
        return this.stepFlag;
    }

    public LayoutParams(AlgorithmElement structure) {
        // A later attribute of the same type overwrites an earlier one, and other type codes are
        // ignored.
        for(Attribute attribute: structure.getParams()){
            if(attribute.getType() == 22){
                direction = parseDirection(attribute.getValue());
            }
            else if(attribute.getType() == 53){
                spacing = parseDirection(attribute.getValue());
            }
            else if(attribute.getType() == 33){
                // Only the exact, case-sensitive value "aft" gives 1.
                aftFlag = "aft".equals(attribute.getValue()) ? 1 : 0;
            }
            else if(attribute.getType() == 34){
                // This is inverted compared with aftFlag: "step" gives 0 and any other value gives
                // 1.
                stepFlag = "step".equals(attribute.getValue()) ? 0 : 1;
            }
            else if(attribute.getType() == 36){
                sourceName = attribute.getValue();
            }
            else if(attribute.getType() == 32){
                parentName = attribute.getValue();
            }
            else if(attribute.getType() == 35){
                targetName = attribute.getValue();
            }
        }
    }
}
