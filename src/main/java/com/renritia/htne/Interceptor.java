/*
 * A hook around an OkHttp call: it reads the chain's request and returns a response.
 */
package com.renritia.htne;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();
    }
}
