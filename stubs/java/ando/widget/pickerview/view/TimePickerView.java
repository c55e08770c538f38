// Stand-in for ando.widget.pickerview.view.TimePickerView (ando picker view, not served): year / month / day / hour /
// minute / second wheels (the builder's type says which are shown). Each wheel's range follows the ones before it
// (days of that month, the range date's bounds), and returnData() hands the chosen date to the OnTimeSelectListener.
package ando.widget.pickerview.view;

import android.view.View;

import ando.widget.pickerview.configure.PickerOptions;
import ando.widget.wheelview.WheelAdapter;
import ando.widget.wheelview.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options, "year", "month", "day", "hour", "min", "second");
        Calendar from = options.startDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar to = options.endDate;
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fields(from);
        end = fields(to);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            final int field = i;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            wheel.setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                cascade(field + 1);
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
        onWheelsReady();
    }

    public void setDate(Calendar date) {
        int[] chosen = fields(date);
        System.arraycopy(chosen, 0, values, 0, 6);
        cascade(0);
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }

    private static int[] fields(Calendar calendar) {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            result[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return result;
    }

    /** Recomputes the range of each wheel from the given one on, keeping the chosen values inside it. */
    private void cascade(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int low = atStart ? start[i] : i == 1 || i == 2 ? 1 : i == 0 ? start[0] : 0;
            int high = atEnd ? end[i] : maxOf(i);
            high = Math.max(low, high);
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            if (wheels[i] != null) {
                wheels[i].setAdapter(new NumberAdapter(low, high));
                wheels[i].setCurrentItem(values[i] - low);
            }
        }
    }

    private int maxOf(int field) {
        switch (field) {
            case 0:
                return end[0];
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static class NumberAdapter implements WheelAdapter<Object> {
        private final int low;
        private final int high;

        NumberAdapter(int low, int high) {
            this.low = low;
            this.high = high;
        }

        @Override
        public int getItemsCount() {
            return high - low + 1;
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < getItemsCount() ? low + index : 0;
        }

        @Override
        public int indexOf(Object o) {
            return o instanceof Integer ? (Integer) o - low : -1;
        }
    }
}
