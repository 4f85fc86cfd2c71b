/*
 * Converts animation trigger conditions to and from DrawingGroupContainer3 records. When encoding,
 * writeNodeAttributes fills a new DocumentInfoAtom2 with the trigger kind in X1, the trigger value
 * in X2, the event code in Y1 and the delay in milliseconds in Flags. When decoding,
 * applyEffectNode reads the same four fields from the group's atom and rebuilds the condition's
 * trigger, event and delay. The two private code maps undo each other for every listed code.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.DocumentInfoAtom2;
import com.belvovio.signature.internal.binary.records.DrawingGroupContainer3;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.odf.text.EnumValueElement;
import com.belvovio.signature.internal.odf.text.IntValueElement3;
import com.belvovio.signature.internal.odf.text.TimeCondition;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;

class TimeNodeWriter {

    // Trigger element names, indexed as used in writeNodeAttributes
    private static final NameTable nodeTypeKeys = new NameTable("tgtEl", "tn", "rtn");

    public static void applyEffectNode(TimeCondition condition, DrawingGroupContainer3 drawingGroup, Slide slide) {
        if (drawingGroup == null) {
            return;
        }
        if (drawingGroup.getDrawingGroupAtom() == null) {
            return;
        }

        // An X1 of 1 also needs a drawing atom. Without one, and for X1 of 0 or any unknown value,
        // no trigger is set, but the event and delay are still applied.
        if (drawingGroup.getDrawingGroupAtom().getX1() == 1 && drawingGroup.getDrawingAtom() != null) {
            TargetResolver.applyTarget((TimeTargetElement) condition.getTriggerHandler().findByName("tgtEl").getElement(), drawingGroup.getDrawingAtom().getTargetRecord(), slide);
        } else if (drawingGroup.getDrawingGroupAtom().getX1() == 3) {
            ((EnumValueElement) condition.getTriggerHandler().findByName("rtn").getElement()).setValue(3);
        } else if (drawingGroup.getDrawingGroupAtom().getX1() == 2) {
            ((IntValueElement3) condition.getTriggerHandler().findByName("tn").getElement()).setValue((int) (drawingGroup.getDrawingGroupAtom().getX2()));
        }

        condition.setEvent(toNodeTypeCode(drawingGroup.getDrawingGroupAtom().getY1()));
        // Flags holds milliseconds, so 1500 becomes 1.5 seconds before formatting.
        condition.setDelay(TimeConverter.formatSeconds(drawingGroup.getDrawingGroupAtom().getFlags()/1000f));
    }

    // Inverse of fromNodeTypeCode
    private static byte toNodeTypeCode(long nodeType) {
        switch ((int)nodeType) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 7:
                return 6;
            case 9:
                return 8;
            case 0xa:
                return 9;
            case 0xb:
                return 10;
        }
        return -1;
         
    }

    /**
     * Listed codes go up by one, and -1 gives 0. Unlisted codes such as 1, 5 or 7 also give 0, so
     * they cannot be told apart from -1 after a round trip.
     */
    private static long fromNodeTypeCode(byte nodeTypeCode) {
        switch (nodeTypeCode) {
            case -1:
                return 0;
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 6:
                return 7;
            case 8:
                return 9;
            case 9:
                return 0xa;
            case 10:
                return 0xb;
        }
        return 0;
    }

    /**
     * A null condition writes nothing. Otherwise the new container, carrying the given id, is
     * appended to the timing container before its attributes are filled in.
     */
    public static void addEffectNode(TimeCondition condition, TimingContainer timingContainer, int id, BuildContext buildInfo) {
        if (condition == null) {
            return;
        }

        DrawingGroupContainer3 drawingGroup = new DrawingGroupContainer3(id);
        timingContainer.getChildren().addItem(drawingGroup);
        writeNodeAttributes(condition, drawingGroup);

        // Only tgtEl triggers need an extra target record; tn and rtn triggers are fully stored in
        // the atom.
        if (condition.getTrigger() != null) {
            if ("tgtEl".equals(condition.getTrigger().getName())) {
                TargetResolver.addTarget((TimeTargetElement) condition.getTrigger().getElement(), drawingGroup, buildInfo);
            }
        }
    }

    private static void writeNodeAttributes(TimeCondition condition, DrawingGroupContainer3 drawingGroup) {
        DocumentInfoAtom2 effectInfo = new DocumentInfoAtom2();
        drawingGroup.getChildren().addItem(effectInfo);

        if (condition.getTrigger() == null) {
            effectInfo.setX1(0);
        } else {
            switch (nodeTypeKeys.indexOf(condition.getTrigger().getName())) {
                case 0: //tgtEl
                    effectInfo.setX1(1);
                    break;
                case 1: //tn
                    effectInfo.setX1(2);
                    // The mask keeps the int unsigned inside the long, so -1 is stored as
                    // 4294967295.
                    effectInfo.setX2((((IntValueElement3) condition.getTrigger().getElement()).getValue() & 0xFFFFFFFFL));
                    break;
                case 2: //rtn
                    effectInfo.setX1(3);
                    effectInfo.setX2(2);
                    break;
                default:
                    effectInfo.setX1(0);
                    break;
            }
        }

        effectInfo.setY1(fromNodeTypeCode(condition.getEvent()));
        // The delay text is parsed into a time value, then converted to milliseconds for Flags.
        effectInfo.setFlags(TimeConverter.toMillis(TimeLineLoader.parseTimeValue(condition.getDelay())));
    }
}
