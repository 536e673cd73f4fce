package org.garrivo.sdk;

/** Net's answer to one server call, on the main thread. */
public interface IHttpCallback {
    void doFailure();

    void doResponse(String response);
}
