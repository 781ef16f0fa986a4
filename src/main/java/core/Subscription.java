package core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A subscription that ends when closed; EMPTY stands for none and closing it does nothing.
 */
public interface Subscription extends Closeable {
    /**
     * Shared instance; closing it does nothing and never throws.
     */
    Subscription EMPTY = () -> {
    };

    @Override
    void close() throws IOException;
}
