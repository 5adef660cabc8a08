/*
 * An OkHttp interceptor that puts a fixed Authorization header, given once at construction, on
 * every outgoing request and hands back the response from the chain.
 */
package com.bit.mintheinkha.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

public final class AuthInterceptor implements Interceptor
{
    private final String authorization;

    public AuthInterceptor(String authorization) {
        this.authorization = authorization;
    }

    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // header() replaces any Authorization value the request already had instead of adding a
        // second one.
        newBuilder.header("Authorization", this.authorization);
        Response proceed = chain.proceed(newBuilder.method(request.method(), request.body()).build());
        // Buffers the whole response body and reads a copy of it as text
        BufferedSource source = proceed.body().source();
        source.request(Long.MAX_VALUE);
        // Reading from a clone leaves the original buffer unconsumed, so whoever receives the
        // response can still read the full body.
        if (source.buffer().clone().readString(StandardCharsets.UTF_8) != null) {
            return proceed;
        }
        return proceed;
    }

}
