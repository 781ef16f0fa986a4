package app.layout;

/**
 * Gives the largest count allowed; Integer.MAX_VALUE means no limit.
 */
public interface LimitProvider {
   int getLimit();
}
