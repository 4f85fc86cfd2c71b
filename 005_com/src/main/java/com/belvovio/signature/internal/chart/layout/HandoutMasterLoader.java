package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.DocumentContainerRecord;

/**
 * Loads serialized handout master slide content into a target master slide model.
 */
class HandoutMasterLoader {

    /**
     * Populate a handout master slide from a serialized slide.
     *
     * @param slide serialized source slide.
     */
    public static void loadHandoutMaster(Slide slide) {
        // The cast happens first. A null result throws before any content is loaded.
        OleObject targetHandout = (OleObject) slide.getContent();
        if (targetHandout == null) {
            throw new NullReferenceException("Can't create target DOM MasterHandoutSlide!");
        }

        // The container is captured before loading, so it is the same record the slide held on
        // entry.
        DocumentContainerRecord documentContainer = (DocumentContainerRecord) slide.getSlideContainer();

        // Content must be loaded before finishing, since finishing completes an already populated
        // master.
        SlideLoader.loadSlideContent(slide);
        HandoutMasterLoader.finishHandoutMaster(targetHandout, documentContainer);
    }

    /**
     * Finalize a loaded handout master slide.
     *
     * @param master loaded master slide.
     * @param documentContainer serialized source document container.
     */
    static void finishHandoutMaster(OleObject master, DocumentContainerRecord documentContainer) {
        master.finishLoading();
    }

    /**
     * Load the shapes of a wrapped handout master slide.
     *
     * @param wrapper wrapped master slide, or {@code null} when absent.
     */
    static void loadHandoutShapes(SlideWrapper wrapper) {
        // An absent wrapper is a no-op rather than an error.
        if (wrapper == null) {
            return;
        }

        SlideLoader.loadSlideShapes(wrapper);
    }
}
