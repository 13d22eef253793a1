/*
 * Holds a static, replaceable Logger that starts as a LoggerDefault and is read through getLogger.
 */
package sljm.mindcloud.quiz_game.util.submit_pictures.log;

public final class LogManager {
    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
