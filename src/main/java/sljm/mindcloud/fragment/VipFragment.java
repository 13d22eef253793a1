/*
 * Builds this fragment's view from the item_my_bank layout, reading the bank data its host
 * activity already holds. It looks up the name, start time, end time, residue and info text views,
 * the two buttons, and the ll container inside that layout.
 */
package sljm.mindcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.BrainBankActivity;
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.utils.LogUtils;

public class VipFragment extends Fragment {

    public BrainBankBean mBrainBankBean;
    private static final String TAG = "VipFragment";
    private TextView mTvResidue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The host must be a BrainBankActivity, or this cast throws a ClassCastException. The
        // field is read again each time the view is created, so it takes the activity's value at
        // that moment.
        mBrainBankBean = ((BrainBankActivity) getActivity()).mBrainBankBean;
        // Inflating with a null parent drops the root's layout attributes from the XML; the
        // container supplies default ones when it adds the view.
        View inflate = View.inflate(getActivity(), R.layout.item_my_bank, null);
        //绑定控件
        TextView itemBranin_bank_tv_name = (TextView) inflate.findViewById(R.id.item_branin_bank_tv_name);
        TextView itemBranin_bank_tv_start_time = (TextView) inflate.findViewById(R.id.item_branin_bank_tv_start_time);
        TextView itemBranin_bank_tv_end_time = (TextView) inflate.findViewById(R.id.item_branin_bank_tv_end_time);
        TextView itemBranin_bank_tv_residue = (TextView) inflate.findViewById(R.id.item_branin_bank_tv_residue);
        TextView itemBranin_bank_tv_bank_info = (TextView) inflate.findViewById(R.id.item_my_bank_tv_bank_info);

        mTvResidue = (TextView) inflate.findViewById(R.id.item_branin_bank_tv_residue);
        Button item_brain_bank_btn_xu_cun = (Button) inflate.findViewById(R.id.item_brain_bank_btn_xu_cun);
        Button item_brain_bank_btn_ti_xian = (Button) inflate.findViewById(R.id.item_brain_bank_btn_ti_xian);

        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);

        // The view has not been measured or laid out yet, so both logged sizes are 0.
        LogUtils.i(TAG, "宽度 = " + ll.getWidth());
        LogUtils.i(TAG, "高度 = " + ll.getHeight());

        // the fragment manager attaches the returned view to the container itself
        return inflate;
    }


}
