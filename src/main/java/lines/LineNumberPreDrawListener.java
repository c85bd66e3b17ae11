package lines;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.valnetra.dontpad.widget.LineNumber;

/**
 * Before each draw, copies the text view's line layout into the line number view's metrics, and its
 * text size into the numbers' paint, so the numbers line up with the text lines at the text's size.
 */
public final class LineNumberPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LineNumber lineNumber;
    public final TextView textView;

    public LineNumberPreDrawListener(LineNumber lineNumber, TextView textView) {
        this.lineNumber = lineNumber;
        this.textView = textView;
    }

    @Override
    public boolean onPreDraw() {
        // The layout is null before the text view's first layout pass; then nothing is copied and
        // the draw still goes ahead.
        Layout layout = textView.getLayout();
        if (layout != null) {
            // The first line's baseline measured from the view's top, padding included.
            LineNumber.Metrics metrics = new LineNumber.Metrics(textView.getTotalPaddingTop() + layout.getLineBaseline(0), textView.getLineCount(), textView.getTextSize(), textView.getLineHeight(), 0);
            // Redraws only when the text's lines moved, so a draw does not ask for another one.
            if (!metrics.equals(lineNumber.metrics)) {
                lineNumber.metrics.baseline = metrics.baseline;
                lineNumber.metrics.lineCount = metrics.lineCount;
                lineNumber.metrics.textSize = metrics.textSize;
                lineNumber.setTextSize(metrics.textSize);
                lineNumber.metrics.lineHeight = metrics.lineHeight;
                lineNumber.invalidate();
            }
        }
        // True lets this frame draw; a change above asks for the next frame through invalidate.
        return true;
    }
}
