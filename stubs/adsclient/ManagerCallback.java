// Stand-in for the mobile ads SDK's service callback bound to a settings manager.
package adsclient;

public class ManagerCallback {

    public final AdsSettingsManager manager;

    public ManagerCallback(AdsSettingsManager manager) {
        this.manager = manager;
    }
}
