/*
 * Static helpers shared across the app: character counters and byte-limited truncation for input
 * fields, version-string comparison, view capture to a bitmap and saving it into the shared image
 * collection, recursive file deletion and sizing, avatar choice from a user id, cached or
 * asset-backed lookup of copy text, money formatting in Chinese units, random tags, and
 * package-manager queries. The class keeps no mutable state. The two avatar arrays are parallel
 * tables indexed by the same user-id remainder. getViewBitmap measures and lays a view out before
 * handing it to drawViewGroupToBitmap, which needs laid-out children to size its bitmap.
 */
package com.talrovex.video.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrovex.video.R;
import com.talrovex.video.bean.CopyWriting;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Remote avatar images that getAvatarUrl picks by user id modulo 4, so the array needs at
     * least four entries in the same order as avatarResIds.
     */
    private static String[] avatarUrls = {
            "http://www.exampleapp.example/public/css/img/avatar/avatar_0.png",
            "http://www.exampleapp.example/public/css/img/avatar/avatar_1.png",
            "http://www.exampleapp.example/public/css/img/avatar/avatar_2.png",
            "http://www.exampleapp.example/public/css/img/avatar/avatar_3.png",
    };
    /**
     * Local drawables matching avatarUrls entry for entry; getAvatarResId indexes this with a
     * remainder of 4, so it needs at least four entries.
     */
    private static int[] avatarResIds = {
            R.drawable.avatar_0,
            R.drawable.avatar_1,
            R.drawable.avatar_2,
            R.drawable.avatar_3,
    };
    /**
     * Uses one color for both the empty and the normal state, so only an over-limit count stands
     * out.
     */
    public static void updateTextCount(@NonNull final Editable s, @NonNull TextView countView, int maxCount) {
        updateTextCountColored(s, countView, maxCount, R.color.color_c4, R.color.color_c4, R.color.color_c5);
    }
    /**
     * Writes "count/max" into countView with only the count colored. For example, 12 characters
     * with a max of 10 shows "12/10" with 12 in colorOver. The color arguments are color resource
     * ids, resolved through the view's context.
     */
    public static void updateTextCountColored(@NonNull final Editable s, @NonNull TextView countView, int maxCount, int colorEmpty, int colorNormal, int colorOver) {
        Context context = countView.getContext();
        int currentCount = TextUtils.isEmpty(s.toString()) ? 0 : s.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.valueOf(currentCount));
        int countColor = currentCount == 0 ? ContextCompat.getColor(context, colorEmpty) : currentCount <= maxCount ? ContextCompat.getColor(context, colorNormal) : ContextCompat.getColor(context, colorOver);
        // The span covers only the digits because it is set before "/" and the limit are appended.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(countColor), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("/");
        spannableStringBuilder.append(String.valueOf(maxCount));
        countView.setText(spannableStringBuilder);
    }
    /**
     * Keeps the longest prefix whose encoded size fits maxBytes and stops at the first char that
     * would go over. Each char is encoded on its own, so a surrogate pair counts as two separately
     * encoded halves. With UTF-8 and maxBytes 4, "ab中" costs 1+1+3=5 bytes, so "ab" is returned.
     * An unknown charsetName throws UnsupportedEncodingException.
     */
    public static String truncateByBytes(String input, int maxBytes, String charsetName) throws UnsupportedEncodingException {
        if (input == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        char[] chars = input.toCharArray();
        for (char singleChar : chars) {
            String currentCharStr = String.valueOf(singleChar);
            byte[] bytes = currentCharStr.getBytes(charsetName);
            count += bytes.length;
            if (count > maxBytes) {
                break;
            }
            sb.append(singleChar);
        }
        return sb.toString();
    }
    /**
     * Returns the animator without starting it. Over one second, translationX alternates between
     * -20 and 20 pixels at each tenth of the duration and is 0 at both ends, so the view comes to
     * rest where it began.
     */
    public static ObjectAnimator createShakeAnimator(View item) {
        PropertyValuesHolder pvhTranslate = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -20f), Keyframe.ofFloat(.2f, 20f), Keyframe.ofFloat(.3f, -20f), Keyframe.ofFloat(.4f, 20f), Keyframe.ofFloat(.5f, -20f), Keyframe.ofFloat(.6f, 20f), Keyframe.ofFloat(.7f, -20f), Keyframe.ofFloat(.8f, 20f), Keyframe.ofFloat(.9f, -20f), Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(item, pvhTranslate).setDuration(1000);
    }
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
    public static boolean isEmptyString(String string) {
        return TextUtils.isEmpty(string) || "".equals(string);
    }
    /**
     * Compares dot-separated numeric versions part by part and treats a missing part as 0, so
     * "1.2" is not greater than "1.2.0", while "1.10" beats "1.9". The local version is checked
     * first, so an empty local (even with an empty remote) gives true. An empty remote gives
     * false. A non-numeric part throws NumberFormatException.
     */
    public static boolean isVersionGreater(String remoteVersionName, String localVersionName) {
        if (TextUtils.isEmpty(localVersionName)) {
            return true;
        }

        if (TextUtils.isEmpty(remoteVersionName)) {
            return false;
        }
        String[] remoteVersionNames = remoteVersionName.split("\\.");
        String[] localVersionNames = localVersionName.split("\\.");
        // Looping to the longer length lets an extra trailing part decide the result, e.g. "2.0.1"
        // beats "2.0".
        int max = Math.max(remoteVersionNames.length, localVersionNames.length);
        for (int i = 0; i < max; i++) {

            int remoteIndex = 0;
            int localIndex = 0;
            if (i < remoteVersionNames.length) {
                remoteIndex = Integer.parseInt(remoteVersionNames[i]);
            }

            if (i < localVersionNames.length) {
                localIndex = Integer.parseInt(localVersionNames[i]);
            }

            if (remoteIndex > localIndex) {
                return true;
            } else if (remoteIndex < localIndex) {
                return false;
            }
        }
        return false;
    }
    /**
     * Returns true at the first char that isValidXmlChar rejects; a null input throws
     * NullPointerException.
     */
    public static boolean hasInvalidChar(String input) {
        int len = input.length();
        int i = 0;
        while (i < len) {
            char c = input.charAt(i);
            if (!isValidXmlChar(c)) {
                return true;
            }
            i++;
        }
        return false;
    }
    /**
     * Accepts 0x0, tab, LF, CR, 0x20 to 0xD7FF, 0xE000 to 0xFFFD and every surrogate unit. Only
     * 0x1 to 0x8, 0xB, 0xC, 0xE to 0x1F, 0xFFFE and 0xFFFF are rejected.
     */
    private static boolean isValidXmlChar(char c) {
        if (c == 0x0) {
            return true;
        } else if (c == 0x9) {
            return true;
        } else if (c == 0xA) {
            return true;
        } else if (c == 0xD) {
            return true;
        } else if (c >= 0x20 && c <= 0xD7FF) {
            return true;
        } else if (c >= 0xE000 && c <= 0xFFFD) {
            return true;
        } else if (c >= Character.MIN_SURROGATE && c <= Character.MAX_SURROGATE) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * UNSPECIFIED specs let the view take its natural size, and layout at the origin gives each
     * child a real height before drawing. The cast makes a view that is not a ViewGroup throw
     * ClassCastException.
     */
    public static Bitmap getViewBitmap(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return drawViewGroupToBitmap((ViewGroup) view);
    }
    /**
     * Depth-first: children are deleted before their directory, since File.delete fails on a
     * non-empty directory. Failed deletes are ignored, and a path that does not exist is left
     * alone.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File childFile : files) {
                    deleteRecursively(childFile);
                }
                file.delete();
            }
        }
        if (file.isFile()) {
            file.delete();
        }
    }
    /***
     * 得到 meta data 参数
     */
    public static String getMetaData(Context context, String metadata) {
        // Returns null when the context or key is empty, when the package lookup fails, or when
        // the manifest meta-data holds no string under that key.
        String value = null;
        if (context == null || TextUtils.isEmpty(metadata)) {
            return value;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    value = info.metaData.getString(metadata);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Reads the running app's versionName through the application held by DeviceUtil; returns null
     * only when the package lookup throws NameNotFoundException.
     */
    public static String getAppVersionName() {
        try {
            Application instance = DeviceUtil.getApplication();
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Turns only the last two characters into a number, so "1027" gives 27 % 4 = 3 and avatar_3. A
     * tail that won't parse, or a one-character id, makes substring or valueOf throw. The catch
     * then leaves idValue at 0, which picks the first avatar. The literal string "null" is treated
     * like an empty id.
     */
    public static int getAvatarResId(String userId) {
        if (TextUtils.isEmpty(userId) || "null".equals(userId)) {
            return avatarResIds[0];
        }
        int idValue = 0;
        try {
            idValue = Integer.valueOf(userId.substring(userId.length() - 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pos = idValue % 4;
        return avatarResIds[pos];
    }
    /**
     * Parses the whole id, so a non-numeric id throws NumberFormatException. Since 100 is a
     * multiple of 4, the whole id and its last two digits leave the same remainder. For numeric
     * ids of two or more digits this therefore picks the same index as getAvatarResId: "1027"
     * gives 3 in both.
     */
    public static String getAvatarUrl(String userId) {
        if (TextUtils.isEmpty(userId) || "null".equals(userId)) {
            return avatarUrls[0];
        }
        int pos = Integer.parseInt(userId) % 4;
        return avatarUrls[pos];
    }
    /**
     * Adds the stored offset, which is in milliseconds since it is added to currentTimeMillis,
     * then truncates the sum to whole seconds.
     */
    public static long getServerTimeSeconds() {
        long timeDifference = AppPreferences.getInstance().getTimeDifference();
        return (System.currentTimeMillis() + timeDifference) / 1000;
    }
    /**
     * Inserts a MediaStore row first and then writes PNG bytes through the returned uri, so the
     * image shows in the gallery. The DATA column points at ExampleApp/<seconds>.png under DCIM,
     * so two saves in the same second share a name.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        String dirName = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        String path = dirName + File.separator + "ExampleApp";
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            folder.mkdir();
        }
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        String dataAdd = seconds + ".png";
        String fullPath = path + File.separator + dataAdd;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        values.put(MediaStore.Images.Media.DATA, fullPath);
        values.put(MediaStore.Images.Media.TITLE, dataAdd);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, dataAdd);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);
        // DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds,
        // following the MediaStore column units.
        values.put(MediaStore.Images.Media.DATE_ADDED, seconds);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, seconds);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.WIDTH, width);
        values.put(MediaStore.Images.ImageColumns.HEIGHT, height);
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outputStream = resolver.openOutputStream(insert);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same ContentValues is reused after writing: it is cleared so the update touches only
        // SIZE, which is read from the file at fullPath.
        values.clear();
        values.put(MediaStore.Images.Media.SIZE, new File(fullPath).length());
        resolver.update(insert, values, null, null);
    }
    /**
     * Bitmap height is the top and bottom padding plus the height of each direct child, so margins
     * and gaps between children are not counted, and the width is the view's own. The view must
     * already be laid out. Otherwise the sizes are 0 and createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap drawViewGroupToBitmap(ViewGroup view) {
        int resultHeight = 0;
        int topPadding = view.getPaddingTop();
        resultHeight += topPadding;
        int bottomPadding = view.getPaddingBottom();
        resultHeight += bottomPadding;
        for (int index = 0; index < view.getChildCount(); index++) {
            resultHeight += view.getChildAt(index).getHeight();
        }
        int width = view.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, resultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    /**
     * Sums file lengths recursively; directory entries add nothing themselves. A plain file or an
     * unreadable path gives 0, because listFiles returns null for them.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
    /**
     * @param extension url or path whose file extension is looked up
     * @return mime type for that extension, or null
     */
    @Nullable
    public static String getMimeType(String extension) {
        String type = null;
        // getFileExtensionFromUrl drops any query or fragment first, so "clip.mp4?x=1" looks up
        // "mp4".
        final String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(extension);
        if (extensionFromUrl != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
        }
        return type;
    }
    /**
     * A cache hit for key is returned as is. On a miss with an activity, the JSON array in the
     * asset copyWritings.txt is parsed and the entry whose key matches is taken; with duplicate
     * keys the last one wins. The parsed entry is not stored back in the cache, so every miss
     * rereads the asset. A read or parse failure, or a null activity on a miss, returns null.
     */
    public static CopyWriting getCopyWriting(Activity appActivity, String key) {
        CopyWriting copyWriting = (CopyWriting) CacheUtil.getInstance().getObject(key);
        if (copyWriting == null && appActivity != null) {
            try {
                AssetManager am = appActivity.getAssets();
                byte[] buffer;
                try (InputStream is = am.open("copyWritings.txt")) {
                    int size = is.available();
                    buffer = new byte[size];
                    is.read(buffer);
                }
                String text = new String(buffer, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<CopyWriting>>() {
                }.getType();
                List<CopyWriting> copyWritings = gson.fromJson(text, type);
                for (int i = 0; i < copyWritings.size(); i++) {
                    CopyWriting temp = copyWritings.get(i);
                    if (key.equals(temp.getKey())) {
                        copyWriting = temp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return copyWriting;
    }
    /**
     * Divides a raw amount by the unit's factor: 1e12 for 万亿元, 1e8 for 亿元 and 1e4 for 万元. For
     * example, 250000000 in 亿元 gives 2.5. Any other unit gives 0, and a null unit throws
     * NullPointerException from the string switch.
     */
    public static float convertMoneyUnit(String currencyUnit, double value) {
        switch (currencyUnit) {
            case "万亿元": {
                return (float) (value / 1e12f);
            }
            case "亿元": {
                return (float) (value / 1e8);

            }
            case "万元": {
                return (float) (value / 1e4);

            }
            default:
                return 0.0f;
        }
    }
    // 将第 4 至第 7 个字符替换为 *
    public static String maskMiddleChars(String name) {
        // Shorter names just get fewer stars, e.g. "abcde" becomes "abc**", and a null name throws
        // NullPointerException.
        char[] chars = name.toCharArray();
        int i = 0;
        for (char c : chars) {
            if (i >= 3 && i <= 6) {
                chars[i] = '*';
            }
            i++;
        }
        return new String(chars);
    }
    private final static Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
    /**
     * 取首个字符的汉语拼音首字母，无拼音的字符原样保留，结果转为大写
     *
     * @param chines 汉字
     * @return 首字母
     */
    public static String getFirstLetter(String chines) {
        StringBuffer pinyinName = new StringBuffer();
        // The loop always reads index 0, so an empty string throws ArrayIndexOutOfBoundsException.
        char[] nameChar = chines.toCharArray();
        pinyinName.setLength(0);
        for (int i = 0; i < 1; i++) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar[i]);
            if (pinyins != null) {
                // For a character with several readings, only the first letter of the first
                // reading is used.
                pinyinName.append(pinyins[0].charAt(0));
            } else {
                pinyinName.append(nameChar[i]);
            }
        }
        return pinyinName.toString().toUpperCase();
    }
    /**
     * 生成随机标识：首位为字母 a，后接 5 位随机字母或数字
     */
    public static String generateRandomTag() {
        final String CHAR = "char";
        final String NUM = "num";
        int length = 5;
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each position is a letter or a digit with equal odds. Letters start at 65 or 97, so
            // upper and lower case are equally likely.
            String charOrNum = random.nextInt(2) % 2 == 0 ? CHAR : NUM;
            if (charOrNum.equals(CHAR)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                sb.append((char) (choice + random.nextInt(26)));
            } else {
                sb.append(random.nextInt(10));
            }
        }
        return "a" + sb;
    }
    /**
     * Twelve characters, each a lowercase letter or a digit with equal odds, drawn from a new
     * java.util.Random.
     */
    public static String generateRandomKey() {
        final String CHAR = "char";
        final String NUM = "num";
        int length = 12;
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? CHAR : NUM;
            if (charOrNum.equals(CHAR)) {
                sb.append((char) (random.nextInt(26) + 'a'));
            } else {
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }
    /**
     * The index of the first threshold the amount is below picks the format. Below 0.01 gives
     * 暂无收录, below 1万 shows 1 万元, and below 9999万 rounds to whole 万. Up to 9.9995e7 is capped at
     * 9999 万元 and up to 1e8 shows 1 亿元, so rounding never prints 10000 万元. Below 1e12, 亿 is shown
     * with 2, 1 or 0 decimals, and 万亿 follows. Example: 123456789 first falls below 1e10, at index
     * 5, and prints 1.23 亿元.
     */
    public static String formatMoneyAmount(double amount) {
        double[] caseNumbers = {0.01, 1e4, 9999e4 /*9999万*/, 99995e3 /*9.9995e7*/, 1e8, 1e10, 1e11, 1e12, 1e14, 1e15};
        StringBuilder formatMoneyAmount = new StringBuilder();
        //找出执行的case
        int index = 0;
        for (; index < caseNumbers.length; index++) {
            if (amount < caseNumbers[index]) {
                break;
            }
        }

        switch (index) {
            case 0:
                formatMoneyAmount.append("暂无收录");
                break;
            case 1:
                formatMoneyAmount.append("1 万元");
                break;
            case 2:
                formatMoneyAmount.append(String.valueOf((int) Math.round((amount / caseNumbers[1])))).append(" 万元");
                break;
            case 3:
                formatMoneyAmount.append("9999 万元");
                break;
            case 4:
                formatMoneyAmount.append("1 亿元");
                break;
            case 5:
                formatMoneyAmount.append(String.format("%.2f", amount / caseNumbers[4])).append(" 亿元");
                break;
            case 6:
                formatMoneyAmount.append(String.format("%.1f", amount / caseNumbers[4])).append(" 亿元");
                break;
            case 7:
                formatMoneyAmount.append(String.valueOf((int) Math.round((amount / caseNumbers[4])))).append(" 亿元");
                break;
            case 8:
                formatMoneyAmount.append(String.format("%.2f", amount / caseNumbers[7])).append(" 万亿元");
                break;
            case 9:
                formatMoneyAmount.append(String.format("%.1f", amount / caseNumbers[7])).append(" 万亿元");
                break;
            case 10:
                // Amounts of 1e15 and above reach index 10 and print the rounded count as a
                // double, e.g. 1.5e15 gives 1500.0 万亿元.
                formatMoneyAmount.append((double) (int) Math.round((amount / caseNumbers[7]))).append(" 万亿元");
                break;
            default:
                return "";
        }

        return formatMoneyAmount.toString();
    }

    /**
     * Same bands as formatMoneyAmount without the 0.01 floor, so any amount below 1万, including 0
     * or a negative, prints 1 万. Units here carry no 元. The last two thresholds are the exact
     * double values of 1e14f and 1e15f, so the bands line up with float inputs widened to double.
     */
    public static String formatMoneyAmountFloat(float amount) {
        double[] caseNumbers = {1e4, 9999e4, 99995e3 /*9.9995e7*/, 1e8, 1e10, 1e11f, 1e12f, 1.00000000376832E14, 9.99999986991104E14};
        StringBuilder formatMoneyAmount = new StringBuilder();
        //找出执行的case
        int index = 0;
        for (; index < caseNumbers.length; index++) {
            if ((double) amount < caseNumbers[index]) {
                break;
            }
        }

        switch (index) {
            case 0:
                formatMoneyAmount.append("1 万");
                break;
            case 1:
                // The division happens in float, so large amounts carry float rounding, and
                // Math.round on a float returns an int.
                formatMoneyAmount.append(Math.round((amount / (float) caseNumbers[0]))).append(" 万");
                break;
            case 2:
                formatMoneyAmount.append("9999 万");
                break;
            case 3:
                formatMoneyAmount.append("1 亿");
                break;
            case 4:
                formatMoneyAmount.append(String.format("%.2f", (double) (amount / (float) caseNumbers[3]))).append(" 亿");
                break;
            case 5:
                formatMoneyAmount.append(String.format("%.1f", (double) (amount / (float) caseNumbers[3]))).append(" 亿");
                break;
            case 6:
                formatMoneyAmount.append(Math.round(amount / (float) caseNumbers[3])).append(" 亿");
                break;
            case 7:
                // From 1e12 on, the float is widened and divided by the double 1e12 to give 万亿.
                formatMoneyAmount.append(String.format("%.2f", amount / 1e12)).append(" 万亿");
                break;
            case 8:
                formatMoneyAmount.append(String.format("%.1f", amount / 1e12)).append(" 万亿");
                break;
            case 9:
                formatMoneyAmount.append((double) (int) Math.round((amount / 1e12))).append(" 万亿");
                break;
            default:
                return "";
        }

        return formatMoneyAmount.toString();
    }
    /**
     * Appends a space and an app tag with the version name to the WebView's current user agent.
     * The version name comes from a third-party SDK helper, not from getAppVersionName.
     */
    public static String getUserAgent(WebView webView, Context context) {
        String userAgentString = webView.getSettings().getUserAgentString();
        String package_info = "exampleapp (" + "Android;" + com.tencent.open.utils.SystemUtils.getAppVersionName(context) + ")";
        return userAgentString + " " + package_info;
    }
    /**
     * Any non-empty stored unique key counts as logged in; the key is not checked any further.
     */
    public static boolean hasLoginToken() {
        String token = AppPreferences.getInstance().getUserUniqueKey();
        return !TextUtils.isEmpty(token);
    }
    /**
     * Looks the package up with no flags; NameNotFoundException means not installed and is logged
     * rather than thrown.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
