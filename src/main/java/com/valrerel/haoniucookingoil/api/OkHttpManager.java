/*
 * Implements e_2 on top of the request builders reached through f.q.a.a.b_2. Two methods send
 * parameter maps and pass either the response string or the exception to an e_2.a callback. One
 * method streams a file and reports progress, the start hook, failure and the finished File to an
 * e_2.b_2 callback. The useJsonBody flag is fixed at construction and changes only how c encodes
 * its parameters.
 */
package com.valrerel.haoniucookingoil.api;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.utils.g_2;

import f.p.a.h.e_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class OkHttpManager implements e_2{

    private boolean useJsonBody;

    /**
     * Defaults to form-encoded parameters.
     */
    public OkHttpManager(){
        this(false);
    }

    public OkHttpManager(boolean useJsonBody){
        this.useJsonBody = useJsonBody;
    }

    @Override
    public void a(@NonNull String url) {
        f.q.a.a.b_2.f().a(url);
    }

    @Override
    public void b(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final e_2.a callback) {
        ((f.q.a.a.d.a) f.q.a.a.b_2.d().h(url)).b(toStringMap(params)).d().e(new f.q.a.a.e.d_2() {
            @Override
            public void d(Call call, Exception e, int id) {
                callback.a(e);
            }

            @Override
            public void e(String response, int id) {
                callback.b(response);
            }
        });
    }


    /**
     * With useJsonBody set, the whole map is serialized by g_2.D and sent as application/json.
     * Otherwise each value is turned into a string by toStringMap and sent as fields, just as b
     * does.
     */
    @Override
    public void c(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final e_2.a callback) {
        // JSON body or form fields, depending on useJsonBody
        (useJsonBody
                ? f.q.a.a.b_2.m().h(url).i(g_2.D(params)).j(MediaType.c("application/json; charset=utf-8")).d()
                : ((f.q.a.a.d.g_2) f.q.a.a.b_2.k().h(url)).b(toStringMap(params)).d()).e(new f.q.a.a.e.d_2() {
            @Override
            public void d(Call call, Exception e, int id) {
                callback.a(e);
            }

            @Override
            public void e(String response, int id) {
                callback.b(response);
            }
        });
    }


    /**
     * The TreeMap sorts keys, so {page=1, id="x"} becomes {id=x, page=1}. Each value goes through
     * toString, so a null value throws NullPointerException.
     */
    private Map<String, String> toStringMap(Map<String, Object> map){
        final Map<String, String> stringMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()){
            stringMap.put(entry.getKey(), entry.getValue().toString());
        }

        return stringMap;
    }

    @Override
    public void d(@NonNull String url, @NonNull String destDir, @NonNull String fileName, @NonNull final e_2.b_2 callback) {
        f.q.a.a.b_2.d().h(url).g(url).d().e(new f.q.a.a.e.c_2(destDir, fileName) {
            @Override
            public void a(float progress, long total, int id) {
                callback.d(progress, total);
            }

            @Override
            public void c(Request response, int id) {
                // super.c runs before callback.b, so the base class handles the request before the
                // callback is told.
                super.c(response, id);
                callback.b();
            }

            @Override
            public void d(Call call, Exception e, int id) {
                callback.a(e);
            }

            @Override
            public void e(File file, int id) {
                callback.c(file);
            }
        });
    }
}
