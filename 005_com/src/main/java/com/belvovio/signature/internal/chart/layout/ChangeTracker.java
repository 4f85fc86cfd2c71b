/*
 * Tracks shapes of a container that carry an arrowhead. It resolves them by index or type, and
 * relays change events between their text shapes and two listener lists. subscribeAll or subscribe
 * hooks startForwarder into a text shape's level-style listeners and adds endForwarder to
 * endListeners, pointing currentSink at that shape's change counter. raiseStart fires the start
 * list, and raiseEnd fires the end list and then the start list. An end event reaching
 * endForwarder touches currentSink.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.internal.util.ListenerList;

import java.util.Iterator;

class ChangeTracker implements IChartElement
{
    /**
     * Container whose items every lookup and index scan reads; it is also reported as this
     * tracker's parent.
     */
    private ArrayUtil owner;

    ChangeTracker(ArrayUtil owner)
    {
        this.owner = owner;
    }

    final BaseShape resolveByIndex(ArrowheadInfo arrowhead)
    {
        return owner.getItemAt(arrowhead.getIndex());
    }

    final BaseShape resolveByType(ArrowheadInfo arrowhead)
    {
        return owner.getItemByType(arrowhead.getType());
    }

    final BaseShape resolveByTypeCode(ArrowStyle arrowStyle, ArrowheadInfo arrowhead)
    {
        byte t = arrowStyle.getType();
        // Folds the style type codes onto the two base types 0 and 1
        switch (t)
        {
            case 0:
            case 2:
                t = 0;
                break;
            case 1:
            case 3:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
                t = 1;
                break;
            // Any other code, for example 5, is passed through unchanged, so the lookup is not
            // limited to types 0 and 1.
            default:
                break;
        }
        return owner.getItemByType(t);
    }

    /**
     * Assigned from inside startListeners' initializer; because this field has no initializer of
     * its own and is declared first, that assignment is not overwritten.
     */
    private ChangeEvent.ChangeHandler startHandler;

    final ListenerList<ChangeEvent.ChangeHandler> startListeners =
            new ListenerList<ChangeEvent.ChangeHandler>()
            {
                {
                    // Runs while startListeners is constructed, so startHandler dispatches to the
                    // items of that same list.
                    ChangeTracker.this.startHandler = new ChangeEvent.ChangeHandler() {
                        @Override
						public void handle(ChangeEvent args) {
							for ( ChangeEvent.ChangeHandler current : items )
								current.handle(args);
								
						}
                    };
                }
            };

    /**
     * Wired the same way as startHandler, dispatching to the items of endListeners.
     */
    private ChangeEvent.ChangeHandler endHandler;

    final ListenerList<ChangeEvent.ChangeHandler> endListeners =
            new ListenerList<ChangeEvent.ChangeHandler>()
            {
                {
                    ChangeTracker.this.endHandler = new ChangeEvent.ChangeHandler() {
                        @Override
						public void handle(ChangeEvent args) {
							for ( ChangeEvent.ChangeHandler current : items )
								current.handle(args);
								
						}
                    };
                }
            };

    /**
     * Scans the given container rather than owner. Only items with an arrowhead that are
     * AutofitShapes holding a non-null inner shape get hooked.
     */
    final void subscribeAll(ArrayUtil container)
    {
        Iterator iterator = container.getItems().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                BaseShape shape = (BaseShape) iterator.next();
                if (shape.getArrowhead() == null)
                    continue;

                AutofitShape autofit = com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.asType(shape,
                        AutofitShape.class);
                if (autofit == null || autofit.getShape() == null)
                    continue;

                TextShape textShape = (TextShape) autofit.getShape();
                ((TextLevelStyles) textShape.getFormat().getLevelStyles()).levelListeners.add(startForwarder);
                // Overwritten for each matching shape, so after the loop it holds the counter of
                // the last one hooked.
                this.currentSink = textShape.textFrame.getChangeCounter();
                // One add happens per matching shape, so endForwarder is in endListeners whenever
                // currentSink has been set.
                endListeners.add(endForwarder);
            }
        }
        finally
        {
            // Disposes the enumerator even when a cast or handler add throws.
            if (com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.isInstanceOf(iterator,
                    com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable.class))
            {
                ((com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Does nothing for shapes without an arrowhead or whose container is tracked by a different
     * ChangeTracker.
     */
    final void unsubscribe(Shape3 shape)
    {
        if (shape.getArrowhead() == null || ((ArrayUtil) shape.getContainer()).changeTracker != this)
            return;

        if (com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.isType(shape, AutofitShape.class))
        {
            TextShape textShape = (TextShape) ((AutofitShape) shape).getShape();
            if (textShape != null)
            {
                ((TextLevelStyles) textShape.getFormat().getLevelStyles()).levelListeners.remove(startForwarder);

                // currentSink is left pointing at whatever counter was last assigned.
                endListeners.remove(endForwarder);
            }
        }
    }

    /**
     * Single-shape counterpart of subscribeAll, with the extra check that the shape's container
     * uses this tracker.
     */
    final void subscribe(Shape3 shape)
    {
        if (shape.getArrowhead() == null || ((ArrayUtil) shape.getContainer()).changeTracker != this)
            return;

        AutofitShape autofit = com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.asType(shape, AutofitShape.class);
        if (autofit != null)
        {
            TextShape textShape = (TextShape) autofit.getShape();
            if (textShape != null)
            {
                ((TextLevelStyles) textShape.getFormat().getLevelStyles()).levelListeners.add(startForwarder);

                this.currentSink = textShape.textFrame.getChangeCounter();
                endListeners.add(endForwarder);
            }
        }
    }

    /**
     * Re-raises level-style changes from hooked text shapes into this tracker's start listeners.
     */
    private final ChangeEvent.ChangeHandler startForwarder = new ChangeEvent.ChangeHandler()
    {
        @Override
        public void handle(ChangeEvent args)
        {
            raiseStart(args);
        }
    };

    private final ChangeEvent.ChangeHandler endForwarder = new ChangeEvent.ChangeHandler()
    {
        @Override
        public void handle(ChangeEvent args)
        {
            // currentSink is non-null here because endForwarder is only added to endListeners
            // right after currentSink is assigned.
            currentSink.touch(args);
        }
    };

    private Paragraph.Counter currentSink;

    /**
     * A no-op when no start listeners are registered.
     */
    final void raiseStart(ChangeEvent args)
    {
        if (startHandler != null && !startListeners.isEmpty())
        {
            startHandler.handle(args);
        }
    }

    /**
     * Notifies end listeners first and then start listeners with the same args.
     */
    final void raiseEnd(ChangeEvent args)
    {
        if (endHandler != null && !endListeners.isEmpty())
        {
            endHandler.handle(args);
        }

        if (startHandler != null && !startListeners.isEmpty())
        {
            startHandler.handle(args);
        }
    }

    /**
     * Gives one entry per owner item that has an arrowhead, in enumeration order; the list is
     * empty if no item has one.
     */
    final com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<Long> collectIndices()
    {
        com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<Long> indices = new com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<Long>();

        Iterator iterator = owner.getItems().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                BaseShape shape = (BaseShape) iterator.next();
                if (shape.getArrowhead() != null)
                {
                    indices.addItem(shape.getArrowhead().getIndex());
                }
            }
        }
        finally
        {
            if (com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.isInstanceOf(iterator,
                    com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable.class))
            {
                ((com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable) iterator).dispose();
            }
        }

        return indices;
    }

    @Override
    public final IChartElement getParent()
    {
        return owner;
    }
}
