/*
 * Tags log messages with a per-thread request id and forwards them to a java.util.logging Logger.
 * initRequest must run first on a thread: it stores a fresh random id in a ThreadLocal.
 * updateRequestId then extends that id with client details. Every log call on any instance reads
 * the same ThreadLocal, so all loggers used on that thread share the prefix. The many level
 * methods are aliases that all end in log(Level, String, Throwable).
 */
package de.pelvodor.pronext.secureframework.common.log;

import static java.util.logging.Level.FINE;
import static java.util.logging.Level.FINER;
import static java.util.logging.Level.INFO;
import static java.util.logging.Level.SEVERE;
import static java.util.logging.Level.WARNING;

import java.util.Random;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.util.encoders.Hex;

public class SecureFrameworkLogger {
    /**
     * Shared by all logger instances but holds a separate value per thread, so concurrent requests
     * keep their own ids.
     */
    private static final ThreadLocal<RequestInfo> REQUEST_INFO = new ThreadLocal<>();
    private static final Random RNG = new Random();

    /**
     * Eight random bytes become a 16-character hex id, replacing any info already bound to this
     * thread.
     */
    public static void initRequest() {
        byte[] idBytes = new byte[8];
        RNG.nextBytes(idBytes);
        REQUEST_INFO.set(new RequestInfo(Hex.toHexString(idBytes)));
    }

    /**
     * Needs initRequest on the same thread first, otherwise get() returns null and this throws
     * NullPointerException. Calling it again appends a second time, because it builds on the
     * current id.
     */
    public static void updateRequestId(String clientId, String clientSubId) {
        final String subId = clientSubId == null ? "" : "#" + clientSubId;
        final RequestInfo requestInfo = REQUEST_INFO.get();
        requestInfo.setClientId(clientId);
        requestInfo.setClientSubId(clientSubId);
        // For id "00ff00ff00ff00ff", client "abc" and sub id "x" this gives
        // "00ff00ff00ff00ff|abc#x". A null sub id leaves out the "#" part.
        requestInfo.setRequestId(String.format("%s|%s%s", requestInfo.getRequestId(), clientId, subId));
    }

    public static String currentId() {
        final RequestInfo requestInfo = REQUEST_INFO.get();
        return requestInfo == null ? null : requestInfo.getRequestId();
    }

    /**
     * Unlike currentId, this throws NullPointerException if initRequest has not run on this
     * thread.
     */
    public static String currentClientId() {
        return REQUEST_INFO.get().getClientId();
    }

    private final Logger log;

    public SecureFrameworkLogger(Logger log) {
        this.log = log;
    }

    public static SecureFrameworkLogger create(Class<?> type) {
        return new SecureFrameworkLogger(Logger.getLogger(type.getName()));
    }

    public Logger getLog() {
        return this.log;
    }

    /**
     * error, warn, debug and trace are aliases for severe, warning, fine and finer.
     */
    public void error(String message) {
        severe(message);
    }

    public void error(Supplier<String> messageSupplier) {
        severe(messageSupplier);
    }

    public void error(String message, Throwable t) {
        severe(message, t);
    }

    public void severe(String message) {
        log(SEVERE, message);
    }

    public void severe(Supplier<String> messageSupplier) {
        log(SEVERE, messageSupplier);
    }

    public void severe(String message, Throwable t) {
        log(SEVERE, message, t);
    }

    public void severe(Supplier<String> messageSupplier, Throwable t) {
        log(SEVERE, messageSupplier, t);
    }

    public void warn(String message) {
        warning(message);
    }

    public void warning(String message) {
        log(WARNING, message);
    }

    public void warning(Supplier<String> messageSupplier) {
        log(WARNING, messageSupplier);
    }

    public void info(String message) {
        log(INFO, message);
    }

    public void info(Supplier<String> messageSupplier) {
        log(INFO, messageSupplier);
    }

    public void debug(String message) {
        fine(message);
    }

    public void debug(Supplier<String> messageSupplier) {
        fine(messageSupplier);
    }

    public void debug(String message, Throwable throwable) {
        fine(message, throwable);
    }

    public void fine(String message) {
        log(FINE, message);
    }

    public void fine(Supplier<String> messageSupplier) {
        log(FINE, messageSupplier);
    }

    public void fine(String message, Throwable throwable) {
        log(FINE, message, throwable);
    }

    public void fine(Supplier<String> messageSupplier, Throwable throwable) {
        log(FINE, messageSupplier, throwable);
    }

    public void trace(String message) {
        finer(message);
    }

    public void trace(Supplier<String> messageSupplier) {
        finer(messageSupplier);
    }

    public void finer(String message) {
        log(FINER, message);
    }

    public void finer(Supplier<String> messageSupplier) {
        log(FINER, messageSupplier);
    }

    /**
     * A null throwable makes the underlying Logger record the message with no stack trace.
     */
    public void log(Level level, String message) {
        log(level, message, null);
    }

    public void log(Level level, Supplier<String> messageSupplier) {
        log(level, messageSupplier, null);
    }

    /**
     * When no request info is bound, or its id is null, the message is passed on unchanged.
     * Otherwise "00ff00ff00ff00ff" and "done" become "00ff00ff00ff00ff | done".
     */
    public void log(Level level, String message, Throwable t) {
        final RequestInfo requestInfo = REQUEST_INFO.get();
        final String requestId = null == requestInfo ? null : requestInfo.getRequestId();
        if (null != requestId) {
            message = String.format("%s | %s", requestId, message);
        }
        this.log.log(level, message, t);
    }

    public void log(Level level, Supplier<String> supplier, Throwable t) {
        // The supplier runs only when the level is enabled, so building a costly message is
        // skipped when it would be dropped.
        if (this.log.isLoggable(level)) {
            log(level, supplier.get(), t);
        }
    }

    public boolean isLoggable(Level level) {
        return this.log.isLoggable(level);
    }

}
