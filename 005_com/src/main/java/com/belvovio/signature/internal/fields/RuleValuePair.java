/*
 * Holds a rule code and an integer value linked in both directions: setting rule 2 clears the
 * value, and setting value 0 selects rule 2. Each setter calls notifyChanging before it changes
 * state.
 */
package com.belvovio.signature.internal.fields;

final class RuleValuePair extends ComplexAttribute implements InheritableAttribute, Cloneable
{
    
     /**
      * The value is applied last and wins: (2, 5) ends as rule 0 with value 5, and (1, 0) ends as
      * rule 2 with value 0.
      */
     RuleValuePair(final int rule, final int value) {
        super();
        this.setRule(rule);
        this.setValue(value);
    }
    
    final int getRule() {
        return this.rule;
    }
    
    final void setRule(final int rule) {
        this.notifyChanging();
        this.rule = rule;
        if (rule == 2) {
            this.value = 0;
        }
    }
    
    final int getValue() {
        if (this.rule == 2) {
            return 0;
        }
        return this.value;
    }
    
    final void setValue(final int value) {
        this.notifyChanging();
        if (value == 0) {
            this.rule = 2;
        }
        else if (this.rule == 2) {
            this.rule = 0;
        }
        this.value = value;
    }
    
    @Override
    public final boolean isInheritedComplexAttr() {
        return false;
    }
    
    @Override
    public final InheritableAttribute getParent() {
        // Returns the result of clone() cast back to this type; a failing clone surfaces as
        // IllegalStateException.
        return (RuleValuePair)this.memberwiseClone();
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        final RuleValuePair ruleValuePair;
        return (ruleValuePair = (RuleValuePair)other).value == this.value && ruleValuePair.rule == this.rule;
    }
    
    @Override
    public final int hashCode() {
        // For rule 0 and value 1 this gives 397 ^ 0 = 397; equals compares the same two fields, so
        // equal pairs hash alike.
        return this.value * 397 ^ this.rule;
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
    
    private int rule;
    private int value;
}
