/*
 * Shows one inbound order passed in by intent and collects box codes and unit codes, scanned or
 * typed, into scanList. scanList is saved through CacheHelper under the order number, so the codes
 * survive leaving the screen. EventBus delivers StringPair scan events and CodeMessage delete
 * events to main-thread handlers that change scanList and refresh the count and the list. A
 * delivery order id must be checked with the server before it can be submitted. The codes are then
 * submitted either split (submitType 1, codes joined with commas) or as a whole order (submitType
 * 2, no codes). The response state chooses what follows: a success dialog, a shortage screen or an
 * error-code screen whose results trigger a new submission, a redirect dialog, or an error
 * message.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.activity.InErrorCodeActivity;
import com.zalrobex.junlebao.activity.SelectOrderNumberActivity;
import com.zalrobex.junlebao.activity.instock.PartInputWarehouseActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.adapter.IntoGoodsAdapter;
import com.zalrobex.junlebao.adapter.VerifyOutStorageGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.ConfirmIntoStorageBean;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.bean.gjw.IntoStorageGoodsBean;
import com.zalrobex.junlebao.bean.gjw.VerifyOutStorageOrderIdBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.CacheHelper;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍：入库页面
 * (待入库列表，判断整单或拆单，区分手工或者扫码)
 */

public class InPurchaseActivity extends BaseNewActivity {

	@BindView(R.id.tv_orderid)
	TextView tvOrderid;                    //订单号
	@BindView(R.id.tv_date)
	TextView tvDate;                       //时间
	@BindView(R.id.tv_supplier)
	TextView tvSupplier;                   //发货商
	@BindView(R.id.tv_totalcount)
	TextView tvTotalcount;                 //商品数量
	/**
	 * Rewritten by refreshScanCount with the number of box codes and unit codes in scanList.
	 */
	@BindView(R.id.tv_scanTotalCount)
	TextView tvScanTotalCount;
	/**
	 * Lists the items that arrive in the intent extra "items".
	 */
	@BindView(R.id.lv_goods)
	MyListView lvGoods;
	/**
	 * Holds the delivery order id, either typed or filled in from the selection screen; at submit
	 * time its trimmed text must equal deliveryOrderId.
	 */
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.btn_select)
	Button btnSelect;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.btn_search)
	Button btnSearch;
	/**
	 * Manual code entry, read and then cleared by addCode.
	 */
	@BindView(R.id.et_add)
	EditText etAdd;
	@BindView(R.id.btn_add)
	Button btnAdd;
	@BindView(R.id.lv_scanGoods)
	MyListView lvScanGoods;                //展示本地待入库扫码数据
	@BindView(R.id.btn_submitOrder)
	Button btnSubmitOrder;                 //整单入库
	@BindView(R.id.btn_submitNumber)
	Button btnSubmitNumber;                //扫码入库
	@BindView(R.id.ll_scan)
	LinearLayout llScan;
	@BindView(R.id.title_left_img)
	ImageView titleLeftImg;
	@BindView(R.id.title_left_txt)
	TextView titleLeftTxt;
	@BindView(R.id.title_right_img)
	ImageView titleRightImg;
	@BindView(R.id.title_right_txt)
	TextView titleRightTxt;
	@BindView(R.id.title_center_txt)
	TextView titleCenterTxt;
	/**
	 * Set by handleVerifyResponse to the server's total of goods still waiting to be stocked.
	 */
	@BindView(R.id.tv_waittotalcount)
	TextView tvWaittotalcount;
	@BindView(R.id.lv_waitgoods)
	MyListView lvWaitgoods;
	/**
	 * Taken from the intent extra "receivingtype" and set to -1 when that extra is absent; it
	 * picks the title, is sent as the receivingtype parameter, and is passed on to the error-code
	 * screen.
	 */
	private int receivingType;
	/**
	 * Holds the most recently built success or empty-scan dialog; their button callbacks dismiss
	 * through this field rather than through the dialog argument.
	 */
	private MaterialDialog dialog;
	/**
	 * Its order number is the cache key and the orderid request parameter, and both initViews and
	 * onDestroy read it, so the intent must carry "orderBean".
	 */
	private InPurchaseOrderBean.DataBean orderBean;
	private int submitType;                  //1:拆单，2:整单
	private CodeAdapter scanAdapter;        //扫码数据
	/**
	 * Reset to false when each verification request starts and set to true only when a
	 * verification response reports state "1".
	 */
	private boolean verified = false;        //是否验证过出库单号
	/**
	 * Each entry's key is "箱码" (box code) or "听码" (unit code) and its value is the code; the scan
	 * handler refuses a value that is already present.
	 */
	private List<StringPair> scanList = new ArrayList<>();
	private List<ConfirmIntoStorageBean.DataBean.ItemsBean> items;
	/**
	 * Handed to SelectOrderNumberActivity as "serialnos" so the user can pick a delivery id.
	 */
	private List<String> outStorageOrderIds;
	/**
	 * Overwritten by validateDeliveryOrder on every call with the trimmed text of etSearch; it is
	 * the id that is verified and submitted.
	 */
	private String deliveryOrderId;
	/**
	 * resultOrderId, resultDate, resultStatus and goodsCount are copied from the submit response
	 * and shown in the success dialog.
	 */
	private String resultOrderId;
	private String resultDate;
	private String resultStatus;
	private String goodsCount;

	/**
	 * Error list from the latest submit response; removeErrorCodes reads it when the error-code
	 * screen returns.
	 */
	private List<IntoStorageGoodsBean.DataBean.ErrorlistBean> errorList;

	@Override
	public int getLayoutId() {
		return R.layout.activity_in_purchase;
	}

	@Override
	protected void initViews() {
		// Registered before any scan events can arrive and unregistered in onDestroy.
		EventBus.getDefault().register(this);
		//获取参数
		orderBean = (InPurchaseOrderBean.DataBean) getIntent().getSerializableExtra("orderBean");
		//判断入库方式
		receivingType = getIntent().getIntExtra("receivingtype", -1);
		outStorageOrderIds = getIntent().getStringArrayListExtra("outStorageOrderId");
		items = (List<ConfirmIntoStorageBean.DataBean.ItemsBean>) getIntent().getSerializableExtra("items");
		//从缓存中移动数据到list
		CacheHelper.addAllFromCache(orderBean.getNo(), scanList);
		// Types 0, 3, 6 and 7 get specific titles; -1 and any other value fall through to the
		// generic "入库" title.
		switch (receivingType) {
			case 0:
				titleCenterTxt.setText("采购入库");
				break;
			case 3:
				titleCenterTxt.setText("派单入库");
				break;
			case 6:
				titleCenterTxt.setText("退货入库");
				break;
			case 7:
				titleCenterTxt.setText("换货入库");
				break;
			default:
				titleCenterTxt.setText("入库");
				break;
		}
		initOrderViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves the list under the order number; after a successful submission the list has
		// already been cleared, so an empty list is cached.
		CacheHelper.putList(orderBean.getNo(), scanList);
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
	}

	//初始化页面显示
	@SuppressLint("SetTextI18n")
	private void initOrderViews() {
		// For whole-order shipments the delivery-id search row is hidden.
		if ("整单出库".equals(orderBean.getOutWayStr())) {
			llSearch.setVisibility(View.GONE);
		}
		tvOrderid.setText("订单号：" + orderBean.getNo());
		tvDate.setText("时间：" + orderBean.getCreateDateYmdHMS());
		tvSupplier.setText("发货商：" + orderBean.getSellerOrgName());
		tvScanTotalCount.setText("已扫：");
		// AppConfig.unit is appended as the unit label after the total.
		tvTotalcount.setText("商品总数：" + orderBean.getTotalProCodeNum() + AppConfig.unit);

		//显示数据对接器
		IntoGoodsAdapter goodsAdapter = new IntoGoodsAdapter(this, items);
		lvGoods.setAdapter(goodsAdapter);

		//已扫描显示列表
		scanAdapter = new CodeAdapter(this, scanList);
		lvScanGoods.setAdapter(scanAdapter);

		//手动刷新扫码数量提示信息
		refreshScanCount();
	}

	//删除事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHandleMessageEvent(CodeMessage event) {
		// The event code is a position in scanList; removing it shifts later entries down one
		// place, so the adapter must be told to redraw.
		int pos = event.getCode();
		scanList.remove(pos);
		refreshScanCount();
		scanAdapter.notifyDataSetChanged();
	}

	//刷新扫码计数信息
	@SuppressLint("SetTextI18n")
	private void refreshScanCount() {
		// Counts entries by key, and keys other than the two code kinds add to neither count; for
		// example, 2 box codes and 3 unit codes show "已扫：2箱3个", and an empty list shows "已扫：0箱0个".
		int ccount = 0;
		int tcount = 0;
		for (StringPair pair : scanList) {
			if ("箱码".equals(pair.getKey())) {
				ccount++;
				continue;
			}
			if ("听码".equals(pair.getKey())) {
				tcount++;
				continue;
			}
		}
		String cstr = ccount == 0 ? "0箱" : ccount + "箱";
		String tstr = tcount == 0 ? "0个" : tcount + "个";
		tvScanTotalCount.setText("已扫：" + cstr + tstr);
	}

	//扫码之后的事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHandleMessageEvent(StringPair event) {
		boolean scaned = false;
		//查询本地数据缓存，如果已经扫描过，则提示不要重复扫描
		for (int i = 0; i < scanList.size(); i++) {
			String v = event.getValue();
			if (v.equals(scanList.get(i).getValue())) {
				showToast(getResources().getString(R.string.scan_repeat));
				scaned = true;
			}
		}

		//如果没有扫描过，则添加并刷新UI，提示扫描成功
		if (!scaned) {
			scanList.add(event);
			refreshScanCount();
			scanAdapter.notifyDataSetChanged();
			showToast(getResources().getString(R.string.scan_success));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			// Result code 201 comes back from the error-code screen: the rejected codes are
			// removed and the same submission is sent again with the shorter list.
			case errorRequestCode:

				//InErrorCodeActivity的返回
				removeErrorCodes();
				refreshScanCount();
				scanAdapter.notifyDataSetChanged();

				//重新提交
				submitCodes();

				break;
			// Result code 1 puts the chosen id into etSearch; verified may still be true, but
			// submitting compares the text with deliveryOrderId, so a new id must be verified
			// again.
			case 1:

				//非整单出库时的出库单号选择的返回
				if (data == null) {
					Toast.makeText(this, "请再次选择", Toast.LENGTH_SHORT).show();
				} else {
					String returnStr = data.getStringExtra("return");
					etSearch.setText(returnStr);
				}
				break;
			// Result code 202 comes back from the shortage screen; its type is stored in
			// resultType and its cause in reason, and both go out as status and reason when the
			// submission is sent again with the same submitType.
			case 202:

				//PartInputWarehouseActivity返回
				int type = data.getIntExtra("type", -1);
				reason = data.getStringExtra("cause");
				resultType = type;
				Log.e("TAG", "InPurchaseActivity onActivityResult()" + type + "///" + reason);

				//重新提交
				submitCodes();

				break;
		}
	}

	//从列表中删除异常码
	private void removeErrorCodes() {
		// Each rejected code removes only its first matching entry, then breaks, so the index
		// shift after removal never skips an entry.
		for (IntoStorageGoodsBean.DataBean.ErrorlistBean bean : errorList) {
			List<String> list = bean.getList();
			for (String code : list) {
				for (int i = 0; i < scanList.size(); i++) {
					if (scanList.get(i).getValue().equals(code)) {
						scanList.remove(i);
						break;
					}
				}
			}
		}
	}

	/**
	 * Sent as the reason parameter, with "0" used when it is null or empty.
	 */
	private String reason;
	public final int errorRequestCode = 201;
	/**
	 * Sent as the status parameter; it stays 0 until the shortage screen returns a type.
	 */
	private int resultType = 0;
	@OnClick({2131296663, 2131296410, 2131296332, 2131296330, 2131296486, 2131296484, 2131296397, 2131296304,
			2131296337, 2131296338})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {

			//选择出库按钮
			case R.id.btn_select:
				intent = new Intent(this, SelectOrderNumberActivity.class);
				intent.putStringArrayListExtra("serialnos", (ArrayList<String>) outStorageOrderIds);
				startActivityForResult(intent, 0);
				break;

			//扫码按钮
			case R.id.ll_scan:
				CameraPermissionHelper.openScanner(this, "1");
				break;

			//手工录入/输码入库
			case R.id.btn_add:
				addCode();
				break;

			//非整单出库时的出库单号验证
			case R.id.btn_search:
				if (validateDeliveryOrder()) {
					requestCheckDelivery();

				}
				break;

			case R.id.title_left_img:
				finish();
				break;

			//拆单入库按钮
			case R.id.btn_submitNumber:
				// Both submit buttons need a successful check of the id now in the box and a
				// non-empty delivery order id.
				if (verified && TextUtils.equals(InputTextUtils.getTrimmedText(etSearch), deliveryOrderId)) {
					// This re-reads etSearch into deliveryOrderId; because the text was just
					// compared with the verified id, this branch fails only when that id is empty.
					if (validateDeliveryOrder()) {
						submitType = 1;
						submitCodes();
					} else {
						showToast("请输入出库单号");
					}
				} else {
					Toast.makeText(this, "请先进行验证", Toast.LENGTH_SHORT).show();
				}
				break;

			//整单入库按钮
			case R.id.btn_submitOrder:
				if (verified && TextUtils.equals(InputTextUtils.getTrimmedText(etSearch), deliveryOrderId)) {
					if (validateDeliveryOrder()) {
						// Whole-order submission is allowed only when no codes have been added,
						// since that mode sends no codes.
						if (scanList.size() == 0) {
							submitType = 2;
							submitCodes();
						} else {
							showErrorDialog("已添加商品码\n无法整单入库");
						}
					} else {
						showToast("请输入出库单号");
					}
				} else {
					Toast.makeText(this, "请先进行验证", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	//手工录入/输码入库
	private void addCode() {
		// A code that passes the numeric check becomes a unit code and is otherwise tried as a box
		// code; it is posted on EventBus so it goes through the same duplicate check as a scanned
		// code, and the input is cleared in every case.
		String code = etAdd.getText().toString().trim();
		if (!TextUtils.isEmpty(code)) {
			if (CodeValidator.isValidNumericCode(code)) {
				EventBus.getDefault().post(new StringPair("听码", code));
			} else if(CodeValidator.isValidBarcode(code)){
				EventBus.getDefault().post(new StringPair("箱码", code));
			}else {
				showToast("无效码");
			}
		} else {
			showToast("请输入数码");
		}
		etAdd.setText("");
	}

	//验证输入的出库单号
	private boolean validateDeliveryOrder() {
		// Records the trimmed text in deliveryOrderId as a side effect, whether or not it is
		// empty.
		deliveryOrderId = InputTextUtils.getTrimmedText(etSearch);
		if (TextUtils.isEmpty(deliveryOrderId)) {
			showToast("请选择出库单号");
			return false;
		} else {
			return true;
		}
	}

	//弹出扫码为空提示
	private void showEmptyScanDialog() {
		// Shown by submitCodes when a split submission has no codes; nothing is sent in that case.
		dialog = new MaterialDialog.Builder(this)
				.canceledOnTouchOutside(false)
				.title("注意")
				.iconRes(R.drawable.icon_dlg_err)
				.titleColorRes(R.color.main_color)
				.contentColorRes(R.color.red)
				.positiveColorRes(R.color.main_color)
				.negativeColorRes(R.color.main_color)
				.backgroundColorRes(R.color.white)
				.content("没有添加数码\n请扫码或输入数码进行入库")
				.contentGravity(com.afollestad.materialdialogs.GravityEnum.CENTER)
				.positiveText("确定")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
						dialog.dismiss();
					}
				})
				.build();
		dialog.show();
	}

	//弹出入库成功提示
	@SuppressLint("SetTextI18n")
	private void showSuccessDialog() {

		// The status row is filled only for a split submission; confirming clears scanList before
		// finishing, so onDestroy caches an empty list for this order.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_in_success, null);

		TextView dlgTvOrderId = view.findViewById(R.id.dlg_tv_orderid);
		dlgTvOrderId.setText("入库单号：" + resultOrderId);
		TextView dlgTvDate = view.findViewById(R.id.dlg_tv_date);
		dlgTvDate.setText("入库时间：" + resultDate);
		TextView dlgTvGoodscount = view.findViewById(R.id.dlg_tv_goodscount);
		dlgTvGoodscount.setText("入库数量：" + goodsCount);
		TextView tvOperator = view.findViewById(R.id.dlg_tv_operator);
		tvOperator.setText("操作人：" + operator);
		if (submitType == 1) {
			TextView tvStatus = view.findViewById(R.id.dlg_tv_status);
			tvStatus.setText("状态：" + resultStatus);
		}

		dialog = new MaterialDialog.Builder(this)
				.canceledOnTouchOutside(false)
				.title("入库成功！")
				.iconRes(R.drawable.icon_dlg_success)
				.titleColorRes(R.color.main_color)
				.contentColorRes(R.color.red)
				.positiveColorRes(R.color.main_color)
				.negativeColorRes(R.color.main_color)
				.backgroundColorRes(R.color.white)
				.customView(view, false)
				.positiveText("确定")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
						dialog.dismiss();
						scanList.clear();
						finish();
					}
				})
				.build();
		dialog.show();
	}

	//***********************************服务器交互部分*******************************

	//查询出库验证接口入参请求
	private void requestCheckDelivery() {
		// Reset before the request is sent, so a failed request or a response whose state is not
		// "1" keeps both submit buttons blocked.
		verified = false;
		showLoading();
		OkHttpUtils
				.post()
				.url("https://service.example/precision/app/receiving/checkDeliveryOrder")
				.addHeader("Content-Type", "application/json;charset=UTF-8")
				.addHeader("cookie", PreferenceStore.getCookie())
				.addParams("deliveryorderid", deliveryOrderId)
				.addParams("orderid", orderBean.getNo())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("TAG", "InPurchaseActivity onError()" + e.getMessage());
						Toast.makeText(InPurchaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						Log.e("TAG", "InPurchaseActivity onResponse(1111)" + orderBean.getNo());
						hideLoading();
					}

					@Override
					public void onResponse(String response, int id) {
						// verified becomes true only when the response state is a success.
						handleVerifyResponse(response);
						hideLoading();
					}
				});
	}

	//处理入库出库验证数据返回
	@SuppressLint("SetTextI18n")
	private void handleVerifyResponse(String response) {
		// State "1" marks success: the expected goods list fills lvWaitgoods and the total is
		// shown; any other state only shows the server message.
		VerifyOutStorageOrderIdBean verifyData = JSON.parseObject(response, VerifyOutStorageOrderIdBean.class);
		if ("1".equals(verifyData.getState())) {
			verified = true;
			VerifyOutStorageOrderIdBean.DataBean data = verifyData.getData();
			List<VerifyOutStorageOrderIdBean.DataBean.GoodslistBean> goodslist = data.getGoodslist();
			VerifyOutStorageGoodsAdapter adapter = new VerifyOutStorageGoodsAdapter(this, goodslist);
			lvWaitgoods.setAdapter(adapter);
			int totalcount = data.getTotalcount();
			tvWaittotalcount.setText("待入库总数：" + totalcount + AppConfig.unit);
		} else {
			Log.e("TAG", "InPurchaseActivity processData()" + verifyData.getMsg());
			Toast.makeText(InPurchaseActivity.this, verifyData.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	//拼接已扫码
	private String joinScannedCodes() {
		// Joins values with commas and trims the trailing comma, so codes A, B and C give "A,B,C";
		// an empty list gives "", and a whole-order submission always sends "".
		if (1 == submitType) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < scanList.size(); i++) {
				sb.append(scanList.get(i).getValue());
				sb.append(",");
			}
			if (sb.toString().length() > 0) {
				return sb.toString().substring(0, sb.toString().length() - 1);
			} else {
				return sb.toString();
			}
		} else {
			return "";
		}
	}

	//提交数据请求
	private void submitCodes() {
		// Only a split submission needs codes; a whole-order submission is sent with an empty data
		// parameter.
		if (1 == submitType) {
			if (scanList.size() == 0) {
				showEmptyScanDialog();
				return;
			}
		}
		String reasonParam = "0";
		if (!TextUtils.isEmpty(reason)) {
			reasonParam = reason;
		}
		showLoading();
		OkHttpUtils
				.post()
				.url("https://service.example/precision/app/receiving/submitCodes")
				.addHeader("Content-Type", "application/json;charset=UTF-8")
				.addHeader("cookie", PreferenceStore.getCookie())
				.addParams("dealerid", PreferenceStore.getDealer().getOrgid())
				.addParams("receivingtype", receivingType + "")
				.addParams("orderid", orderBean.getNo())
				.addParams("data", joinScannedCodes())
				.addParams("submittype", submitType + "")
				.addParams("status", resultType + "")
				.addParams("reason", reasonParam)
				.addParams("deliveryorderid", deliveryOrderId)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(InPurchaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						Log.e("TAG", "InPurchaseActivity onError()" + e.getMessage());
						hideLoading();
					}

					@Override
					public void onResponse(String response, int id) {
						hideLoading();
						handleSubmitResponse(response);
					}
				});
	}

	/**
	 * Lines built from the shortage list and handed to PartInputWarehouseActivity.
	 */
	private String shortageText = "";
	//解析提交数据请求返回结果
	private void handleSubmitResponse(String response) {
		IntoStorageGoodsBean bean = JSON.parseObject(response, IntoStorageGoodsBean.class);

		// States "1", "2" and "3" each copy the same result fields before branching to the success
		// dialog, the shortage screen and the error-code screen respectively.
		if ("1".equals(bean.getState())) {

			IntoStorageGoodsBean.DataBean data = bean.getData();
			resultOrderId = data.getOrderid();
			resultDate = data.getDate();
			resultStatus = data.getStatus();
			goodsCount = data.getGoodscount();
			operator = data.getOperator();
			errorList = data.getErrorlist();

			//弹出成功信息弹窗
			showSuccessDialog();

		} else if ("2".equals(bean.getState())) {

			IntoStorageGoodsBean.DataBean data = bean.getData();
			resultOrderId = data.getOrderid();
			resultDate = data.getDate();
			resultStatus = data.getStatus();
			goodsCount = data.getGoodscount();
			operator = data.getOperator();
			errorList = data.getErrorlist();
			List<IntoStorageGoodsBean.DataBean.ShortagelistBean> shortagelist = data.getShortagelist();
			// Each shortage item adds its name on one line, then "应入库：" with the expected count, a
			// run of tabs, and "实际入库：" with the actual count; for example, 10 expected and 8
			// actual produce that pair on the line below the name.
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < shortagelist.size(); i++) {
				IntoStorageGoodsBean.DataBean.ShortagelistBean itemBean = shortagelist.get(i);
				sb.append(itemBean.getName());
				sb.append("\n");
				sb.append("应入库：");
				sb.append(itemBean.getTotalcount());
				sb.append("\t\t\t\t\t");
				sb.append("实际入库：");
				sb.append(itemBean.getActualcount());
				sb.append("\n");
			}
			shortageText = sb.toString();
			Intent intentPart = new Intent(InPurchaseActivity.this, PartInputWarehouseActivity.class);
			intentPart.putExtra("shortagelist", shortageText);
			// Request 202; the answer is handled under result code 202 in onActivityResult, which
			// submits again.
			startActivityForResult(intentPart, 202);
		} else if ("3".equals(bean.getState())) {
			IntoStorageGoodsBean.DataBean data = bean.getData();
			resultOrderId = data.getOrderid();
			resultDate = data.getDate();
			resultStatus = data.getStatus();
			goodsCount = data.getGoodscount();
			operator = data.getOperator();
			errorList = data.getErrorlist();

			//通过界面显示异常码
			Intent intent = new Intent(this, InErrorCodeActivity.class);
			intent.putExtra("receivingtype", receivingType);
			intent.putExtra("errorCodes", (Serializable) errorList);
			// Request 201; when the screen returns, onActivityResult removes these codes and
			// submits again.
			startActivityForResult(intent, errorRequestCode);
		} else if ("5".equals(bean.getState())) {
			// State "5" clears the codes and, once confirmed, opens SupplementActivity and closes
			// this screen; state "6" below does the same but opens InventoryActivity.
			buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
					.content(bean.getMsg())
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
							materialDialog.dismiss();
							scanList.clear();
							refreshScanCount();
							scanAdapter.notifyDataSetChanged();
							Intent intent = new Intent(InPurchaseActivity.this, SupplementActivity.class);
							startActivity(intent);
							finish();
						}
					}).build().show();
		} else if ("6".equals(bean.getState())) {
			buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
					.content(bean.getMsg())
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
							materialDialog.dismiss();
							scanList.clear();
							refreshScanCount();
							scanAdapter.notifyDataSetChanged();
							Intent intent = new Intent(InPurchaseActivity.this, InventoryActivity.class);
							startActivity(intent);
							finish();
						}
					}).build().show();
		} else {
			// Any other state shows the message both as a toast and in a dialog; confirming the
			// dialog clears the codes, but the user stays on this screen.
			Log.e("TAG", "InPurchaseActivity submitData()" + bean.getMsg());
			Toast.makeText(InPurchaseActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
			buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
					.content(bean.getMsg())
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
							materialDialog.dismiss();
							scanList.clear();
							refreshScanCount();
							scanAdapter.notifyDataSetChanged();
						}
					}).build().show();
		}
	}

	/**
	 * Set from the submit response and shown as the operator in the success dialog.
	 */
	private String operator;
}
