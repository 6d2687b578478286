// Stand-in for the mobile ads SDK's full-screen content callback.
package androidx.activity.result;

/**
 * Every method is abstract here, while the SDK's callback gives empty defaults.
 */
public abstract class d_2 {
    /** Dismissed. */
    public abstract void b();

    /** Failed to show. */
    public abstract void c();

    /** Shown. */
    public abstract void d();
}
