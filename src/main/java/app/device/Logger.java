package app.device;

import android.util.Log;

public final class Logger {

    /**
     * These are shared between calls: captureCaller writes them and formatMessage reads them right
     * after.
     */
    static String callerFile;
    static String callerMethod;
    static int callerLine;

    /**
     * This is always false, so Android logging never happens and only useConsole produces output.
     */
    public static boolean isEnabled() {
        return false;
    }

    private static void captureCaller(StackTraceElement[] stackTrace) {
        // Index 0 is the public logging method that created the Throwable and index 1 is its
        // caller. E.g. debug called from DeviceInfo.generateUdid yields DeviceInfo.java and
        // generateUdid.
        callerFile = stackTrace[1].getFileName();
        callerMethod = stackTrace[1].getMethodName();
        callerLine = stackTrace[1].getLineNumber();
    }

    public static void error(final String message) {
        if (useConsole) {
            // Error and wtf output goes to stderr, and the lower levels go to stdout.
            System.err.println("ERROR: " + message);
        } else {
            if (isEnabled()) {
                // The Throwable must be created directly in the public method so the caller stays
                // exactly one frame up.
                captureCaller(new Throwable().getStackTrace());
                Log.e(callerFile, formatMessage(message));
            }
        }
    }

    public static void wtf(final String message) {
        if (useConsole) {
            System.err.println("WTF: " + message);
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.wtf(callerFile, formatMessage(message));
            }
        }
    }

    public static void wtfException(final Throwable cause) {
        if (useConsole) {
            System.err.println("WTF: " + cause.getMessage());
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                // Uses the caller's file name as the tag and logs the throwable without a message.
                Log.wtf(callerFile, cause);
            }
        }
    }

    public static void wtfWithCause(final String message, final Throwable cause) {
        if (useConsole) {
            System.err.println("WTF: " + message + " - " + cause.getMessage());
            // The stack trace goes to stderr after the summary line.
            cause.printStackTrace();
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.wtf(callerFile, formatMessage(message), cause);
            }
        }
    }

    public static void errorWithCause(final String message, final Throwable cause) {
        if (useConsole) {
            System.err.println("ERROR: " + message + " - " + cause.getMessage());
            cause.printStackTrace();
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.e(callerFile, formatMessage(message), cause);
            }
        }
    }

    private static String formatMessage(final String message) {
        // E.g. method run at line 42 gives "[run:42] message".
        return "[" + callerMethod + ":" + callerLine + "] " + message;
    }

    public static void warn(final String message) {
        if (useConsole) {
            System.out.println("WARN: " + message);
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.w(callerFile, formatMessage(message));
            }
        }
    }

    public static void debug(final String message) {
        if (useConsole) {
            System.out.println("DEBUG: " + message);
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.d(callerFile, formatMessage(message));
            }
        }
    }

    public static void info(final String message) {
        if (useConsole) {
            System.out.println("INFO: " + message);
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.i(callerFile, formatMessage(message));
            }
        }
    }

    public static void verbose(final String message) {
        if (useConsole) {
            System.out.println("VERBOSE: " + message);
        } else {
            if (isEnabled()) {
                captureCaller(new Throwable().getStackTrace());
                Log.v(callerFile, formatMessage(message));
            }
        }
    }

    /**
     * Redirects the log messages to the console.
     */
    public static boolean useConsole;
}
