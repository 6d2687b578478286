// Stand-in for the mobile ads SDK's settings manager: tracks the start-up and tells the listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adsinit.InitializationListener;
import adsinternal.ServiceComponent;

public class AdsSettingsManager {

    private static AdsSettingsManager instance;

    public final Object lock = new Object();

    public final Object serviceLock = new Object();

    public boolean initializing;

    public boolean initialized;

    public final List<InitializationListener> listeners = new ArrayList<>();

    public Service service;

    public final Object requestConfiguration = new Object();

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    public boolean getInitializationStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    /**
     * Here the service is a plain local object whose setters only store their argument; in the SDK
     * the manager talks to a separate ads service, where these calls can throw RemoteException.
     */
    public void ensureService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    /** Marks the start-up done and tells each waiting listener once. */
    public void initializeOnCallingThread(Context context) {
        List<InitializationListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitialized();
        }
    }

    /** The ads service the manager talks to. */
    public static class Service {

        public ManagerCallback callback;

        public ServiceComponent component;

        public void setCallback(ManagerCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setComponent(ServiceComponent component) throws RemoteException {
            this.component = component;
        }
    }
}
