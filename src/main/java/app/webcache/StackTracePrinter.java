/*
 * Shared one-argument function, reachable as INSTANCE, that prints the stack trace of the
 * Throwable it receives and returns Unit; a null argument fails the not-null check first.
 */
package app.webcache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StackTracePrinter extends Lambda implements Function1 {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
