/*
 * Draws a battery outline with a head, a fill bar whose length is in proportion to a 0–100 power
 * level, and a percentage label inside the bar. setPower updates the level and redraws.
 */
package com.fensanix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

	private int power = 100;

	public BatteryView(Context context) {
		super(context);
	}

	public BatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint elecPen = new Paint();
		elecPen.setColor(Color.GREEN);
		elecPen.setAntiAlias(true);
		elecPen.setStyle(Paint.Style.STROKE);
		int bx = 0;
		int by = 0;
		// draw battery border
		canvas.drawRect(new Rect(bx, by, bx + 80, by + 48), elecPen);
		// Worked example: power 50 gives p = 0.5, a fill right edge of (int)(77 × 0.5) = 38, and a
		// label at x = 3 + (38 − 3 − 10) / 2 = 15.
		float p = (float) power / (float) 100;

		elecPen.setStyle(Paint.Style.FILL);

		int x = 0;
		int y = 0;
		int width=80;
		// At zero power, no fill or label is drawn, and the head stays green. Otherwise the paint
		// has turned red when the head is filled.
		if(p!=0){
			x = bx + 3;
			y = by + 3;
			width = (int) ((width - 3) * p) + bx;
			canvas.drawRect(new Rect(x, y, width, by + 45), elecPen);
			elecPen.setColor(Color.RED);
			elecPen.setTextSize(20);
			canvas.drawText((int)(p*100) + "%", x + (width - x - 10) / 2, by + 29, elecPen);
		}

		// draw battery head
		canvas.drawRect(new Rect(bx + 80, by + 17, bx + 95, by + 32), elecPen);

	}

	/**
	 * Values below zero are clamped to 0. invalidate then schedules a redraw with the new level.
	 */
	public void setPower(int value) {
		power = value;
        if(power<0) power=0;
		invalidate();
	}

}
