/*
 * Stand-in for androidx's fragment view lifecycle owner (shortened name c0_2): it ends when the
 * fragment's view is destroyed.
 */
package androidx.fragment.app;

public final class c0_2 {
    public boolean destroyed;
}
