// Stand-in for the response listener of the Google Mobile Ads SDK's Volley-style HTTP requests.
package callback;

public interface Listener {
    void onResponse(Object response);
}
