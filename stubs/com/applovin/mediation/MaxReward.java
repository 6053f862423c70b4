// Stand-in for AppLovin MAX's reward (an ad service, not rebuilt): nothing is read from it.
package com.applovin.mediation;

public interface MaxReward {
}
