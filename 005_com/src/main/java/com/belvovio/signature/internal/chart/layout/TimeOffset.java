/*
 * Keeps a named long value, converts it to and from minutes, and carries an explicit flag.
 * setValue and setValueInMinutes clear the flag, the copy constructor sets it, and setExplicit
 * sets it directly. parseValue and the other constructors leave the flag unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TimeOffset extends ObservableBase {
    private String name;
    private long value;
    private boolean explicit;

    public final long getValue() {
        return this.value;
    }

    public final void setValue(long value) {
        this.value = value;
        this.explicit = false;
    }

    public final float getValueInMinutes() {
        // 60000 units make one minute, so a value of 90000 reads as 1.5.
        return (float)((double) this.value / 60000.0);
    }

    public final void setValueInMinutes(float value) {
        // Minutes are multiplied by 60000 and rounded half to even before TypeHelper.toScaledValue
        // converts them; going through setValue also clears the explicit flag.
        this.setValue(TypeHelper.toScaledValue(MathUtils.roundToEven(60000.0 * (double) value), 14));
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final boolean isExplicit() {
        return this.explicit;
    }

    public final void setExplicit(boolean value) {
        this.explicit = value;
    }

    // Parses a value of the form "val <number>"
    public final void parseValue(String vStr) {
        int vIndex = 4;
        // The first four characters must be "val" followed by a space (char 32); a string shorter
        // than four characters fails in charAt with an index exception instead.
        if (vStr.charAt(0) != 'v' || vStr.charAt(1) != 'a' || vStr.charAt(2) != 'l' || vStr.charAt(3) != 32) {
            throw new DocumentRuntimeArgumentException(StringUtils.format("Error reading adjustment value: {0} = \"{1}\"", this.name, vStr));
        }
        // Extra spaces are skipped, so "val   120" stores 120. The rest is parsed as a long and
        // written straight to value, leaving explicit unchanged.
        while (vIndex < vStr.length() && vStr.charAt(vIndex) == ' ') {
            ++vIndex;
        }
        this.value = Int64Convert.parse(StringUtils.substringFrom(vStr, vIndex));
    }

    public TimeOffset(String vName, long value) {
        this.name = vName;
        this.value = value;
    }

    public TimeOffset(TimeOffset vEntry) {
        this.name = vEntry.getName();
        this.value = vEntry.getValue();
        this.explicit = true;
    }

    public TimeOffset(String vName, String vValue) {
        this.name = vName;
        this.parseValue(vValue);
    }
}
