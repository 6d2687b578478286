/*
 * Runs ads initialization from a stored activity and defines a layout that reacts to width
 * changes. initializeAds first asks for a consent info update. Then, under the manager's lock, it
 * either queues its InitListener behind a setup already running, marks done if setup has finished,
 * or claims setup itself. Only the caller that claims setup configures the service and picks
 * background, executor or calling-thread initialization. InitListener later sets initialized.
 */
package com.valrilix.e_liquidcalculator;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;

import java.util.Objects;

import adsclient.AdsSettingsManager;
import adsclient.BackgroundInitTask;
import adsclient.ExecutorInitTask;
import adsclient.FlagRegistry;
import adsclient.ManagerCallback;

import adsinternal.AdExecutors;
import adsinternal.AdLog;
import adsinternal.Flag;
import adsinternal.Flags;
import adsinternal.InitFlags;
import adsinternal.ServiceComponent;

import adsformat.AdHandle;

/**
 * Static state shared by all screens. initializeAds reads activity, so it must be set
 * before the call.
 */
public final class AdsInitializer {

    /**
     * Set by InitListener, or directly when the manager is already initialized; while it is true,
     * initializeAds does nothing.
     */
    public static boolean initialized = false;

    public static Activity activity = null;
    public static AdHandle interstitialAd;

    public static int clickCount = 1;

    /**
     * Layout that records its size and starts runnable on a new thread whenever its width changes.
     */
    public static class LinearLayoutAds extends
            LinearLayout {

        public Runnable runnable;

        /**
         * Updated only on width changes; a height-only change leaves both values as they were.
         */
        public int viewWidth;
        public int viewHeight;

        public LinearLayoutAds(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public Runnable getRunnable() {
            return runnable;
        }

        public int getViewHeight() {
            return viewHeight;
        }

        public int getViewWidth() {
            return viewWidth;
        }

        @Override
        public final void onSizeChanged(int w, int h, int oldw, int oldh) {

            super.onSizeChanged(w, h, oldw, oldh);

            // Only widths are compared, so a height-only change neither stores the size nor runs
            // runnable.
            if (w == oldw) return;
            Log.d("onSizeChanged", "" + w);
            {

                viewWidth = w;
                viewHeight = h;
                try {
                    // Each width change starts its own thread. runnable can therefore overlap an
                    // earlier run, and it runs off the UI thread, where views must not be touched.
                    Thread thread = new Thread(runnable);
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    public final void initializeAds() {

        if (!initialized) {

            String[] publisherIds = {"pub-0000000000000000"};
            ConsentInformation.getInstance(activity)
                    .requestConsentInfoUpdate(publisherIds, new ConsentListener());
            Activity activity = AdsInitializer.activity;
            InitListener initListener = new InitListener();
            AdsSettingsManager mobileAdsManager = AdsSettingsManager.getInstance();
            boolean startInitialization = false;
            synchronized (mobileAdsManager.lock) {
                // Setup is already running, so the listener is queued to hear when it ends.
                if (mobileAdsManager.initializing) {
                    mobileAdsManager.listeners.add(initListener);
                } else if (mobileAdsManager.initialized) {
                    mobileAdsManager.getInitializationStatus();
                    initialized = true;
                } else {
                    // Setup is claimed while the lock is still held, so only one caller can reach
                    // the block below.
                    mobileAdsManager.initializing = true;
                    mobileAdsManager.listeners.add(initListener);
                    startInitialization = true;
                }
            }
            // initialization runs only for the first caller, outside the listener lock
            if (startInitialization) {
                if (activity == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                synchronized (mobileAdsManager.serviceLock) {
                    try {
                        mobileAdsManager.ensureService(activity);
                        mobileAdsManager.service.setCallback(new ManagerCallback(mobileAdsManager));
                        mobileAdsManager.service.setComponent(new ServiceComponent());
                        Objects.requireNonNull(mobileAdsManager.requestConfiguration);
                    } catch (RemoteException e2) {
                        // A RemoteException is logged, and setup continues with flag loading and
                        // the chosen init path.
                        AdLog.error("MobileAdsSettingManager initialization failed", e2);
                    }
                    // Flags are loaded with the activity before the flag reads just below.
                    Flags.initialize(activity);
                    boolean backgroundInit = ((Boolean) InitFlags.backgroundInit.get()).booleanValue();
                    Flag flag = Flags.backgroundInitEnabled;
                    // Both off-thread paths also need Flags.backgroundInitEnabled. The background
                    // path takes priority over the executor, and when neither applies the work
                    // runs on the calling thread.
                    if (backgroundInit && ((Boolean) FlagRegistry.instance.reader.read(flag)).booleanValue()) {
                        AdLog.debug("Initializing on bg thread");
                        AdExecutors.background.execute(new BackgroundInitTask(mobileAdsManager, activity, initListener));
                    } else if (((Boolean) InitFlags.executorInit.get()).booleanValue() && ((Boolean) FlagRegistry.instance.reader.read(flag)).booleanValue()) {
                        AdExecutors.initialization.execute(new ExecutorInitTask(mobileAdsManager, activity, initListener));
                    } else {
                        AdLog.debug("Initializing on calling thread");
                        mobileAdsManager.initializeOnCallingThread(activity);
                    }
                }
            }
            ConsentInformation.getInstance(activity)
                    .b();
        }
    }
}
