// Stand-in for the Ananas photo editor's DrawingView (served by no registry), with the members the app calls: a
// transparent view over the image that paints touch strokes in the pen's colour, width
// and opacity, or, in eraser mode, clears what lies under the stroke with the eraser's own size.
package iamutkarshtiwari.github.io.ananas.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    /** drawing on: touches paint strokes */
    public boolean drawingEnabled;
    /** eraser on: strokes clear the drawing under them */
    public boolean eraserMode;
    /** the strokes in drawing order; cleared (and the view invalidated) to wipe the drawing */
    public final List<Stroke> strokes = new ArrayList<>();

    private int mColor = Color.BLACK;
    private int mWidth = 10;
    private int mEraserSize = 30;
    private int mOpacity = 100;
    private Stroke mCurrent;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** @param width the pen's stroke width in pixels */
    public void setWidth(int width) {
        mWidth = width;
    }

    /** @param eraserSize the eraser's stroke width in pixels */
    public void setEraserSize(int eraserSize) {
        mEraserSize = eraserSize;
    }

    /** @param opacity the pen's opacity in percent, 0..100 */
    public void setOpacity(int opacity) {
        mOpacity = opacity;
    }

    /**
     * @return the drawing in a transparent bitmap of the view's size, or null when nothing is drawn
     */
    public Bitmap getBitmap() {
        if (strokes.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Stroke(newPaint());
                mCurrent.path.moveTo(x, y);
                strokes.add(mCurrent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    mCurrent.path.lineTo(x, y);
                }
                mCurrent = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the eraser clears this layer only, not what lies behind the view
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawStrokes(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (eraserMode) {
            paint.setStrokeWidth(mEraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(mWidth);
            paint.setColor(mColor);
            paint.setAlpha(Math.max(0, Math.min(100, mOpacity)) * 255 / 100);
        }
        return paint;
    }

    public static final class Stroke {
        public final Path path = new Path();
        public final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

}
