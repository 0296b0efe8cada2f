// Stand-in for MagicIndicator (not served by any registry): blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff, end = (endValue >>> shift) & 0xff;
            result |= ((int) (start + (end - start) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
