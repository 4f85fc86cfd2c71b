/*
 * Renders a paragraph container's inline spans through a RunVisitor, between visitImage and
 * leaveImage. It gathers the spans the container owns: in sibling order when the visitor reports
 * finished, otherwise in inline order, reversed for splittable containers. Each span then goes to
 * a run or layout class chosen by field state, content-control marker and span type. Spans
 * belonging to a field are marked while the field's first span renders and skipped when reached.
 * En-space spans that follow a check-box span are buffered and flushed as a group.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Collections;

final class ParagraphLayout extends LayoutElement3 {
    /**
     * The low 32 bits hold the X offset and the high 32 bits the Y offset, both in thousandths and
     * subtracted in getX and getY.
     */
    private long packedOffset = 0;
    /**
     * Set by a CheckBoxSpan of span type 0 and cleared only by flushPendingSpaces; this state and
     * pendingSpaces live on the object, so they carry over from span to span.
     */
    private boolean collectingSpaces;
    private ArrayList pendingSpaces = new ArrayList(5);

    ParagraphLayout(TreeNode node, long packedOffset) {
        super(node);
        this.packedOffset = packedOffset;
    }

    @Override
    final void render(RunVisitor visitor) throws Exception {
        visitor.visitImage(this);

        ContainerBox container = (ContainerBox) this.node;
        ArrayList nodeList = new ArrayList();

        if (visitor.isFinished()) {
            // Gathering stops at the first span whose element is not this container.
            for (ImageBox span = (ImageBox) container.getFirstChild(); span != null; span = (ImageBox) span.next) {
                if (container != (ContainerBox) span.getElement())
                    break;
                Adapters.addItem(nodeList, span);
            }
        } else {
            for (ImageBox span = container.getFirstInline(); span != null; span = span.getNextInline()) {
                if (container != (ContainerBox) span.getElement())
                    break;
                Adapters.addItem(nodeList, span);
            }

            if (container.isSplittable())
                Collections.reverse(nodeList);
        }

        for (int i = 0; i < nodeList.size(); i++) {
            ImageBox span = (ImageBox) nodeList.get(i);

            // Only the last span of type 11799 gets the Integer.MIN_VALUE cached width.
            if (span.getSpanType() == 11799 && i >= nodeList.size() - 1)
                span.setCachedWidth(Integer.MIN_VALUE);

            // The mark is consumed: the span is skipped once and unmarked.
            if (span.isMarked()) {
                span.setMarked(false);
                continue;
            }

            boolean processed = false;

            // A field-code check box renders as a FieldCharRun, and the spans up to the enclosing
            // field item are marked so they are not rendered one by one.
            if (span instanceof CheckBoxSpan && span.getFieldState().isFieldCode()) {
                new FieldCharRun(span).render(visitor);
                markUntil(span, findEnclosingField(span));
                processed = true;
            }

            if (!processed) {
                ContentControlItem control = Adapters.castTo(span, ContentControlItem.class);
                if (control != null) {
                    if (control.getMarkerType() != 2)
                        control.getMarkerType();

                    // When advanceIndex returns true, the wrapped item is handled in place of the
                    // control.
                    ContentControlItem ci = control.advanceIndex() ? (ContentControlItem) control.getWrapped() : control;

                    boolean isFrameField = ci.isRecognized() && ci.getFieldState().isFieldResult();

                    // Marker 2 renders a ShapeRun and, for a field result, a FormControlRun,
                    // marking spans up to the wrapped item's previous sibling; any other marker
                    // renders only a ShapeRun.
                    if (ci.getMarkerType() == 2) {
                        ShapeRun comparison = new ShapeRun(ci);
                        comparison.render(visitor);

                        if (isFrameField) {
                            FormControlRun controlRun = new FormControlRun(ci);
                            controlRun.render(visitor);
                            markUntil(ci, (ImageBox) ci.getWrapped().previous);
                        }
                    } else {
                        ci.getMarkerType();
                        ShapeRun run = new ShapeRun(ci);
                        run.render(visitor);
                    }

                    // Only field results count as handled, so other content controls still fall
                    // through to the span-type dispatch below.
                    processed = isFrameField;
                }

                if (!processed) {
                    boolean processed2 = true;

                    // This first switch only manages en-space collection; processed2 false sends
                    // the span on to normal rendering.
                    switch (span.getSpanType()) {
                        case 0:
                            // A check box starts collection; during collection a SpaceRun with
                            // marker 3 flushes the buffer.
                            if (span instanceof CheckBoxSpan) {
                                this.collectingSpaces = true;
                            } else if (this.collectingSpaces && span instanceof SpaceRun && 3 == span.getMarkerType()) {
                                this.flushPendingSpaces(visitor);
                            } else {
                                processed2 = false;
                            }
                            break;
                        case 9217:
                        case 10754:
                            // These types flush any buffered spaces and are still rendered below.
                            if (this.collectingSpaces) {
                                this.flushPendingSpaces(visitor);
                            }
                            processed2 = false;
                            break;
                        case 12803:
                        case 25604:
                            processed2 = false;
                            break;
                        default:
                            // During collection, a text span beginning with an en space is
                            // buffered instead of rendered; any other text span flushes the buffer
                            // and then renders normally.
                            if (this.collectingSpaces && ElementKinds.isTextKind(span.getSpanType())) {
                                span.getText();
                                // En spaces are collected and emitted together
                                if (span.getText().charAt(0) == '\u2002') {
                                    Adapters.addItem(this.pendingSpaces, span);
                                } else {
                                    this.flushPendingSpaces(visitor);
                                    processed2 = false;
                                }
                            } else {
                                processed2 = false;
                            }
                            break;
                    }

                    if (!processed2) {
                        // A non-code check box with field type 1 is rendered as a RunLayout,
                        // bypassing the type switch.
                        processed2 = span instanceof CheckBoxSpan && !span.getFieldState().isFieldCode() &&
                                ((CheckBoxSpan) span).getFieldType() == 1;
                        if (processed2) {
                            RunLayout layoutRun = new RunLayout(span);
                            layoutRun.render(visitor);
                        }

                        if (!processed2) {
                            switch (span.getSpanType()) {
                                case 0:
                                    if (span instanceof BookmarkProps) {
                                        CheckBoxLayout layoutRun = new CheckBoxLayout(span);
                                        layoutRun.render(visitor);
                                    }
                                    break;
                                case 9217:
                                case 10754:
                                    // Spans with a zero measured width or height produce no
                                    // output.
                                    if (span.getMeasuredWidth() != 0 && span.getMeasuredHeight() != 0) {
                                        WordRun wordRun = new WordRun(span);
                                        wordRun.render(visitor);
                                    }
                                    break;
                                case 9244:
                                case 9245:
                                    new ElementRun(span).render(visitor);
                                    break;
                                case 12803:
                                    new BlockLayout(span).render(visitor);
                                    break;
                                case 25604:
                                    // Only wrap type 0 is rendered here.
                                    if (span.getFormatHolder().getFrameProps().getWrapType() == 0) {
                                        new ShapeLayout(span).render(visitor);
                                    }

                                    break;
                                default:
                                    // ColorProperty2 spans become FieldCodeLayout and other text
                                    // kinds become TabLayout; any remaining type renders nothing.
                                    if (span instanceof ColorProperty2) {
                                        new FieldCodeLayout(span).render(visitor);
                                    } else if (ElementKinds.isTextKind(span.getSpanType())) {
                                        new TabLayout(span).render(visitor);
                                    }

                                    break;
                            }
                        }
                    }
                }
            }
        }

        visitor.leaveImage(this);
    }

    @Override
    final float getX() {
        // For example, node X 15000 with a low offset of 5000 gives (15000 - 5000) / 1000 = 10.0.
        return (float) (node.getX() - (int) packedOffset) / 1000.0f;
    }

    @Override
    final float getY() throws Exception {
        // Adds the container's cached width; node Y 20000, high offset 4000 and cached width 1000
        // give 17000 / 1000 = 17.0.
        return (node.getY() - (int) (packedOffset >> 32) + ((ContainerBox) node).getCachedWidth()) / 1000.0f;
    }

    private static ImageBox findEnclosingField(ImageBox node) {
        // Climbs parents until one whose own parent is a SpaceRun is found and returns that
        // SpaceRun's field item; throws when the chain ends.
        for (ImageBox parent = node; parent != null; parent = parent.getParent()) {
            SpaceRun container = Adapters.castTo(parent.getParent(), SpaceRun.class);
            if (container != null) {
                return container.getFieldItem();
            }
        }

        throw new IllegalStateException("Enclosing field not found.");
    }

    private static void markUntil(ImageBox start, ImageBox end) {
        // A duplicate cursor leaves the owner's list position untouched. Each node reached by
        // moveNext is marked, up to and including end, or until the list ends if end is never
        // reached.
        LinkedCursor en = start.getOwner().getNodeList().duplicate();
        en.moveTo(start);
        while (en.moveNext()) {
            ImageBox inline = (ImageBox) en.getCurrentValid();

            inline.setMarked(true);
            if (inline == end) {
                break;
            }
        }
    }

    // Emits the collected spaces; a group of five is rendered as plain spaces
    private void flushPendingSpaces(RunVisitor visitor) throws Exception {
        int count = this.pendingSpaces.size();
        if (count > 0) {
            // Any other count renders each buffered span as a TabLayout; collection is switched
            // off even when nothing was buffered.
            if (5 == count) {
                for (int i = 0; i < count; i++) {
                    WordRun wordRun = new WordRun((ImageBox) this.pendingSpaces.get(i), " ");
                    wordRun.render(visitor);
                }
            } else {
                for (int i = 0; i < count; i++) {
                    TabLayout tabLayout = new TabLayout((ImageBox) this.pendingSpaces.get(i));
                    tabLayout.render(visitor);
                }
            }

            this.pendingSpaces.clear();
        }

        this.collectingSpaces = false;
    }
}
