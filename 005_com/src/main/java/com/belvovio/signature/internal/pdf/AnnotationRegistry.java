/*
 * Collects annotation processors and named destinations. processAll hands every processor the
 * shared destination map, so a destination is only visible to processors if it is registered
 * before processAll runs.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

final class AnnotationRegistry {
    private ArrayList processors;
    private Options destinations;

    AnnotationRegistry() {
        this.processors = new ArrayList();
        this.destinations = new Options(false);
    }

    final void addProcessor(final Processor processor) {
        CmapUtils.addToList(this.processors, processor);
    }

    final void addDestination(final String name, final PdfDestination destination) {
        // The first destination added under a name is kept; any later one with the same name is
        // ignored.
        if (!this.destinations.containsKey(name)) {
            this.destinations.set(name, destination);
        }
    }

    final void processAll(final Executor executor) throws Exception {
        for (int i = 0; i < this.processors.size(); i++) {
            ((Processor) this.processors.get(i)).process(executor, this.destinations);
        }
    }
}
