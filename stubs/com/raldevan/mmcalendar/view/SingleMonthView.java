// Stand-in for the mmcalendar library's SingleMonthView: the library module is not in the first
// commit and is not served by the package registry. A small working replacement with only the
// members the app calls.
package com.raldevan.mmcalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.raldevan.mmcalendar.CalendarDay;
import com.raldevan.mmcalendar.format.CalendarWeekDayFormatter;
import com.raldevan.mmcalendar.format.DateFormatDayFormatter;
import com.raldevan.mmcalendar.format.DayFormatter;
import com.raldevan.mmcalendar.format.DayInfo;
import com.raldevan.mmcalendar.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

/**
 * One month as a grid: a row of weekday labels, Sunday first, then up to six weeks. Each day shows
 * its Western and Myanmar day numbers and, where the DayFormatter gives one, its moon phase. A tap
 * on a day selects it and tells the listener. It takes no XML attributes.
 */
public class SingleMonthView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDay day);
    }

    private static final int WEEKS = 6;
    private static final int MOON_WAXING = 0, MOON_FULL = 1, MOON_WANING = 2, MOON_NEW = 3;

    private DayFormatter dayFormatter = new DateFormatDayFormatter();
    private WeekDayFormatter weekDayFormatter = new CalendarWeekDayFormatter();
    private OnDateSelectedListener onDateSelectedListener;
    private LocalDate firstOfMonth = CalendarDay.CREATOR.currentMonth().getDate();
    private CalendarDay selectedDate;
    private DayInfo[] dayInfos;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private final float density;

    public SingleMonthView(Context context) {
        this(context, null);
    }

    public SingleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        TypedValue value = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF6A1B9A;
    }

    public void setDayFormatter(DayFormatter formatter) {
        dayFormatter = formatter;
        dayInfos = null;
        invalidate();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekDayFormatter = formatter;
        invalidate();
    }

    /**
     * Shows the month that day falls in.
     */
    public void setMonth(CalendarDay day) {
        firstOfMonth = day.getDate().withDayOfMonth(1);
        dayInfos = null;
        invalidate();
    }

    /**
     * Marks day as selected, without telling the listener; null clears the selection.
     */
    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        invalidate();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = Math.round(width / 7f * (WEEKS + 1));
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Column of the first day: 0 for Sunday up to 6 for Saturday.
     */
    private int firstColumn() {
        return firstOfMonth.getDayOfWeek().getValue() % 7;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / (float) (WEEKS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        textPaint.setColor(0xFF424242);
        textPaint.setTextSize(11 * density);
        for (int column = 0; column < 7; column++) {
            // Column 0 is Sunday, which DayOfWeek numbers 7.
            String[] lines = weekDayFormatter.format(DayOfWeek.of(column == 0 ? 7 : column)).toString().split("\n");
            float y = (cellHeight - lines.length * textPaint.getFontSpacing()) / 2 - textPaint.ascent();
            for (String line : lines) {
                canvas.drawText(line, cellWidth * (column + 0.5f), y, textPaint);
                y += textPaint.getFontSpacing();
            }
        }
        if (dayInfos == null) {
            dayInfos = new DayInfo[firstOfMonth.lengthOfMonth()];
            for (int day = 1; day <= dayInfos.length; day++) {
                dayInfos[day - 1] = dayFormatter.format(new CalendarDay(firstOfMonth.withDayOfMonth(day)));
            }
        }
        LocalDate today = LocalDate.now();
        for (int day = 1; day <= dayInfos.length; day++) {
            int cell = firstColumn() + day - 1;
            float left = cellWidth * (cell % 7);
            float top = cellHeight * (cell / 7 + 1);
            LocalDate date = firstOfMonth.withDayOfMonth(day);
            boolean selected = selectedDate != null && selectedDate.getDate().equals(date);
            if (selected) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(accentColor);
                float inset = 2 * density;
                canvas.drawRoundRect(new RectF(left + inset, top + inset, left + cellWidth - inset, top + cellHeight - inset), 6 * density, 6 * density, shapePaint);
            }
            int dayColor = date.getDayOfWeek() == DayOfWeek.SUNDAY ? 0xFFD32F2F : 0xFF212121;
            textPaint.setColor(selected ? Color.WHITE : date.equals(today) ? accentColor : dayColor);
            textPaint.setTextSize(16 * density);
            textPaint.setFakeBoldText(date.equals(today));
            float centerX = left + cellWidth / 2;
            canvas.drawText(dayInfos[day - 1].getWesternDay(), centerX, top + cellHeight * 0.45f, textPaint);
            textPaint.setFakeBoldText(false);
            textPaint.setTextSize(11 * density);
            textPaint.setColor(selected ? Color.WHITE : 0xFF757575);
            // A full or new moon day has no fortnight number, so its moon stands in its place;
            // otherwise the moon goes left of the number.
            String burmeseDay = dayInfos[day - 1].getBurmeseDay();
            float burmeseBaseline = top + cellHeight * 0.8f;
            canvas.drawText(burmeseDay, centerX, burmeseBaseline, textPaint);
            float radius = 4 * density;
            float moonX = burmeseDay.isEmpty() ? centerX : centerX - textPaint.measureText(burmeseDay) / 2 - radius - 3 * density;
            drawMoon(canvas, dayInfos[day - 1].getMoonPhase(), moonX, burmeseBaseline - textPaint.getTextSize() * 0.4f, radius);
        }
    }

    /**
     * Full moon: a filled disc; new moon: a dark disc; waxing: the right half lit; waning: the
     * left half lit. Any other phase (-1) draws nothing.
     */
    private void drawMoon(Canvas canvas, int phase, float centerX, float centerY, float radius) {
        if (phase < MOON_WAXING || phase > MOON_NEW) {
            return;
        }
        RectF bounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(phase == MOON_NEW ? 0xFF424242 : 0xFFFFC107);
        if (phase == MOON_WAXING) {
            canvas.drawArc(bounds, -90, 180, true, shapePaint);
        } else if (phase == MOON_WANING) {
            canvas.drawArc(bounds, 90, 180, true, shapePaint);
        } else {
            canvas.drawOval(bounds, shapePaint);
        }
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(density);
        shapePaint.setColor(0xFF9E9E9E);
        canvas.drawOval(bounds, shapePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int row = (int) (event.getY() / cellHeight()) - 1;
        int column = (int) (event.getX() / cellWidth());
        int day = row * 7 + column - firstColumn() + 1;
        if (row >= 0 && column < 7 && day >= 1 && day <= firstOfMonth.lengthOfMonth()) {
            selectedDate = new CalendarDay(firstOfMonth.withDayOfMonth(day));
            invalidate();
            performClick();
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(selectedDate);
            }
        }
        return true;
    }
}
