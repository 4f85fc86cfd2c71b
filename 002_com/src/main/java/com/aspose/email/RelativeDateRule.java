/*
 * A value type made of an operator code, a unit code and an integer value. Copying, clone, Clone
 * and CloneTo all route through copyTo. equals compares the same three fields that hashCode mixes,
 * so equal rules hash equally.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DayOfWeek;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class RelativeDateRule extends Struct {

    private int operatorCode;

    private int unitCode;

    private int value;

    public RelativeDateRule() {
    }

    public RelativeDateRule(int operatorCode, int unitCode, int value) {
        this.operatorCode = operatorCode;
        this.unitCode = unitCode;
        this.value = value;
    }

    public final int getOperator() {
        return this.operatorCode;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getUnit() {
        return this.unitCode;
    }

    /**
     * Operator 0 prints only the value. Other operators are formatted with their symbol, the unit
     * code shown as a DayOfWeek name, and the value.
     */
    public String toString() {
        if (this.operatorCode == 0) {
            return IntFormatter.toString(this.value);
        }

        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{operatorToString(this.operatorCode), EnumExtensions.toString(DayOfWeek.class, this.unitCode), this.value});
    }

    /**
     * Maps codes 0 to 3 to their text. Any other code throws ArgumentOutOfRangeException.
     */
    private static String operatorToString(int n) {
        switch (n) {
            case 0:
                return " ";
            case 1:
                return StringDecoder.decode(new byte[]{});
            case 2:
                return ">=";
            case 3:
                return "<=";
        }

        throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
    }

    public void copyTo(RelativeDateRule rule) {
        rule.operatorCode = this.operatorCode;
        rule.unitCode = this.unitCode;
        rule.value = this.value;
    }

    public RelativeDateRule copy() {
        RelativeDateRule rule = new RelativeDateRule();
        this.copyTo(rule);
        return rule;
    }

    public Object clone() {
        return this.copy();
    }

    private boolean fieldsEqual(RelativeDateRule rule) {
        return rule.operatorCode == this.operatorCode && rule.unitCode == this.unitCode && rule.value == this.value;
    }

    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = 31 * result + this.operatorCode;
        result = 31 * result + this.value;
        result = 31 * result + this.unitCode;
        return result;
    }

    public boolean equals(Object obj) {
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof RelativeDateRule)) {
            return false;
        }

        RelativeDateRule rule = (RelativeDateRule)obj;
        return this.fieldsEqual(rule);
    }

    public Object Clone() {
        return this.copy();
    }

    /**
     * target must be a RelativeDateRule, or the cast throws.
     */
    public void CloneTo(Object target) {
        this.copyTo((RelativeDateRule)target);
    }
}
