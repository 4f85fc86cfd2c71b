/*
 * Keeps three static settings that initialize() assigns when the class loads; only counter is
 * exposed, through getCounter.
 */
package com.aspose.email;

class Config {
    private static int defaultChar;
    private static boolean enabled;
    private static int counter;

    static {
        initialize();
    }

    static void initialize() {
        defaultChar = 48;
        enabled = true;
        counter = 0;
    }

    static int getCounter() {
        return counter;
    }
}
