// Stand-in for Firebase's TransportRegistrar (not served here).
package com.google.firebase.datatransport;

import components.ComponentRegistry;

public final class TransportRegistrar {
    public static Object a(ComponentRegistry registry) { return null; }

    public static Object b(ComponentRegistry registry) { return null; }

    public static Object c(ComponentRegistry registry) { return null; }
}
