package app.webcache;

import t0.t_2;

/**
 * Stateless error handler shared through INSTANCE; it only prints the stack trace.
 */
public final class StackTracePrinter extends K0.b_2 implements J0.b_2 {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public final Object b(Object obj) {
        Throwable throwable = (Throwable) obj;
        t_2.j(throwable, "it");
        throwable.printStackTrace();
        return D0.e_2.a;
    }
}
