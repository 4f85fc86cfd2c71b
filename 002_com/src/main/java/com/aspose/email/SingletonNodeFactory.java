/*
 * Hands out property loaders from one shared factory instance. Plain reads get a
 * PlainPropertyLoader, while raw and number reads both get a BinaryPropertyLoader.
 */
package com.aspose.email;

class SingletonNodeFactory extends MapiPropertyParser {
    /**
     * The constructor is private, so getInstance3 returns the only instance.
     */
    private SingletonNodeFactory() {
    }

    public static SingletonNodeFactory getInstance3() {
        return SingletonNodeFactory.instance;
    }

    private static final SingletonNodeFactory instance = new SingletonNodeFactory();

    @Override
    public MapiPropertyWriter createPlainReader() {
        // Each call makes a new loader, and the singleton itself holds no loader state.
        return new PlainPropertyLoader();
    }

    @Override
    public MapiPropertyWriter createRawReader() {
        return new BinaryPropertyLoader();

    }

    @Override
    public MapiPropertyWriter createNumberReader() {
        return new BinaryPropertyLoader();
    }
}
