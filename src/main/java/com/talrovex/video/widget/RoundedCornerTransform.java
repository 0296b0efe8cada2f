/*
 * A Glide bitmap transformation that either crops the image to a centred circle or draws it with
 * rounded corners, with the option of keeping chosen corners square. transform first fits the
 * source into the target size with fitCenter. roundBitmap then paints it through a BitmapShader
 * onto a pooled or newly created ARGB_8888 bitmap. equals, hashCode and updateDiskCacheKey all
 * cover the same six fields, so Glide treats instances with equal settings as the same
 * transformation.
 */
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

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {
	/**
	 * Radius in pixels, converted from dp using the system display density; it stays 0 in circle
	 * mode.
	 */
	private float roundRadius = 0;
	private boolean isCircle = false;

	/**
	 * A true flag makes that corner square: roundBitmap repaints a radius-sized square over the
	 * rounded edge of that corner.
	 */
	private boolean cornerTopLeft = false;
	private boolean cornerBottomLeft = false;
	private boolean cornerTopRight = false;
	private boolean cornerBottomRight = false;

	/**
	 * 圆形头像
	 */
	public RoundedCornerTransform(Context context) {
		// Circle mode ignores roundRadius and the corner flags, and the context argument is not
		// read.
		isCircle = true;
	}

	public RoundedCornerTransform(Context context, int dp) {
		// All flags are false here, so all four corners are rounded.
		this(dp, false, false, false, false);
	}

	public RoundedCornerTransform(int dp, boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomLeft, boolean cornerBottomRight) {
		this.cornerTopLeft = cornerTopLeft;
		this.cornerTopRight = cornerTopRight;
		this.cornerBottomLeft = cornerBottomLeft;
		this.cornerBottomRight = cornerBottomRight;
		// For example, 8 dp on a screen with density 3.0 gives a 24 px radius.
		float scale = Resources.getSystem().getDisplayMetrics().density; //得到当前屏幕的像素密度
		roundRadius = dp * scale;
		isCircle = false;
	}

	private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;

		if (isCircle) {
			// Crops the centred square of the shorter side. A 300x200 source gives size 200, x =
			// 50 and y = 0.
			int size = Math.min(source.getWidth(), source.getHeight());

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// If the pool returns null, a new bitmap of the same size is created instead.
			Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			// Draws a circle of radius size/2 centred in the square; pixels outside it are not
			// painted.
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
			// Paints the rounded rectangle over the whole bitmap first. The corner squares below
			// then fill back only the corners whose flag is set.
			RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
			canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

			if (this.cornerTopLeft) {
				canvas.drawRect(0, 0, roundRadius, roundRadius, paint);
			}
			if (this.cornerTopRight) {
				// The canvas has the source's size here, because result was requested or created
				// with the source's dimensions.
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
		// fitCenter scales the source to fit inside outWidth x outHeight and keeps its aspect
		// ratio. Rounding then applies to that scaled bitmap's own bounds, not to the full target
		// area.
		Bitmap fitCenter = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
		return roundBitmap(pool, (bitmap != null) ? fitCenter : bitmap);
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof RoundedCornerTransform)) {
			return false;
		}
		RoundedCornerTransform other = (RoundedCornerTransform) o;
		// roundRadius is compared as an exact float, which agrees with floatToIntBits in hashCode
		// for ordinary values.
		return isCircle == other.isCircle && roundRadius == other.roundRadius
				&& cornerTopLeft == other.cornerTopLeft && cornerTopRight == other.cornerTopRight
				&& cornerBottomLeft == other.cornerBottomLeft && cornerBottomRight == other.cornerBottomRight;
	}

	@Override
	public int hashCode() {
		// Starts from a fixed seed mixed with the radius bits, then folds in each flag with the
		// usual multiplier of 31.
		int result = 31 * 1226113068 + Float.floatToIntBits(roundRadius);
		result = 31 * result + (isCircle ? 1 : 0);
		result = 31 * result + (cornerTopLeft ? 1 : 0);
		result = 31 * result + (cornerTopRight ? 1 : 0);
		result = 31 * result + (cornerBottomLeft ? 1 : 0);
		return 31 * result + (cornerBottomRight ? 1 : 0);
	}

	/**
	 * Fixed identifier bytes that are written first into the disk cache key, so this
	 * transformation's keys stay apart from those of other transformations.
	 */
	private static final byte[] ID_BYTES = "com.talrovex.video.widget.GlideRoundTransform".getBytes(Key.CHARSET);

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
		// Writes the radius as 4 big-endian bytes, then one byte per flag. Any change to the
		// fields that equals compares needs the same change here.
		messageDigest.update(ByteBuffer.allocate(4).putFloat(roundRadius).array());
		messageDigest.update(new byte[]{(byte) (isCircle ? 1 : 0), (byte) (cornerTopLeft ? 1 : 0),
				(byte) (cornerTopRight ? 1 : 0), (byte) (cornerBottomLeft ? 1 : 0), (byte) (cornerBottomRight ? 1 : 0)});
	}
}
