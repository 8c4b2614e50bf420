/*
 * Stand-in for the androidx helper (shortened name g0_2) that the project calls on a registered
 * provider entry before it uses it. Nothing is done with the entry here.
 */
package androidx.fragment.app;

public final class g0_2 {
    public static void f(Object entry) {
    }
}
