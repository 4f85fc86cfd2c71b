package com.aspose.email;

import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
* LoggerManager manages a collection of {@link com.aspose.email.Logger Logger} objects.
* Each new logger is registered in the manager under a unique name.
*/
public class LoggerManager {

        private static final LoggerRegistry loggers;
        private static final Object lock;

        static {
                loggers = new LoggerRegistry();
                lock = new Object();
        }

        /**
        * Gets the logger registered by the <see cref="LoggerManager"/>.
        * @param name The logger's name to locate.
        * @return The requested logger.
        */
        public static Logger getLogger(String name) {
                return loggers.get_Item(name);
        }

        /**
        * Registers a logger in the <see cref="LoggerManager"/>.
        * If a logger with the same name already exists, it will not be added.
        * @param name The logger name.
        * @param logger The logger object.
        */
        public static void addLogger(String name, Logger logger) {
            if (name == null) {
                throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
            }
            if (name.length() == 0) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}));
            }
            if (logger == null) {
                throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
            }
            synchronized (lock) {
                if (!loggers.hasLogger(name))
                    loggers.addItem(name, logger);
            }
        }

        /**
        * Deletes an existing logger from the <see cref="LoggerManager"/>, if it exists.
        * @param name The name of a logger to remove.
        */
        public static void removeLogger(String name) {
            if (name == null) {
                throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
            }
            if (name.length() == 0) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}));
            }
            synchronized (lock) {
                if (loggers.hasLogger(name))
                    loggers.removeItemByKey(name);
            }
        }

        /**
        * Checks whether a logger with a specified name exists.
        * @param name A name of a logger to locate.
        * @return True if a logger exists; otherwise, false.
        */
        public static boolean containsLogger(String name) {
                return loggers.hasLogger(name);
        }

        /**
        * Creates a new <see cref="Logger"/> object.
        * The logger is configured to use the specified appender.
        * If a logger with the same name already exists, it will be replaced.
        * @param name The logger name.
        * @param appender A single appender used for this logger.
        * @return A new <see cref="Logger"/> object. 
        */
        public static Logger createLogger(String name, Appender appender) {
                return createLogger(name, LogLevel.Debug, appender);
        }

        /**
        * Creates a new <see cref="Logger"/> object.
        * The logger is configured to use the specified set of appenders.
        * If a logger with the same name already exists, it will be replaced.
        * @param name The logger name.
        * @param appenders A set of appenders used for this logger.
        * @return A new <see cref="Logger"/> object.
        */
        public static Logger createLogger(String name, Appender... appenders) {
                return createLogger(name, LogLevel.Debug, appenders);
        }	

        /**
        * Creates a new <see cref="Logger"/> object with a specified severity level.
        * The logger is configured to use the specified appender.
        * If a logger with the same name already exists, it will be replaced.
        * @param name The logger name.
        * @param severity The severity level.
        * @param appender A single appender used for this logger.
        * @return A new <see cref="Logger"/> object.
        */
        public static Logger createLogger(String name, LogLevel severity,Appender appender){
            if(appender == null)
                return createLogger(name, severity,ObjectConverter.cast(null, Appender[].class));
            return createLogger(name, severity, new Appender[]{appender});
        }
        
        /**
        * Creates a new <see cref="Logger"/> object with a specified severity level.
        * The logger is configured to use the specified set of appenders.
        * If a logger with the same name already exists, it will be replaced.
        * @param name The logger name.
        * @param severity The severity level.
        * @param appenders A set of appenders used for this logger.
        * @return A new <see cref="Logger"/> object.
        */
        public static Logger createLogger(String name, LogLevel severity,Appender ...appenders) {
            if(name == null)
                throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
            if(name.length() == 0)
                throw new ArgumentException(StringDecoder.decode(new byte[]{}));
            Logger logger;
            if(appenders == null || appenders.length == 0)
                logger = new Logger(name, severity, new DebugAppender());
            else
                logger = new Logger(name, severity, appenders);
            loggers.set_Item(name, logger);
            return logger;
        }
}
