// Stand-in for the mobile ads SDK's interstitial load callback.
package androidx.fragment.app;

import q2.j_2;

public abstract class u_2 {
    /** The load failed. */
    public abstract void m(j_2 error);

    /** The ad loaded. */
    public abstract void n(Object ad);
}
