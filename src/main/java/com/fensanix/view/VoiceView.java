package com.fensanix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fensanix.ble.R;

/**
 * Shows a bitmap inside a ring, with a progress arc for voiceNumber between 0 and 1. A vertical
 * drag on the view changes the value.
 */
public class VoiceView extends View {
	private int viewWidth;// view width
	private int viewHeight;// view height
	private float voiceNumber = 0; // voice number 0.00 - 1.00
	private Bitmap voiceBitmap;// Picture in the middle of the circle
	private int bitmapWidth;// Bitmap width
	private int bitmapHeight;// Bitmap height
	private Path circlePath;// Circular track path
	private Path progressPath;// Voice track path
	private Path arcBasePath;// Progress bar track path
	private Paint progressPaint;// Progress bar brush
	private Paint ringPaint;// Circular track of brush
	private int arcRadius;// Progress circle radius
	private RectF circleRect;// Bounds of the circular track
	private RectF arcRect;// Bounds of the progress bar track
	private int dragRange;// Drag range
	private int dragStartY;// Y-axis coordinates of the start of the drag
	private int dragCurrentY;// Y-axis coordinates of the currently dragged
	private float dragStartVoiceNumber;// Progress at the start of the drag

	public VoiceView(Context context) {
		super(context);
		loadVoiceBitmap();
	}

	public VoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadVoiceBitmap();
	}

	public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadVoiceBitmap();
	}

	public float getVoiceNumber() {
		return voiceNumber;
	}

	// Settings
	public void setVoiceNumber(float voiceNumber) {
		this.voiceNumber = voiceNumber;
		// Safe to call from a non-UI thread
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Initialize brush
		initPaints();
		// Move the canvas coordinates to the center
		canvas.translate(viewWidth / 2, viewHeight / 2);
		// Initialize path
		if (circlePath == null) {
			// Circle track
			circlePath = new Path();
		}
		if (arcBasePath == null) {
			// Progress bar track
			arcBasePath = new Path();
		}
		// Build the circle path
		buildCircle(circlePath);
		// Build the progress bar path
		buildProgressPath(arcBasePath);
		// Draw the bitmap into the canvas
		canvas.drawBitmap(voiceBitmap, -bitmapWidth / 2, -bitmapHeight / 2,ringPaint);
		// Draw a circular track into the canvas
		canvas.drawPath(circlePath, ringPaint);
		// Draw the progress bar track into the canvas
		canvas.drawPath(progressPath, progressPaint);
	}

	/**
	 * set the event listener
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true so the view keeps receiving MOVE and UP after DOWN.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:// Press
				// Record the press Y-axis coordinates
				dragStartY = (int) event.getY();
				// Record the progress when pressed
				dragStartVoiceNumber = voiceNumber;
				break;
			case MotionEvent.ACTION_MOVE:// slide
				// Record the current Y-axis coordinates
				dragCurrentY = (int) event.getY();
				// Drag and drop
				handleDrag();
				break;
			// Relax
			case MotionEvent.ACTION_UP:
				resetDragAnchor();
				break;
			default:
				break;
		}
		invalidate();
		return true;
	}

	/**
	 * Drag and drop
	 */
	private void handleDrag() {
		// Drag distance as a fraction of the drag range
		float space = (float) (dragCurrentY - dragStartY) / (dragRange * 1.0f);
		// Screen Y grows downward, so dragging down raises the value.
		if (space > 0) {
			// dragged down the screen
			if (voiceNumber >= 1.0f) {
				voiceNumber = 1.0f;
				// Re-anchoring at the limit makes a reversed drag respond at once, instead of
				// first travelling back over the overshoot.
				resetDragAnchor(); // Reset the starting range finder
			} else {
				// Get the current slider percent
				float sp = space + dragStartVoiceNumber;
				if (sp >= 1.0f) {
					voiceNumber = 1.0f;
					resetDragAnchor(); // Reset the starting range finder
				} else {
					voiceNumber = sp;
				}
			}
		} else if (space < 0) {
			if (voiceNumber <= 0) {
				voiceNumber = 0;
				resetDragAnchor(); // Reset the starting range finder
			} else {
				// dragged up the screen
				float sp = space + dragStartVoiceNumber;
				if (sp <= 0) {
					voiceNumber = 0;
					resetDragAnchor(); // Reset the starting range finder
				} else {
					voiceNumber = sp;
				}
			}
		}
	}

	/**
	 *  Reset the drag and drop finder
	 */
	private void resetDragAnchor() {
		dragStartY = dragCurrentY;
		dragStartVoiceNumber = voiceNumber;
	}

	/**
	 * Draw a round background path
	 */
	private void buildCircle(Path p) {
		if (circleRect == null) {
			// Create a rect for the background circle
			// Move the canvas coordinates to the center and draw the circle around the center
			arcRadius = (int) ((bitmapWidth / 2) * 1.3f);
			circleRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
		}
		// Start from the starting point 0 degrees and draw a closed circle
		p.addArc(circleRect, 0, 360);
	}

	/**
	 * Draw a progress bar path
	 */
	private void buildProgressPath(Path p) {
		if (arcRect == null) {
			// Create a rect for the progress bar
			// Move the canvas coordinates to the center and draw the circle around the center
			arcRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
			progressPath = new Path();
		}
		progressPath.reset();
		// Start the progress bar track at -90 degrees (top of the circle)
		p.addArc(arcRect, -90, 359.9f);
		PathMeasure pm = new PathMeasure(p, false);
		// Calculate how far the progress bar ends
		pm.getSegment(0, pm.getLength() * voiceNumber, progressPath, true);
	}

	/**
	 * Load Bitmap resources that need to be displayed in the middle of the circle.
	 */
	private void loadVoiceBitmap() {
		voiceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice);
		bitmapWidth = voiceBitmap.getWidth();
		bitmapHeight = voiceBitmap.getHeight();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Dragging half the view height spans the full range 0 to 1.
		dragRange = h / 2;
	}

	/**
	 * Paints are created on the first draw and reused afterwards.
	 */
	private void initPaints() {
		// Initialize the brush
		if (ringPaint == null) {
			// Circular track brush
			ringPaint = new Paint();
			ringPaint.setStrokeWidth(20);
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setColor(0x8089CFF0);
			ringPaint.setAntiAlias(true);
		}
		if (progressPaint == null) {
			// Voice track brush
			progressPaint = new Paint();
			progressPaint.setStrokeWidth(20);
			progressPaint.setStyle(Paint.Style.STROKE);
			progressPaint.setColor(0xFF1D8FFE);
			progressPaint.setAntiAlias(true);
		}
	}
}
