/*
 * Turns text into QR code bitmaps with ZXing, either dark gray on white or in caller-chosen
 * colors. Both builders encode a size-by-size matrix and copy it into a smaller square bitmap.
 */
package com.talrovex.video.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtil {
    public static Bitmap createQrCode(String url) {
        // Uses a 176 px matrix, which gives a 151 px bitmap.
        return createQrCodeWithSize(url, 176);
    }

    public static Bitmap createQrCodeWithSize(String url, int size) {
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hst);

            // The bitmap is 25 px smaller per side than the matrix; for example, size 176 gives
            // 151, and the loops fill only x and y from 25 to 150.
            int qrSize = size - 25;
            int[] pixels = new int[qrSize * qrSize];

            for (int y = 25; y < qrSize; ++y) {
                for (int x = 25; x < qrSize; ++x) {
                    // Set modules become dark gray and clear modules white; pixels that are not
                    // written stay 0, which is fully transparent in ARGB_8888.
                    if (matrix.get(x, y)) {
                        pixels[y * qrSize + x] = 0xff333333;
                    } else {
                        pixels[y * qrSize + x] = 0xffffffff;
                    }
                }
            }

            Bitmap b = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            b.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            return b;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same layout as createQrCodeWithSize, with black for set modules and white for clear ones,
     * both as ARGB ints.
     */
    public static Bitmap createColoredQrCode(String url, int size, final int black, final int white) {
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hst);

            int qrSize = size - 25;
            int[] pixels = new int[qrSize * qrSize];

            for (int y = 25; y < qrSize; ++y) {
                for (int x = 25; x < qrSize; ++x) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrSize + x] = black;
                    } else {
                        pixels[y * qrSize + x] = white;
                    }
                }
            }

            Bitmap b = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            b.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            return b;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
