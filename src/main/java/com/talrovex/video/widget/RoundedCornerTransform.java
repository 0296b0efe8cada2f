package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {
	private static float roundRadius = 0;
	private boolean isCircle = false;

	private boolean cornerTopLeft = false;
	private boolean cornerBottomLeft = false;
	private boolean cornerTopRight = false;
	private boolean cornerBottomRight = false;

	/**
	 * 圆形头像
	 */
	public RoundedCornerTransform(Context context) {
		isCircle = true;
	}

	public RoundedCornerTransform(Context context, int dp) {
		this(dp, false, false, false, false);
	}

	public RoundedCornerTransform(int dp, boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomLeft, boolean cornerBottomRight) {
		this.cornerTopLeft = cornerTopLeft;
		this.cornerTopRight = cornerTopRight;
		this.cornerBottomLeft = cornerBottomLeft;
		this.cornerBottomRight = cornerBottomRight;
		float scale = Resources.getSystem().getDisplayMetrics().density; //得到当前屏幕的像素密度
		roundRadius = dp * scale;
		isCircle = false;
	}

	private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;

		if (isCircle) {
			int size = Math.min(source.getWidth(), source.getHeight());

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			float r = size / 2f;
			canvas.drawCircle(r, r, r, paint);
			return result;
		} else {
			Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
			canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

			if (this.cornerTopLeft) {
				canvas.drawRect(0, 0, roundRadius, roundRadius, paint);
			}
			if (this.cornerTopRight) {
				canvas.drawRect(canvas.getWidth() - roundRadius, 0, canvas.getWidth(), roundRadius, paint);
			}
			if (this.cornerBottomLeft) {
				canvas.drawRect(0, canvas.getHeight() - roundRadius, roundRadius, canvas.getHeight(), paint);
			}
			if (this.cornerBottomRight) {
				canvas.drawRect(canvas.getWidth() - roundRadius, canvas.getHeight() - roundRadius, canvas.getWidth(), canvas.getHeight(), paint);
			}
			return result;
		}
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap bitmap;
		bitmap = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
		Bitmap fitCenter = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
		return roundBitmap(pool, (bitmap != null) ? fitCenter : bitmap);
	}

	@Override
	public boolean equals(@Nullable Object o) {
		return o instanceof RoundedCornerTransform;
	}

	@Override
	public int hashCode() {
		return 1226113068;
	}

	private static final byte[] ID_BYTES = "com.talrovex.video.widget.GlideRoundTransform".getBytes(Key.CHARSET);

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
	}
}
