/*
 * Turns one RxJava stream of HTTP response bodies into calls on an OnSuccessAndFaultListener.
 * onNext reads a JSON envelope: code 200 passes the "data" value to onSuccess, and any other code
 * passes "msg" to onFault. onError maps network exceptions and HTTP error responses to readable
 * fault messages. For both onNext and onError, a code of 403 also posts a BackHomeEvent with
 * openLogin set on EventBus. A loading dialog, present only when a Context was supplied and
 * showProgress is true, is shown in onStart and dismissed in onComplete or onError.
 */
package com.synovex.bhz.net.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.umcrash.UMCrash;
import com.synovex.bhz.bean.ErrorBean;
import com.synovex.bhz.component.dialog.LoadingDialog;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.util.GsonUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> implements ProgressCancelListener {

    /**
     * Target of the onSuccess and onFault calls made by onNext and onError.
     */
    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;
    private static final String TAG = OnSuccessAndFaultSub.class.toString();

    /**
     * Used here only to build the loading dialog in the constructors.
     */
    private Context context;
    /**
     * Null when the listener-only constructor is used, and reset to null after completion or
     * error, so the show and dismiss helpers then do nothing.
     */
    private LoadingDialog progressDialog;
    /**
     * Defaults to true, and only the three-argument constructor can turn it off; when it is false
     * the dialog is created but never shown or dismissed.
     */
    private boolean showProgress=true;

    /**
     * No dialog is created, so this request runs without a loading indicator.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener subscriberOnNextListener) {
        this.mOnSuccessAndFaultListener = subscriberOnNextListener;
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mSubscriberOnNextListener, Context context) {
        this.mOnSuccessAndFaultListener = mSubscriberOnNextListener;
        this.context = context;
        progressDialog = new LoadingDialog(context, "正在加载...");
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mOnSuccessAndFaultListener = mSubscriberOnNextListener;
        this.context = context;
        progressDialog = new LoadingDialog(context, "正在加载...");
        this.showProgress=showProgress;
    }

    /**
     * 显示加载框
     */
    private void showProgressDialog() {
        // Both conditions must hold: for example, showProgress false with a built dialog still
        // shows nothing.
        if (showProgress){
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    /**
     * 隐藏加载框
     */
    private void dismissProgressDialog() {
        if (showProgress){
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * DisposableObserver calls onStart once when the observer is subscribed, before any onNext.
     */
    @Override
    public void onStart() {
        //显示加载框
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        //隐藏加载框
        dismissProgressDialog();
        // Dropping the reference turns later show and dismiss calls into no-ops.
        progressDialog = null;
    }

    @Override
    public void onError(Throwable e) {
        // Every error is logged to UMCrash before it is turned into a message.
        UMCrash.generateCustomLog(e, "Throwable");
        try {
            // Timeout, connect and certificate failures append the exception's own message, while
            // a DNS failure gets a fixed retry text.
            if (e instanceof SocketTimeoutException) {
                //请求超时
                mOnSuccessAndFaultListener.onFault("请求超时:"+e.getMessage());
            } else if (e instanceof ConnectException) {
                //网络连接超时
                mOnSuccessAndFaultListener.onFault("网络连接超时:"+e.getMessage());
            } else if (e instanceof SSLHandshakeException) {
                //安全证书异常
                mOnSuccessAndFaultListener.onFault("安全证书异常:"+e.getMessage());
            } else if (e instanceof UnknownHostException) {
                //域名解析失败
                mOnSuccessAndFaultListener.onFault("网络开了小差，请稍后重试");
            } else if (e instanceof HttpException) {
                HttpException httpException=(HttpException) e;
                int code=httpException.code();
                // For a 5xx status the body is not read. For example, 502 gets the fixed server
                // text here, while 404 goes on to parse the error body.
                if (code>=500 && code<600){
                    mOnSuccessAndFaultListener.onFault("服务器开了小差，请稍后重试");
                }else {
                    // Null means the error body was empty or could not be read, and both cases
                    // fall back to the fixed server text.
                    ErrorBean bean = parseResponseMessage(httpException);
                    if (bean==null){
                        mOnSuccessAndFaultListener.onFault("服务器开了小差，请稍后重试");
                    }else {
                        // The 403 compared here is the code inside the error body, not the HTTP
                        // status. The listener still gets the message after the event is posted.
                        if(bean.getCode()==403){
                            BackHomeEvent backHomeEvent=new BackHomeEvent();
                            backHomeEvent.setOpenLogin(true);
                            EventBus.getDefault().post(backHomeEvent);
                            mOnSuccessAndFaultListener.onFault(bean.getMessage());
                        }else {
                            mOnSuccessAndFaultListener.onFault(bean.getMessage());
                        }
                    }
                }
            } else {
                mOnSuccessAndFaultListener.onFault(e.getMessage());
            }
        } catch (Exception e1) {
            // Any exception thrown while mapping, including one thrown by the listener's own
            // onFault, ends up as another onFault carrying that exception's message.
            e1.printStackTrace();
            mOnSuccessAndFaultListener.onFault(e1.getMessage());
        }finally {
            //隐藏加载框
            dismissProgressDialog();
            // Runs whether or not the mapping threw, so the dialog is dismissed and released on
            // every error path.
            progressDialog = null;
        }
    }

    /**
     * Reads the error body as a string and parses it into ErrorBean. Returns null when the body is
     * empty or reading throws IOException.
     */
    private ErrorBean parseResponseMessage(HttpException httpException) {
        ResponseBody responseBody;
        String jsonString;
        try {
            responseBody = httpException.response().errorBody();
            // OkHttp's string() consumes the body, so it can be read only once.
            jsonString = responseBody.string();
            if (!TextUtils.isEmpty(jsonString)) {
                return GsonUtil.fromJson(jsonString, ErrorBean.class);
            }
        } catch (IOException ie) {
            ie.printStackTrace();
            UMCrash.generateCustomLog(ie, "IOException");
        }
        return null;
    }

    /**
     * Expects an envelope with "code", "data" and "msg". Android's JSONObject.getString turns
     * non-string values into text, so {"code":200,"data":{"x":1}} hands onSuccess the text
     * {"x":1}.
     */
    @Override
    public void onNext(ResponseBody s) {
        try {
            JSONObject jsonObject=new JSONObject(s.string());
            // A missing or non-integer "code" throws JSONException, which reaches the first catch
            // below.
            int code = jsonObject.getInt("code");
            if (code==200) {
                String data = jsonObject.getString("data");
                mOnSuccessAndFaultListener.onSuccess(data);
            }else {
                // getString throws if "msg" is missing, and that exception lands in the catch
                // below, which reports it as a fault.
                String msg = jsonObject.getString("msg");
                // Same 403 handling as in onError: ask for the login screen, then still report the
                // message.
                if(code==403){
                    BackHomeEvent backHomeEvent=new BackHomeEvent();
                    backHomeEvent.setOpenLogin(true);
                    EventBus.getDefault().post(backHomeEvent);
                    mOnSuccessAndFaultListener.onFault(msg);
                }else {
                    mOnSuccessAndFaultListener.onFault(msg);
                }
            }
        } catch (JSONException | IOException e) {
            // An unreadable body or envelope still answers the caller.
            UMCrash.generateCustomLog(e, "Exception");
            mOnSuccessAndFaultListener.onFault("服务器开了小差，请稍后重试");
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "Exception");
            Log.e(TAG, e.getMessage());
        }
    }

    //取消请求
    @Override
    public void onCancelProgress() {
        // Disposing stops any further onNext or onError from reaching the listener.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }


}
