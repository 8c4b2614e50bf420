/*
 * Stand-in for androidx.transition's TransitionValues: the project names the type only.
 */
package androidx.transition;

public class TransitionValues {
}
