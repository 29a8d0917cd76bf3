// Stand-in for the transport runtime's TransportContext and its builder.
package transport;

public class TransportBackend {
    public String backendName;
    public Object priority;
    public byte[] extras;

    /**
     * Gives null, unlike the real builder() method.
     */
    public static TransportBackend builder() { return null; }

    public TransportBackend build() { return null; }
}
