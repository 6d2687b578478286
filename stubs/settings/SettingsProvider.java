// Stand-in for the ads SDK's settings provider: the stored settings, kept in memory.
package settings;

public class SettingsProvider {

    public static final SettingsProvider instance = new SettingsProvider();

    private final Settings settings = new Settings();

    public Settings get() {
        return settings;
    }

    public static class Settings {

        public volatile boolean flag;

        public volatile Object value;

        public boolean readFlag() {
            return flag;
        }

        public Object readValue() {
            return value;
        }
    }
}
