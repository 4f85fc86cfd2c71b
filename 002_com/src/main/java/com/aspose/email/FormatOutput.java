/*
 * Drives a resumable depth-first walk over the Node2 tree of a TraceBuffer. It calls a begin hook,
 * chosen by type code, when a node is entered and an end hook when the node is left, so subclasses
 * produce output by overriding only the hooks they need. start or reset places the walk at a node.
 * process then runs a state machine over one mutable current entry, pushing a saved copy of it for
 * each descent and restoring that copy on the way back up. The walk pauses whenever canContinue
 * returns false and keeps its state, so a later process call resumes at the same step. While a
 * pushed node is being walked, its entry in the source node table carries flag value 2.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.kz.ObjectFactory2;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Walks a node tree depth-first and calls a begin and an end hook for each node,
 * chosen by the node's type code.
 */
abstract class FormatOutput {
    /**
     * Name, source and level are set together by start; this class only reads them back through
     * their getters.
     */
    private String name;

    protected final String getName() {
        return this.name;
    }

    /**
     * Tree being walked. start takes its root, and push and pop set and clear a flag in its node
     * table.
     */
    private TraceBuffer source;

    protected final TraceBuffer getSource() {
        return this.source;
    }

    private int level;

    protected final int getLevel() {
        return this.level;
    }

    /**
     * Progress of one entry. NotStarted lasts until its begin hook runs. Started holds while its
     * children are walked from the stack or, for a childless container, while canEnd is polled.
     * EndPending means its end hook is due, and Ended means that hook has run.
     */
    protected static final class OutputState extends com.aspose.email.system.Enum {
        public final static byte NotStarted = 0;
        public final static byte Started = 1;
        public final static byte EndPending = 2;
        public final static byte Ended = 3;
        static {
            // Registers the four byte constants under their names with the Enum helper; the
            // private constructor keeps the class itself from being instantiated.
            com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OutputState.class,
                    Byte.class) {
                {
                    addConstant("Ended", Ended);
                    addConstant("EndPending", EndPending);
                    addConstant("NotStarted", NotStarted);
                    addConstant("Started", Started);
                }
            });
        }

        private OutputState() {
        }
    }

    static {
        // Registers how ObjectConverter builds a new OutputStackEntry. push creates its stack
        // arrays through ObjectConverter.toType for this class and then copies into the slots with
        // CloneTo, so each slot must already hold an entry.
        ObjectConverter.registerFactory(OutputStackEntry.class, new ObjectFactory2() {
            public OutputStackEntry createEntry() {
                return new OutputStackEntry();
            }

            @Override
            public Object create() {
                return createEntry();
            }
        });
    }

    /**
     * Saved position of the walk: the node, its state, index as its position among its siblings,
     * and count as the number of its children already left.
     */
    protected static class OutputStackEntry extends Struct<OutputStackEntry> {
        byte state;

        public OutputStackEntry() {
            node = new Node2();
        }

        Node2 node;
        int index;
        int count;

        @Override
        public void CloneTo(OutputStackEntry that) {
            that.state = this.state;
            node.copyTo(that.node);
            that.index = this.index;
            that.count = this.count;
        }

        @Override
        public OutputStackEntry Clone() {
            OutputStackEntry result = new OutputStackEntry();
            this.CloneTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.Clone();
        }

        @Override
        public boolean equals(Object option) {
            assert option != null;
            if (ObjectHelper.referenceEquals(null, option)) {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, option)) {
                return true;
            }

            if (!(option instanceof OutputStackEntry)) {
                return false;
            }

            return this.matches((OutputStackEntry) option);
        }

        /**
         * Two entries are equal only when state, index, count and node all match; the node is
         * compared with ObjectHelper.equals.
         */
        private boolean matches(final OutputStackEntry that) {
            return that.state == this.state
                    && ObjectHelper.equals(that.node, this.node)
                    && that.index == this.index
                    && that.count == this.count;
        }

        public static boolean equals(final OutputStackEntry obj1, final OutputStackEntry obj2) {
            return obj1.equals(obj2);

        }

        /**
         * Combines the same four fields that matches compares, so equal entries hash alike.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + this.count;
            result = prime * result + this.index;
            result = prime * result + ((this.node == null) ? 0
                    : this.node.hashCode());
            result = prime * result + this.state;
            return result;
        }

    }

    /**
     * The one live entry the walk mutates. push saves a copy of it onto the stack before reusing
     * it for the child, and pop copies the saved parent back over it.
     */
    private OutputStackEntry currentEntry = new OutputStackEntry();

    /**
     * Returns the live entry itself, so changes made through it alter the walk.
     */
    protected final OutputStackEntry getCurrentEntry() {
        return this.currentEntry;
    }

    /**
     * Saved ancestor entries. The array gets 32 slots on the first push and doubles when full;
     * only the first stackDepth slots are meaningful, and reset discards them by zeroing
     * stackDepth.
     */
    private OutputStackEntry[] stack;
    private int stackDepth;
    /**
     * Node that the last reset started from, kept so restart can walk the same subtree again.
     */
    private Node2 pendingNode = new Node2();

    /**
     * Checked before every step of process. Returning false pauses the walk with its state kept,
     * and process then returns false unless the walk has already ended.
     */
    boolean canContinue() {
        return true;
    }

    boolean isDone() {
        return false;
    }

    void onError(TextEncoding encoding) {
        throw new InvalidOperationException();
    }

    /**
     * Each pass handles the current entry by its state. Example with root R and children A and B
     * that have no children and are not containers: R begins and pushes A at index 0; A becomes
     * EndPending, ends, and descend pops to R and pushes B at index 1; B ends and descend pops to
     * R, whose count is now 2 and which has no sibling, so R becomes EndPending; R ends, the stack
     * is empty and true is returned.
     */
    public boolean process() {
        while (this.canContinue() && this.getCurrentEntry().state != OutputState.Ended) {
            switch (this.getCurrentEntry().state) {
                case OutputState.NotStarted:
                    // A false begin result sends the node to descend without its end hook,
                    // restoring the parent and moving to the next sibling. At the root there is
                    // nothing to pop, so a root without a sibling becomes EndPending and its end
                    // hook still runs.
                    if (this.checkAction())
                        this.beginChild();
                    else
                        this.descend();
                    break;

                case OutputState.Started:
                    // In the walk here, this state is the current one only for a container without
                    // children, set in beginChild. A parent with children is Started only while
                    // saved on the stack, and descend sets it to EndPending after its last child.
                    // canEnd is polled again on every pass until it returns true.
                    if (this.checkCondition())
                        this.currentEntry.state = OutputState.EndPending;
                    break;

                // After the end hook the entry is Ended. Below the root, descend replaces it with
                // the next sibling or the parent, so only the root's Ended state stops the loop.
                default:
                    this.dispatchAction();
                    this.currentEntry.state = OutputState.Ended;
                    if (this.stackDepth != 0)
                        this.descend();
                    break;
            }
        }

        return this.getCurrentEntry().state == OutputState.Ended;
    }

    /**
     * Must run before process. It records the source that push and pop flag nodes in, and resets
     * the walk to a copy of the buffer's root, which also becomes the restart node.
     */
    void start(TraceBuffer source, int level, String name) {
        this.level = level;
        this.name = name;
        this.source = source;
        this.reset(this.source.root().copy());
    }

    /**
     * Points the walk at node as a fresh NotStarted entry, empties the stack by zeroing
     * stackDepth, and stores the same node for restart.
     */
    final void reset(Node2 node) {
        this.stackDepth = 0;
        node.copyTo(this.currentEntry.node);
        this.currentEntry.state = OutputState.NotStarted;
        node.copyTo(this.pendingNode);
    }

    // Called while a node's children are in progress; true lets the node end.
    protected boolean canEnd(Node2 node, int index) {
        return true;
    }

    // End hooks, called when a node of the type code in the name is left.
    protected void endType6(Node2 node, int index) {
    }

    protected void endType3(Node2 node, int index) {
    }

    protected void endType4(Node2 node, int index) {
    }

    protected void endType26(Node2 node, int index) {
    }

    protected void endType2(Node2 node, int index) {
    }

    protected void endType19(Node2 node, int index) {
    }

    protected void endType18(Node2 node, int index) {
    }

    protected void endType15(Node2 node, int index) {
    }

    protected void endType16(Node2 node, int index) {
    }

    protected void endType24(Node2 node, int index) {
    }

    protected void endType28(Node2 node, int index) {
    }

    protected void endType1(Node2 node, int index) {
    }

    protected void endType27(Node2 node, int index) {
    }

    protected void endType7(Node2 node, int index) {
    }

    protected void endType8(Node2 node, int index) {
    }

    protected void endType14(Node2 node, int index) {
    }

    protected void endType9(Node2 node, int index) {
    }

    protected void endType13(Node2 node, int index) {
    }

    protected void endType30(Node2 node, int index) {
    }

    protected void endType32(Node2 node, int index) {
    }

    /**
     * Starts the walk over from the node given to the last reset or start.
     */
    protected void restart() {
        this.reset(this.pendingNode.copy());
    }

    // Begin hooks, called when a node of the type code in the name is entered;
    // a true result visits the node's children.
    protected boolean beginType6(Node2 node, int index) {
        return true;
    }

    protected boolean beginType3(Node2 node, int index) {
        return true;
    }

    /**
     * Type 4 is the only type whose default begin hook returns false. Below the root, its children
     * and its end hook are therefore skipped unless a subclass overrides this.
     */
    protected boolean beginType4(Node2 node, int index) {
        return false;
    }

    protected void beginType23(Node2 node, int index) {
    }

    protected void beginType25(Node2 node, int index) {
    }

    protected void beginType22(Node2 node, int index) {
    }

    protected void beginType20(Node2 node, int index) {
    }

    protected void beginType10(Node2 node, int index) {
    }

    protected boolean beginType26(Node2 node, int index) {
        return true;
    }

    protected boolean beginType2(Node2 node, int index) {
        return true;
    }

    protected boolean beginType19(Node2 node, int index) {
        return true;
    }

    protected boolean beginType18(Node2 node, int index) {
        return true;
    }

    protected boolean beginType15(Node2 node, int index) {
        return true;
    }

    protected boolean beginType16(Node2 node, int index) {
        return true;
    }

    protected boolean beginType24(Node2 node, int index) {
        return true;
    }

    protected boolean beginType28(Node2 node, int index) {
        return true;
    }

    protected boolean beginType1(Node2 node, int index) {
        return true;
    }

    protected boolean beginType27(Node2 node, int index) {
        return true;
    }

    protected boolean beginType7(Node2 node, int index) {
        return true;
    }

    protected boolean beginType8(Node2 node, int index) {
        return true;
    }

    protected boolean beginType14(Node2 node, int index) {
        return true;
    }

    protected boolean beginType9(Node2 node, int index) {
        return true;
    }

    protected boolean beginType13(Node2 node, int index) {
        return true;
    }

    protected boolean beginType30(Node2 node, int index) {
        return true;
    }

    protected boolean beginType32(Node2 node, int index) {
        return true;
    }

    /**
     * Polled from process while the current entry is Started.
     */
    private boolean checkCondition() {
        return this.canEnd(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
    }

    /**
     * Runs the end hook matching the current node's type code; codes with no case do nothing.
     */
    private void dispatchAction() {
        switch (this.getCurrentEntry().node.getType()) {
            case 1:
                this.endType1(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 2:
                this.endType2(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 3:
                this.endType3(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 4:
                this.endType4(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 6:
                this.endType6(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 7:
                this.endType7(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 8:
                this.endType8(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 9:
                this.endType9(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 13:
                this.endType13(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 14:
                this.endType14(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 15:
                this.endType15(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 16:
                this.endType16(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 18:
                this.endType18(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 19:
                this.endType19(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 24:
                this.endType24(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 26:
                this.endType26(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 27:
                this.endType27(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 28:
                this.endType28(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 30:
                this.endType30(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;

            case 32:
                this.endType32(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                break;
        }
    }

    /**
     * Leaves the current node: clears its flag value 2 in the source node table and restores the
     * saved parent over the current entry. With an empty stack it does nothing. The root is never
     * flagged either, since only push sets the flag.
     */
    private void pop() {
        if (this.stackDepth != 0) {
            // clear the pending flag (bit 2)
            this.source.nodes[this.getCurrentEntry().node.getIndex()].flags &= 0xfd;
            this.stack[--this.stackDepth].CloneTo(this.currentEntry);
        }
    }

    /**
     * Moves on from the current node. It reads the next sibling before pop replaces the current
     * entry, then counts the finished child on the parent. A non-empty sibling is pushed with the
     * new count as its index; otherwise the parent has no children left and becomes EndPending.
     */
    private void descend() {
        Node2 node = this.getCurrentEntry().node.getNextSibling().copy();
        this.pop();
        this.currentEntry.count++;
        if (!node.isEmpty())
            this.push(node.copy());
        else
            this.currentEntry.state = OutputState.EndPending;
    }

    /**
     * Enters node as a child of the current entry. The current entry is first saved into the next
     * stack slot and then reused for the child. Its index is the parent's count, read before count
     * is reset, so the first child gets 0 and the second gets 1. On growth, the 33rd push finds
     * all 32 slots full, allocates 64 and copies the 32 saved entries.
     */
    private void push(Node2 node) {
        if (this.stack == null)
            this.stack = (OutputStackEntry[]) Array.unboxing(Array.createInstance(ObjectConverter.toType(OutputStackEntry.class),
                    32));
        else if (this.stackDepth == this.stack.length) {
            OutputStackEntry[] newStack = (OutputStackEntry[]) Array.unboxing(Array.createInstance(
                    ObjectConverter.toType(OutputStackEntry.class), this.stack.length * 2));
            Array.copy(Array.boxing(this.stack), 0, Array.boxing(newStack), 0, this.stackDepth);
            this.stack = newStack;
        }

        this.getCurrentEntry().CloneTo(this.stack[this.stackDepth++]);
        node.copyTo(this.currentEntry.node);
        this.currentEntry.state = OutputState.NotStarted;
        this.currentEntry.index = this.getCurrentEntry().count;
        this.currentEntry.count = 0;
        // set the pending flag (bit 2)
        this.source.nodes[node.getIndex()].flags |= 2;
    }

    /**
     * Called after a true begin result. A first child is pushed with the parent marked Started.
     * Without children, a container waits in Started on canEnd, and any other node goes straight
     * to EndPending.
     */
    private void beginChild() {
        Node2 node = this.getCurrentEntry().node.getFirstChild().copy();

        if (!node.isEmpty()) {
            this.currentEntry.state = OutputState.Started;
            this.push(node.copy());
        } else if (this.getCurrentEntry().node.isContainer())
            this.currentEntry.state = OutputState.Started;
        else
            this.currentEntry.state = OutputState.EndPending;
    }

    /**
     * Runs the begin hook for the current node's type code and returns whether to enter its
     * children. Codes with no case here, such as 5, return true, so their children are walked
     * although no hook runs for the node.
     */
    private boolean checkAction() {
        switch (this.getCurrentEntry().node.getType()) {
            case 1:
                return this.beginType1(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 2:
                return this.beginType2(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 3:
                return this.beginType3(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 4:
                return this.beginType4(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 6:
                return this.beginType6(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 7:
                return this.beginType7(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 8:
                return this.beginType8(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 9:
                return this.beginType9(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 10:
                this.beginType10(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                return false;

            case 13:
                return this.beginType13(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 14:
                return this.beginType14(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 15:
                return this.beginType15(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 16:
                return this.beginType16(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 18:
                return this.beginType18(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 19:
                return this.beginType19(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 20:
                this.beginType20(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                return false;

            case 22:
                this.beginType22(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                return false;

            case 23:
                this.beginType23(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                return false;

            case 24:
                return this.beginType24(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 25:
                this.beginType25(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
                return false;

            case 26:
                return this.beginType26(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 27:
                return this.beginType27(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 28:
                return this.beginType28(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 30:
                return this.beginType30(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);

            case 32:
                return this.beginType32(this.getCurrentEntry().node.copy(), this.getCurrentEntry().index);
        }

        return true;
    }
}
