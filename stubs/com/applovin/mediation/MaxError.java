// Stand-in for AppLovin MAX's error (an ad service, not rebuilt): nothing is read from it.
package com.applovin.mediation;

public interface MaxError {
}
