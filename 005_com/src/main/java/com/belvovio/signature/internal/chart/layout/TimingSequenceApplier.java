/*
 * Passes each item of a collection to TimeNodeWriter, one direction per method.
 * applyEffectsToSequences decodes effect records into conditions of a list made by the given
 * factory. applyEffectsToParagraphs encodes each condition as a record in the timing container.
 * Both return without doing anything on null or empty input.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.DrawingGroupContainer3;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.odf.text.TimeCondition;
import com.belvovio.signature.internal.odf.text.TimeConditionList;

class TimingSequenceApplier {

    public static void applyEffectsToSequences(TimeConditionList.CondListFactory factory, DrawingGroupContainer3[] effects, Slide slide) {
        if (effects == null || effects.length == 0) {
            return;
        }

        // The list is created only once some effects exist, and each record is decoded into the
        // condition returned by the list's add handler.
        TimeConditionList conditionList = factory.create();
        for (DrawingGroupContainer3 effect : effects) {
            TimeNodeWriter.applyEffectNode(conditionList.getAddCondHandler().getCondition(), effect, slide);
        }
    }

    public static void applyEffectsToParagraphs(TimeConditionList newConditionList, TimingContainer timingContainer, int id, BuildContext buildInfo) {
        if (newConditionList == null || newConditionList.getConditions().length == 0) {
            return;
        }

        // Every condition is written with the same id.
        for (TimeCondition condition : newConditionList.getConditions()) {
            TimeNodeWriter.addEffectNode(condition, timingContainer, id, buildInfo);
        }
    }
}
