/*
 * Declares each backend endpoint as a Retrofit method returning an RxJava Observable of the
 * undecoded response body, so callers parse the JSON themselves. RetrofitFactory turns this
 * interface into a live client; nothing is sent until the returned Observable is subscribed, and
 * each subscription sends the request again. Paths have no leading slash, so Retrofit appends them
 * to the base URL's path. Reads use GET with a QueryMap, writes use form-encoded POST with a
 * FieldMap, and a few POSTs carry only an id in the path.
 */
package com.synovex.bhz.net.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The backend's HTTP API: every answer is the raw {code, data, msg} envelope.
 */
public interface HttpApi {

    /**
     * Form fields from the map become the urlencoded body; Retrofit rejects a map with a null key
     * or value when it builds the request.
     */
    @FormUrlEncoded @POST("api/login")
    Observable<ResponseBody> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/captcha")
    Observable<ResponseBody> sendCaptcha(@FieldMap Map<String, String> params);

    /**
     * Sends no parameters of its own; RetrofitFactory's interceptor adds the token header when one
     * is stored.
     */
    @POST("api/logout")
    Observable<ResponseBody> logout();

    /**
     * Each map entry becomes a URL query parameter; an empty map sends the bare path.
     */
    @GET("api/article/hot")
    Observable<ResponseBody> articleHot(@QueryMap Map<String, String> options);

    /**
     * The article id is substituted into the path segment and URL-encoded by Retrofit.
     */
    @GET("api/article/detail/{id}")
    Observable<ResponseBody> articleDetail(@Path("id") String articleId);

    @GET("api/article/collection")
    Observable<ResponseBody> articleCollectionList(@QueryMap Map<String, String> options);

    /**
     * Takes the target id in the path and any further options as form fields in the body.
     */
    @FormUrlEncoded @POST("api/article/collect/{id}")
    Observable<ResponseBody> collectArticle(@Path("id") String articleId, @FieldMap Map<String, String> options);

    @GET("api/video/list")
    Observable<ResponseBody> videoList(@QueryMap Map<String, String> options);

    @GET("api/article/list")
    Observable<ResponseBody> articleList(@QueryMap Map<String, String> options);

    @FormUrlEncoded @POST("api/upload")
    Observable<ResponseBody> uploadArticle(@FieldMap Map<String, String> params);

    @GET("api/upload/list")
    Observable<ResponseBody> uploadArticleList(@QueryMap Map<String, String> params);

    @GET("api/category/list")
    Observable<ResponseBody> categoryList();

    @GET("api/share/domain")
    Observable<ResponseBody> shareDomain(@QueryMap Map<String, String> options);

    /**
     * A POST with no FormUrlEncoded annotation and no body parameter: it carries nothing besides
     * the path id.
     */
    @POST("api/packet/forward/take/{id}")
    Observable<ResponseBody> takeForwardGivenPacket(@Path("id") String id);

    @GET("api/packet/forward/list")
    Observable<ResponseBody> forwardGivenPacketList(@QueryMap Map<String, String> params);

    @GET("api/packet/forward/info")
    Observable<ResponseBody> forwardGivenInfo();

    @FormUrlEncoded @POST("api/packet/supervise/take")
    Observable<ResponseBody> takeSupervisePupilPacket(@FieldMap Map<String, String> params);

    @GET("api/activity/list")
    Observable<ResponseBody> activityList();

    @GET("api/pupil/reward/info")
    Observable<ResponseBody> pupilRewardInfo();

    /**
     * Same shape as takeForwardGivenPacket: the path id alone names the contest packet to take.
     */
    @POST("api/contest/take/{id}")
    Observable<ResponseBody> takePupilContestPacket(@Path("id") String id);

    @GET("api/contest/previous")
    Observable<ResponseBody> pupilContestPrevious(@QueryMap Map<String, String> params);

    @GET("api/contest/info")
    Observable<ResponseBody> pupilContestInfo(@QueryMap Map<String, String> params);

    @GET("api/team/contribution")
    Observable<ResponseBody> contribution();

    @GET("api/team/pupil")
    Observable<ResponseBody> pupilContributionList();

    @GET("api/pupil/reward/rule")
    Observable<ResponseBody> pupilRewardRule();

    @GET("api/team/grand-pupil")
    Observable<ResponseBody> grandPupilContributionList();

    @GET("api/team/share")
    Observable<ResponseBody> teamShareInfo();

    @GET("api/pupil/work/contribution")
    Observable<ResponseBody> pupilWorkContributionList();

    @GET("api/pupil/work/list")
    Observable<ResponseBody> pupilWorkList(@QueryMap Map<String, String> params);

    /**
     * Like every form POST here, the field names come from the caller's map; the interface fixes
     * none of them.
     */
    @FormUrlEncoded @POST("api/user/alipay")
    Observable<ResponseBody> bindAlipay(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/user/phone")
    Observable<ResponseBody> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/user/parent")
    Observable<ResponseBody> bindParent(@FieldMap Map<String, String> params);

    @GET("api/user/info")
    Observable<ResponseBody> userinfo();

    @GET("api/user/share")
    Observable<ResponseBody> userShareInfo();

    @FormUrlEncoded @POST("api/user/wechat")
    Observable<ResponseBody> bindWechat(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/user/wechat/validate")
    Observable<ResponseBody> bindWechatValidate(@FieldMap Map<String, String> params);

    @GET("api/income/forward")
    Observable<ResponseBody> incomeForwardDetail();

    @GET("api/income/pupil-reward")
    Observable<ResponseBody> incomePupilRewardDetail();

    @GET("api/income/pupil-rate")
    Observable<ResponseBody> incomePupilRateDetail();

    @GET("api/income/grand-pupil-rate")
    Observable<ResponseBody> incomeGrandPupilRateDetail();

    @GET("api/income/other")
    Observable<ResponseBody> incomeOtherDetail();

    @GET("api/withdraw/info")
    Observable<ResponseBody> withdrawInfo();

    @GET("api/withdraw/list")
    Observable<ResponseBody> withdrawList(@QueryMap Map<String, String> params);

    /**
     * Posts the caller's map as a form; the interface fixes no field names for the withdrawal
     * request.
     */
    @FormUrlEncoded @POST("api/withdraw/apply")
    Observable<ResponseBody> withdrawApply(@FieldMap Map<String, String> params);

    @GET("api/withdraw/description")
    Observable<ResponseBody> withdrawDescription();

    @GET("api/user/capital")
    Observable<ResponseBody> capitalInfo();

    @GET("api/popup")
    Observable<ResponseBody> popUpWindows();

    @GET("api/protocol")
    Observable<ResponseBody> userProtocol();

    /**
     * Unlike the neighbouring popup, protocol, service and guide calls, version and banner take
     * query parameters.
     */
    @GET("api/version")
    Observable<ResponseBody> version(@QueryMap Map<String, String> params);

    @GET("api/banner")
    Observable<ResponseBody> banner(@QueryMap Map<String, String> params);

    @GET("api/service")
    Observable<ResponseBody> customerServices();

    @GET("api/guide")
    Observable<ResponseBody> guideH5Url();
}
