// Stand-in for the ads SDK's current configuration.
package config;

public class ConfigHolders {
    public static ConfigHolder current = new ConfigHolder();
}
