// Stand-in for the ads SDK's JSON mapping role.
package mapping;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMapper {
    JSONObject toJson(Object value) throws JSONException;
}
