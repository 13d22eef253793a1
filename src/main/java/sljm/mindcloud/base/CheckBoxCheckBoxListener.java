/*
 * Makes a group of CheckBoxes act like radio buttons. The constructor sets itself as each box's
 * listener, and when one box becomes checked, every other checked box is unchecked. Unchecking a
 * box returns at once, so the group may end with none checked.
 */
package sljm.mindcloud.base;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/**
 * 一组 CheckBox 单选:选中一个时取消其他的
 */
public class CheckBoxCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    private List<CheckBox> mList;

    public CheckBoxCheckBoxListener(List<CheckBox> list) {
        mList = list;
        for (CheckBox checkBox : list) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        for (CheckBox checkBox : mList) {
            if (checkBox != buttonView && checkBox.isChecked()) {
                checkBox.setChecked(false);
            }
        }
    }
}
