package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

import com.belvovio.signature.internal.core.recognition.barcode.engine.arrays.Flag;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;

public class AssignmentList extends RuleBase {

    /**
     * Rule that is always evaluated first; it also holds the exit guard.
     */
    private ConditionalRule firstRule = new ConditionalRule();

    /**
     * Condition checked after each rule; once met, the remaining rules are skipped.
     */
    public Condition condition;

    /**
     * List of further rules to consider.
     */
    private ObjectList<RuleBase> rules;


    /**
     * Creates a new assignment list.
     *
     * @param condition Condition of the first rule.
     * @param pending Flags for the first rule.
     */
    public AssignmentList(Condition condition, Flag... pending) {
        this.firstRule.condition = condition;
        firstRule.init(pending);
        rules = new ObjectList<RuleBase>();
    }

    /**
     * Initialises a new instance of the {@link AssignmentList}
     * class.
     */
    public AssignmentList() {
        // Only the condition is passed, so the flag list is empty and the first rule starts with
        // no counters.
        this(null);
    }

    /**
     * Evaluates the rule. Starts over while the exit guard is met.
     *
     * @param container Container to evaluate
     *
     * @return True if the rule has been accepted otherwise false
     */
    @Override
    public boolean evaluate(NodeContainer container) {
        // Each pass runs the first rule, then the further rules in order. While the exit guard
        // holds, the pass repeats, so a guard that stays true keeps this from returning.
        do {
            // The result is ignored; the first rule runs only for its effect on the container.
            firstRule.evaluate(container);

            for (int i = 0; i < rules.size(); ++i) {
                // A rule that throws a runtime exception is skipped, and the next rule still runs.
                try {
                    // evaluate the rule
                    rules.getItem(i).evaluate(container);

                    // Individual rule results are ignored; only a met list condition stops the
                    // remaining rules.
                    if ((condition != null) && condition.test(container))
                        break;
                } catch (RuntimeException ignored) {
                }
            }

            if ((firstRule.exitGuard != null) && firstRule.exitGuard.check(container))
                continue;

            // Always true once the guard no longer holds.
            return true;
        } while (true);
    }

    /**
     * Adds a new rule to the assignment list.
     *
     * @param condition Condition of the new rule.
     * @param pending Flags for the new rule.
     */
    public void addRule(Condition condition, Flag... pending) {
        ConditionalRule rule = new ConditionalRule();
        rule.condition = condition;
        rule.init(pending);

        rules.addItem(rule);
    }

    /**
     * Sets the assignment condition.
     *
     * @param condition Condition to use.
     */
    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    /**
     * Adds a set of rules into the ruleset at the current position.
     *
     * @param list Rules to add.
     */
    public void addChain(AssignmentList list) {
        // The list is stored by reference, so rules added to it later also run here.
        rules.addItem(list);
    }

    /**
     * Creates a new branch.
     *
     * @param condition Condition of the first rule of the branch.
     *
     * @return New branch.
     */
    public AssignmentList branch(Condition condition) {
        // The branch is added before it is returned, so rules added to it afterwards run within
        // this list.
        AssignmentList branch = new AssignmentList(condition);
        rules.addItem(branch);
        return branch;
    }

    /**
     * Creates a new branch.
     *
     * @return New branch.
     */
    public AssignmentList branch() {
        return branch(null);
    }

    /**
     * Sets an exit guard.
     *
     * @param guard Guard to set.
     */
    public AssignmentList setExitGuard(Guard guard) {
        // Returns this so setup calls can be chained.
        firstRule.exitGuard = guard;
        return this;
    }
}
