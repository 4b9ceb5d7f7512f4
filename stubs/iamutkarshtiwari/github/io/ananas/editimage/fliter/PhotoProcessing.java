// Stand-in for the Ananas photo editor's PhotoProcessing (native filters; served by no registry), with the members
// PhotoFilterTask calls: a pixel buffer filled and read back row by row, and the named filters as plain colour
// work on that buffer in Java (recognisable looks, not the original's exact curves).
package iamutkarshtiwari.github.io.ananas.editimage.fliter;

public final class PhotoProcessing {

    /** read before the filters are used: the state of the filter library's loading, 1 = ready */
    public static int loadState = 1;

    private static int width;
    private static int height;
    private static int[] pixels;

    private PhotoProcessing() {
    }

    public static void nativeInitBitmap(int w, int h) {
        width = w;
        height = h;
        pixels = new int[w * h];
    }

    public static void nativeSetBitmapRow(int y, int[] row) {
        System.arraycopy(row, 0, pixels, y * width, width);
    }

    public static void nativeGetBitmapRow(int y, int[] row) {
        System.arraycopy(pixels, y * width, row, 0, width);
    }

    public static int nativeGetBitmapWidth() {
        return width;
    }

    public static int nativeGetBitmapHeight() {
        return height;
    }

    public static void nativeDeleteBitmap() {
        pixels = null;
        width = 0;
        height = 0;
    }

    /** levels stretched per channel between its darkest and brightest 0.5 % */
    public static void nativeApplyInstafix() {
        int[][] histogram = new int[3][256];
        for (int p : pixels) {
            histogram[0][r(p)]++;
            histogram[1][g(p)]++;
            histogram[2][b(p)]++;
        }
        int clip = pixels.length / 200;
        int[] low = new int[3];
        int[] high = new int[3];
        for (int ch = 0; ch < 3; ch++) {
            int sum = 0;
            while (low[ch] < 255 && (sum += histogram[ch][low[ch]]) <= clip) low[ch]++;
            high[ch] = 255;
            sum = 0;
            while (high[ch] > low[ch] + 1 && (sum += histogram[ch][high[ch]]) <= clip) high[ch]--;
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = rgb(stretch(r(p), low[0], high[0]), stretch(g(p), low[1], high[1]), stretch(b(p), low[2], high[2]));
        }
    }

    /** high-contrast black and white */
    public static void nativeApplyAnsel() {
        for (int i = 0; i < pixels.length; i++) {
            float l = contrast(lum(pixels[i]), 1.6f);
            pixels[i] = rgb(l, l, l);
        }
    }

    /** saturated, contrasty and warm */
    public static void nativeApplyTestino() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float l = lum(p);
            pixels[i] = rgb(contrast(saturate(r(p), l, 1.6f), 1.25f) + 10,
                    contrast(saturate(g(p), l, 1.6f), 1.25f),
                    contrast(saturate(b(p), l, 1.6f), 1.25f) - 10);
        }
    }

    /** cross-processed: strong red and green contrast, flat blue (blue shadows, yellow highlights), vignette */
    public static void nativeApplyXPro() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float v = vignette(i, 0.35f);
            pixels[i] = rgb(contrast(r(p), 1.4f) * v, contrast(g(p), 1.2f) * v, (b(p) * 0.7f + 40) * v);
        }
    }

    /** faded, low-contrast, yellowed print with a vignette */
    public static void nativeApplyRetro() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float l = lum(p);
            float v = vignette(i, 0.3f);
            pixels[i] = rgb((saturate(r(p), l, 0.7f) * 0.75f + 55) * v,
                    (saturate(g(p), l, 0.7f) * 0.75f + 45) * v,
                    (saturate(b(p), l, 0.7f) * 0.7f + 25) * v);
        }
    }

    /** black and white by luminance */
    public static void nativeApplyBW() {
        for (int i = 0; i < pixels.length; i++) {
            float l = lum(pixels[i]);
            pixels[i] = rgb(l, l, l);
        }
    }

    /** sepia toning */
    public static void nativeApplySepia() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = r(p), g = g(p), b = b(p);
            pixels[i] = rgb(0.393f * r + 0.769f * g + 0.189f * b,
                    0.349f * r + 0.686f * g + 0.168f * b,
                    0.272f * r + 0.534f * g + 0.131f * b);
        }
    }

    /** cyanotype: the luminance in cyan-blue tones */
    public static void nativeApplyCyano() {
        for (int i = 0; i < pixels.length; i++) {
            float l = lum(pixels[i]);
            pixels[i] = rgb(l * 0.55f, l * 0.8f + 25, l * 0.75f + 70);
        }
    }

    /** soft, bright and warm */
    public static void nativeApplyGeorgia() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = rgb(contrast(r(p), 0.9f) * 1.1f + 15, contrast(g(p), 0.9f) * 1.03f + 12, contrast(b(p), 0.9f) * 0.9f + 5);
        }
    }

    /** washed-out desert tones: half the saturation, sandy tint, lifted */
    public static void nativeApplySahara() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float l = lum(p);
            pixels[i] = rgb(contrast(saturate(r(p), l, 0.5f), 0.85f) + 30,
                    contrast(saturate(g(p), l, 0.5f), 0.85f) + 18,
                    contrast(saturate(b(p), l, 0.5f), 0.85f) - 5);
        }
    }

    /** local contrast: each pixel pushed away from the blurred luminance around it */
    public static void nativeApplyHDR() {
        float[] blurred = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) blurred[i] = lum(pixels[i]);
        int radius = Math.max(1, Math.min(width, height) / 30);
        boxBlur(blurred, radius);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float detail = (lum(p) - blurred[i]) * 1.2f;
            pixels[i] = rgb(r(p) + detail, g(p) + detail, b(p) + detail);
        }
    }

    private static void boxBlur(float[] values, int radius) {
        float[] line = new float[Math.max(width, height)];
        for (int y = 0; y < height; y++) {
            blurLine(values, y * width, 1, width, radius, line);
        }
        for (int x = 0; x < width; x++) {
            blurLine(values, x, width, height, radius, line);
        }
    }

    private static void blurLine(float[] values, int start, int step, int count, int radius, float[] line) {
        for (int i = 0; i < count; i++) line[i] = values[start + i * step];
        float sum = 0;
        int n = 0;
        for (int i = 0; i < Math.min(radius, count); i++) {
            sum += line[i];
            n++;
        }
        for (int i = 0; i < count; i++) {
            if (i + radius < count) {
                sum += line[i + radius];
                n++;
            }
            if (i - radius - 1 >= 0) {
                sum -= line[i - radius - 1];
                n--;
            }
            values[start + i * step] = sum / n;
        }
    }

    private static float vignette(int index, float strength) {
        float dx = (index % width - width / 2f) / (width / 2f);
        float dy = (index / width - height / 2f) / (height / 2f);
        return 1f - strength * (dx * dx + dy * dy) / 2f;
    }

    private static int stretch(int value, int low, int high) {
        return clamp((value - low) * 255f / Math.max(1, high - low));
    }

    private static float contrast(float value, float amount) {
        return (value - 128f) * amount + 128f;
    }

    private static float saturate(float value, float lum, float amount) {
        return lum + (value - lum) * amount;
    }

    private static float lum(int p) {
        return 0.299f * r(p) + 0.587f * g(p) + 0.114f * b(p);
    }

    private static int r(int p) {
        return (p >> 16) & 0xFF;
    }

    private static int g(int p) {
        return (p >> 8) & 0xFF;
    }

    private static int b(int p) {
        return p & 0xFF;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    private static int rgb(float r, float g, float b) {
        return 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

}
