/*
 * Copies a command action between an AnimateCommand element and ActionSettings, which both methods
 * cast to ActionSetting. applyCommand copies the command string and type, stores the parsed
 * time-node type as the settings' scale and its duration as the style, and looks up the target
 * shape as the hyperlink. extractCommand creates a "cmd" child under the parent and writes the
 * type and command string back.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AnimateCommand;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.NamedChoice;

class ChartCommandBinder {
    public static void applyCommand(ActionSettings target, AnimateCommand source, TimingContext context) {
        ChartSeriesStyle settings = ((ActionSetting) target).getSettings();
        target.setCommandString(source.getCommand());
        target.setType(source.getType());
        settings.setScale(TimeLineLoader.parseTimeValue(source.getBehavior().getTimeNode().getNodeType()));
        settings.setStyle(source.getBehavior().getTimeNode().getDuration());
        target.setHyperlink(SlideTimingBuilder.lookupShape(context, source.getBehavior().getTarget()));
    }

    public static void extractCommand(ActionSettings source, NamedChoice.CreatorDelegate parent, CommonBehaviorData[] behaviorRef) {
        AnimateCommand command = (AnimateCommand) parent.createPosition("cmd").asElement();
        // The new element's behavior is handed back through the one-element array; this method
        // itself sets only the type and the command.
        behaviorRef[0] = command.getBehavior();
        ((ActionSetting) source).getSettings();
        command.setType(source.getType());
        command.setCommand(source.getCommandString());
    }
}
