/*
 * Shows each AddressBean's name as one row of a list, inflating a fresh item_address view per row.
 * Tapping a name opens AddressShiActivity with that bean's areaId under the "sheng_areaId" extra.
 * The list reference is kept as given and read on every call, so changes to it show once the list
 * view asks again.
 */
package sljm.mindcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShiActivity;
import sljm.mindcloud.bean.AddressBean;

public class AddressListAdapter extends BaseAdapter {
    public List<AddressBean> mList;
    public Context mContext;

    public AddressListAdapter(Context context, List<AddressBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and the unguarded
        // mList.get in getView is not reached.
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int pos) {
        if(mList != null){
            return mList.get(pos);
        }
        return null;
    }

    @Override
    public long getItemId(int pos) {
        if(mList != null){
            // The row position serves as the id in both branches.
            return pos;
        }
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call with no convertView reuse; the click listener
        // captures pos and reads areaId from the list when tapped.
        View v = View.inflate(mContext, R.layout.item_address, null);
        TextView add_name = (TextView) v.findViewById(R.id.address_name);
        add_name.setText(mList.get(pos).name);

        add_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddressShiActivity.class);
                intent.putExtra("sheng_areaId", mList.get(pos).areaId);
                mContext.startActivity(intent);
            }
        });

        return v;
    }
}
