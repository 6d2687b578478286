// Stand-in for the ads SDK's data mapper role (a marker).
package adsinternal;

public interface DataMapper {
}
