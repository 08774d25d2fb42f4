/*
 * Builds one shared Retrofit instance on the first call and caches it for later calls. The
 * instance is backed by an OkHttpClient with 30-second connect and read timeouts, a body-level
 * logging interceptor, and an interceptor that stamps each request with the user token as the
 * Authorization header. Every call returns a fresh ApiService proxy over that single cached
 * client.
 */
package com.valrerel.haoniucookingoil.api;

import com.valrerel.haoniucookingoil.config.MyApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Null until the first getApiService call builds it; after that it is reused by every later
     * call.
     */
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    public static final String BASE_URL = "https://api.shop.example/";
    public static final String LINE_URL = "https://api.shop.example/line.html";
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public static ApiService getApiService() {
        if (retrofit == null) {

            // The token is read when each request is sent rather than when the client is built, so
            // a token stored later is still picked up; header() replaces any Authorization value
            // the request already carries.
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request originalRequest = chain.request();

                    // Adds the Authorization header, keeping the original method and body
                    Request request = originalRequest.newBuilder()
                            .header("Authorization", MyApplication.getUserToken())
                            .method(originalRequest.method(), originalRequest.body())
                            .build();

                    return chain.proceed(request);
                }
            };
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            // Application interceptors run in the order they are added, so the logger sees each
            // request before the Authorization header is attached.
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(headerInterceptor);
            builder.build();
            okHttpClient = builder.build();

            // Endpoint paths in ApiService resolve relative to BASE_URL, which Retrofit requires
            // to end with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

        }

        return retrofit.create(ApiService.class);
    }
}
