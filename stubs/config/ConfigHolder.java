// Stand-in for the ads SDK's configuration holder.
package config;

public class ConfigHolder {
}
