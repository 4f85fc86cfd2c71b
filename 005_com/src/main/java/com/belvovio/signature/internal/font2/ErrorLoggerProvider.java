/*
 * Hands out one ErrorLogger per provider, created once and returned on every getLogger call.
 */
package com.belvovio.signature.internal.font2;

class ErrorLoggerProvider implements LoggerProvider {
    private ErrorLogger logger = new ErrorLogger();

    public ErrorLoggerProvider() {
    }

    /**
     * Get instance of logger.
     */
    @Override
    public final Logger2 getLogger() {
        return logger;
    }
}
