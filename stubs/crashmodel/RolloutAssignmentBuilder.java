// Stand-in for Crashlytics' rollout assignment builder.
package crashmodel;

public class RolloutAssignmentBuilder {
    public String parameterKey;
    public RolloutVariant rolloutVariant;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;

    /**
     * Always null here, unlike Crashlytics' builder, which returns a built assignment.
     */
    public Object build() { return null; }
}
