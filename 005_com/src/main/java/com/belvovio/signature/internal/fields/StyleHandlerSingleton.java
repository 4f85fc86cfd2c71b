/*
 * Writes run properties only when the element tracker reports upper case, and sends format changes
 * to ShapeUtils.write. A single instance is shared.
 */
package com.belvovio.signature.internal.fields;

final class StyleHandlerSingleton extends RunPropertiesWriter {
    private StyleHandlerSingleton() {
    }

    static StyleHandlerSingleton getInstance() {
        // Created on the first call; later calls return the same instance.
        if (instance == null)
            instance = new StyleHandlerSingleton();

        return instance;
    }

    @Override
    protected final boolean shouldWriteRunProperties(ElementContext elementTracker) {
        return elementTracker.isUpperCase();
    }

    @Override
    protected final void writeFormatChange(StyleTarget formatTarget, OoxmlWriter writer) {
        ShapeUtils.write(formatTarget, writer);
    }

    private static StyleHandlerSingleton instance;
}
