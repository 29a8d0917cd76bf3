// Stand-in for Firebase's ComponentContainer.
package components;

public class ComponentRegistry {
}
