// Stand-in for the mobile ads SDK's executors.
package adsinternal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutors {

    public static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static final ExecutorService initialization = Executors.newSingleThreadExecutor();
}
