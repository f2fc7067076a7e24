package app.logging;

/**
 * The value the app.listener callbacks (change, progress, result) receive.
 */
public class Logger {
}
