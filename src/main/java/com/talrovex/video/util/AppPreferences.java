/*
 * Keeps the app's settings in one private SharedPreferences file, together with the signed-in
 * user's session, profile counts, identity, income and third-party login tokens. The file is
 * reached through the singleton that getInstance creates on first use. setAppContext must run
 * before the first getInstance call, because the constructor opens the file from that context and
 * the same static context is used for push alias binding. A session is stored by saveLoginMessage,
 * then saveUserProfile and saveUserDetails, and logout unbinds the push alias and resets those
 * keys. Most writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, while a few use commit, which writes synchronously.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.network.Constants;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper to SharedPreferences.
 */
public class AppPreferences {
    /**
     * These key strings are what is stored on disk, so renaming one makes values saved under the
     * old string unreachable.
     */
    private static String appVersionKey = "app_version";
    private static String findMentionKey = "find_mention";
    private static String privacyPopVersionKey = "privacy_pop_version";
    private static String debugModeKey = "is_debug_mode";
    /**
     * These keys are public so that other classes can read or write these entries directly by key.
     */
    public static String timeDifferenceKey = "time_difference";
    public static String identityTagKey = "identity_tag";

    public static String clickMineIdentityTagKey = "clickMineIdentityTag";


    /**
     * This is the shared singleton, created on the first getInstance call and reused afterwards.
     */
    private static AppPreferences instance;
    private SharedPreferences preferences;
    /**
     * Set by setAppContext, and used both to open the preferences file and as the context for push
     * alias binding in saveUserDetails and logout.
     */
    private static Context appContext;
    private String jumpVersionKey = "jump_version";
    private String onlineVersionKey = "online_version";

    /**
     * The stored audio_speed value is an index into this array, not a speed, so the valid indices
     * are 0 to 5.
     */
    public float[] playbackSpeeds = {0.5F, 0.75F, 1, 1.25F, 1.5F, 2};

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * If setAppContext has not run, appContext is null and the constructor's getSharedPreferences
     * call throws NullPointerException.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }

    /**
     * A new instance always starts with preferences null, so this check always passes and the file
     * talrovex_video.sh is opened in private mode. Instances built directly use the same stored
     * file as the singleton.
     */
    public AppPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("talrovex_video.sh", Context.MODE_PRIVATE);
        }
    }

    public void setDebugMode(boolean isDebug) {
        preferences.edit().putBoolean(debugModeKey, isDebug).apply();
    }

    /**
     * This returns Constants.DEBUG until setDebugMode has stored a value.
     */
    public Boolean getDebugMode() {
        return preferences.getBoolean(debugModeKey, Constants.DEBUG);
    }

    public String getAppVersion() {
        return preferences.getString(appVersionKey, "");
    }

    public void setFindMention(boolean isFindMention) {
        preferences.edit().putBoolean(findMentionKey, isFindMention).apply();
    }

    /**
     * Returns true when the value has never been set.
     */
    public boolean isFindMention() {
        return preferences.getBoolean(findMentionKey, true);
    }

    public void setAppVersion(String version) {
        preferences.edit().putString(appVersionKey, version).apply();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // logged in
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean isLoggedIn() {
        // Being logged in means user_unique_key is non-empty. clearLoginToken empties it, so this
        // turns false straight after logout.
        return !TextUtils.isEmpty(getUserUniqueKey());
    }

    /**
     * Writes the four session keys. The last_user_guid stored here is the guid later used for push
     * alias binding and as the bulletin time prefix.
     */
    public void saveLoginMessage(LoginMessage loginMessage) {
        putString2("access_token", loginMessage.getAccess_token());
        putString2("user_unique_key", loginMessage.getUser_unique_key());
        putString2("expiration", loginMessage.getExpiration());
        putString2("last_user_guid", loginMessage.getUser_guid());
    }

    /**
     * The keys are set to empty strings instead of being removed. This reads the same as absent,
     * because the getters for access_token, user_unique_key and last_user_guid default to an empty
     * string.
     */
    public void clearLoginToken() {
        putString2("access_token", "");
        putString2("user_unique_key", "");
        putString2("expiration", "");
        putString2("last_user_guid", "");
    }

    /**
     * Resets every key that saveUserProfile writes, plus KEY_MOBILE. Strings are emptied, the
     * thirteen counts are set to 0 and IS_TMTPRO is set to false.
     */
    public void clearUserStats() {
        putString2("last_user_guid", "");
        putString2("last_user_name", "");
        putString2(KEY_AVATAR, "");
        putString2(KEY_SIGNATURE, "");
        putString2(KEY_MOBILE, "");
        putInt2(KEY_NUMBER_OF_FOLLOWERS, 0);
        putInt2(KEY_NUMBER_OF_FOLLOWINGS, 0);
        putInt2(KEY_NUMBER_OF_VIDEOS, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_TOPIC_FEEDS, 0);
        putInt2(KEY_NUMBER_OF_TIMELINES, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES, 0);
        putInt2(KEY_NUMBER_OF_VIDEO_COURSE_UPVOTES, 0);
        putInt2(KEY_NUMBER_OF_ROUND_TABLES, 0);
        putInt2(KEY_NUMBER_OF_NOT_OVER_ROUND_TABLES, 0);
        putString2(KEY_USER_GROUD_ID, "");
        putBoolean2("IS_TMTPRO", false);
    }

    /**
     * Resets every key that saveUserDetails writes except countryCode, which keeps its value after
     * logout.
     */
    public void clearUserIdentity() {
        putString2(KEY_EMAIL, "");
        putFloat2(KEY_WEALTH_INDEX, 0);
        putString2(KEY_MOBILE,"");
        putFloat2("MY_WALLET", 0);
        putInt2(KEY_PRIVATE_VIDEO_ALL, 0);
        putInt2(KEY_PRIVATE_VIDEO_PUBLISHED, 0);
        putInt2(KEY_PRIVATE_VIDEO_REVIEW, 0);
        putInt2(KEY_PRIVATE_VIDEO_REFUSE, 0);
        putInt2(KEY_PRIVATE_VIDEO_TOBERELEASED, 0);

        // An empty set is stored here, so afterwards getStringSet("myIdentityGuid") returns an
        // empty set rather than the null it gives for a key never written.
        Set<String> myIdentityGuid = new HashSet<>();
        putString2(KEY_MY_IDENTITY, "");
        preferences.edit().putStringSet("myIdentityGuid", myIdentityGuid).apply();
        putString2("myIncome", "");
        putString2("myCurrentIncome","");
    }

    /**
     * getInt and getIntWithDefault(key, 0) behave the same way: both return 0 for a key that was
     * never written.
     */
    public int getNumberOfPrivateVideoAll() {
        return getInt(KEY_PRIVATE_VIDEO_ALL);
    }

    public int getNumberOfFollowings() {
        return getIntWithDefault(KEY_NUMBER_OF_FOLLOWINGS, 0);
    }

    public void setNumberOfFollowings(int count) {
        putInt2(KEY_NUMBER_OF_FOLLOWINGS, count);
    }

    public int getNumberOfFollowers() {
        return getIntWithDefault(KEY_NUMBER_OF_FOLLOWERS, 0);
    }

    public int getNumberOfVideoTopicFeeds() {
        return getInt(KEY_NUMBER_OF_VIDEO_TOPIC_FEEDS);
    }

    public void setNumberOfVideoTopicFeeds(int count) {
        putInt2(KEY_NUMBER_OF_VIDEO_TOPIC_FEEDS, count);
    }

    public int getNumberOfVideoArticleBookmarks() {
        return getInt(KEY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS);
    }

    public int getNumberOfVideoArticlePayBookmarks() {
        return getInt(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS);
    }

    public int getNumberOfVideoCourseBookmarks() {
        return getInt(KEY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS);
    }

    public int getNumberOfVideoArticleUpvotes() {
        return getInt(KEY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES);
    }

    public int getNumberOfRoundTables() {
        return getInt(KEY_NUMBER_OF_ROUND_TABLES);
    }

    public int getNumberOfNotOverRoundTables() {
        return getInt(KEY_NUMBER_OF_NOT_OVER_ROUND_TABLES);
    }

    public int getNumberOfVideoArticlePayUpvotes() {
        return getInt(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES);

    }

    /**
     * @return 返回空字符串表示没登录
     */
    public String getUserUniqueKey() {
        return preferences.getString("user_unique_key", "");
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    public String getAccessToken() {
        return preferences.getString("access_token", "");
    }

    /**
     * @return 登陆用户的guid
     */
    public String getLastUserGuid() {
        return preferences.getString("last_user_guid", "");
    }

    /**
     * This writes last_user_guid again from the profile, overwriting the value saveLoginMessage
     * stored. Each field is its own apply, but all of them take effect in memory before the method
     * returns.
     */
    public void saveUserProfile(User user) {
        putString2("last_user_guid", user.getUser_guid());
        putString2("last_user_name", user.getUsername());
        putString2(KEY_AVATAR, user.getAvatarString());
        putString2(KEY_SIGNATURE, user.getSignature());
        putInt2(KEY_NUMBER_OF_FOLLOWERS, user.getNumber_of_followers());
        putInt2(KEY_NUMBER_OF_FOLLOWINGS, user.getNumber_of_followings());
        putInt2(KEY_NUMBER_OF_VIDEOS, user.getNumber_of_videos());
        putInt2(KEY_NUMBER_OF_VIDEO_TOPIC_FEEDS, user.getNumber_of_video_topic_feeds());
        putInt2(KEY_NUMBER_OF_TIMELINES, user.getNumber_of_timelines());
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS, user.getNumber_of_video_article_bookmarks());
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS, user.getNumber_of_video_article_pay_bookmarks());
        putInt2(KEY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS, user.getNumber_of_video_course_bookmarks());
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES, user.getNumber_of_video_article_upvotes());
        putInt2(KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES, user.getNumber_of_video_article_pay_upvotes());
        putInt2(KEY_NUMBER_OF_VIDEO_COURSE_UPVOTES, user.getNumber_of_video_course_upvotes());
        putInt2(KEY_NUMBER_OF_ROUND_TABLES, user.getNumber_of_round_tables());
        putInt2(KEY_NUMBER_OF_NOT_OVER_ROUND_TABLES, user.getNumber_of_not_over_round_tables());
        putString2(KEY_USER_GROUD_ID, user.getUser_group_id());
        putBoolean2("IS_TMTPRO", user.isPro());
    }

    /**
     * These key strings are public so other classes can read the counts through getInt; only
     * KEY_PRIVATE_VIDEO_ALL has its own getter here.
     */
    public static final String KEY_PRIVATE_VIDEO_ALL = "numberOfPrivateVideoAll";
    public static final String KEY_PRIVATE_VIDEO_PUBLISHED = "numberOfPrivateVideoPublished";
    public static final String KEY_PRIVATE_VIDEO_REVIEW = "numberOfPrivateVideoReview";
    public static final String KEY_PRIVATE_VIDEO_REFUSE = "numberOfPrivateVideoRefuse";
    public static final String KEY_PRIVATE_VIDEO_TOBERELEASED = "numberOfPrivateVideoToBeReleased";

    /**
     * MY_NUMBER_OF_VIDEOS
     */
    private static final String KEY_NUMBER_OF_VIDEOS = "MY_NUMBER_OF_VIDEOS";
    /**
     * MY_NUMBER_OF_VIDEO_TOPIC_FEEDS
     */
    private static final String KEY_NUMBER_OF_VIDEO_TOPIC_FEEDS = "MY_NUMBER_OF_VIDEO_TOPIC_FEEDS";
    /**
     * MY_NUMBER_OF_FOLLOWERS
     */
    private static final String KEY_NUMBER_OF_FOLLOWERS = "MY_NUMBER_OF_FOLLOWERS";
    /**
     * MY_NUMBER_OF_FOLLOWINGS
     */
    private static final String KEY_NUMBER_OF_FOLLOWINGS = "MY_NUMBER_OF_FOLLOWINGS";
    /**
     * MY_NUMBER_OF_TIMELINES
     */
    private static final String KEY_NUMBER_OF_TIMELINES = "MY_NUMBER_OF_TIMELINES";
    /**
     * MY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS
     */
    private static final String KEY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS = "MY_NUMBER_OF_VIDEO_ARTICLE_BOOKMARKS";
    /**
     * MY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS
     */
    private static final String KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS = "MY_NUMBER_OF_VIDEO_ARTICLE_PAY_BOOKMARKS";
    /**
     * MY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS
     */
    private static final String KEY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS = "MY_NUMBER_OF_VIDEO_COURSE_BOOKMARKS";
    /**
     * MY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES
     */
    private static final String KEY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES = "MY_NUMBER_OF_VIDEO_ARTICLE_UPVOTES";
    /**
     * MY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES
     */
    private static final String KEY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES = "MY_NUMBER_OF_VIDEO_ARTICLE_PAY_UPVOTES";
    /**
     * MY_NUMBER_OF_VIDEO_COURSE_UPVOTES
     */
    private static final String KEY_NUMBER_OF_VIDEO_COURSE_UPVOTES = "MY_NUMBER_OF_VIDEO_COURSE_UPVOTES";
    /**
     * MY_NUMBER_OF_ROUND_TABLES
     */
    private static final String KEY_NUMBER_OF_ROUND_TABLES = "MY_NUMBER_OF_ROUND_TABLES";
    /**
     * MY_NUMBER_OF_NOT_OVER_ROUND_TABLES
     */
    private static final String KEY_NUMBER_OF_NOT_OVER_ROUND_TABLES = "MY_NUMBER_OF_NOT_OVER_ROUND_TABLES";
    /**
     * MY_USER_GROUD_ID
     */
    private static final String KEY_USER_GROUD_ID = "MY_USER_GROUD_ID";

    public void setLastUserName(String name) {
        putString2("last_user_name", name);
    }

    public String getLastUserName() {
        return getStringValue("last_user_name");
    }

    private static final String KEY_AVATAR = "MY_AVATAR";

    public void setAvatar(String avatar) {
        putString2(KEY_AVATAR, avatar);
    }

    public String getAvatar() {
        return getStringValue(KEY_AVATAR);
    }

    public void setNightModeStyle(String style) {
        putString2("night_mode_style", style);
    }

    /**
     * Returns night_mode_no until a style has been stored.
     */
    public String getNightModeStyle() {
        return getStringWithDefault("night_mode_style", "night_mode_no");
    }

    private static final String KEY_SIGNATURE = "MY_SIGNATURE";

    public void setSignature(String signature) {
        // Uses commit, a synchronous disk write, unlike the apply used by putString2, and its
        // boolean result is ignored.
        preferences.edit().putString(KEY_SIGNATURE, signature).commit();
    }

    public String getSignature() {
        return preferences.getString(KEY_SIGNATURE, "");
    }

    public String getSignatureText() {
        String signature = preferences.getString(KEY_SIGNATURE, "");
        if (!"".equals(signature)) {
        }
        return signature;
    }

    private static final String KEY_MOBILE = "MY_MOBILE";

    public String getMobile() {
        return getStringWithDefault(KEY_MOBILE, "");
    }

    public void setMobile(String mobile) {
        putString2(KEY_MOBILE, mobile);
    }

    public void setTextSize(String textSize) {
        preferences.edit().putString("text_size", textSize).commit();
    }

    /**
     * Returns normal when no text size has been set.
     */
    public String getTextSize() {
        return preferences.getString("text_size", "normal");
    }

    public boolean isOnlyWifiLoadImg() {
        return preferences.getBoolean("is_only_wifi_load_img", false);
    }

    public boolean isUserInfoHidden() {
        return preferences.getBoolean("user_info_hidden", false);
    }

    /**
     * Reads the flag that saveUserProfile sets from User.isPro and that clearUserStats resets to
     * false.
     */
    public boolean isTmtPro() {
        return preferences.getBoolean("IS_TMTPRO", false);
    }

    /**
     * 在当前用户guid后追加时间并保存
     * @param time
     */
    public void appendNewBulletinTime(String time) {
        // The value is the current guid followed directly by time with no separator, so guid abc
        // and time 123 give abc123. It keeps whichever guid was current when it was written.
        preferences.edit().putString("newBulletinTime", getLastUserGuid() + time).apply();
    }

    public String getNewBulletinTime() {
        // With nothing stored, the default is built the same way using 0 as the time, so guid abc
        // gives abc0.
        String time=preferences.getString("newBulletinTime", getLastUserGuid() + "0");
        return time;
    }

    /**
     * Always returns true. apply reports no outcome, so the result says nothing about the disk
     * write; putLong2 behaves the same way.
     */
    public boolean putString2(String key, String s) {
        preferences.edit().putString(key, s).apply();
        return true;
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    /**
     * Returns null, not an empty set, when the key was never written.
     */
    public Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, null);
    }

    public boolean putLong2(String key, long l) {
        preferences.edit().putLong(key, l).apply();
        return true;
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt2(String key, int integer) {
        preferences.edit().putInt(key, integer).apply();
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed for putBoolean2.
     */
    public void setBoolean(String key, Boolean value) {
        putBoolean2(key, value);
    }


    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Never returns null, because the primitive from getBooleanValue is boxed; a missing key gives
     * false.
     */
    public Boolean getBooleanObject(String key) {
        return getBooleanValue(key);
    }

    public void putFloat2(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Each value is committed in its own synchronous write, so the three keys are saved one after
     * another.
     */
    public void saveQqAuth(String token, String expiresIn, String openid) {
        preferences.edit().putString("QQ_ACCESS_TOKEN", token).commit();
        preferences.edit().putString("QQ_EXPIRES_IN", expiresIn).commit();
        preferences.edit().putString("QQ_OPEN_ID", openid).commit();
    }

    public String getQqAccessToken() {
        return preferences.getString("QQ_ACCESS_TOKEN", "");
    }

    public String getQqExpiresIn() {
        return preferences.getString("QQ_EXPIRES_IN", "");
    }

    public String getQqOpenId() {
        return preferences.getString("QQ_OPEN_ID", "");
    }

    public void setPayFrom(String payFrom) {
        preferences.edit().putString("pay_from", payFrom).commit();
    }

    public String getPayFrom() {
        return preferences.getString("pay_from", "");
    }

    public static boolean flagEnabled = true;

    private static final String KEY_WEALTH_INDEX = "MY_WEALTH_INDEX";

    public void setWallet(float wallet) {
        putFloat2("MY_WALLET", wallet);
    }

    /**
     * MY_WALLET is written by setWallet and saveUserDetails and reset to 0 by clearUserIdentity; a
     * wallet that was never set reads as 0.
     */
    public float getWallet() {
        return getFloat("MY_WALLET");
    }

    public String getEmail() {
        return getStringWithDefault(KEY_EMAIL, "");
    }

    public void setEmail(String email) {
        putString2(KEY_EMAIL, email);
    }

    private static final String KEY_EMAIL = "MY_EMAIL";

    public float getWealthIndex() {
        return getFloat(KEY_WEALTH_INDEX);
    }

    /**
     * These income key strings equal the literal keys that clearUserIdentity resets, so the two
     * must be changed together.
     */
    private static final String KEY_CURRENT_INCOME = "myCurrentIncome";

    private static final String KEY_INCOME = "myIncome";

    /**
     * No method here writes the WeChat or Sina keys, so their getters return an empty string until
     * something is stored under them.
     */
    private static final String KEY_WECHAT_ACCESS_TOKEN = "WECHAT_ACCESS_TOKEN";

    private static final String KEY_WECHAT_EXPIRES_IN = "WECHAT_EXPIRES_IN";

    private static final String KEY_WECHAT_OPEN_ID = "WECHAT_OPEN_ID";

    private static final String KEY_SINA_TOKEN = "KEY_WEIBO_SINA_TOKEN";

    private static final String KEY_SINA_EXPIRES_IN = "KEY_WEIBO_SINA_EXPIRES_IN";

    private static final String KEY_SINA_UID = "KEY_WEIBO_SINA_UID";

    private static final String KEY_MY_IDENTITY = "myIdentity";

    /**
     * Stores the detail fields and then binds the push alias. getNumber_of_private_videos() and
     * getIncome() are dereferenced directly, so a null from either throws NullPointerException
     * after the earlier values have been applied.
     */
    public void saveUserDetails(User userDetails) {
        putString2(KEY_EMAIL, userDetails.getEmail());
        putFloat2(KEY_WEALTH_INDEX, userDetails.getWealth_index());
        putString2("countryCode", userDetails.getCountry_code());
        putFloat2("MY_WALLET", userDetails.getWallet());
        putString2(KEY_MOBILE, userDetails.getLogin_mobile());
        putInt2(KEY_PRIVATE_VIDEO_ALL, userDetails.getNumber_of_private_videos().getAll());
        putInt2(KEY_PRIVATE_VIDEO_PUBLISHED, userDetails.getNumber_of_private_videos().getPublished());
        putInt2(KEY_PRIVATE_VIDEO_REVIEW, userDetails.getNumber_of_private_videos().getReview());
        putInt2(KEY_PRIVATE_VIDEO_REFUSE, userDetails.getNumber_of_private_videos().getRefuse());
        putInt2(KEY_PRIVATE_VIDEO_TOBERELEASED, userDetails.getNumber_of_private_videos().getTo_be_released());

        // The identity text and guid set are filled and written only when getIdentity() is
        // non-null. A null list leaves the previously stored values unchanged.
        StringBuilder identityString = new StringBuilder();
        Set<String> myIdentityGuid = new HashSet<>();
        //身份
        if (userDetails.getIdentity() != null) {
            for (int i = 0; i < userDetails.getIdentity().size(); i++) {

                // Each title is followed by the 、 separator, so the result ends with one: titles A
                // and B give A、B、. Duplicate guids collapse into one entry in the set.
                identityString.append(userDetails.getIdentity().get(i).getTitle()).append("、");
                myIdentityGuid.add(userDetails.getIdentity().get(i).getGuid());
            }
            putString2(KEY_MY_IDENTITY, identityString.toString());
            preferences.edit().putStringSet("myIdentityGuid", myIdentityGuid).apply();
        }
        //收入
        putString2(KEY_INCOME, userDetails.getIncome().getIncome());
        putString2(KEY_CURRENT_INCOME, userDetails.getIncome().getCurrent_income());

        // This method does not write last_user_guid, so the alias is bound to whatever
        // saveLoginMessage or saveUserProfile stored. The lookup goes through the singleton rather
        // than this object.
        PushManager.getInstance().bindAlias(appContext, AppPreferences.getInstance().getLastUserGuid());
    }

    public String getWechatAccessToken() {
        return preferences.getString(KEY_WECHAT_ACCESS_TOKEN, "");
    }

    public String getWechatExpiresIn() {
        return preferences.getString(KEY_WECHAT_EXPIRES_IN, "");
    }

    public String getWechatOpenId() {
        return preferences.getString(KEY_WECHAT_OPEN_ID, "");
    }

    public String getSinaToken() {
        return preferences.getString(KEY_SINA_TOKEN, "");
    }

    public String getSinaExpiresIn() {
        return preferences.getString(KEY_SINA_EXPIRES_IN, "");
    }

    public String getSinaUid() {
        return preferences.getString(KEY_SINA_UID, "");
    }

    private static final String countryCode = "countryCode";

    public void setCountryCode(String countryCode) {
        // The class qualifier is needed because the parameter of the same name hides the static
        // key constant.
        putString2(AppPreferences.countryCode, countryCode);
    }

    public String getCountryCode() {
        return getStringWithDefault(AppPreferences.countryCode, "");
    }

    /**
     * Concatenation prints the float, so the default index 2 gives 1.0X and index 5 gives 2.0X. A
     * stored index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public String getPlaybackSpeedLabel() {
        return playbackSpeeds[getAudioSpeed()] + "X";
    }

    public int getAudioSpeed() {
        // The default index 2 selects the 1x entry of playbackSpeeds.
        return getIntWithDefault("audio_speed", 2);
    }

    public void setAudioSpeed(int speed) {
        putInt2("audio_speed", speed);
    }

    public String getPrivacyPopVersion(){
        return preferences.getString(privacyPopVersionKey,"");
    }
    public void setPrivacyPopVersion(String version){
        preferences.edit().putString(privacyPopVersionKey, version).apply();
    }

    /**
     * This key has no initializer here, so it is null until some code assigns it. isFlag and
     * setFlag use whatever value it holds at the time of the call.
     */
    public static String flagKey;

    public boolean isFlag() {
        return preferences.getBoolean(flagKey, false);
    }

    public void setFlag(boolean isFlag) {
        preferences.edit().putBoolean(flagKey, isFlag).commit();
    }

    /**
     * 存储跳转版本
     *
     * @param version
     */
    public void setJumpVersion(String version) {
        putString2(jumpVersionKey, version);
    }

    /**
     * 获取跳转版本
     *
     * @return
     */
    public String getJumpVersion() {
        // Both version getters return 1.0.0 when no version has been stored.
        return getStringWithDefault(jumpVersionKey, "1.0.0");
    }


    public void setOnlineVersion(String version) {
        putString2(onlineVersionKey, version);
    }

    public String getOnlineVersion() {
        String version = getStringWithDefault(onlineVersionKey, "1.0.0");
        return version;
    }

    /**
     * 本地时间与服务器时间的差值
     *
     * @param expiretionTime
     */
    public void setTimeDifference(long expiretionTime){
        // Stores the argument minus the current local time in milliseconds, so 1,000,500 against a
        // local clock of 1,000,000 gives 500. A positive value means the given time is later than
        // the local clock.
        long timeDifference = expiretionTime - System.currentTimeMillis();
        putLong2(timeDifferenceKey,timeDifference);
    }

    /**
     * 获取服务器时间和本地时间的差值
     * @return
     */
    public long getTimeDifference(){
        // Returns 0, meaning no offset, when setTimeDifference has never run.
        return preferences.getLong(timeDifferenceKey,0);
    }

    /**
     * 用户登出 登出个推
     */
    public void logout() {
        // Unbinding must come first because it needs the current guid, which clearLoginToken and
        // clearUserStats then empty; in the reverse order the alias would be unbound with an empty
        // guid.
        PushManager.getInstance().unBindAlias(appContext, AppPreferences.getInstance().getLastUserGuid(), true);
        clearLoginToken();
        clearUserStats();
        clearUserIdentity();
    }


}
