/*
 * Stand-in for androidx.core's Pair: the project names the type only.
 */
package androidx.core.util;

public class Pair<F, S> {
}
