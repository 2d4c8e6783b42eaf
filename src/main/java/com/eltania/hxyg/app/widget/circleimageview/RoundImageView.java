/*
 * ImageView that clips its drawing to the largest circle centred in the view.
 */
package com.eltania.hxyg.app.widget.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

//显示为圆形的 ImageView（获得者头像）
public class RoundImageView extends ImageView {

	private final Path mPath = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt on every draw so a size change takes effect. A non-square view gets diameter
		// min(width, height): 100x80 gives radius 40.
		mPath.reset();
		mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// The clip must be set before super.onDraw so that the image is drawn inside the circle.
		canvas.clipPath(mPath);
		super.onDraw(canvas);
	}
}
