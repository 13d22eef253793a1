/*
 * Loads one saved delivery address, fills the form with it, and lets the user edit it, pick a new
 * region, delete it or save it. onCreate reads the "addressId" extra and calls loadAddress, whose
 * reply fills mEditAddressBean; saveAddress does nothing until that bean exists. onActivityResult
 * writes the picked region id into the bean, which is where save reads it. Each request puts its
 * parameters in a TreeMap, appends SIGN_SALT to build a sign, and posts the same values with that
 * sign. A reply counts as success when its text contains "2000".
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.EditAddressBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * The annotated view fields stay null until ButterKnife.bind runs in onCreate, so nothing may
 * touch them before that call.
 */
public class EditMyAddressActivity extends BaseActivity {

	private static final String TAG = "EditMyAddressActivity";
	// Appended to the sorted request parameters before hashing them into the "sign" parameter
	private static final String SIGN_SALT = "YOUR_SIGN_SALT";
	@BindView(R.id.edit_my_address_et_shou_huo_ren_name)
	EditText mEtShouHuoRenName;
	@BindView(R.id.edit_my_address_et_shou_huo_ren_phone)
	EditText mEtShouHuoRenPhone;
	@BindView(R.id.edit_my_address_et_street)
	EditText mEtStreet;
	@BindView(R.id.edit_my_address_et_xiang_xi_address)
	EditText mEtXiangXiAddress;
	@BindView(R.id.edit_my_address_switch_button_default_address)
	SwitchButton mSwitchButtonDefaultAddress;
	@BindView(R.id.edit_my_address_ll_delete_address)
	LinearLayout mLlDeleteAddress;
	@BindView(R.id.edit_my_address_tv_save_address)
	TextView mTvSaveAddress;
	@BindView(R.id.edit_my_address_tv_shou_huo_ren_address)
	TextView mTvShouHuoRenAddress;
	private Intent mIntent;
	/**
	 * Id of the address being edited, sent as "addrId" in every request; getStringExtra gives null
	 * if the launching intent lacks the extra.
	 */
	private String mAddressId;
	/**
	 * Set only by a successful loadAddress reply; its data.address holds the region id that
	 * saveAddress validates and sends.
	 */
	private EditAddressBean mEditAddressBean;
	/**
	 * County id from the last region pick, copied into mEditAddressBean.data.address when the bean
	 * has loaded.
	 */
	private String mXianId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_my_address);
		ButterKnife.bind(this);

		mIntent = getIntent();
		mAddressId = mIntent.getStringExtra("addressId");

		// The request is asynchronous, so the form stays empty until the reply arrives and
		// refreshUi runs.
		loadAddress();
	}

	private void loadAddress() {
		String currentTime = MeUtils.getDate().trim();
		// TreeMap keeps keys sorted, so the signed string lists addrId before currentTime whatever
		// the insertion order.
		TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
		stringObjectTreeMap.put("currentTime", currentTime);
		stringObjectTreeMap.put("addrId", mAddressId);
		String urlParamsByMap = HttpUtils.getUrlParamsByMap(stringObjectTreeMap);
		String sign = urlParamsByMap + SIGN_SALT;

		// The posted addrId and currentTime must be the same values that went into the sign, so
		// reuse these locals rather than reading the time again.
		OkHttpUtils.post()
				.url(AppConfig.URL + "/api/receiving/getReceiving.do")
				.addParams("addrId", mAddressId)
				.addParams("currentTime", currentTime)
				.addParams("sign", MeUtils.getJiaMi(sign))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i(TAG, "网络连接失败");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.i(TAG, response);
						// Success is a substring test on the raw body, not a parsed field. Any
						// other reply is only logged, and the form and bean stay empty.
						if (response.contains("2000")) {
							Gson gson = new Gson();
							mEditAddressBean = gson.fromJson(response, EditAddressBean.class);
							refreshUi(mEditAddressBean);
						}
					}
				});
	}

	/**
	 * Copies each non-null field into its view, so a null field leaves that view as it was. The
	 * switch is checked only when silent trims to "1": for example " 1 " checks it and "0"
	 * unchecks it.
	 */
	private void refreshUi(EditAddressBean editAddressBean) {
		if (editAddressBean != null && editAddressBean.data != null) {
			if (editAddressBean.data.people != null) {
				mEtShouHuoRenName.setText(editAddressBean.data.people);
			}
			if (editAddressBean.data.phone != null) {
				mEtShouHuoRenPhone.setText(editAddressBean.data.phone);
			}
			if (editAddressBean.data.allName != null) {
				mTvShouHuoRenAddress.setText(editAddressBean.data.allName);
			}
			if (editAddressBean.data.street != null) {
				mEtStreet.setText(editAddressBean.data.street);
			}
			if (editAddressBean.data.detailed != null) {
				mEtXiangXiAddress.setText(editAddressBean.data.detailed);
			}
			if (editAddressBean.data.silent != null) {
				String trim = editAddressBean.data.silent.trim();
				mSwitchButtonDefaultAddress.setChecked(trim.equals("1"));
			}
		}
	}

	/**
	 * One handler for four views. Delete asks for confirmation first, the region row opens the
	 * picker with request code 7, back closes the screen, and save validates and posts.
	 */
	@OnClick({R.id.edit_my_address_ll_delete_address, R.id.edit_my_address_ll_shou_huo_ren_select_address,
			R.id.edit_my_address_iv_back, R.id.edit_my_address_tv_save_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.edit_my_address_ll_delete_address:
				AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
				builder2.setTitle("提示:");
				builder2.setMessage("您确定要删除地址吗?");
				builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteAddress();
					}
				});
				// The negative button needs no action because the dialog closes itself on a button
				// press.
				builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog alertDialog2 = builder2.create();
				alertDialog2.show();
				break;
			case R.id.edit_my_address_ll_shou_huo_ren_select_address:
				Intent intent = new Intent(this, AddressShengActivity.class);
				// The reply is matched in onActivityResult by result code 12, not by this request
				// code.
				startActivityForResult(intent, 7);
				break;
			case R.id.edit_my_address_iv_back:
				finish();
				break;
			case R.id.edit_my_address_tv_save_address:
				saveAddress();
				break;
		}
	}

	/**
	 * Sends the same signed addrId and currentTime pair as loadAddress, but to the delete
	 * endpoint. On success it shows the server's msg and closes; any other reply is only logged.
	 */
	private void deleteAddress() {
		String currentTime = MeUtils.getDate().trim();
		TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
		stringObjectTreeMap.put("currentTime", currentTime);
		stringObjectTreeMap.put("addrId", mAddressId);
		String urlParamsByMap = HttpUtils.getUrlParamsByMap(stringObjectTreeMap);
		String sign = urlParamsByMap + SIGN_SALT;
		LogUtils.i(TAG, urlParamsByMap);

		OkHttpUtils.post()
				.url(AppConfig.URL + "/api/receiving/deleteReceiving.do")
				.addParams("addrId", mAddressId)
				.addParams("currentTime", currentTime)
				.addParams("sign", MeUtils.getJiaMi(sign))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
						ToastUtil.showShort(EditMyAddressActivity.this, UiUtils.getString(R.string.stringNetError));
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.i(TAG, response);
						if (response.contains("2000")) {
							CheckCodeBean bean = new Gson().fromJson(response, CheckCodeBean.class);
							ToastUtil.showShort(EditMyAddressActivity.this, bean.msg);
							finish();
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 12 counts as a region pick. Province and city names and ids are read,
		// but only the county name is shown and only the county id is kept.
		if (resultCode == 12) {
			String shengName = data.getStringExtra("sheng_allName");
			String shiName = data.getStringExtra("shi_allName");
			String xianName = data.getStringExtra("xian_allName");
			mTvShouHuoRenAddress.setText(xianName);

			String shengId = data.getStringExtra("sheng_areaId");
			String shiId = data.getStringExtra("shi_areaId");
			mXianId = data.getStringExtra("xian_areaId");
			// The address may not have loaded yet
			if (mEditAddressBean != null && mEditAddressBean.data != null) {
				mEditAddressBean.data.address = mXianId;
			}
		}
	}

	private void saveAddress() {
		// Returns without a toast while the address has not loaded, so a save tap before then does
		// nothing visible.
		if (mEditAddressBean == null || mEditAddressBean.data == null) {
			return;
		}
		// The checks run in order: name, phone, region, street, detail. The first empty one shows
		// a toast and stops. Trimming first means a value of only spaces counts as empty.
		String shouHuoRenName = mEtShouHuoRenName.getText().toString().trim();
		if (TextUtils.isEmpty(shouHuoRenName)) {
			ToastUtil.showShort(this, "收货人不能为空");
			return;
		}
		String shouHuoRenPhone = mEtShouHuoRenPhone.getText().toString().trim();
		if (TextUtils.isEmpty(shouHuoRenPhone)) {
			ToastUtil.showShort(this, "手机号不能为空");
			return;
		}
		// The region is checked on the bean, not the text view. Only a loaded value or a pick
		// satisfies it.
		if (TextUtils.isEmpty(mEditAddressBean.data.address)) {
			ToastUtil.showShort(this, "收货地址不能为空");
			return;
		}
		String street = mEtStreet.getText().toString().trim();
		if (TextUtils.isEmpty(street)) {
			ToastUtil.showShort(this, "街道不能为空");
			return;
		}
		String xiangXiAddress = mEtXiangXiAddress.getText().toString().trim();
		if (TextUtils.isEmpty(xiangXiAddress)) {
			ToastUtil.showShort(this, "详细地址不能为空");
			return;
		}
		// Uses the same "1"/"0" encoding that refreshUi reads back.
		String silent = null;
		if (mSwitchButtonDefaultAddress.isChecked()) {
			silent = "1";
		} else {
			silent = "0";
		}
		// Reads the customer id through SPUtils, passing "" as the fallback argument.
		String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
		String currentTime = MeUtils.getDate().trim();
		// The sign covers all nine parameters below, and each must be posted with the same value
		// or the sign will not match the posted data.
		TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
		stringObjectTreeMap.put("cuid", customerId);
		stringObjectTreeMap.put("currentTime", currentTime);
		stringObjectTreeMap.put("addrId", mAddressId);

		stringObjectTreeMap.put("people", shouHuoRenName);
		stringObjectTreeMap.put("phone", shouHuoRenPhone);
		stringObjectTreeMap.put("address", mEditAddressBean.data.address);
		stringObjectTreeMap.put("street", street);

		stringObjectTreeMap.put("detailed", xiangXiAddress);
		stringObjectTreeMap.put("silent", silent);

		String urlParamsByMap = HttpUtils.getUrlParamsByMap(stringObjectTreeMap);
		String sign = urlParamsByMap + SIGN_SALT;
		LogUtils.i(TAG, urlParamsByMap);
		OkHttpUtils.post()
				.url(AppConfig.URL + "/api/receiving/updateReceiving.do")
				.addParams("cuid", customerId)
				.addParams("addrId", mAddressId)
				.addParams("people", shouHuoRenName)
				.addParams("phone", shouHuoRenPhone)
				.addParams("address", mEditAddressBean.data.address)
				.addParams("street", street)
				.addParams("detailed", xiangXiAddress)
				.addParams("silent", silent)
				.addParams("currentTime", currentTime)
				.addParams("sign", MeUtils.getJiaMi(sign))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i(TAG, "网络连接失败");
						ToastUtil.showShort(EditMyAddressActivity.this, UiUtils.getString(R.string.stringNetError));
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.i(TAG, response);
						// The success reply is parsed only to show its msg before the screen
						// closes.
						if (response.contains("2000")) {
							EditAddressBean bean = new Gson().fromJson(response, EditAddressBean.class);
							ToastUtil.showShort(EditMyAddressActivity.this, bean.msg);
							finish();
						}
					}
				});
	}
}
