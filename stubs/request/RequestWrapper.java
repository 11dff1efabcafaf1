// Stand-in for the Google Mobile Ads SDK's Volley-style response wrapper: it hands a response to its listener.
package request;

import callback.Listener;

public final class RequestWrapper {
    public final Listener listener;

    public RequestWrapper(Listener listener) {
        this.listener = listener;
    }

    public void deliver(Object response) {
        if (listener != null) listener.onResponse(response);
    }
}
