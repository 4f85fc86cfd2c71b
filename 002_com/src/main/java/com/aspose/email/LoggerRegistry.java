/*
 * A dictionary of Logger instances keyed by name, with only a hasLogger check added that delegates
 * to containsKey.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/// <summary>
/// Loggers keyed by name.
/// </summary>

final class LoggerRegistry extends Dictionary<String, Logger> {
    public LoggerRegistry() {
    }

    public final boolean hasLogger(String str) {
        return super.containsKey(str);
    }
}
