// Stand-in for the transport runtime's PriorityMapping.
package priority;

public final class PriorityMapper {
    /**
     * Always null here. PriorityMapping.valueOf gives a Priority, or throws for an unknown value.
     */
    public static Object fromInt(int value) { return null; }
}
