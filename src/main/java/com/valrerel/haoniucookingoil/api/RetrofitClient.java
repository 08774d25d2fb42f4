package com.valrerel.haoniucookingoil.api;

import com.valrerel.haoniucookingoil.config.MyApplication;

import i.c0;
import i.e0;
import i.w;
import i.z;

import m.n_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    /**
     * Built on the first getApiService call and reused by every later call.
     */
    private static n_2 retrofit;
    private static z okHttpClient;
    public static final String BASE_URL = "https://api.shop.example/";
    public static final String LINE_URL = "https://api.shop.example/line.html";
    static i.l0.a loggingInterceptor = new i.l0.a();

    public static ApiService getApiService() {
        if (retrofit == null) {

            w headerInterceptor = new w() {
                @Override
                public e0 a(w.a chain) throws IOException {
                    c0 originalRequest = chain.S();

                    // Adds the Authorization header, keeping the original method and body
                    c0 request = originalRequest.h()
                            .h("Authorization", MyApplication.getToken())
                            .j(originalRequest.g(), originalRequest.a())
                            .b();

                    return chain.e(request);
                }
            };
            loggingInterceptor.e(i.l0.a.a_2.BODY);

            z.b_2 builder = new z.b_2();
            builder.g(30L, TimeUnit.SECONDS);
            builder.y(30L, TimeUnit.SECONDS);
            builder.a(loggingInterceptor);
            builder.a(headerInterceptor);
            builder.d();
            okHttpClient = builder.d();

            retrofit = new n_2.b_2()
                    .c(BASE_URL)
                    .b(m.r.a.a.f())
                    .i(okHttpClient)
                    .e();

        }

        // A new service object is returned on each call, but every one shares the single client
        // and base URL built above.
        return retrofit.g(ApiService.class);
    }
}
