/*
 * Declares every server endpoint as a Retrofit call. ApiClient.getApiService() turns it into an
 * implementation whose relative paths resolve against apiBaseUrl. Nothing is sent until a returned
 * Call is enqueued or executed, usually with a ResultCallback. Form methods send their @Field
 * values as an urlencoded body, and @Query values go into the URL. Methods with no parameters send
 * an empty request that carries only the Authorization header ApiClient adds.
 */
package com.valrerel.haoniucookingoil.api;

import com.valrerel.haoniucookingoil.model.ExcessiveBean;
import com.valrerel.haoniucookingoil.model.ItemClean;
import com.valrerel.haoniucookingoil.model.ItemDeviceData;
import com.valrerel.haoniucookingoil.model.ItemExamine;
import com.valrerel.haoniucookingoil.model.ItemRemould;
import com.valrerel.haoniucookingoil.model.MemberDetailBean;
import com.valrerel.haoniucookingoil.model.Province;
import com.valrerel.haoniucookingoil.model.ResultDO;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.response.CheckNewVersionResponse;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("member/sendMessageCode")
    Call<ResultDto> sendMessageCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("member/checkMessageCodeTest")
    Call<ResultDto> checkMessageCode(@Field("mobile") String mobile, @Field("type") int type,
                                    @Field("code") String code);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("member/register")
    Call<ResultDto> register(@Field("mobile") String mobile, @Field("password") String password,
                            @Field("code") String code, @Field("realName") String realName,
                            @Field("type") Integer type);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("member/login")
    Call<ResultDto> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 获取当前登录用户信息
     */
    @GET("/mobile/member/getUserInfo")
    Call<ResultDto> getUserInfo();

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("member/forgetPwd")
    Call<ResultDto> forgetPassword(@Field("name") String nickName
            , @Field("mobile") String phone
            , @Field("type") int type
            , @Field("code") String code
            , @Field("password") String password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("member/changePwd")
    Call<ResultDto> changePassword(@Field("password") String password);


    /**
     * 设置用户信息
     */
    @FormUrlEncoded
    @POST("member/setMemberInfo")
    Call<ResultDto> setMemberInfo(@Field("type") Integer type, @Field("param") String param);

    /**
     * 获取用户信息
     */
    @POST("member/getMember")
    Call<ResultDto> getMember();

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("member/setMemberAddress")
    Call<ResultDto> setMemberAddress(@Field("provId") long provId, @Field("cityId") long cityId,
                                    @Field("distId") long distId, @Field("detailAddress") String detail);

    /**
     * 资质认证
     */
    @FormUrlEncoded
    @POST("member/setBusinessLicense")
    Call<ResultDto> setBusinessLicense(@Field("businessLicense") String businessLicense,
                                      @Field("healthPermit") String healthPermit, @Field("businessImg") String businessImg);

    /**
     * 拉取省市区数据列表
     */
    @FormUrlEncoded
    @POST("city/getCities")
    Call<ResultDO<List<Province>>> getCities(@Field("provincesId") long provincesId);

    /**
     * getProvinces starts the region chain: a chosen province id feeds getCities, a city id feeds
     * getDistricts, and getStreets takes a countyId. Every level returns the same ResultDO list of
     * Province.
     */
    @POST("city/getProvinces")
    Call<ResultDO<List<Province>>> getProvinces();

    @FormUrlEncoded
    @POST("city/getDistricts")
    Call<ResultDO<List<Province>>> getDistricts(@Field("cityId") long cityId);

    /**
     * Unlike the other region lookups, this id is an int, so a caller holding a long id must
     * narrow it, and values above 2147483647 do not fit.
     */
    @FormUrlEncoded
    @POST("city/getStreets")
    Call<ResultDO<List<Province>>> getStreets(@Field("countyId") int countyId);


    /**
     * 查询设备详情状态
     */
    @FormUrlEncoded
    @POST("device/deviceDataNew")
    Call<ResultDto> getDeviceData(@Field("deviceNo") String deviceNo);

    /**
     * 格式化查询设备详情状态
     */
    @FormUrlEncoded
    @POST("device/deviceDataV1")
    Call<ResultDto> getDeviceDataV1(@Field("deviceNo") String deviceNo);

    /**
     * deviceOffline and deviceOnline differ only in path; each posts just the device number.
     */
    @FormUrlEncoded
    @POST("device/deviceOffline")
    Call<ResultDto> deviceOffline(@Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("device/deviceOnline")
    Call<ResultDto> deviceOnline(@Field("deviceNo") String deviceNo);

    /**
     * Posts only deviceNo, and the result is left as an untyped ResultDto, so callers read the
     * switch status out of it themselves.
     */
    @FormUrlEncoded
    @POST("device/getSwitchStatus")
    Call<ResultDto> getSwitchStatus(@Field("deviceNo") String deviceNo);

    /**
     * No body or query is sent, so the Authorization header is the only per-user value in the
     * request; getDeviceList below works the same way.
     */
    @POST("device/deviceIndex")
    Call<ResultDto> getDeviceIndex();

    @POST("device/getDeviceList")
    Call<ResultDto> getDeviceList();

    /**
     * 上传清洗图片
     */
    @FormUrlEncoded
    @POST("device/uploadWash")
    Call<ResultDto> uploadWash(@Field("deviceNo") String deviceNo, @Field("imgs") String img, @Field("remark") String remark,
                              @Field("type") int type);

    /* 查询清洗记录
     */
    @FormUrlEncoded
    @POST("device/uploadWashList")
    Call<ResultDto> uploadWashList(@Field("deviceNo") String deviceNo);

    /**
     * 查询能源数据，统计数据
     */
    @GET("device/historyData")
    Call<ResultDto<List<ItemDeviceData>>> getHistoryData(@Query("deviceNo") String deviceNo, @Query("pageNo") int page, @Query("pageSize") int pageSize);


    /**
     * 添加设备
     */
    @FormUrlEncoded
    @POST("device/addDevice")
    Call<ResultDto> addDevice(@Field("brand") String brand, @Field("zaoyan") String zaoyan,
                             @Field("deviceNo") String deviceNo, @Field("jinghuaqi") String jinghuaqi,
                             @Field("fengji") String fengji, @Field("guandao") String guandao,
                             @Field("jiyanzao") String jiyanzao, @Field("addCode") String addCode,
                             @Field("detailAddress") String detailAddress, @Field("washCycle") Integer washCycle,
                             @Field("provId") Long provId, @Field("cityId") Long cityId, @Field("distId") Long distId,
                             @Field("townId") Long townId, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * 获取清洗图片,或拆安图片
     */

    @GET("construction/getRemouldImgs")
    Call<ResultDto<List<ItemRemould>>> getRemouldImages(@Query("memberId") long memberId);

    /**
     * memberId is sent as a String here, whereas getRemouldImages takes a long; both end up as
     * text in the query string.
     */
    @GET("construction/mineWashListLatestEdition")
    Call<ResultDto> getLatestMineWashList(@Query("memberId") String memberId);

    /**
     * 提交图片审核
     */
    @FormUrlEncoded
    @POST("publicUser/examiningImgByMember")
    Call<ResultDto> submitExaminingImg(@Field("relatedId") long id, @Field("deviceNo") String deviceNo, @Field("upName") String upName,
                                      @Field("upMobile") String upMobile, @Field("examiningImg") String examiningImg,
                                      @Field("remark") String remark, @Field("type") int type);

    /**
     * 审核列表
     */
    @FormUrlEncoded
    @POST("publicUser/govMemberExaminingImg")
    Call<ResultDto<List<ItemExamine>>> getExaminingImages(@Field("type") int type, @Field("relatedId") long id,
                                                         @Field("pageNo") Integer pageNo, @Field("limit") Integer limit);

    /**
     * 拉取设备清洗列表，多条数据
     */
    @GET("device/mineWashList")
    Call<ResultDto<List<ItemClean>>> getDeviceWashList(@Query("deviceNo") String deviceNo);

    /**
     * Sends the same deviceNo query as getDeviceWashList, but under the member path and with an
     * untyped result instead of a list of ItemClean.
     */
    @GET("member/mineWashList")
    Call<ResultDto> getMemberWashList(@Query("deviceNo") String deviceNo);

    /**
     * 查询故障历史记录
     */
    @GET("device/excessiveRecordNew")
    Call<ResultDto<ExcessiveBean>> getExcessiveRecords(@Query("deviceNo") String deviceNo, @Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * 获取全部消息列表
     */
    @POST("message/getMessages")
    Call<ResultDto> getMessages();

    /*
    订单
     */
    @POST("washOrder/getWashCompanyList")
    Call<ResultDto> getWashCompanyList();

    /**
     * Starts the wash-order calls. Every later call in this group except confirmOrder and
     * getOrders identifies its order by the orderNo string.
     */
    @FormUrlEncoded
    @POST("washOrder/createOrder")
    Call<ResultDto> createWashOrder(@Field("businessId") long businessId, @Field("name") String name, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("washOrder/confirmArrive")
    Call<ResultDto> confirmArrive(@Field("orderNo") String orderNo);

    /**
     * Posts without any order number, so nothing in the request picks out a particular order.
     */
    @POST("washOrder/confirmOrder")
    Call<ResultDto> confirmOrder();

    @FormUrlEncoded
    @POST("washOrder/paidan")
    Call<ResultDto> assignOrder(@Field("orderNo") String orderNo);

    /**
     * imgs is a single String field, so any number of images travels as one value that the caller
     * builds; content carries the text.
     */
    @FormUrlEncoded
    @POST("washOrder/finishWash")
    Call<ResultDto> finishWash(@Field("orderNo") String orderNo, @Field("imgs") String imgs, @Field("content") String content);

    @FormUrlEncoded
    @POST("washOrder/getOrderItem")
    Call<ResultDto> getOrderItem(@Field("orderNo") String orderNo);

    /**
     * status is the only filter sent.
     */
    @FormUrlEncoded
    @POST("washOrder/getOrder")
    Call<ResultDto> getOrders(@Field("status") int status);

    /* ----------Alarm ---------- */

    @POST("alarm/getAlarmList")
    Call<ResultDto> getAlarmList();

    /**
     * Takes no arguments and returns an untyped ResultDto, like getAlarmList.
     */
    @POST("alarm/getAlarmCount")
    Call<ResultDto> getAlarmCount();


    /* ---------- News ---------- */

    @GET("news/getNews")
    Call<ResultDto> getNews();

    /**
     * newsId goes into the query string; for example, newsId 5 requests
     * news/getNewsDetails?newsId=5 under the base URL.
     */
    @GET("news/getNewsDetails")
    Call<ResultDto> getNewsDetails(@Query("newsId") int newsId);

    /* ---------- Banner ---------- */
    @GET("banner/businessBanner")
    Call<ResultDto> getBusinessBanner();


    /**
     * Shares the update/ path prefix with getVersion, and like it posts a single int type.
     */
    @FormUrlEncoded
    @POST("update/getDoc")
    Call<ResultDto> getDocument(@Field("type") int type);


    /* ---------- Install---------- */

    @FormUrlEncoded
    @POST("install/apply")
    Call<ResultDto> applyInstall(@Field("name") String name, @Field("mobile") String mobile, @Field("remark") String remark,
                                @Field("detailAddress") String detailAddress, @Field("provId") Long provId,
                                @Field("cityId") Long cityId, @Field("distId") Long distId);

    /**
     * Pairs with applyInstall above, but posts nothing.
     */
    @POST("install/list")
    Call<ResultDto> getInstallList();


    /* ---------- Update ---------- */

    @FormUrlEncoded
    @POST("update/getVersion")
    Call<ResultDto<CheckNewVersionResponse>> getVersion(@Field("type") int type);

    /**
     * A GET with no parameters; the protocol content arrives untyped inside ResultDto.
     */
    @GET("mobile/member/userProtocol")
    Call<ResultDto> getUserProtocol();


    /**
     * type is the only input and is sent in the query string.
     */
    @GET("banner/getContactInformation")
    Call<ResultDto> getContactInformation(@Query("type") int type);


    @POST("wy/companyPhone")
    Call<ResultDto> getCompanyPhone();

    @POST("construction/getMember")
    @FormUrlEncoded
    Call<ResultDto<MemberDetailBean>> getConstructionMember(@Field("memberId") long memberId);

    /* ---------- pay---------- */

    @FormUrlEncoded
    @POST("pay/wxPayOrder")
    Call<ResultDto> payByWechat(@Field("orderNo") String orderNo);

    /**
     * Sends the same single orderNo field as payByWechat; only the path differs, and the caller
     * reads the untyped result.
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    Call<ResultDto> payByAlipay(@Field("orderNo") String orderNo);


    /**
     * pushShopWashBefore and pushShopWashResult post to the same path. They differ only in the
     * fields sent: imgsBeforeWash alone, or washId together with imgsAfterWash.
     */
    @POST("member/pushShopWash1")
    @FormUrlEncoded
    Call<ResultDto> pushShopWashBefore(@Field("deviceNo") String deviceNo, @Field("imgsBeforeWash") String imgsBeforeWash);

    @POST("member/pushShopWash1")
    @FormUrlEncoded
    Call<ResultDto> pushShopWashResult(@Field("deviceNo") String deviceNo, @Field("washId") String washId, @Field("imgsAfterWash") String imgsAfterWash);

    /**
     * Sends the before and after images together on a separate path, keyed by a numeric memberId
     * instead of a deviceNo.
     */
    @POST("member/pushShopWash2")
    @FormUrlEncoded
    Call<ResultDto> pushShopWashByMember(@Field("memberId") long memberId, @Field("imgsBeforeWash") String imgBefore, @Field("imgsAfterWash") String imgAfter);


    /**
     * Takes the whole multipart body the caller builds (part "imgFile").
     */
    @POST("uploadFile/uploadFileForImage")
    Call<ResultDto> uploadImage(@Body RequestBody file);
}
