/*
 * Api pairs a display name with a builder that creates Client instances for one options type O.
 * The builder's legacy entry point forwards to buildClient, which subclasses must override because
 * the base version throws. ApiOptions defines the option variants a caller can pass, including a
 * shared no-options instance. Client lists the connection, availability, feature and scope queries
 * that a built client answers.
 */
package apiclient;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The type parameter O fixes which ApiOptions the builder accepts, so the builder stored here
 * always takes the same options type as the Api itself.
 */
public final class Api<O extends Api.ApiOptions> {

    public final String name;

    public final AbstractClientBuilder<?, O> clientBuilder;

    public <C extends Client> Api(String str, AbstractClientBuilder<C, O> abstractClientBuilder, ClientKey<C> clientKey) {
        this.name = str;
        this.clientBuilder = abstractClientBuilder;
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {

        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, o3.c_2 clientSettings, O o, m3.d_2.a_2 connectionCallbacks, m3.d_2.b_2 connectionFailedListener) {
            return buildClient(context, looper, clientSettings, o, connectionCallbacks, connectionFailedListener);
        }

        public T buildClient(Context context, Looper looper, o3.c_2 clientSettings, O o, n3.c_2 connectionCallbacks, n3.i_2 connectionFailedListener) {
            // There is no default client; calling this without a subclass override always fails.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static abstract class BaseClientBuilder<T, O> {
    }

    public static class AnyClientKey<C> {

    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    public interface ApiOptions {
        /**
         * One shared instance, built with the marker constructor and a null argument, for APIs
         * that take no options.
         */
        NoOptions NO_OPTIONS = new NoOptions(null);

        final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(d.b_2 marker) {
            }
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    public interface Client {
        int getMinApkVersion();

        void checkAvailability(o3.b_2.c_2 callbacks);

        void connect(o3.b_2.e_2 callbacks);

        void disconnect(String str);

        void getRemoteService(o3.h_2 accessor, Set<Scope> set);

        Set<Scope> getScopes();

        l3.d_2[] getRequiredFeatures();

        String getServiceDescriptor();

        String getStartServiceAction();

        boolean isConnected();

        boolean requiresAccount();

        boolean requiresGooglePlayServices();

        boolean requiresSignIn();
    }
}
