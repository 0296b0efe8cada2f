/*
 * Loads paged lists of users for three screens: a user's followers, the users a user follows, and
 * verified users. All three share totalCount. A first page resets it to 1 so the request always
 * goes out, and the response then stores the server total. Later offsets are only requested while
 * they are below that total. Because the field is shared, each list's paging must restart at
 * offset 0 before its later pages are requested. Results reach the view as user lists or as the
 * strings "all", "none" and "error".
 */
package com.talrovex.video.presenter.mine;

import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.PushManager;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.ErrorMessage;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.FindService;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class UserListPresenter extends BasePresenter {
    private int pageSize = 10;
    /**
     * Total reported by the last stored response. It starts at 1 so a first request is never
     * skipped.
     */
    private int totalCount = 1;
    /**
     * Error field value that the following list treats as an empty result.
     */
    private static String noFollowingMessage="no following";

    /**
     * 获取粉丝列表
     */
    public void loadFans(final int offset, String id) {
        Map<String, String> params = new HashMap<>(4);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "avatar;signature;is_current_user_following");
        // Fan avatars use the fixed size string 100_100 rather than a device-scaled size.
        params.put("avatar_size", "[\"100_100\"]");
        if (offset == 0) {
            totalCount = 1;
        }
        // Example: if the first page reports a total of 23, offsets 10 and 20 are requested.
        // Offset 30 reports "all" with no request.
        if (offset < totalCount) {
            Api.createRX(MineService.class).getFans(id, params).subscribe(new BaseSubscriber<ResultList<User>>() {
                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    view.onSuccess("all");
                }

                @Override
                public void onError(Throwable e) {
                    view.onSuccess("error");
                }
                @Override
                public void onNext(ResultList<User> userResultList) {
                    super.onNext(userResultList);
                    String objectStr = JsonUtils.toJson(userResultList.getResultData());
                    // Only the first page updates the total, so later pages do not move the limit
                    // checked above.
                    if (offset == 0) {
                        totalCount = userResultList.getTotal();
                    }
                    if ("{}".equals(objectStr)) {
                        view.onSuccess("none");
                    } else {
                        view.onSuccess(userResultList.getResultData());
                    }
                }
            });
        } else {
            view.onSuccess("all");
        }
    }

    /**
     * 获取关注的用户列表
     */
    public void loadFocusUsers(final int offset, String id) {
        Map<String, String> params = new HashMap<>(4);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "avatar;signature;is_current_user_following");
        // getDimension returns pixels as a float, and the cast drops the fraction. A dimension of
        // 132.0 gives ["132_132"].
        int avatarSize = (int) context.getResources().getDimension(R.dimen.component_44);
        params.put("avatar_size", "[\"" + avatarSize + "_" + avatarSize + "\"]");
        if (offset == 0) {
            totalCount = 1;
        }
        if (offset < totalCount) {
            Api.createRX(MineService.class).getFocusUser(id, params).subscribe(new BaseSubscriber<ResultList<User>>() {
                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    view.onSuccess("all");
                }
                @Override
                public void onError(Throwable e) {
                    // Offline and timeout errors only show a toast. The view is not notified in
                    // these two cases.
                    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                        ToastHelper.showShortToast("网络不可用");
                    } else if (e instanceof SocketTimeoutException) {
                        ToastHelper.showShortToast("网络超时");
                    } else if (e instanceof JsonSyntaxException) {
                        // A response body that cannot be decoded ends paging. The view gets "none"
                        // when the stored total is 0, otherwise "all".
                        if (totalCount == 0) {
                            view.onSuccess("none");
                        } else {
                            view.onSuccess("all");
                        }
                    } else if (e instanceof HttpException) {
                        try {
                            // The error body must be JSON with an "errors" array, and only the
                            // first entry's field decides the outcome. Any parse failure,
                            // including an empty array, is printed and the view gets "error".
                            String erroBody = ((HttpException) e).response().errorBody().string();
                            JSONObject errorJsonObject = new JSONObject(erroBody);
                            String errors = errorJsonObject.getString("errors");
                            List<ErrorMessage> errorList = stringToArray(errors, ErrorMessage[].class);
                            String error = errorList.get(0).getField();
                            if ("invalid_request".equals(error)) {
                                // An invalid_request error deletes the login on the server. Only
                                // when that call's onNext runs are the local preferences logged
                                // out and a logout_success NamedText posted on the default
                                // EventBus.
                                Api.createRX(MineService.class).deleteLogin(PushManager.getInstance().getClientid(context)).subscribe(new BaseSubscriber<Result<Object>>() {
                                    @Override
                                    public void onNext(Result<Object> objectResult) {
                                        super.onNext(objectResult);
                                        AppPreferences.getInstance().logout();
                                        EventBus.getDefault().post(new NamedText("logout_success"));
                                    }
                                });
                            } else if (noFollowingMessage.equals(error)) {
                                view.onSuccess("none");
                            } else {
                                // Any other error field is shown to the user as a toast.
                                ToastHelper.showShortToast(error);
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            view.onSuccess("error");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            view.onSuccess("error");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            view.onSuccess("error");
                        }
                    } else {
                        // Throwables of any other type are printed and leave the view without a
                        // callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResultList<User> userResultList) {
                    super.onNext(userResultList);
                    if (offset == 0) {
                        // As in loadFans, only offset 0 refreshes the total. Here the data is
                        // passed on without a {} check.
                        totalCount = userResultList.getTotal();
                    }
                    view.onSuccess(userResultList.getResultData());
                }
            });
        } else {
            view.onSuccess("all");
        }
    }

    /**
     * 加载认证列表
     */
    public void loadVerifiedUsers(final int offset) {
        Map<String, String> params = new HashMap<>(5);
        // Lists users of every verification type, with their avatar and following flag.
        params.put("type_of_verification", "all");
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "is_current_user_following;avatar");
        params.put("avatar_size", "[\"100_100\"]");
        if (offset == 0) {
            totalCount = 1;
        }
        if (offset < totalCount) {
            Api.createRX(FindService.class).getVerifiedList(params).subscribe(new BaseSubscriber<ResultList<User>>() {
                @Override
                public void onLoadAll() {
                    super.onLoadAll();
                    // onLoadAll at offset 0 means there are no verified users, so the view gets
                    // "none". At a later offset it gets "all".
                    if (offset == 0) {
                        view.onSuccess("none");
                    } else {
                        view.onSuccess("all");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.onSuccess("error");
                }

                @Override
                public void onNext(ResultList<User> userResultList) {
                    super.onNext(userResultList);
                    // Every page here refreshes totalCount, not only the first one, so a changed
                    // server total moves the paging limit.
                    totalCount = userResultList.getTotal();
                    view.onSuccess(userResultList.getResultData());
                }
            });
        } else {
            view.onSuccess("all");
        }
    }

}
