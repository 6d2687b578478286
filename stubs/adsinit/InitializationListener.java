// Stand-in for the mobile ads SDK's initialization listener.
package adsinit;

public interface InitializationListener {
    /**
     * This listener takes no argument here, while the mobile ads SDK's listener receives an
     * initialization status.
     */
    void onInitialized();
}
