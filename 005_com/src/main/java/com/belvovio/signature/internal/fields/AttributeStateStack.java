/*
 * Tracks nested scopes of author items as a stack of frames. Each frame holds four separate
 * stacks: notes (TypedAttribute) and tags (TypedValue), each split into a right and a left side by
 * the item's type. register pushes an item onto the top frame, creating a frame if none exists.
 * consume pops from the matching stack of the top frame. applyTo copies the current top of each of
 * the top frame's stacks into a RunProperties2, and pushState and popState open and close a scope,
 * hiding outer entries until the inner frame is popped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ValueStack;

final class AttributeStateStack {

    /**
     * The four stacks are independent. The peek methods return null when their stack is empty,
     * while the pop methods hand straight to ValueStack.pop without that check.
     */
    static final class StateFrame {
        private ValueStack<TypedAttribute> leftNotes = new ValueStack<>();
        private ValueStack<TypedAttribute> rightNotes = new ValueStack<>();
        private ValueStack<TypedValue> leftTags = new ValueStack<>();
        private ValueStack<TypedValue> rightTags = new ValueStack<>();

        private StateFrame() {
        }

        final void pushLeftNote(TypedAttribute attr) {
            leftNotes.push(attr);
        }

        final TypedAttribute popLeftNote() {
            return leftNotes.pop();
        }

        final TypedAttribute peekLeftNote() {
            if (leftNotes.size() == 0) {
                return null;
            }
            return leftNotes.peek();
        }

        final void pushRightNote(TypedAttribute attr) {
            rightNotes.push(attr);
        }

        final TypedAttribute popRightNote() {
            return rightNotes.pop();
        }

        final TypedAttribute peekRightNote() {
            if (rightNotes.size() == 0) {
                return null;
            }
            return rightNotes.peek();
        }

        final void pushLeftTag(TypedValue value) {
            leftTags.push(value);
        }

        final TypedValue popLeftTag() {
            return leftTags.pop();
        }

        final TypedValue peekLeftTag() {
            if (leftTags.size() == 0) {
                return null;
            }
            return leftTags.peek();
        }

        final void pushRightTag(TypedValue value) {
            rightTags.push(value);
        }

        final TypedValue popRightTag() {
            return rightTags.pop();
        }

        final TypedValue peekRightTag() {
            if (rightTags.size() == 0) {
                return null;
            }
            return rightTags.peek();
        }
    }

    private ValueStack<StateFrame> frames = new ValueStack<>();

    /**
     * Reads only the top frame and only the top of each stack. An empty stack sets nothing, so any
     * value already in props under that key is left as it was.
     */
    final void applyTo(RunProperties2 props) {
        if (frames.size() == 0) {
            return;
        }
        StateFrame frame = frames.peek();
        if (frame.peekRightNote() != null) {
            TypedAttribute noteRight = frame.peekRightNote();
            props.setAttr(12, noteRight);
        }
        if (frame.peekLeftNote() != null) {
            TypedAttribute noteLeft = frame.peekLeftNote();
            props.setAttr(14, noteLeft);
        }
        if (frame.peekRightTag() != null) {
            TypedValue tagRight = frame.peekRightTag();
            props.setAttr(13, tagRight);
        }
        if (frame.peekLeftTag() != null) {
            TypedValue tagLeft = frame.peekLeftTag();
            props.setAttr(15, tagLeft);
        }
    }

    final void pushState() {
        frames.push(new StateFrame());
    }

    final void popState() {
        frames.pop();
    }

    /**
     * Tags of type 0 go to the right side and every other tag type to the left; notes of type 1 go
     * right and others left. An item that casts to both TypedValue and TypedAttribute is pushed
     * onto one tag stack and one note stack.
     */
    final void register(AuthorInfo item) {
        if (frames.size() == 0) {
            pushState();
        }
        StateFrame frame = frames.peek();
        TypedValue value = Adapters.castAs(item, TypedValue.class);
        TypedAttribute attribute = Adapters.castAs(item, TypedAttribute.class);
        if (value != null) {
            if (value.getType() == 0) {
                frame.pushRightTag(value);
            } else {
                frame.pushLeftTag(value);
            }
        }
        if (attribute != null) {
            if (attribute.getType() == 1) {
                frame.pushRightNote(attribute);
            } else {
                frame.pushLeftNote(attribute);
            }
        }
    }

    /**
     * Routes by cast and type as register does, but the tag cast is checked first, so an item that
     * is both pops only a tag stack. The result is whatever is on top, not necessarily item: after
     * registering type-0 tags A then B, consume(A) returns B.
     */
    final AuthorInfo consume(AuthorInfo item) {
        int num = frames.size();
        if (frames.size() == 0) {
            return null;
        }
        StateFrame frame = frames.peek();
        TypedValue value = Adapters.castAs(item, TypedValue.class);
        TypedAttribute attribute = Adapters.castAs(item, TypedAttribute.class);
        if (value != null) {
            if (value.getType() == 0) {
                return frame.popRightTag();
            }
            return frame.popLeftTag();
        } else if (attribute == null) {
            return null;
        } else {
            if (attribute.getType() == 1) {
                return frame.popRightNote();
            }
            return frame.popLeftNote();
        }
    }

}
