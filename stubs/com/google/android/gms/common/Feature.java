// Stand-in for Play services' Feature (not served here).
package com.google.android.gms.common;

public class Feature {
}
