package de.pelvodor.pronext.secureframework.operations.common;

import java.util.logging.LogManager;

/**
 * The log manager of the operations program, set by {@link OperationsLogger} before logging
 * starts.
 */
public class OperationsLogManager extends LogManager {
}
