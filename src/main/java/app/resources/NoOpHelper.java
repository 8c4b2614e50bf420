/*
 * Exposes one static method with an empty body, so calling it does nothing.
 */
package app.resources;

/**
 * Helper that provides a no-op method.
 */
public final class NoOpHelper {
    public static void noOp() { /* no-op */ }
}
