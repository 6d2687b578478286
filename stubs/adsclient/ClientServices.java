// Stand-in for the mobile ads SDK's client services: converts headers to JSON.
package adsclient;

import java.util.Map;

import org.json.JSONObject;

public class ClientServices {

    public static final ClientServices instance = new ClientServices();

    public final Converter converter = new Converter();

    public static class Converter {
        public JSONObject toJson(Map<String, String> headers) {
            return new JSONObject(headers);
        }
    }
}
