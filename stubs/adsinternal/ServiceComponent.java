// Stand-in for the mobile ads SDK's service component handed to the ads service.
package adsinternal;

public class ServiceComponent {
}
