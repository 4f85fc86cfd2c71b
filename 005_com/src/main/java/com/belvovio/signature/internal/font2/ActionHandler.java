/*
 * Processes an action node. When the output holder is an IFontOutput, it is disabled first. The
 * node's opcode then selects whether its text or a numeric value is applied. Afterwards, if that
 * output is still disabled, the bytes from the start position recorded before dispatch up to the
 * start position read after it are copied from the node's reader to the output.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.impl.helpers.TypeHelper;

/**
 * Handles action nodes.
 */
public class ActionHandler extends NodeHandler {

    @Override
    protected void handleNode(StateNode node) {
        ActionNode actionNode = (ActionNode) node;
        IFontOutput outputHolder = TypeHelper.tryCast(getFontOutputHolder(), IFontOutput.class);
        int beginning = actionNode.getStart();
        if (outputHolder != null) outputHolder.setEnabled(false);
        // Opcode 0 applies text, 1 an integer and 2 a double; any other opcode changes nothing
        // here.
        switch (actionNode.getOpcode()) {
            case 0x0:
                String value = actionNode.getText();
                if (value == null)
                    this.setText(value);
                else
                    getFontOutputHolder().setText(value);
                break;
            case 0x1:
                target.setValue(actionNode.getIntValue());
                break;
            case 0x2:
                target.setValue(actionNode.getDoubleValue());
                break;
        }
        int ending = actionNode.getStart();
        // Copies the bytes consumed by this node to the output.
        if (outputHolder != null && !outputHolder.isEnabled()) {
            for (int index = beginning; index < ending; index++) {
                outputHolder.getOutput().writeByte(actionNode.getReader().readByte(index));
            }
        }
    }

    /**
     * Supplies the node type that handleNode casts to.
     */
    @Override
    protected StateNode createNode(SegmentedByteReader section) {
        return new ActionNode(section);
    }
}
