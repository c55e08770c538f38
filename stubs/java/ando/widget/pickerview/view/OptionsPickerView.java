// Stand-in for ando.widget.pickerview.view.OptionsPickerView (ando picker view, not served): up to three linked wheels
// (the second's items depend on the first's choice, the third's on both); returnData() hands the three chosen
// positions to the OnOptionsSelectListener.
package ando.widget.pickerview.view;

import android.view.View;

import ando.widget.pickerview.adapter.ArrayWheelAdapter;
import ando.widget.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, "options1", "options2", "options3");
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> fillSecond(index, 0, 0));
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> fillThird(current(0), index, 0));
        }
        onWheelsReady();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheels[0] != null) {
            wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
            wheels[0].setCurrentItem(mPickerOptions.option1);
        }
        fillSecond(current(0), mPickerOptions.option2, mPickerOptions.option3);
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }

    private int current(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getCurrentItem();
    }

    private void fillSecond(int first, int second, int third) {
        if (wheels[1] != null) {
            List<T> items = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
            wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            wheels[1].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[1].setCurrentItem(second);
        }
        fillThird(first, current(1), third);
    }

    private void fillThird(int first, int second, int third) {
        if (wheels[2] == null) {
            return;
        }
        List<T> items = null;
        if (options3Items != null && first < options3Items.size() && second < options3Items.get(first).size()) {
            items = options3Items.get(first).get(second);
        }
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[2].setCurrentItem(third);
    }
}
