package app.resources;

/**
 * Utility class providing a no-op implementation.
 */
public final class NoOpUtils {
    /** Do nothing. */
    public static void noOp() { /* no-op */ }
}
