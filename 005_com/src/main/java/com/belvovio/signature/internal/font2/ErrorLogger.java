/*
 * Records only the first error per log sink. Each method writes a formatted report only while the
 * sink is still empty.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

/**
 * Logger that records error messages and exceptions in the log sink.
 */
class ErrorLogger implements Logger2 {
    /**
     * The sink is fetched from the shared context on every call, so a replaced context or sink is
     * picked up without recreating the logger.
     */
    private NamedValueSink getLogSink() {
        return Copyable.getInstance().getContext().getLogSink();
    }

    public ErrorLogger() {
    }

    @Override
    public final void logMessage(String message) {
        if (this.getLogSink().isEmpty()) {
            this.getLogSink().append(StringUtils.format("\r\nError has occured: \r\n{0}", message));
        }
    }

    @Override
    public final void logError(String message, RuntimeException error) {
        if (this.getLogSink().isEmpty()) {
            // error must be non-null, because its toString output fills the {1} placeholder after
            // the message.
            this.getLogSink().setValue(StringUtils.format("\r\nError has occured: \r\n{0};\r\nException:\r\n{1}", message, error.toString()));
        }
    }

    @Override
    public final void logException(RuntimeException error) {
        if (this.getLogSink().isEmpty()) {
            this.getLogSink().setValue(StringUtils.format("\r\nError has occured: \r\nException:\r\n{0}", error.toString()));
        }
    }

}
