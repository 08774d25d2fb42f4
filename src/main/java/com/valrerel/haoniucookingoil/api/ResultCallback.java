/*
 * Base Retrofit callback that always dismisses the loading dialog first. On failure, an empty body
 * or code 700 it ends any refresh or load-more, and code 700 also sends the user to
 * MyApplication.onTokenExpired. Only the remaining responses reach the subclass's onSuccess.
 */
package com.valrerel.haoniucookingoil.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.config.MyApplication;
import com.valrerel.haoniucookingoil.util.RefreshUtil;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.LogUtils;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.valrerel.haoniucookingoil.model.ResultDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResultCallback<T> implements Callback<T> {

    private String tag = getClass().getSimpleName();
    private Context context;
    private SmartRefreshLayout refreshLayout;

    public ResultCallback(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DialogUtil.dismissLoading();
        RefreshUtil.finishRefreshIfRefreshing(refreshLayout,false);
        RefreshUtil.finishLoadMoreIfLoading(refreshLayout,false);

        // The network message appears only when there is no connection; any other failure is only
        // logged.
        if(!NetworkUtil.isNetworkAvailable(context)){
            DialogUtil.showMessageOnce(context, "请检查网络连接");
        }

        LogUtils.log("UnifiedCallback",t.getMessage());

    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogUtil.dismissLoading();

        // Retrofit leaves body() null for non-2xx responses, so HTTP errors end here and never
        // reach onSuccess.
        if(response.body() == null) {
            RefreshUtil.finishRefreshIfRefreshing(refreshLayout,false);
            RefreshUtil.finishLoadMoreIfLoading(refreshLayout,false);
            return;
        }

        // T must be ResultDto or a subtype of it; otherwise this cast throws ClassCastException.
        ResultDto ret = (ResultDto) response.body();
        // code 700: the login is no longer valid
        if(ret.getCode() == 700){

            RefreshUtil.finishRefreshIfRefreshing(refreshLayout,false);
            RefreshUtil.finishLoadMoreIfLoading(refreshLayout,false);
            MyApplication.onTokenExpired(context);

        }else {
            // Nothing on this path stops the refresh layout, so subclasses must finish it
            // themselves in onSuccess.
            onSuccess(call,response);
        }


    }

}
