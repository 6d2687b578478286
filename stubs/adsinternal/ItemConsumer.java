// Stand-in for the ads SDK's consumer role.
package adsinternal;

public interface ItemConsumer {
    void accept(Object item);
}
