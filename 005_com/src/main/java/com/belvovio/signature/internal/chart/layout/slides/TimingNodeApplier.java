/*
 * Copies one binary timing record group into a time-node element and its start and end condition
 * lists; a null group leaves everything untouched.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.TimeConditionList;

class TimingNodeApplier {
    public static void apply(CommonTimeNodeData dataNode, TimeConditionList.CondListFactory startConditions,
                             TimeConditionList.CondListFactory endConditions, RecordFilterAtom batch, Slide slide) {
        if (batch == null) {
            return;
        }

        // Order: the node atom and property list, then start and stop conditions, then effects.
        // The first two read the slide's deserialization context, and the conditions receive the
        // slide itself.
        TimeConverter.applyTimeNodeAtom(dataNode, batch.getTimeNodeAtom(), slide.getDeserializationContext());
        TimeConverter.applyTimePropertyList(dataNode, batch.getTimeBehavior(), slide.getDeserializationContext());
        TimingSequenceApplier.applyEffectsToSequences(startConditions, batch.getTimeConditionsStart(), slide);
        TimingSequenceApplier.applyEffectsToSequences(endConditions, batch.getTimeConditionsStop(), slide);
        TimeConverter.applyAnimationEffects(dataNode, batch.getAnimationEffects());
    }
}
