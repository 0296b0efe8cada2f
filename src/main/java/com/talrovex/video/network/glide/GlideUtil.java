/*
 * Static helpers that build one Glide request each and load a url, resource id or byte array into
 * an ImageView or a caller's Target. Most helpers first call checkContextisNull, or test a
 * fragment or activity for null, and return without a request when it fails. The request then
 * combines some of these: a disk cache strategy, a placeholder from getDefaultColor or
 * getDefaultBg (both follow night mode), an override size, a cross-fade, and a shape transform. No
 * state is shared between calls except the default corner radius, so calls are independent and can
 * come in any order.
 */
package com.talrovex.video.network.glide;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talrovex.video.R;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.RoundedCornerTransform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Description: 对glide的常用封装
 */
public class GlideUtil {
	static final boolean ENABLE = true;
	/**
	 * Default corner radius: 5 dp converted to pixels by DisplayUtils once, when the class
	 * initializes. The rounded-rectangle overloads that take no radius use it.
	 */
	static int DEFAULT_ROUNED_CORNERS = DisplayUtils.intDpToPx(5);

	/**
	 * Returns true when no load should start: the context is null, or it is an Activity whose
	 * isDestroyed() is true. Any other context returns false and lets callers go on to Glide.with,
	 * including an Application or a wrapper around a destroyed Activity.
	 */
	static boolean checkContextisNull(Context context) {
		if (context == null) return true;
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.isDestroyed()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 加载默认
	 *
	 * @param context   参数
	 * @param url       网址
	 * @param imageView 控件
	 */
	public static void loadDefault(Context context, String url, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// No options, placeholder or transition are applied, so Glide's defaults decide caching
		// and scaling.
		Glide.with(context).load(url).into(imageView);
	}

	/**
	 * 加载圆角
	 *
	 * @param context   参数
	 * @param url       网址
	 * @param imageView 控件
	 * @param radius    角度
	 */
	public static void loadPicToRoundImg(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		// The suffix check is case-sensitive and needs a non-null url, so a '.GIF' address takes
		// the else branch. GIFs skip CenterCrop and the load animation and get only the rounding
		// transform, with full disk caching.
		if (url.endsWith(".gif")) {
			Glide.with(context).load(url).apply(new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
					.transform(new RoundedCornerTransform(context, radius)))
					.into(imageView);
		} else {
			// CenterCrop runs before the rounding transform, so the corners are cut on the cropped
			// bitmap that fills the view. In the other order the corners would be rounded on the
			// full image and then cropped away.
			Glide
					.with(context)
					.load(url)
					.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornerTransform(context, radius))
							.placeholder(getDefaultBg()))
					.into(imageView);
		}
	}

	/**
	 * Same crop-then-round chain as the url overload, but it loads a resource id and has no GIF
	 * branch.
	 */
	public static void loadPicToRoundImg(@Nullable Context context, @NonNull int drawable, @NonNull ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		Glide
				.with(context)
				.load(drawable)
				.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornerTransform(context, radius))
						.placeholder(getDefaultBg()))
				.into(imageView);
	}

	/**
	 * 加载圆角
	 *
	 * @param context   参数
	 * @param url       网址
	 * @param imageView 控件
	 * @param radius    角度
	 * @param diameter  未使用
	 */
	public static void loadRoundedRectanglePicWithPlaceHolder(Context context, String url, ImageView imageView, int radius, int diameter) {
		if (checkContextisNull(context)) return;
		// RoundedCorners is Glide's own transform, with the radius in pixels. It differs from the
		// RoundedCornerTransform used by other helpers.
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(radius)))
				.into(imageView);
	}

	/**
	 * 加载圆角 不带PlaceHolder
	 *
	 * @param context   参数
	 * @param url       网址
	 * @param imageView 控件
	 * @param radius    角度
	 */
	public static void loadRoundedRectanglePicNoPlaceHolder(Context context, String url, ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transforms(new CenterCrop(), new RoundedCorners(radius)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePic(Context context, String url, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// Every call shares DEFAULT_ROUNED_CORNERS, the radius computed at class initialization.
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(DEFAULT_ROUNED_CORNERS)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePic(Context context, String url, ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(radius)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePic(Context context, String url, ImageView imageView, int width, int height) {
		if (checkContextisNull(context)) return;
		// A zero width or height returns before any request, so the view keeps what it shows.
		// Otherwise override decodes at exactly width by height before cropping and rounding.
		if (width == 0 || height == 0) return;
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(width, height).placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(DEFAULT_ROUNED_CORNERS)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePic(Fragment fragment, String url, ImageView imageView, int width, int height) {
		// Only a null fragment is filtered here. The request follows the fragment's lifecycle
		// rather than a context's.
		if (fragment == null) return;
		if (width == 0 || height == 0) return;
		Glide.with(fragment).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(width, height).placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(DEFAULT_ROUNED_CORNERS)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePic(Context context, int drawable, ImageView imageView) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(drawable).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg())
				.transforms(new CenterCrop(), new RoundedCorners(DEFAULT_ROUNED_CORNERS)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePicNoPlaceHolder(Context context, int drawable, ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(drawable).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transforms(new CenterCrop(), new RoundedCorners(radius)))
				.into(imageView);
	}

	public static void loadRoundedRectanglePicWithSize(Context context, String url, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// The target size is read from the view at call time, so the view must already be laid out
		// for these values to match its bounds.
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg()).override(imageView.getWidth(), imageView.getHeight())
				.transforms(new CenterCrop(), new RoundedCorners(DEFAULT_ROUNED_CORNERS)))
				.into(imageView);
	}

	public static void loadTopRoundPic(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		// The four booleans go to RoundedCornerTransform unchanged. Unlike the rounded-rectangle
		// helpers, no CenterCrop runs first.
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(new RoundedCornerTransform(radius, false, false, true, true)))
				.into(imageView);
	}

	public static void loadTopRoundPic(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView, int radius,
			int width, int height) {
		if (checkContextisNull(context)) return;
		// Adds a fixed decode size and turns off the load animation.
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height)
				.transform(new RoundedCornerTransform(radius, false, false, true, true))
				.dontAnimate())
				.into(imageView);
	}

	public static void loadGif(Context context, int gif, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// asGif restricts decoding to an animated GIF, and DiskCacheStrategy.NONE keeps nothing on
		// disk for this request.
		Glide
				.with(context)
				.asGif()
				.load(gif)
				.apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
						.transform(new CenterCrop()))
				.into(imageView);

	}

	public static void loadGif(Context context, String gif, ImageView imageView, int width, int height) {
		if (checkContextisNull(context)) return;
		Glide.with(context)
				.asGif()
				.load(gif)
				.apply(new RequestOptions()
						.dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
						.transform(new CenterCrop()).override(width, height))
				.into(imageView);
	}

	public static void loadOneGif(Context context, int gif, int holder, ImageView imageView, GifPlayCompleteListener listener) {
		// One FitCenter instance drives both the ordinary transform and the WebP animation
		// transform, so static images and animated WebP scale alike. optionalTransform skips
		// resource types it cannot handle instead of failing.
		FitCenter fitCenter =  new FitCenter();
		if (checkContextisNull(context)) return;
		Glide.with(context).load(gif).placeholder(
				holder).optionalTransform(fitCenter).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(fitCenter)).listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
				// Returning false leaves failure handling to Glide, and no completion callback is
				// scheduled.
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
				// A result that is not a WebpDrawable schedules no callback, so the listener never
				// hears of completion.
				if (!(drawable instanceof WebpDrawable)) return false;
				try {
					// 通过反射取出解码器，累加每帧延时得到播放一遍的总时长
					Field state = WebpDrawable.class.getDeclaredField("state");
					state.setAccessible(true);
					// The lookups walk WebpDrawable.state to WebpState.frameLoader to
					// WebpFrameLoader.webpDecoder, whose object is then called as a GifDecoder
					// through getDelay(int). If any name is not found, the exception is caught
					// below and nothing is scheduled.
					Field frameLoader = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable$WebpState").getDeclaredField("frameLoader");
					frameLoader.setAccessible(true);
					Field webpDecoder = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpFrameLoader").getDeclaredField("webpDecoder");
					webpDecoder.setAccessible(true);
					Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
					// The chained get calls follow that same path on this drawable instance to
					// reach its decoder.
					Object frameDecoder = webpDecoder.get(frameLoader.get(state.get(drawable)));
					Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
					getDelay.setAccessible(true);
					((WebpDrawable) drawable).setLoopCount(1);
					// setLoopCount(1) above makes the animation play one pass, which is what the
					// summed duration measures. A lookup that fails before it leaves the loop
					// count unchanged.
					int frameCount = ((WebpDrawable) drawable).getFrameCount();
					// Starts at 500 ms and adds each frame's delay in milliseconds. For example,
					// 10 frames of 40 ms give 500 + 400 = 900 ms. Zero frames leave 500.
					int duration = 500;
					for (int i = 0; i < frameCount; i++) {
						// invoke returns a boxed Integer, which the cast unboxes.
						duration += (int) getDelay.invoke(frameDecoder, i);
					}
					// postDelayed runs the callback on the view's UI thread after duration ms. The
					// listener is null-checked only at that moment.
					imageView.postDelayed(() -> {
						if (listener != null){
							listener.onGifPlayComplete();
						}
					}, duration);
				} catch (IllegalAccessException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | ClassNotFoundException e) {
					// A failure only prints a stack trace. The image still shows, but the
					// completion callback never runs.
					e.printStackTrace();
				}
				// Returning false lets Glide put the drawable into the view as usual.
				return false;
			}
		}).into(imageView);
	}

	public static void loadPic(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		// A null or empty url returns before Glide is called, so the view is left exactly as it
		// was.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		RequestOptions options = new RequestOptions();
		// The placeholder is a color resource that follows night mode, and the image then fades in
		// over 100 ms.
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultColor());
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	/**
	 * Decodes to a Bitmap and hands it to the caller's Target, which decides what to do with it.
	 * The raw Target type means the compiler does not check its resource type.
	 */
	public static void loadPic(Context context, String url, Target target) {
		if (checkContextisNull(context)) return;
		Glide
				.with(context)
				.asBitmap()
				.load(url)
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(getDefaultBg()))
				.into(target);
	}

	/**
	 * Same flow as loadPic, but with the night-mode background drawable as placeholder and no
	 * empty-url check. No transformation is applied, so this request does not reshape the image.
	 */
	public static void loadPicIntoRoundImageView(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		RequestOptions options = new RequestOptions();
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultBg());
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	public static void loadPicWithOutPlaceHolder(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		RequestOptions options = new RequestOptions();
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	public static void loadPicWithOutPlaceHolder(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
			RequestOptions options) {
		if (checkContextisNull(context)) return;
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	/**
	 * Resource-id variant with a cross-fade and full disk caching but no placeholder.
	 */
	public static void loadPicWithOutPlaceHolder(@NonNull Context context, @NonNull int drawable, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		RequestOptions options = new RequestOptions();
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide
				.with(context)
				.load(drawable)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	/**
	 * 加载图片，失败时显示 error
	 *
	 * @param context
	 * @param url
	 * @param error
	 * @param imageView
	 */
	public static void loadPic(@Nullable Context context, @NonNull String url, int error, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		// The error resource replaces the placeholder color when the load fails.
		Glide
				.with(context)
				.load(url)
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(getDefaultColor()).error(error))
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	/**
	 * The caller supplies the placeholder resource instead of the night-mode color.
	 */
	public static void loadPic(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeHolder) {
		if (checkContextisNull(context)) return;
		RequestOptions options = new RequestOptions();
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(placeHolder);
		Glide
				.with(context)
				.load(url)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
	}

	/**
	 * The int is loaded as the image itself, not as a placeholder, while the night-mode color
	 * shows during the load.
	 */
	public static void loadPic(@NonNull Context context, @NonNull int placeHolder, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		RequestOptions options = new RequestOptions();
		options
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(getDefaultColor());
		Glide
				.with(context)
				.load(placeHolder)
				.apply(options)
				.transition(withCrossFade(100))
				.into(imageView);
		Log.d("GlideUtil", "loadPic");
	}

	/**
	 * Only null is filtered, not a destroyed Activity. An argument typed as Activity resolves to
	 * this overload rather than the Context one. No disk strategy is set, so Glide's default
	 * caching applies.
	 */
	public static void loadPic(@Nullable Activity activity, @NonNull String url, @NonNull ImageView imageView) {
		if (activity == null) {
			return;
		}
		Glide
				.with(activity)
				.load(url)
				.apply(new RequestOptions().placeholder(getDefaultColor()))
				.transition(withCrossFade(100))
				.into(imageView);
	}

	/**
	 * This is the most specific overload for a FragmentActivity argument, with the same null-only
	 * guard and options as the Activity version.
	 */
	public static void loadPic(@Nullable FragmentActivity activity, @NonNull String url, @NonNull ImageView imageView) {
		if (activity == null) {
			return;
		}
		Glide
				.with(activity)
				.load(url)
				.apply(new RequestOptions().placeholder(getDefaultColor()))
				.transition(withCrossFade(100))
				.into(imageView);
	}

	public static void loadPic(@Nullable Fragment fragment, @NonNull String url, @NonNull ImageView imageView) {
		// Skips a fragment that is detached or has no context, so Glide.with only gets an attached
		// fragment.
		if (fragment == null || fragment.isDetached() || fragment.getContext() == null) {
			return;
		}
		Glide
				.with(fragment)
				.load(url)
				.apply(new RequestOptions().placeholder(getDefaultColor()))
				.transition(withCrossFade(100))
				.into(imageView);
	}

	public static void loadPic(@Nullable android.app.Fragment fragment, @NonNull String url, @NonNull ImageView imageView) {
		// Platform Fragment variant: it tests isDetached but not the context.
		if (fragment == null || fragment.isDetached()) {
			return;
		}
		Glide
				.with(fragment)
				.load(url)
				.apply(new RequestOptions().placeholder(getDefaultColor()))
				.transition(withCrossFade(100))
				.into(imageView);
	}


	/**
	 * Only a 100 ms cross-fade is applied: no placeholder, and Glide's default caching.
	 */
	public static void loadPicNoPlaceHolder(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView) {
		if (checkContextisNull(context)) return;
		Glide
				.with(context)
				.load(url)
				.transition(withCrossFade(100))
				.into(imageView);
	}

	/**
	 * Night mode is read on each call, so a request built after a mode switch gets the matching
	 * color.
	 */
	static int getDefaultColor() {
		if (NightModeHelper.isNightModeEnabled()) {
			return R.color.gray_15;
		} else {
			return R.color.white_ee;
		}
	}

	/**
	 * Same night-mode choice, returning background drawables for the helpers that use
	 * getDefaultBg.
	 */
	static int getDefaultBg() {
		if (NightModeHelper.isNightModeEnabled()) {
			return R.drawable.list_bg_image_night;
		} else {
			return R.drawable.list_bg_image;
		}
	}

	public static void loadPicToImageView(@Nullable Context context, String url, ImageView imageView, int width, int height) {

		if (checkContextisNull(context)) return;
		if (url == null) return;
		// After the null check, the case-sensitive '.gif' suffix picks GIF decoding with full disk
		// caching. Other urls get default caching and no animation. Both branches decode at width
		// by height.
		if (url.endsWith(".gif")) {
			Glide
					.with(context)
					.asGif()
					.load(url)
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.override(width, height).placeholder(getDefaultColor()))
					.into(imageView);
		} else {
			Glide
					.with(context)
					.load(url)
					.apply(new RequestOptions().override(width, height).placeholder(getDefaultColor()).dontAnimate())
					.into(imageView);
		}
	}

	public static void loadPic(@Nullable Context context, @NonNull String url, @NonNull ImageView imageView, int width, int height) {
		// Lets callers using the loadPic name reach the gif-aware path in loadPicToImageView.
		loadPicToImageView(context, url, imageView, width, height);
	}

	//  剪切图片
	public static void loadCirclePic(Context context, String url, ImageView imageView, int width, int height) {
		if (checkContextisNull(context)) return;
		if (width == 0 || height == 0) return;
		// The radius is the width in pixels divided by the system display density, truncated to
		// int. Width 300 at density 3.0 gives 100, and so does 301. It uses the system Resources,
		// not the context's.
		Glide.with(context).load(url)
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
						.override(width, height)
						.transforms(new RoundedCornerTransform(context, (int) (width / Resources.getSystem().getDisplayMetrics().density))))
				.into(imageView);
	}

	/**
	 * The caller's radius goes straight to RoundedCornerTransform, with no override or
	 * placeholder.
	 */
	public static void loadCirclePic(Context context, String url, ImageView imageView, int radius) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).
						transforms(new RoundedCornerTransform(context, radius)))
				.into(imageView);
	}

	/**
	 * Uses the RoundedCornerTransform constructor that takes no radius, and disables the load
	 * animation.
	 */
	public static void loadCirclePic(Context context, String url, ImageView imageView) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transforms(new RoundedCornerTransform(context))
				.dontAnimate())
				.into(imageView);
	}


	public static void loadCirclePic(Fragment fragment, String url, ImageView imageView) {
		// Only null is filtered, and fragment.getContext() is passed to the transform as it is.
		if (fragment == null) return;
		Glide.with(fragment).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transforms(new RoundedCornerTransform(fragment.getContext()))
				.dontAnimate())
				.into(imageView);
	}

	public static void loadCirclePic(Fragment fragment, String url, ImageView imageView, int width, int height) {
		if (fragment == null) return;
		Glide.with(fragment).load(url).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height)
				.transforms(new RoundedCornerTransform(fragment.getContext()))
				.dontAnimate())
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
						// Logs the drawable's intrinsic size at error level under the tag glide.
						// Returning false keeps Glide's normal display.
						Log.e("glide", drawable.getIntrinsicWidth() + "_" + drawable.getIntrinsicHeight());
						return false;
					}
				})
				.into(imageView);
	}

	public static void loadCirclePic(Context context, byte[] bytes, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// Loads encoded image bytes rather than a url or resource id.
		Glide.with(context)
				.load(bytes).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
				.transforms(new RoundedCornerTransform(context)))
				.into(imageView);
	}


	//gif特制
	public static void loadCirclePicToImageView(@Nullable Context context, String url, ImageView imageView) {
		if (checkContextisNull(context)) return;
		// The url must be non-null because endsWith is called on it. Only the GIF branch sets full
		// disk caching, while the other branch disables the load animation.
		if (url.endsWith(".gif")) {
			Glide.with(context).asGif().load(url).apply(new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.transforms(new RoundedCornerTransform(context))
					.placeholder(getDefaultColor())).into(imageView);
		} else {
			Glide.with(context).load(url).apply(new RequestOptions()
					.transforms(new RoundedCornerTransform(context))
					.placeholder(getDefaultColor())
					.dontAnimate())
					.into(imageView);
		}
	}

	public static void loadCirclePic(Context context, int drawable, ImageView imageView) {
		if (checkContextisNull(context)) return;
		Glide.with(context).load(drawable).apply(new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).
						transforms(new RoundedCornerTransform(context)))
				.into(imageView);
	}

	public static void loadCirclePic(Context context, int drawable, ImageView imageView, int width, int height) {
		if (checkContextisNull(context)) return;
		// Zero width or height returns with no request. Here, unlike the url version, the radius
		// does not depend on the size.
		if (width == 0 || height == 0) return;
		Glide.with(context).load(drawable)
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
						.override(width, height)
						.transforms(new RoundedCornerTransform(context)))
				.into(imageView);
	}

	/**
	 * Callback for loadOneGif. It runs on the image view's UI thread once the summed frame delays
	 * plus 500 ms have passed.
	 */
	public interface GifPlayCompleteListener{
		void onGifPlayComplete();
	}
}
