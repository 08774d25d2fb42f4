/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.UpdateManager and its Builder (the library is not
 * served here). update() sends the params to the update URL with OkHttp off the main thread (a
 * form POST, or a GET with the params in the query when isGet(true)); on the main thread the reply
 * text goes to the IUpdateParser, and an entity that has an update goes to the IUpdatePrompter.
 * A failed request or parse is only logged, as the library's default error handling does.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager implements IUpdateProxy {

    private static final String TAG = "XUpdate";
    private static OkHttpClient client;

    private final Context context;
    private final String updateUrl;
    private final Map<String, Object> params;
    private final boolean isGet;
    private final IUpdateParser updateParser;
    private final IUpdatePrompter updatePrompter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.params = builder.params;
        this.isGet = builder.isGet;
        this.updateParser = builder.updateParser;
        this.updatePrompter = builder.updatePrompter;
    }

    /**
     * The stub sends the check through its own shared OkHttp client with 20-second connect and
     * read timeouts, whereas XUpdate sends it through the IUpdateHttpService that the app
     * registers with the library.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** Starts the version check. */
    public void update() {
        Request request;
        try {
            if (isGet) {
                HttpUrl.Builder url = HttpUrl.get(updateUrl).newBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
                request = new Request.Builder().url(url.build()).get().build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                request = new Request.Builder().url(updateUrl).post(form.build()).build();
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "版本更新检查失败: " + updateUrl, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "版本更新检查失败", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final String json;
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.e(TAG, "版本更新检查失败: HTTP " + response.code());
                        return;
                    }
                    json = response.body().string();
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCheckResult(json);
                    }
                });
            }
        });
    }

    private void onCheckResult(String json) {
        UpdateEntity updateEntity;
        try {
            updateEntity = updateParser.parseJson(json);
        } catch (Exception e) {
            Log.e(TAG, "版本更新信息解析失败", e);
            return;
        }
        // If no prompter is set, this stub shows nothing, whereas XUpdate falls back to its
        // default dialog prompter.
        if (updateEntity != null && updateEntity.isHasUpdate() && updatePrompter != null) {
            updatePrompter.showPrompt(updateEntity, this, new PromptEntity());
        }
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean isGet;
        private IUpdateParser updateParser;
        private IUpdatePrompter updatePrompter;

        Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder updateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder param(@NonNull String key, @NonNull Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateParser(@NonNull IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(@NonNull IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
