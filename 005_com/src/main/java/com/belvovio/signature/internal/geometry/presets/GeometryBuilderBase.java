/*
 * Abstract root of the preset shape builders. Each subclass is bound to a ShapeFrame and produces
 * its outline through buildPath. The static factory create turns an integer kind into a new
 * instance of the matching subclass. Kinds run from 1 to 187, with one switch case each; kind 46
 * throws NotImplementedException instead of returning a builder, and any number outside the range
 * throws ArgumentOutOfRangeException. create never reads the static name table.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.geometry.collections.NameTable;

public abstract class GeometryBuilderBase extends ShapeBase {
    /**
     * 187 preset names in alphabetical order, the same count as the kind numbers in create. create
     * does not index into this table, and the name order does not follow the kind numbers: kind 5
     * builds a RectangleGeometry, while the fifth name is accentCallout2.
     */
    private static final NameTable presetNames = new NameTable(
            new String[]{
                    "accentBorderCallout1", "accentBorderCallout2", "accentBorderCallout3",
                    "accentCallout1", "accentCallout2", "accentCallout3", "actionButtonBackPrevious", "actionButtonBeginning",
                    "actionButtonBlank", "actionButtonDocument", "actionButtonEnd", "actionButtonForwardNext", "actionButtonHelp",
                    "actionButtonHome", "actionButtonInformation", "actionButtonMovie", "actionButtonReturn", "actionButtonSound",
                    "arc", "bentArrow", "bentConnector2", "bentConnector3", "bentConnector4", "bentConnector5", "bentUpArrow",
                    "bevel", "blockArc", "borderCallout1", "borderCallout2", "borderCallout3", "bracePair", "bracketPair", "callout1",
                    "callout2", "callout3", "can", "chartPlus", "chartStar", "chartX", "chevron", "chord", "circularArrow", "cloud",
                    "cloudCallout", "corner", "cornerTabs", "cube", "curvedConnector2", "curvedConnector3", "curvedConnector4",
                    "curvedConnector5", "curvedDownArrow", "curvedLeftArrow", "curvedRightArrow", "curvedUpArrow", "decagon",
                    "diagStripe", "diamond", "dodecagon", "donut", "doubleWave", "downArrow", "downArrowCallout", "ellipse",
                    "ellipseRibbon", "ellipseRibbon2", "flowChartAlternateProcess", "flowChartCollate", "flowChartConnector",
                    "flowChartDecision", "flowChartDelay", "flowChartDisplay", "flowChartDocument", "flowChartExtract",
                    "flowChartInputOutput", "flowChartInternalStorage", "flowChartMagneticDisk", "flowChartMagneticDrum",
                    "flowChartMagneticTape", "flowChartManualInput", "flowChartManualOperation", "flowChartMerge",
                    "flowChartMultidocument", "flowChartOfflineStorage", "flowChartOffpageConnector", "flowChartOnlineStorage",
                    "flowChartOr", "flowChartPredefinedProcess", "flowChartPreparation", "flowChartProcess", "flowChartPunchedCard",
                    "flowChartPunchedTape", "flowChartSort", "flowChartSummingJunction", "flowChartTerminator", "foldedCorner", "frame",
                    "funnel", "gear6", "gear9", "halfFrame", "heart", "heptagon", "hexagon", "homePlate", "horizontalScroll",
                    "irregularSeal1", "irregularSeal2", "leftArrow", "leftArrowCallout", "leftBrace", "leftBracket", "leftCircularArrow",
                    "leftRightArrow", "leftRightArrowCallout", "leftRightCircularArrow", "leftRightRibbon", "leftRightUpArrow", "leftUpArrow",
                    "lightningBolt", "line", "lineInv", "mathDivide", "mathEqual", "mathMinus", "mathMultiply", "mathNotEqual", "mathPlus", "moon",
                    "nonIsoscelesTrapezoid", "noSmoking", "notchedRightArrow", "octagon", "parallelogram", "pentagon", "pie", "pieWedge", "plaque",
                    "plaqueTabs", "plus", "quadArrow", "quadArrowCallout", "rect", "ribbon", "ribbon2", "rightArrow", "rightArrowCallout",
                    "rightBrace", "rightBracket", "round1Rect", "round2DiagRect", "round2SameRect", "roundRect", "rtTriangle", "smileyFace",
                    "snip1Rect", "snip2DiagRect", "snip2SameRect", "snipRoundRect", "squareTabs", "star10", "star12", "star16",
                    "star24", "star32", "star4", "star5", "star6", "star7", "star8", "straightConnector1", "stripedRightArrow",
                    "sun", "swooshArrow", "teardrop", "trapezoid", "triangle", "upArrow", "upArrowCallout", "upDownArrow",
                    "upDownArrowCallout", "uturnArrow", "verticalScroll", "wave", "wedgeEllipseCallout", "wedgeRectCallout",
                    "wedgeRoundRectCallout"
            }
    );

    /**
     * Every call constructs a new builder bound to the given frame. Nothing is cached or shared
     * between calls, so two calls with the same arguments return two distinct objects. The frame
     * goes straight to the subclass constructor with no check here.
     */
    public static GeometryBuilderBase create(int kind, ShapeFrame frame) {
        // Every case returns at once, so none falls through. A number without a case leaves the
        // switch and reaches the throw below. Examples: create(5, frame) yields a
        // RectangleGeometry, create(55, frame) a ThreeAdjustGeometry, and create(62, frame) a
        // FourAdjustGeometry2.
        switch (kind) {
            // Kinds 1 through 45 each map to one builder class. Classes with similar names, such
            // as the chord, bevel and arc variants, sit under different numbers, so check any
            // change to a mapping against the exact class, not the name.
            case 1:
                return new PresetShape1(frame);
            case 2:
                return new PresetShape2(frame);
            case 3:
                return new DiamondGeometry(frame);
            case 4:
                return new FractionGuideShape(frame);
            case 5:
                return new RectangleGeometry(frame);
            case 6:
                return new PresetShape6(frame);
            case 7:
                return new RoundRectGeometry(frame);
            case 8:
                return new ArrowGeometry(frame);
            case 9:
                return new TwoAdjustShapeGeometry(frame);
            case 10:
                return new StarShape2(frame);
            case 11:
                return new PresetShape11(frame);
            case 12:
                return new PresetShape12(frame);
            case 13:
                return new PresetShape13(frame);
            case 14:
                return new PresetShape14(frame);
            case 15:
                return new ArcShape(frame);
            case 16:
                return new WedgeGeometry(frame);
            case 17:
                return new FrameAdjustGeometry(frame);
            case 18:
                return new HalfFrameGeometry(frame);
            case 19:
                return new MultiAdjustFrameGeometry(frame);
            case 20:
                return new ArcSegmentGeometry(frame);
            case 21:
                return new WaveShapeGeometry(frame);
            case 22:
                return new HeartShapeGeometry(frame);
            case 23:
                return new Star16(frame);
            case 24:
                return new BlockArcGeometry(frame);
            case 25:
                return new ChordGeometry2(frame);
            case 26:
                return new CurvedRibbonShape(frame);
            case 27:
                return new RoundCornerShape(frame);
            case 28:
                return new DualRoundCornerShapeB(frame);
            case 29:
                return new DualRoundCornerShape(frame);
            case 30:
                return new FrameShapeGeometry(frame);
            case 31:
                return new CurvedArrowPresetShape(frame);
            case 32:
                return new BevelShapeGeometry(frame);
            case 33:
                return new DoubleRoundGeometry(frame);
            case 34:
                return new ChordShape2(frame);
            case 35:
                return new PresetShape35(frame);
            case 36:
                return new PresetShape36(frame);
            case 37:
                return new ChordGeometry(frame);
            case 38:
                return new PresetShape38(frame);
            case 39:
                return new EllipseShape(frame);
            case 40:
                return new PieShape2(frame);
            case 41:
                return new RibbonGeometry(frame);
            case 42:
                return new DonutShape(frame);
            case 43:
                return new GridShapeGeometry(frame);
            case 44:
                return new TwoAdjustGeometry(frame);
            case 45:
                return new PieGeometry(frame);
            case 46:
                // Kind 46 is the only value in range with no builder. It fails with
                // NotImplementedException, which callers must handle apart from the out-of-range
                // case.
                throw new NotImplementedException("PresetGeometryKind.UpArrow has not been found in XML template file.");
            case 47:
                // Numbering continues after 46 without a gap, so each kind from 47 through 187
                // returns a builder.
                return new ChevronGeometry(frame);
            case 48:
                return new BevelGeometry3(frame);
            case 49:
                return new PresetShape49(frame);
            case 50:
                return new PresetShapeThreeAdjust(frame);
            case 51:
                return new PresetShape51(frame);
            case 52:
                return new TrapezoidPresetGeometry(frame);
            case 53:
                return new PresetGeometry02(frame);
            case 54:
                return new PresetGeometry01(frame);
            case 55:
                return new ThreeAdjustGeometry(frame);
            case 56:
                return new SmileyFaceGeometry(frame);
            case 57:
                return new FourAdjustGeometry(frame);
            case 58:
                return new BevelPresetGeometry(frame);
            case 59:
                return new PresetShape59(frame);
            case 60:
                return new PresetShape60(frame);
            case 61:
                return new BevelVariantPresetGeometry(frame);
            case 62:
                return new FourAdjustGeometry2(frame);
            case 63:
                return new BevelGeometry4(frame);
            case 64:
                return new CubePresetGeometry(frame);
            case 65:
                return new ArrowGeometry2(frame);
            case 66:
                return new PresetShape66(frame);
            case 67:
                return new FiveAdjustShapeGeometry(frame);
            case 68:
                return new PathPresetThree(frame);
            case 69:
                return new PathPresetTwo(frame);
            case 70:
                return new PathPresetFour(frame);
            case 71:
                return new PathPresetOne(frame);
            case 72:
                return new PresetShape72(frame);
            case 73:
                return new SingleAdjustShape2(frame);
            case 74:
                return new PresetShape74(frame);
            case 75:
                return new PresetShape75(frame);
            case 76:
                return new PresetShape76(frame);
            case 77:
                return new StarBurstGeometry(frame);
            case 78:
                return new FourPathShapeGeometry(frame);
            case 79:
                return new BentArrowPresetShape(frame);
            case 80:
                return new StarPathGeometry(frame);
            case 81:
                return new StarGeometry(frame);
            case 82:
                return new PresetGeometry06(frame);
            case 83:
                return new MultiSegmentShape(frame);
            case 84:
                return new PresetGeometry07(frame);
            case 85:
                return new PresetShape85(frame);
            case 86:
                return new TwoAdjustShape(frame);
            case 87:
                return new PresetShape87(frame);
            case 88:
                return new PresetShape88(frame);
            case 89:
                return new AdjustedCurveGeometry(frame);
            case 90:
                return new SimpleBevelGeometry(frame);
            case 91:
                return new SingleAdjustShape(frame);
            case 92:
                return new CoupledBevelGeometry(frame);
            case 93:
                return new DualAdjustShape1(frame);
            case 94:
                return new ClipShape(frame);
            case 95:
                return new ArcShape2(frame);
            case 96:
                return new FixedPathGeometry(frame);
            case 97:
                return new RectangleGeometry2(frame);
            case 98:
                return new PresetShape98(frame);
            case 99:
                return new PresetShape99(frame);
            case 100:
                return new PresetShape100(frame);
            case 101:
                return new PresetShape101(frame);
            case 102:
                return new PresetShape102(frame);
            case 103:
                return new PresetShape103(frame);
            case 104:
                return new PresetShape104(frame);
            case 105:
                return new FourAdjustShapeDrawing(frame);
            case 106:
                return new SixAdjustGeometry(frame);
            case 107:
                return new PresetShape107(frame);
            case 108:
                return new FourAdjustGeometry3(frame);
            case 109:
                return new PresetShape109(frame);
            case 110:
                return new PresetShape110(frame);
            case 111:
                return new PresetShape111(frame);
            case 112:
                return new CurvedConnectorGeometry(frame);
            case 113:
                return new PresetShape113(frame);
            case 114:
                return new QuadAdjustShapeGeometry(frame);
            case 115:
                return new SixAdjustShapeDrawing(frame);
            case 116:
                return new EightAdjustGeometry(frame);
            case 117:
                return new ComplexShapeDrawing(frame);
            case 118:
                return new CurvedPresetGeometry(frame);
            case 119:
                return new TwoAdjustShapeDrawingB(frame);
            case 120:
                return new WaveGeometry(frame);
            case 121:
                return new GlobeGeometry(frame);
            case 122:
                return new AdjustableCurveGeometryVariant(frame);
            case 123:
                return new AdjustableCurveGeometry(frame);
            case 124:
                return new PresetShape124(frame);
            case 125:
                return new PresetShape125(frame);
            case 126:
                return new ThreeAdjustShapeGeometry(frame);
            case 127:
                return new FramePresetGeometry(frame);
            case 128:
                return new DonutGeometry(frame);
            case 129:
                return new TwoAdjustShapeDrawingA(frame);
            case 130:
                return new HexagonShape(frame);
            case 131:
                return new CurvedRibbonPresetShape(frame);
            case 132:
                return new PresetShape132(frame);
            case 133:
                return new PresetShapeRightTriangle(frame);
            case 134:
                return new PresetShapePentagon(frame);
            case 135:
                return new PresetShape135(frame);
            case 136:
                return new PresetShapeGrid(frame);
            case 137:
                return new PresetShapeRing(frame);
            case 138:
                return new StarPath(frame);
            case 139:
                return new PresetGeometry03(frame);
            case 140:
                return new PresetShape140(frame);
            case 141:
                return new TrianglePath(frame);
            case 142:
                return new PentagonPath(frame);
            case 143:
                return new PresetShapeQuad(frame);
            case 144:
                return new RightTriangleShape(frame);
            case 145:
                return new ParallelogramShape(frame);
            case 146:
                return new FrameShape(frame);
            case 147:
                return new FoldedCornerShape(frame);
            case 148:
                return new PresetShapeTriangle(frame);
            case 149:
                return new TrapezoidShape(frame);
            case 150:
                return new PresetShapeTrapezoid(frame);
            case 151:
                return new DiamondPath(frame);
            case 152:
                return new HexagonPath(frame);
            case 153:
                return new CubeShape(frame);
            case 154:
                return new CrossPath(frame);
            case 155:
                return new ArrowPath(frame);
            case 156:
                return new ChevronPath(frame);
            case 157:
                return new PresetShapeHexagon(frame);
            case 158:
                return new PresetShapeHalf(frame);
            case 159:
                return new PresetShapeArcs(frame);
            case 160:
                return new PlusShape(frame);
            case 161:
                return new PresetShape161(frame);
            case 162:
                return new NoAdjustShape(frame);
            case 163:
                return new BevelShapeDefinition(frame);
            case 164:
                return new GearPath(frame);
            case 165:
                return new PresetShape165(frame);
            case 166:
                return new PlusPath(frame);
            case 167:
                return new NoAdjustGeometry(frame);
            case 168:
                return new PresetGeometry04(frame);
            case 169:
                return new PresetShape169(frame);
            case 170:
                return new TriangleStyleGeometry(frame);
            case 171:
                return new PresetShape171(frame);
            case 172:
                return new PresetGeometry05(frame);
            case 173:
                return new AdjustablePresetGeometry(frame);
            case 174:
                return new PresetShape174(frame);
            case 175:
                return new GeometryPathBuilder(frame);
            case 176:
                return new SingleAdjustShapeGeometry(frame);
            case 177:
                return new PresetShape177(frame);
            case 178:
                return new PresetShape178(frame);
            case 179:
                return new PresetShape179(frame);
            case 180:
                return new PresetShape180(frame);
            case 181:
                return new ThreeAdjustShapeGeometry2(frame);
            case 182:
                return new CrossShape(frame);
            case 183:
                return new CubeShapeGeometry(frame);
            case 184:
                return new BlockArcPresetShape(frame);
            case 185:
                return new FixedGridShapeDrawing(frame);
            case 186:
                return new FramePresetGeometry2(frame);
            case 187:
                return new PresetShape187(frame);
        }

        // Reached only for kinds below 1 or above 187, including 0 and negative values. The
        // exception names the kind parameter.
        throw new ArgumentOutOfRangeException("kind");
    }

    /**
     * The implementations in this package create a new GraphicsPath2 for the frame on each call.
     * They read the frame size and the clamped adjust values, trace and close one figure, and set
     * the path's bounds before returning it. Callers therefore get a new path every time.
     */
    public abstract GraphicsPath2 buildPath();

    /**
     * Protected, so instances come only through subclasses, normally by way of create. The frame
     * is handed to ShapeBase, which is where buildPath later reads it back through getFrame along
     * with the adjust values.
     */
    protected GeometryBuilderBase(ShapeFrame frame) {
        super(frame);
    }
}
