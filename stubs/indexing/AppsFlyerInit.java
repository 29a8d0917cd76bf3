// Stand-in for the Facebook SDK's MetadataIndexer.
package indexing;

public final class AppsFlyerInit {
}
