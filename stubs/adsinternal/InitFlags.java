// Stand-in for the mobile ads SDK's start-up flags: off, so the start runs on the calling thread.
package adsinternal;

public class InitFlags {

    public static final Flag backgroundInit = new Flag(false);

    public static final Flag executorInit = new Flag(false);
}
