/*
 * Defines six fixed severity levels, Trace through Fatal, each with a label and an ordinal from 0
 * to 5. The comparison helpers and compareTo look only at the ordinals, so the order comes from
 * the numbers passed to the private constructor. A static block runs after the constants are built
 * and collects them in ascending order to set the Lowest and Highest bounds.
 */
package com.aspose.email;

/**
 * LogLevel defines logging levels for messages.
 */
public class LogLevel {
	private static final LogLevel[] levels;
	static final LogLevel Lowest;
        static final LogLevel Highest;
        private final String label;
        private final int ordinal;

        /**
         * Least detailed severity level usually used for tracing.
         */
        public static final LogLevel Trace = new LogLevel(StringDecoder.decode(new byte[]{}), 0);

        /**
         * Default logging level. Used for debugging.
         */
        public static final LogLevel Debug = new LogLevel(StringDecoder.decode(new byte[]{}), 1);

        /**
         * Informational severity level.
         */
        public static final LogLevel Information = new LogLevel(StringDecoder.decode(new byte[]{}), 2);

        /**
         * Warning severity level.
         */
        public static final LogLevel Warning = new LogLevel(StringDecoder.decode(new byte[]{}), 3);

        /**
         * Error severity level.
         */
        public static final LogLevel Error = new LogLevel(StringDecoder.decode(new byte[]{}), 4);

        /**
         * Most critical severity level.
         */
        public static final LogLevel Fatal = new LogLevel(StringDecoder.decode(new byte[]{}), 5);

        /**
         * Private, so no other class can create levels; the six constants below are the only
         * values callers can use.
         */
        private LogLevel(String name, int ordinal) {
            label = name;
            this.ordinal = ordinal;
        }

        final int getOrdinal() {
            return ordinal;
        }

        /**
         * Like the other op_ helpers, this reads both arguments, so a null level throws
         * NullPointerException.
         */
        public static boolean op_LessThanOrEqual(LogLevel l1, LogLevel l2) {
            return l1.getOrdinal() <= l2.getOrdinal();
        }

        public static boolean op_GreaterThanOrEqual(LogLevel l1, LogLevel l2) {
            return l1.getOrdinal() >= l2.getOrdinal();
        }

        public static boolean op_LessThan(LogLevel l1, LogLevel l2) {
            return l1.getOrdinal() < l2.getOrdinal();
        }

        public static boolean op_GreaterThan(LogLevel l1, LogLevel l2) {
            return l1.getOrdinal() > l2.getOrdinal();
        }

        /**
         * Returns the name of this level.
         */
        @Override
        public String toString() {
            return label;
        }
        
        //perform comparison with another log level
        public final int compareTo(Object obj) {
            // An argument that is not a LogLevel throws ClassCastException here.
            LogLevel level = (LogLevel) obj;
            // Ordinals stay within 0 to 5, so the difference cannot overflow. For example, Warning
            // compared with Debug gives 3 - 1 = 2, and a positive result means this level is more
            // severe.
            return getOrdinal() - level.getOrdinal();
        }
        
	static {
		// Java runs static initializers in textual order, so this block must stay below the six
		// constant declarations; if it came earlier, the array would hold nulls.
		levels = new LogLevel[] {
                    Trace, 
                    Debug, 
                    Information, 
                    Warning, 
                    Error, 
                    Fatal 
                };

		// Index 0 is Trace and the last index is Fatal because the array lists the levels in
		// ascending ordinal order.
		Lowest = levels[0];
                Highest = levels[levels.length - 1];
	}
}
