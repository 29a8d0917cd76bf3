// Stand-in for a play-services-ads internal that the app's code names `ads.loader.c2_2` (no artifact has it): the
// initialization listener that MobileAds' setup registers with the settings manager's client.
// Setup here finishes in d2_2.b, so it carries nothing.
package ads.loader;

public class c2_2 {
    public c2_2(d2_2 manager, int kind) {
    }
}
