/*
 * Translates a PathData into path commands under a PathListElement. Each verb byte selects a
 * command created through the path element's factory. The command is then filled with the matching
 * number of values, taken in order from the points array and converted against the formulas and
 * adjustment values. After the loop, the element's width, height, fill mode, stroke and extrusion
 * flag are copied from the PathData.
 */
package com.belvovio.signature.internal.c.a.s;

import com.belvovio.signature.internal.odf.text.CubicBezToElement;
import com.belvovio.signature.internal.odf.text.LineToElement;
import com.belvovio.signature.internal.odf.text.MoveToElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PathElement3;
import com.belvovio.signature.internal.odf.text.PathListElement;
import com.belvovio.signature.internal.odf.text.QuadBezToElement;
import com.belvovio.signature.internal.odf.text.ArcGeometry;
import com.belvovio.signature.internal.odf.text.ViewCoordinates;

class PathWriter {
    static void appendCommands(PathData pathData, PathListElement pathList, Formula[] formulas, TimeOffset[] adjustments) {
        PathElement3 pathElement = pathList.getPathFactory().getPathElement();
        // The cursor into getPoints is shared by all verbs and only moves forward, so the verbs
        // and the points array must agree in count or later commands read shifted values.
        int pointsIndex = 0;
        for (byte commandId : pathData.getVerbs()) {
            // The command is created from the name mapped to the verb byte before the switch
            // decides which values to fill in.
            NamedChoice command = pathElement.getDelegateFactory()
                    .createCommand(PathData.commandNames.getCommandName(commandId));
            // Verbs 1 and 2 take one x,y pair, 3 takes four single values, 4 takes two pairs and 5
            // takes three pairs. Any other byte, such as 0, still creates its command but consumes
            // no points. Verbs 1, 4, 0 leave the cursor at 6.
            switch (commandId) {
                case 1: {
                    writeCoordinates(((MoveToElement) command.asElement()).getPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    break;
                }
                case 2: {
                    writeCoordinates(((LineToElement) command.asElement()).getPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    break;
                }
                case 3: {
                    // Arc values are read as width radius, height radius, start angle and swing
                    // angle, each with a post-increment, so the cursor advances by four.
                    ArcGeometry element = (ArcGeometry) command.asElement();
                    element.setWidthRadius(FormulaValueConverter.formatValue(pathData.getPoints()[pointsIndex++],
                            formulas, adjustments));
                    element.setHeightRadius(FormulaValueConverter.formatValue(pathData.getPoints()[pointsIndex++],
                            formulas, adjustments));
                    element.setStartAngle(FormulaValueConverter.formatValue(pathData.getPoints()[pointsIndex++],
                            formulas, adjustments));
                    element.setSwingAngle(FormulaValueConverter.formatValue(pathData.getPoints()[pointsIndex++],
                            formulas, adjustments));
                    break;
                }
                case 4: {
                    QuadBezToElement element3 = (QuadBezToElement) command.asElement();
                    writeCoordinates(element3.getFirstPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    writeCoordinates(element3.getSecondPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    break;
                }
                case 5: {
                    CubicBezToElement element2 = (CubicBezToElement) command.asElement();
                    writeCoordinates(element2.getFirstPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    writeCoordinates(element2.getSecondPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    writeCoordinates(element2.getThirdPoint(), pathData.getPoints()[pointsIndex],
                            pathData.getPoints()[pointsIndex + 1], formulas, adjustments);
                    pointsIndex += 2;
                    break;
                }
            }
        }
        // Width and height are divided by 12700, so a width of 25400 is written as 2.0.
        pathElement.setWidth(pathData.getWidth() / 12700.0);
        pathElement.setHeight(pathData.getHeight() / 12700.0);
        pathElement.setFillMode(pathData.getPathMode());
        pathElement.setStroke(pathData.getStroke());
        pathElement.setExtrusionOk(pathData.getFill());
    }

    /**
     * Writes x and y into the target after passing each through FormulaValueConverter.formatValue
     * with the same formulas and adjustments.
     */
    static void writeCoordinates(ViewCoordinates output, long xValue, long yValue, Formula[] formulas,
                                 TimeOffset[] adjustments) {
        output.setXCoord(FormulaValueConverter.formatValue(xValue, formulas, adjustments));
        output.setYCoord(FormulaValueConverter.formatValue(yValue, formulas, adjustments));
    }
}
