// Stand-in for AppLovin MAX's ad (an ad service, not rebuilt): nothing is read from it.
package com.applovin.mediation;

public interface MaxAd {
}
