package com.garvevex.qns.user.core.mvp;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.LoadingPage;
import com.garvevex.qns.user.ui.LoginActivity;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Result of one request, delivered on the main thread. A reply whose envelope is not a success
 * goes to onFail; any other value first shows the page content, then goes to onSuccess.
 */
public class Callback<T> extends Subscriber<T> {

    private BaseView target;

    void setTarget(BaseView target) {
        this.target = target;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponseBean && !((BaseResponseBean) t).isSuccess()) {
            setState(LoadingPage.STATE_ERROR);
            onFail((BaseResponseBean) t);
            return;
        }
        setState(LoadingPage.STATE_SUCCESS);
        onSuccess(t);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(T data) {
        if (target != null) {
            target.refreshView(data);
        }
    }

    /**
     * Toasts the server's message. A lost or expired login also drops the token and goes back to
     * the login screen.
     */
    public void onFail(BaseResponseBean bean) {
        ToastUtils.showShort(bean.getMsg());
        if (bean.isSessionExpired() || bean.isSessionLost() || bean.isLoginOnOtherDevice() || bean.isPasswordChanged()) {
            SPUtils.getInstance().put("is_auto_login", false);
            SPUtils.getInstance().remove("token");
            ActivityManager.getInstance().launcherActivityWithClearTop(LoginActivity.class);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("xjlNet", e);
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = "请求失败";
        }
        ToastUtils.showShort(msg);
        setState(LoadingPage.STATE_ERROR);
    }

    @Override
    public void onCompleted() {
    }

    private void setState(int state) {
        if (target instanceof Stateful) {
            ((Stateful) target).setState(state);
        }
    }
}
