// Stand-in for the mobile ads SDK's debug flags.
package adsinternal;

public class DebugFlags {

    public static final Flag verboseLogging = new Flag(false);
}
