/*
 * Every method here sends one backend request in the same two steps. It asks the RetrofitFactory
 * instance for its HTTP API object and calls the matching endpoint method, which yields an
 * Observable of raw ResponseBody. It then passes that Observable and the caller's
 * DisposableObserver to the factory's toSubscribe. No method returns a value, so results and
 * errors reach the caller only through the observer it supplied. The class has no fields and
 * shares no state between calls, and arguments are forwarded exactly as given, with no checks or
 * added keys.
 */
package com.synovex.bhz.net.subscribe;

import com.synovex.bhz.net.tool.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * There are only static methods and no fields, so callers never need an instance. A new endpoint
 * needs a matching method on the HTTP API object and a two-line wrapper here in the same pattern,
 * or this class will not compile.
 */
public class BaseSubscribe {

    // 登录
    public static void login(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        // The map is passed to the endpoint unchanged. This wrapper neither validates it nor adds
        // keys, so every field the login request needs must already be in params. Building the
        // Observable does not by itself deliver anything to the observer.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().login(params);
        // The observer reaches the request only through toSubscribe. An RxJava DisposableObserver
        // accepts a single subscription, so callers should pass a new observer for each call
        // rather than reuse one across two requests.
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 发送验证码
    public static void sendCaptcha(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        // The map goes through untouched. Whether the request succeeded is known only from what
        // the observer receives, since the method itself returns nothing.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().sendCaptcha(params);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 退出登录
    public static void logout(DisposableObserver<ResponseBody> observer) {
        // No request arguments are taken, and nothing local is cleared here. Any stored login
        // state has to be reset by the caller, for example inside the observer.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().logout();
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 热点列表
    public static void articleHot(Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        // The result arrives as an OkHttp ResponseBody, not a parsed model, so the observer must
        // read and decode it. Such a body can be read only once and should be closed after use.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().articleHot(options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 热点详情
    public static void articleDetail(String articleId, DisposableObserver<ResponseBody> observer) {
        // articleId is forwarded with no null or empty check, so an invalid id is not caught in
        // this method.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().articleDetail(articleId);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 热点收藏列表
    public static void articleCollectionList(Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().articleCollectionList(options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 收藏
    public static void collectArticle(String articleId, Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        // The id and the options map reach the endpoint in the same order as this method's
        // parameters. Each call sends a new request, and nothing is kept here to tell whether the
        // article was already collected.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().collectArticle(articleId, options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 视频列表
    public static void videoList(Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        // The options map is passed as-is. Any paging or filter values must be put in it by the
        // caller.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().videoList(options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 文案列表
    public static void articleList(Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().articleList(options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 上传文案
    public static void uploadArticle(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().uploadArticle(params);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 文案上传列表
    public static void uploadArticleList(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().uploadArticleList(params);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 文案分类
    public static void categoryList(DisposableObserver<ResponseBody> observer) {
        // This takes no input at all, so its whole outcome, success or failure, is visible only
        // through the observer's callbacks.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().categoryList();
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 分享域名
    public static void shareDomain(Map<String, String> options, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().shareDomain(options);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 领取转发代数红包
    public static void takeForwardGivenPacket(String id, DisposableObserver<ResponseBody> observer) {
        // The id string is not checked here, and calling twice with the same id sends two separate
        // requests.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().takeForwardGivenPacket(id);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 转发代数红包的列表
    public static void forwardGivenPacketList(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        // Like the other list wrappers, this forwards the caller's map unchanged and leaves
        // decoding the returned list to the observer.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().forwardGivenPacketList(params);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 转发代数红包信息
    public static void forwardGivenInfo(DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().forwardGivenInfo();
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 领取监督学生红包
    public static void takeSupervisePupilPacket(Map<String, String> params, DisposableObserver<ResponseBody> observer) {
        // Unlike takeForwardGivenPacket and takePupilContestPacket, which send a single id string,
        // this take request sends a whole map. Callers must supply every key it needs in params.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().takeSupervisePupilPacket(params);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    // 赛事中心列表
    public static void activityList(DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().activityList();
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    //学生奖励详情
    public static void pupilRewardInfo(DisposableObserver<ResponseBody> observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilRewardInfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 领取学生竞赛红包
    public static void takePupilContestPacket(String id, DisposableObserver<ResponseBody> observer){
        // The id is forwarded as given. Successive calls are independent requests, with no record
        // here of which packets were already taken.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().takePupilContestPacket(id);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 往期赛事
    public static void pupilContestPrevious(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilContestPrevious(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 赛事详情
    public static void pupilContestInfo(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilContestInfo(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 贡献
    public static void contribution(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().contribution();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生贡献列表
    public static void pupilContributionList(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilContributionList();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生奖励规则
    public static void pupilRewardRule(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilRewardRule();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 孙子代贡献
    public static void grandPupilContributionList(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().grandPupilContributionList();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 我的团队信息
    public static void teamShareInfo(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().teamShareInfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生作品贡献列表
    public static void pupilWorkContributionList(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilWorkContributionList();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生作品列表
    public static void pupilWorkList(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().pupilWorkList(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 绑定支付宝
    public static void bindAlipay(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        // This request, bindPhone and bindParent are each sent on their own, and none waits on
        // another. Any order needed between them is up to the caller.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().bindAlipay(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 绑定手机号
    public static void bindPhone(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().bindPhone(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 绑定上级
    public static void bindParent(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().bindParent(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 个人信息
    public static void userinfo(DisposableObserver<ResponseBody>observer){
        // This takes no parameters, so the server decides whose information is returned from what
        // the HTTP API layer sends with the request.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().userinfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 用户分享信息
    public static void userShareInfo(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().userShareInfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }



    // 绑定微信————————————————————————————————————————————————————————————————
    public static void bindWechat(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        // The bind request is sent by itself, and its outcome reaches the caller only through the
        // observer passed here.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().bindWechat(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    /**
     * This is a separate request from bindWechat, with its own params map. Nothing here links the
     * two, so if validation must follow a successful bind, the caller has to start it from
     * bindWechat's observer.
     */
    public static void bindWechatValidate(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().bindWechatValidate(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 转发代数收益详情
    public static void incomeForwardDetail(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().incomeForwardDetail();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生奖励收益详情
    public static void incomePupilRewardDetail(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().incomePupilRewardDetail();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 学生提成详情
    public static void incomePupilRateDetail(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().incomePupilRateDetail();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 孙子代提成详情
    public static void incomeGrandPupilRateDetail(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().incomeGrandPupilRateDetail();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 其他收益详情
    public static void incomeOtherDetail(DisposableObserver<ResponseBody>observer){
        // All the income detail wrappers take no arguments. They differ only in which HTTP API
        // method is called, so each response has to be decoded by an observer that knows that
        // endpoint's format.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().incomeOtherDetail();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 提现信息
    public static void withdrawInfo(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().withdrawInfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 提现记录
    public static void withdrawList(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().withdrawList(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 提现申请
    public static void withdrawApply(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        // Each call sends a new application. This method keeps no record of earlier calls, so
        // preventing a second submission while one is pending is up to the caller.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().withdrawApply(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 提现说明
    public static void withdrawDescription(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().withdrawDescription();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 资金信息
    public static void capitalInfo(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().capitalInfo();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 弹窗
    public static void popUpWindows(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().popUpWindows();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 用户协议
    public static void userProtocol(DisposableObserver<ResponseBody>observer){
        // The response is a raw body like every other here. Turning it into displayable text is
        // the observer's job.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().userProtocol();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 版本更新
    public static void version(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        // The map is forwarded unchanged. This method adds nothing about the running app itself,
        // so any such detail must already be in params.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().version(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    //轮播图
    public static void banner(Map<String,String>params,DisposableObserver<ResponseBody>observer){
        // The params are passed through as given, and this wrapper applies no defaults when the
        // map lacks a key.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().banner(params);
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 联系客服
    public static void customerServices(DisposableObserver<ResponseBody>observer){
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().customerServices();
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }

    // 指导页（H5地址）
    public static void guideH5Url(DisposableObserver<ResponseBody>observer){
        // This has no inputs. The returned body has to be read by the observer to get the page
        // address before anything can be shown.
        Observable<ResponseBody>observable=RetrofitFactory.getInstance().getHttpApi().guideH5Url();
        // As in every wrapper above, the request reaches the observer only through this
        // toSubscribe call. Leaving it out would build the Observable but never deliver a result.
        RetrofitFactory.getInstance().toSubscribe(observable,observer);
    }
}
