/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo.OkGo): keeps the common headers and hands the
 * HTTP work on to OkHttp, whose client adds those headers to every request.
 */
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    private static final OkGo instance = new OkGo();

    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final OkHttpClient okHttpClient;

    private OkGo() {
        // A header the request sets itself wins over the common one of the same name.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    for (String name : commonHeaders.getNames()) {
                        if (request.header(name) == null) {
                            builder.header(name, commonHeaders.get(name));
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    public static OkGo getInstance() {
        return instance;
    }

    /**
     * Merges the given headers into the common ones; a name given again takes the new value.
     */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /**
     * The shared client; requests made through it carry the common headers.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
