// Stand-in for the ads SDK's record of one request and its response.
package adsinternal;

import java.util.Map;

public class ResponseRecord {

    public final Request request = new Request();

    public final Response response = new Response();

    public String signals;

    public static class Request {
        public String baseUrl;
        public int flags;
    }

    public static class Response {
        public String body;
        public Map<String, String> headers;
        public int responseCode;
        public long latency;
    }
}
