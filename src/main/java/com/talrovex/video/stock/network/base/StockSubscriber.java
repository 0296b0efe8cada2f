/*
 * Base RxJava subscriber for stock API replies that turns failures into short toasts and tells
 * subclasses when a paged list has no more pages. Subclasses receive replies through onNext and
 * must call the super version so the paging check still runs.
 */
package com.talrovex.video.stock.network.base;

import androidx.annotation.CallSuper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrovex.video.bean.ErrorMessage;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class StockSubscriber<T extends StockBaseResult> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Connectivity is checked first, so with no network the same toast shows whatever the
        // error type.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            ToastHelper.showShortToast("网络不可用");
        } else if (throwable instanceof SocketTimeoutException) {
            ToastHelper.showShortToast("网络超时");
        } else if (throwable instanceof JsonSyntaxException) {
                // A reply that cannot be parsed into the result type is handled the same way as
                // reaching the end of the list.
                onLoadAll();
        } else {
            if (throwable instanceof HttpException) {
                try {
                    // Expects an error body shaped like {"errors":[...]} and shows the first
                    // entry's message; a missing body, a missing key or an empty array throws and
                    // is only printed.
                    String resultString = ((HttpException) throwable).response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(resultString);
                    String errors = jsonObject.getString("errors");
                    List<ErrorMessage> errorMessages = stringToArray(errors, ErrorMessage[].class);
                    ErrorMessage errorMessage = errorMessages.get(0);
                    String field = errorMessage.getField();
                    ToastHelper.showShortToast(errorMessage.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                throwable.printStackTrace();
            }
        }

    }

    @Override
    @CallSuper
    public void onNext(T t) {
        // Only paged replies are checked; onLoadAll fires when the total fits within size times
        // page.
        if (t instanceof StockOffsetResultList && ((StockOffsetResultList) t).isLoadAll())
            onLoadAll();
    }


    public void onLoadError(String success) {

    }

    public void onLoadAll() {

    }

    public static <T> List<T> stringToArray(String s, Class<T[]> clazz) {
        // Arrays.asList gives a fixed-size list backed by the parsed array, so adding or removing
        // items throws.
        T[] arr = new Gson().fromJson(s, clazz);
        return Arrays.asList(arr);
    }


}
