// Stand-in for the mobile ads SDK's flag registry: reads a flag's current value.
package adsclient;

import adsinternal.Flag;

public class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader reader = new Reader();

    public static class Reader {
        public Object read(Flag flag) {
            return flag.get();
        }
    }
}
