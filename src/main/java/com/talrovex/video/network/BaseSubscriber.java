/*
 * Base RxJava subscriber for API results that turns failures into user feedback and session
 * actions, and watches successful results for side events and the end of paged data. onError
 * checks network availability first, then timeouts, JSON parse errors and HTTP errors. For an HTTP
 * error it reads the first entry of the body's errors array and dispatches on its field: it logs
 * out, posts an insufficient-balance event, resyncs server time or hands off to onLoadError.
 * onNext posts an event for each entry from getActions and calls onLoadAll once the cursor shows
 * the last page was reached, with onNetError, onLoadError and onLoadAll left as hooks for
 * subclasses.
 */
package com.talrovex.video.network;

import androidx.annotation.CallSuper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.igexin.sdk.PushManager;
import com.talrovex.video.BaseApplication;
import com.talrovex.video.bean.ErrorMessage;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.WealthPopSummary;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.service.ServerService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T extends Result> extends Subscriber<T> {
    /**
     * These are compared against the field of the first error in an HTTP error body.
     */
    public static final String INVALID_REQUEST = "invalid_request";
    public static final String SIGN_EXPIRED = "sign expired";
    public final String WALLET_INSUFFICIENT_BALANCE = "wallet insufficient balance";

    public BaseSubscriber() {
    }

    /**
     * Parses a JSON array string into a fixed-size list backed by the array Gson creates;
     * malformed input throws JsonSyntaxException to the caller.
     */
    public static <T> List<T> stringToArray(String s, Class<T[]> clazz) {
        T[] arr = new Gson().fromJson(s, clazz);
        return Arrays.asList(arr);
    }

    @Override
    public void onError(Throwable throwable) {
        // Network availability is checked before the throwable type, so any failure while offline,
        // a timeout included, goes to onNetError; the default toast appears only when that hook
        // returns false.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            if (!onNetError()) {
                ToastHelper.showShortToast("网络不可用");
            }
        } else if (throwable instanceof SocketTimeoutException) {
            ToastHelper.showShortToast("网络超时");
        } else if (throwable instanceof JsonSyntaxException) {
            // A response that Gson cannot parse is handled the same way as reaching the end of the
            // data.
            onLoadAll();
        } else if (throwable instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) throwable;
                // A missing error body, a missing errors key or an empty errors array throws here
                // or just below, and the catch blocks at the end only print it.
                String errorBodyStr = httpException.response().errorBody().string();
                JSONObject obj = new JSONObject(errorBodyStr);
                String errorsStr = obj.getString("errors");
                List<ErrorMessage> errorMessages = stringToArray(errorsStr, ErrorMessage[].class);
                // Only the first error drives the dispatch; any later entries are ignored.
                ErrorMessage errorMessage = errorMessages.get(0);
                String field = errorMessage.getField();
                String msg = errorMessage.getMessage();
                if (INVALID_REQUEST.equals(field)) {

                    // Asks the server to drop the login for this device's push client id; the
                    // local logout and the logout_success event follow only once that call emits,
                    // and a failure re-enters this onError.
                    Api.createRX(MineService.class)
                            .deleteLogin(PushManager.getInstance().getClientid(BaseApplication.getInstance().getApplicationContext()))
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> objectResult) {
                                    super.onNext(objectResult);
                                    AppPreferences.getInstance().logout();
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new NamedText("logout_success"));
                                }
                            });
                } else if (WALLET_INSUFFICIENT_BALANCE.equals(field)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NamedText(WALLET_INSUFFICIENT_BALANCE));
                } else if (SIGN_EXPIRED.equals(field)) {
                    Api.createRX(ServerService.class)
                            .getServerTime()
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> objectResult) {
                                    super.onNext(objectResult);
                                    // The value under t comes from Gson's untyped map as a Double,
                                    // so it goes through its string form and BigDecimal; for
                                    // example 1.25E3 becomes 1250 before it is passed to
                                    // setTimeDifference.
                                    LinkedTreeMap t = (LinkedTreeMap) objectResult.getResultData();
                                    BigDecimal b = new BigDecimal(t.get("t").toString());
                                    AppPreferences.getInstance().setTimeDifference(b.longValue());
                                }
                            });

                } else {
                    // Subclasses handle the error first through onLoadError, and returning true
                    // suppresses the toast; by default two specific messages are never toasted.
                    if (!onLoadError(field, msg, obj)) {
                        if (!msg.equals("no ad") && !msg.equals("tag have no followers")) {
                            ToastHelper.showShortToast(msg);
                        }
                    }
                }
            } catch (IOException io) {
                io.printStackTrace();
            } catch (JSONException json) {
                json.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throwable.printStackTrace();
        }
    }

    public boolean onNetError() {
        return false;
    }

    /**
     * The default returns true only for one fixed message, which silences its toast; an override
     * replaces this check.
     */
    public boolean onLoadError(String field, String message, JSONObject errorsObj) {
        if ("guid不能为空".equals(message))
            return true;
        return false;
    }

    /**
     * Called after a parse failure or when the last page has loaded; it does nothing by default.
     */
    public void onLoadAll() {
    }

    /**
     * Subclasses must call super, as the nested subscribers in onError do, or the action events
     * and the end-of-data check are skipped.
     */
    @Override

    @CallSuper
    public void onNext(T t) {
        // Each entry is posted as its own WealthPopSummary event; nothing is posted when
        // AppUtils.isListEmpty reports the list empty.
        List<WealthPop> wealthPops = t.getActions();
        if (!AppUtils.isListEmpty(wealthPops)) {
            for (WealthPop wealthPop : wealthPops) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new WealthPopSummary(wealthPop));
            }
        }
        //请求结果分页相关
        if (t instanceof ResultList) {
            JSONObject cursor = t.getCursor();

            // Both cursor keys must be present, and the page is the last when offset plus the
            // items received reaches total: offset 20 with 5 items and total 25 gives 25 >= 25,
            // which calls onLoadAll.
            if (cursor != null && cursor.has("offset") && cursor.has("total") &&
                    (t.getOffset() + ((ResultList<?>) t).getResultData().size() >= t.getTotal())) {
                onLoadAll();
            }
        }
    }

    /**
     * Nothing happens on completion; each result is handled individually in onNext.
     */
    @Override
    public void onCompleted() {
    }

}
