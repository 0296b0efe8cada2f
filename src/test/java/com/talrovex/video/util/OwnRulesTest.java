/*
 * Checks three of the app's own rules in a Robolectric run, with the test server started once
 * before the class. DateTimeUtils.formatRelativeTime is fed ages measured back from the current
 * clock, and its wording is compared. Result envelopes built from JSON by the real
 * CustomGsonConverterFactory are passed through ResultFunc as an Rx filter. The CacheUtil
 * singleton is filled, read back, emptied and cleared, and AppUtils.getCopyWriting reads from that
 * same cache; the last test leaves the cache cleared.
 */
package com.talrovex.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrovex.video.StartSupport;
import com.talrovex.video.bean.Category;
import com.talrovex.video.bean.CopyWriting;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultFunc;
import com.talrovex.video.network.converter.CustomGsonConverterFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import rx.Observable;

/** The own rules jobs rest on: relative publish times, ResultFunc's filter on answers, the object cache. */
@RunWith(RobolectricTestRunner.class)
public class OwnRulesTest {
    /**
     * Millisecond units, so DAY is 86,400,000.
     */
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    /** Lists pass server seconds * 1000; ages under a week read 刚刚 / N分钟前 / N小时前 / N天前, cut down. */
    @Test
    public void relativeTimeClimbsFromJustNowToDays() {
        // The current time is read once, while formatRelativeTime reads its own clock a moment
        // later, so most cases sit 30 s inside a boundary to absorb that delay; for example, now -
        // HOUR + 30_000 is 59.5 minutes old and still reads 59分钟前.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateTimeUtils.formatRelativeTime(now - 30_000));
        // A negative age, one hour in the future, is expected to read 刚刚 instead of a negative
        // count.
        assertEquals("刚刚", DateTimeUtils.formatRelativeTime(now + HOUR)); // a server clock ahead of ours
        // Rounding down to whole seconds before multiplying back copies list data; the age becomes
        // 5 minutes plus up to 999 ms and still reads 5分钟前.
        assertEquals("5分钟前", DateTimeUtils.formatRelativeTime((now / 1000 - 5 * 60) * 1000L));
        assertEquals("59分钟前", DateTimeUtils.formatRelativeTime(now - HOUR + 30_000));
        assertEquals("1小时前", DateTimeUtils.formatRelativeTime(now - HOUR));
        assertEquals("23小时前", DateTimeUtils.formatRelativeTime(now - DAY + 30_000));
        assertEquals("1天前", DateTimeUtils.formatRelativeTime(now - DAY));
        // Seven days less 30 s is 6 days 23:59:30, cut down to 6天前.
        assertEquals("6天前", DateTimeUtils.formatRelativeTime(now - 7 * DAY + 30_000));
    }

    /** From a week on, the local calendar date "yyyy-MM-dd" (late evening stays on its own day). */
    @Test
    public void relativeTimeFromAWeekOnShowsTheLocalDate() {
        Calendar late = Calendar.getInstance();
        // clear() zeroes every field, so the instant is exactly 23:30:00.000 local time on a date
        // more than a week old.
        late.clear();
        late.set(2024, Calendar.MARCH, 5, 23, 30);
        // The date must come from local calendar fields; converting the instant in another zone
        // could move a late-evening time to the next day.
        assertEquals("2024-03-05", DateTimeUtils.formatRelativeTime(late.getTimeInMillis()));

        Calendar weekAgo = Calendar.getInstance();
        // Exactly one week is the first age shown as a date; the expected text is built from the
        // local fields of that same instant.
        weekAgo.setTimeInMillis(System.currentTimeMillis() - 7 * DAY);
        assertEquals(String.format(Locale.US, "%04d-%02d-%02d", weekAgo.get(Calendar.YEAR),
                        weekAgo.get(Calendar.MONTH) + 1, weekAgo.get(Calendar.DAY_OF_MONTH)),
                DateTimeUtils.formatRelativeTime(weekAgo.getTimeInMillis()));
    }

    /**
     * Answers as CustomGsonConverterFactory reads them, through Api's filter: data (an empty list too)
     * passes unchanged; a missing or null resultData, resultData "{}", or no answer at all is dropped.
     */
    @Test
    public void resultFuncPassesAnswersWithDataAndDropsErrorEnvelopes() throws IOException {
        // The cursor's total of 1 is what getTotal reads later.
        Result<?> page = convert("{\"resultData\":[{\"guid\":\"4801\"}],\"cursor\":{\"offset\":0,\"limit\":10,\"total\":1}}");
        Result<?> emptyList = convert("{\"resultData\":[]}");
        Result<?> noData = convert("{\"success\":0,\"result\":\"not found\"}");
        Result<?> nullData = convert("{\"resultData\":null}");
        Result<?> braces = convert("{\"resultData\":\"{}\"}");

        List<Result<?>> seen = new ArrayList<>();
        // The order mixes kept and dropped answers, and a null element stands for no answer at
        // all; filter keeps the order, so only page and emptyList remain, in that order.
        Observable.<Result<?>>from(Arrays.asList(page, noData, emptyList, nullData, braces, null))
                .filter(new ResultFunc<>())
                .subscribe(seen::add);

        assertEquals(Arrays.asList(page, emptyList), seen);
        assertEquals(1, seen.get(0).getTotal());
    }

    /** Served beans put in the cache read back as copies (also through AppUtils.getCopyWriting); remove and clearCache drop them. */
    @Test
    @SuppressWarnings("unchecked")
    public void cacheRoundTripUntilRemovedOrCleared() {
        Gson gson = new Gson();
        List<Category> categories = gson.fromJson("[{\"guid\":\"4801\",\"title\":\"生活方式\",\"slug\":\"lifestyle\","
                + "\"logo\":\"img:category-4801\",\"is_special_feed\":false},{\"guid\":\"4802\",\"title\":\"科技\"}]",
                new TypeToken<List<Category>>() {
                }.getType());
        CopyWriting privacy = gson.fromJson("{\"key\":\"diantv_user_privacy_policy_summary\",\"title\":\"隐私\","
                + "\"main\":\"摘要\",\"version\":\"3\"}", CopyWriting.class);
        // CacheUtil is a singleton, so anything saved here stays for later tests in the same run
        // until removed or cleared.
        CacheUtil cache = CacheUtil.getInstance();
        cache.saveObject(categories, "CATEGORY");
        cache.put(privacy, "user_privacy_policy_summary");

        List<Category> back = (List<Category>) cache.readObject("CATEGORY");
        // A distinct instance that is still equal shows the read returns a copy; List.equals
        // compares Category objects with their own equals.
        assertNotSame(categories, back);
        assertEquals(categories, back);
        assertEquals("生活方式", back.get(0).getTitle());
        // The null first argument is accepted here; the value comes from the entry put under
        // user_privacy_policy_summary above.
        CopyWriting copy = AppUtils.getCopyWriting(null, "user_privacy_policy_summary");
        assertEquals("3", copy.getVersion());
        assertEquals("摘要", copy.getMain());

        cache.remove("CATEGORY");
        assertNull(cache.readObject("CATEGORY"));
        // Saved again so that clearCache, and not the earlier remove, is what empties the key.
        cache.saveObject(categories, "CATEGORY");
        cache.clearCache();
        assertNull(cache.readObject("CATEGORY"));
        // clearCache also drops the entry written with put, so the copy-writing lookup returns
        // null.
        assertNull(AppUtils.getCopyWriting(null, "user_privacy_policy_summary"));
    }

    private static Result<?> convert(String json) throws IOException {
        // Null is passed for the Retrofit instance and no annotations, so the factory is exercised
        // on its own.
        Converter<ResponseBody, ?> converter = CustomGsonConverterFactory.create().responseBodyConverter(
                new TypeToken<Result<Object>>() {
                }.getType(), new Annotation[0], null);
        // The body is declared as application/json and decoded as Result<Object>.
        return (Result<?>) converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }
}
