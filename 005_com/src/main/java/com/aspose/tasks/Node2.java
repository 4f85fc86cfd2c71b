/*
 * Extends Task2 with per-node state: a target DateTimeValue, a number, a scale, left and right
 * DateValue sets, and visible and locked BoolFlags. The link methods write into the node's own
 * objects through copyTo. The task constructor fills the number, the target and the left set from
 * the ProjectTask and its project. The no-argument constructor, which NodeFactory uses, leaves
 * them as the initializer made them. Equality and hashing both rest only on getUid from Task2.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

public class Node2 extends Task2 {

    private DateTimeValue target;

    private int number;

    private BoolFlag visibleFlag;

    private DateValue leftSet;

    private double scale;

    private BoolFlag lockedFlag;

    private DateValue rightSet;

    private ProjectTask owner;

    {
        target = new DateTimeValue();
        visibleFlag = new BoolFlag(false, true);
        leftSet = new DateValue();
        lockedFlag = new BoolFlag(false, true);
        rightSet = new DateValue();
    }

    Node2(ProjectTask task) {
        super();
        owner = task;
        number = task.getValue(TypeCodeTable2.intCode16);
        // Converts the task's objectCode14 value to a DateValue, takes its kind, and has the
        // project resolve it with the default duration unit. The result is written into target.
        task.getProject().resolveValue(Duration.DEFAULT_UNIT.getUnit(), task.getValue(TypeCodeTable2.objectCode14).toDateValue().getKind()).copyTo(target);
        this.linkLeft(task.getProject().createEndPoint().toDateValue());
    }

    /**
     * Leaves owner null and number 0; target and the sets stay the fresh objects from the
     * initializer.
     */
    Node2() {
        super();
    }

    public DateTimeValue getTarget() {
        return this.target;
    }

    public void linkTarget(DateTimeValue source) {
        source.copyTo(target);
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setVisibleFlag(boolean state) {
        this.visibleFlag.setValue(state);
    }

    public double getScale() {
        return this.scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setLockedFlag(boolean state) {
        this.lockedFlag.setValue(state);
    }

    DateValue getLeftSet() {
        return this.leftSet;
    }

    void linkLeft(DateValue set) {
        set.copyTo(leftSet);
    }

    void linkVisibleFlag(BoolFlag state) {
        state.copyTo(this.visibleFlag);
    }

    void linkLockedFlag(BoolFlag value) {
        value.copyTo(this.lockedFlag);
    }

    DateValue getRightSet() {
        return this.rightSet;
    }

    void linkRight(DateValue set) {
        set.copyTo(rightSet);
    }

    void setOwner(ProjectTask value) {
        this.owner = value;
    }

    @Override
    public boolean equals(Object o) {
        Node2 node = ArrayConverter.cast(o, Node2.class);
        // Equal only when o casts to a non-null Node2 with the same uid, whatever the other fields
        // hold.
        return node != null && this.getUid() == node.getUid();
    }

    @Override
    public int hashCode() {
        return this.getUid();
    }

    /**
     * Filter accepting a Node2 whose uid equals the id given at construction. test casts its
     * argument, so a non-Node2 throws ClassCastException.
     */
    static class IdPredicate implements Filter {

        private final int id;

        public IdPredicate(int id) {
            super();
            this.id = id;
        }

        public boolean matches(Node2 node) {
            return node.getUid() == id;
        }

        @Override
        public boolean test(Object o) {
            return this.matches((Node2) o);
        }
    }

    /**
     * Factory for ValueParser that yields blank nodes through the no-argument constructor.
     */
    static class NodeFactory implements ValueParser.Factory {

        public Node2 newNode() {
            return new Node2();
        }

        @Override
        public Object create() {
            return this.newNode();
        }
    }
}
