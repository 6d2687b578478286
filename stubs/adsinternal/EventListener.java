// Stand-in for the ads SDK's event listener role (a marker).
package adsinternal;

public interface EventListener {
}
