/*
 * Thin subclass of CheckBoxCheckBoxListener that hands the check box list to the parent and
 * forwards every checked change to it unchanged.
 */
package sljm.mindcloud.base;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

public class MyCbOnCheckedListener extends CheckBoxCheckBoxListener {
    public MyCbOnCheckedListener(List<CheckBox> list) {
        super(list);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
    }
}
