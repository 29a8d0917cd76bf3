// Stand-in for the transport runtime's row mapper.
package persistence;

public interface Mapper {
    Object apply(Object input);
}
