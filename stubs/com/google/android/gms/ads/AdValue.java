// Stand-in for Google Mobile Ads' AdValue (an ad service, not rebuilt): only a parameter type.
package com.google.android.gms.ads;

public class AdValue {
}
