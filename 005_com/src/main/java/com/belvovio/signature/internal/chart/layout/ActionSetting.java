/*
 * Holds an action's type byte, command string and target shape, and gives the base class a
 * ChartSeriesStyle as its settings object.
 */
package com.belvovio.signature.internal.chart.layout;

public class ActionSetting extends ChartOptionsBase implements ActionSettings {
    byte type;
    String commandString;
    Shape2 shape;

    public ActionSetting() {
        super(new ChartSeriesStyle());
    }

    /**
     * Casts the base class's settings back to the ChartSeriesStyle passed in the constructor. It
     * calls super, so the getShapeSettings override below does not recurse into itself.
     */
    final ChartSeriesStyle getSettings() {
        return (ChartSeriesStyle) super.getShapeSettings();
    }

    @Override
    public final byte getType() {
        return type;
    }

    @Override
    public final void setType(byte value) {
        type = value;
    }

    @Override
    public final String getCommandString() {
        return commandString;
    }

    @Override
    public final void setCommandString(String value) {
        commandString = value;
    }

    @Override
    public final void setHyperlink(Shape3 shape) {
        this.shape = (Shape2) shape;
    }

    @Override
    BulletSettings2 getShapeSettings() {
        return getSettings();
    }
}
