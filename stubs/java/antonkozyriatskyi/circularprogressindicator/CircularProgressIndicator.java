// Stand-in for CircularProgressIndicator of the library antonkozyriatskyi.circularprogressindicator
// (not served on any registry reachable here): a ring filled to progress / 100 in the progress
// colour, with the text adapter's text in its centre; that text is also the content description.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    public interface ProgressTextAdapter {
        String formatText(double progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private int progressColor = Color.rgb(0x3F, 0x51, 0xB5);
    private ProgressTextAdapter textAdapter = String::valueOf;

    /**
     * Custom XML attributes are not read here; the library's view reads its styled attributes,
     * such as the progress colour, from attrs.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        showText();
    }

    /**
     * The progress is shown at once; the library animates the change by default.
     */
    public void setCurrentProgress(double progress) {
        this.progress = progress;
        showText();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        textAdapter = adapter;
        showText();
    }

    private void showText() {
        setContentDescription(textAdapter.formatText(progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12;
        RectF ring = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(progressColor);
        canvas.drawArc(ring, -90, (float) (360 * Math.max(0, Math.min(progress, 100)) / 100), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(getContentDescription()),
                size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
