/*
 * Loads the data for a user's public page: a paged list of the user's activity and the user's
 * profile. The two methods send independent requests, and each reports to the view on its own.
 * loadDynamic hands over the whole Result wrapper, while loadUserInfo hands over only the User
 * bean inside it.
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.network.UserService;
import com.talrovex.video.bean.UserCenterBean;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCenterPresenter extends BasePresenter {
    private int pageSize = 10;


    /**
     * Fetches one page of the given user's activity, limited to pageSize. The view receives the
     * Result itself rather than only its data.
     */
    public void loadDynamic(String userId,int offset){
        Map<String,String> params = new HashMap<>(2);
        params.put("limit",String.valueOf(pageSize));
        params.put("offset",String.valueOf(offset));
        Api.createRX(MineService.class).getDynamic(userId,params)
           .subscribe(new BaseSubscriber<Result<UserCenterBean>>() {
                  @Override
                  public void onNext(Result<UserCenterBean> userCenterBeanResult) {
                      super.onNext(userCenterBeanResult);
                      view.onSuccess(userCenterBeanResult);
                  }
              });
    }

    public void loadUserInfo(String userId) {
        // Avatars are requested as 70dp squares, converted to device pixels.
        String avatarSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 70), DisplayUtils.intDpToPxViaApp(context, 70));
        // The fields string names the counters, flags and profile parts to include for the user.
        Api.createRX(UserService.class)
           .getUserPublicInfo(userId, "number_of_followers;number_of_followings;number_of_posts;number_of_timelines;number_of_fm_audios;is_current_user_following;avatar;signature;type_of_verification;tmtpro_status;number_of_atlases;number_of_videos", avatarSize)
           .subscribe(new BaseSubscriber<Result<User>>() {
               @Override
               public void onNext(Result<User> userResult) {
                   super.onNext(userResult);
                   view.onSuccess(userResult.getResultData());
               }
           });
    }
}
