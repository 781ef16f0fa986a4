// Stand-in for the shrunk class that holds shared function objects; J is the identity converter.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class k0_2 {
    public static final Function1<Object, Object> J = value -> value;

    private k0_2() {
    }
}
