// Stand-in for Facebook SDK's feature names (an analytics service, not rebuilt), under the name the
// code calls.
package g;

public enum g0_2 {
    APP_EVENTS
}
