// Stand-in for the ads SDK's signal: the answer for a URI and its argument.
package adsinternal;

public class Signal {

    public final String uri;

    public final String value;

    public Signal(String uri, String value) {
        this.uri = uri;
        this.value = value;
    }
}
