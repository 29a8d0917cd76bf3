// Stand-in for Play services' Preconditions.
package base;

public final class Checks {
    /**
     * A null value passes silently in this stub, unlike Play services' Preconditions, which throw
     * NullPointerException.
     */
    public static void notNull(Object value, String message) {}
}
