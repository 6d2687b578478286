// Stand-in for the ads SDK's value supplier role.
package config;

public interface ValueSupplier {
    Object supply();
}
