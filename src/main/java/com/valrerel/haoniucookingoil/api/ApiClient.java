/*
 * Builds one shared Retrofit instance on first use and hands out ApiService proxies backed by it.
 * Every request passes through a client that logs full bodies in debug builds and adds an
 * Authorization header taken from MyApplication.getUserToken(). Once created, the interceptors and
 * the client stay fixed.
 */
package com.valrerel.haoniucookingoil.api;

import com.valrerel.haoniucookingoil.BuildConfig;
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

public class ApiClient {

    public static final String apiBaseUrl=System.getProperty("api.base.url", "https://restapi.service.example/");

    public static final String lineUrl=apiBaseUrl + "line.html";

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();//打印接口请求参数

    public static ApiService getApiService() {

        // The setup runs only on the first call, while retrofit is still null; every later call
        // reuses the same retrofit and client.
        if (retrofit == null){

            // The token is read inside intercept, so each request carries the current value, and a
            // token set after login takes effect without rebuilding the client.
            Interceptor authInterceptor = new Interceptor() {
                @Override
                   public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();

                    // 请求定制：添加请求头
                    Request request = original.newBuilder()
                            .header("Authorization", MyApplication.getUserToken())
                            .method(original.method(),original.body())
                            .build();
                    return chain.proceed(request);
                   }
               };

            // BODY logs request and response lines, headers and full bodies, so only debug builds
            // log; a release build logs nothing.
            loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(authInterceptor);

            builder.build();
            okHttpClient  = builder.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        // create returns a new proxy on every call, and all proxies share the cached retrofit.
        return retrofit.create(ApiService.class);

    }

}
