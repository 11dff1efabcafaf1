// Stand-in for the Google Mobile Ads SDK's Volley-style request: its URL and response wrapper (no network).
package request;

public final class Request {
    public final String url;
    public final RequestWrapper wrapper;

    public Request(String url, RequestWrapper wrapper) {
        this.url = url;
        this.wrapper = wrapper;
    }
}
