// Stand-in for Firebase's ComponentFactory.
package listeners;

import components.ComponentRegistry;

public interface ComponentSource {
    Object getComponents(ComponentRegistry registry);
}
