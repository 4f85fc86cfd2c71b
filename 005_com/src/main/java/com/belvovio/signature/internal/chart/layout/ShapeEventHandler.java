/*
 * Paired attach and detach hooks for a Presentation, a Slide2 or a Shape3, each given a
 * SlideContext2 first. Which overload runs depends on the static type of the second argument.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeEventHandler {
    void attachHyperlink(SlideContext2 context, Presentation presentation);

    void detachHyperlink(SlideContext2 context, Presentation presentation);

    void attachHyperlink(SlideContext2 context, Slide2 slide);

    void detachHyperlink(SlideContext2 context, Slide2 slide);

    void attachHyperlink(SlideContext2 context, Shape3 shape);

    void detachHyperlink(SlideContext2 context, Shape3 shape);
}
