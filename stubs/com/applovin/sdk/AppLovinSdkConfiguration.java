// Stand-in for AppLovin's SDK configuration (an ad service, not rebuilt): nothing is read from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
