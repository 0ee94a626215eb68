package com.evriren.pgapp.api.services;

import com.evriren.pgapp.common.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that logs each call's method, address, status and duration through Logger.
 * Bodies and headers are not logged, so no token or password reaches the log.
 */
class CustomHttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        Logger.debug("NETWORK", request.method(), request.url(), "->", response.code(), tookMs + " ms");
        return response;
    }
}
