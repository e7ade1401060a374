/*
 * Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view.OptionsPickerView):
 * one wheel of options, or two linked wheels (the second shows the list that belongs to the first
 * wheel's choice). An option shows its IPickerViewData text, else its toString(). returnData()
 * hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelColumn mWheel1;
    private WheelColumn mWheel2;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mWheelsLayout.removeAllViews();
        mOptions2Items = options2Items;
        mWheel1 = newWheel();
        mWheel1.setItems(texts(options1Items), 0);
        mWheel2 = null;
        if (options2Items != null) {
            mWheel2 = newWheel();
            mWheel2.setItems(texts(secondList(0)), 0);
            mWheel1.setOnSelectedListener(new WheelColumn.OnSelectedListener() {
                @Override
                public void onSelected(int index) {
                    mWheel2.setItems(texts(secondList(index)), mWheel2.getSelected());
                }
            });
        }
    }

    private List<T> secondList(int index) {
        if (mOptions2Items == null || index < 0 || index >= mOptions2Items.size()) {
            return null;
        }
        return mOptions2Items.get(index);
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    /**
     * Calls the OnOptionsSelectListener with the chosen index of each wheel (0 for a wheel not
     * shown) and the view given to show(View).
     */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) {
            return;
        }
        int options1 = mWheel1 == null ? 0 : mWheel1.getSelected();
        int options2 = mWheel2 == null ? 0 : mWheel2.getSelected();
        // The third index is always 0 in this stub, which has no third wheel; the library can pass
        // a third wheel's choice.
        mPickerOptions.optionsSelectListener.onOptionsSelect(options1, options2, 0, mClickView);
    }
}
