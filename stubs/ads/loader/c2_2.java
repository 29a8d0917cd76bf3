// Stand-in for a play-services-ads internal (ads.loader.c2_2, R8 name, no artifact has it): the
// initialization listener that MobileAds' setup registers with the settings manager's client.
// Setup here finishes in d2_2.b, so it carries nothing.
package ads.loader;

public class c2_2 {
    public c2_2(d2_2 manager, int kind) {
    }
}
