/*
 * Shows one stock-take task fetched from the server and lets the user end it, restart it or
 * confirm its result. The first load, onRestart and pull-to-refresh all call requestData, which
 * posts the dealer id and task id with the stored cookie. handleDetailResponse keeps the parsed
 * data in detail, and showDetail fills the views and shows or hides sections by status and
 * resultStatus. The action buttons post the same two parameters to other endpoints, and each
 * handler treats state "1" as success before navigating or finishing. showDetail sets
 * actualInventory and theoreticalInventory, and handleConfirmResponse later reads them, so
 * confirmation depends on a detail load having succeeded.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.CategoriesAdapter;
import com.zalrobex.junlebao.adapter.inventory.DifferenceAdapter;
import com.zalrobex.junlebao.adapter.inventory.OperatorsAdapter;
import com.zalrobex.junlebao.adapter.inventory.ReviewProgressResultAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.CheckAffirmBean;
import com.zalrobex.junlebao.bean.gjw.CheckAgainBean;
import com.zalrobex.junlebao.bean.gjw.InventoryDetailsBean;
import com.zalrobex.junlebao.bean.gjw.NoStockBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//盘点详情页面
public class InventoryDetailsActivity extends BaseNewActivity {

	@BindView (R.id.title_left_img)
	ImageView       titleLeftImg;
	@BindView(R.id.title_center_txt)
	TextView        titleCenterTxt;
	@BindView(R.id.title_left_txt)
	TextView        titleLeftTxt;
	@BindView (R.id.title_right_txt)
	TextView        titleRightTxt;
	@BindView(R.id.title_right_img)
	ImageView       titleRightImg;
	@BindView(R.id.btn_end)
	Button          btnEnd;
	@BindView(R.id.tv_taskname)
	TextView        tvTaskname;
	@BindView(R.id.img_status)
	ImageView       imgStatus;
	@BindView(R.id.tv_status)
	TextView        tvStatus;
	@BindView(R.id.tv_hint)
	TextView        tvHint;
	@BindView(R.id.tv_ainventory)
	TextView        tvAinventory;
	@BindView(R.id.tv_tinventory)
	TextView        tvTinventory;
	@BindView(R.id.tv_starttime)
	TextView        tvStarttime;
	@BindView(R.id.tv_endtime)
	TextView        tvEndtime;
	@BindView(R.id.tv_taskid)
	TextView        tvTaskid;
	@BindView(R.id.tv_creatorname)
	TextView        tvCreatorname;
	@BindView(R.id.tv_creatortype)
	TextView        tvCreatortype;
	@BindView(R.id.tv_targetname)
	TextView        tvTargetname;
	@BindView(R.id.tv_targetrole)
	TextView        tvTargetrole;
	@BindView(R.id.tv_targetorg)
	TextView        tvTargetorg;
	@BindView(R.id.tv_dealer)
	TextView        tvDealer;
	@BindView(R.id.listview)
	MyListView      listview;
	@BindView(R.id.ll_difference)
	LinearLayout    llDifference;
	@BindView(R.id.mlv_categories)
	MyListView      mlvCategories;
	@BindView(R.id.lv_operators)
	MyListView      lvOperators;
	@BindView(R.id.ll_details)
	LinearLayout    llDetails;
	@BindView(R.id.ll_details2)
	LinearLayout    llDetails2;
	@BindView(R.id.btn_confirm)
	Button          btnConfirm;
	@BindView(R.id.btn_again)
	Button          btnAgain;
	@BindView(R.id.ll_confirm)
	LinearLayout    llConfirm;
	@BindView(R.id.refresh)
	SwipeRefreshLayout refresh;
	@BindView(R.id.tv_review_progress_show)
	TextView        tvReviewProgressShow;
	@BindView(R.id.tv_review_progress_total_goods)
	TextView        tvReviewProgressTotalGoods;
	@BindView(R.id.tv_review_progress_already_submit_quantity)
	TextView        tvReviewProgressAlreadySubmitQuantity;
	@BindView(R.id.mlv_review_progress)
	MyListView      mlvReviewProgress;
	@BindView(R.id.ll_review_progress_show)
	LinearLayout    llReviewProgressShow;

	/**
	 * Latest successful detail payload; it is replaced on each successful load and read by
	 * showDetail and updateRevampButton.
	 */
	private InventoryDetailsBean.DataBean detail;
	/**
	 * The label picked by the status switch in showDetail; if a status matches no case, the label
	 * from the previous load is kept, or null on the first load.
	 */
	private String  statusText;
	/**
	 * Task id from the intent extra "taskId"; it is sent as "taskid" on every request and passed
	 * on to the next screens.
	 */
	private String                         taskId;
	private Intent jumpIntent;
	/**
	 * Both dialogs are kept in fields so their negative-button callbacks can reach the instance to
	 * dismiss it.
	 */
	private        MaterialDialog        restartDialog;
	private        MaterialDialog        endDialog;

	/**
	 * Raw strings copied from detail in showDetail; handleConfirmResponse compares them to choose
	 * the next screen.
	 */
	private String actualInventory;
	private String theoreticalInventory;

	@Override
	public int getLayoutId () {
		return R.layout.activity_inventory_details;
	}

	@Override
	protected void onRestart () {
		// Reloads when the user returns to this screen, for example from ApplyRevampActivity, so
		// the status shown reflects changes made there.
		super.onRestart ();
		showLoading ();
		requestData ();
	}

	@Override
	protected void initViews () {
		titleCenterTxt.setText ("盘点详情");
		// If the extra is missing, taskId is null and requestData sends it as such.
		taskId=getIntent ().getStringExtra ("taskId");
		refresh.setColorSchemeResources (android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light);
		refresh.setSize (SwipeRefreshLayout.LARGE);
	}

	@Override
	protected void initData () {
		showLoading ();
		requestData ();
	}


	/**
	 * Posts form parameters with the session cookie; both callbacks stop the swipe spinner and the
	 * loading view, and only a response reaches the parser.
	 */
	private void requestData(){
		OkHttpUtils.post()
				.url("https://api.example/precision/app/takeStock/taskDetail")
				.addHeader("Content-Type", "application/json;charset=UTF-8")
				.addHeader("cookie",PreferenceStore.getCookie())
				.addParams("dealerid", PreferenceStore.getDealer().getOrgid())
				.addParams("taskid",taskId)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onResponse(String response, int id) {
						// Needed because a pull-to-refresh starts requestData without showLoading,
						// and the spinner would otherwise keep turning.
						refresh.setRefreshing (false);
						hideLoading();
						handleDetailResponse(response);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						refresh.setRefreshing (false);
						hideLoading();
						Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
						Toast.makeText(InventoryDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}

				});
	}

	private void handleDetailResponse(String response) {
		// Success needs state "1" and non-null data; otherwise detail keeps its previous value and
		// the server message is shown.
		InventoryDetailsBean inventoryDetailsBean = JSON.parseObject(response, InventoryDetailsBean.class);
		if ("1".equals(inventoryDetailsBean.getState()) && inventoryDetailsBean.getData() != null) {
			detail = inventoryDetailsBean.getData();
			showDetail();
		} else {
			Log.e("TAG", "InventoryDetailsActivity processData()" + inventoryDetailsBean.getMsg());
			Toast.makeText(InventoryDetailsActivity.this, "inventoryDetailsBean.getMsg():" + inventoryDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressLint ("SetTextI18n")
	private void showDetail() {

		// Runs before the status switch so that the status-4 normal branch below can still hide
		// the title action that this call may have shown.
		updateRevampButton();//处理修改申请按钮
		tvTaskname.setText (detail.getTaskname ());
		tvStarttime.setText ("开始时间："+detail.getStarttime ());
		tvEndtime.setText ("结束时间："+detail.getEndtime ());
		tvTaskid.setText ("盘点计划单号："+detail.getTaskid ());

		//仓库实际存货数量
		actualInventory = detail.getAinventory ();
		//仓库理论存货数量
		theoreticalInventory = detail.getTinventory ();

		tvAinventory.setText (actualInventory);
		tvTinventory.setText (theoreticalInventory);

		tvCreatorname.setText (detail.getCreatorname ());
		tvCreatortype.setText (detail.getCreatortype ());
		tvTargetname.setText (detail.getTargetname ());
		tvTargetrole.setText (detail.getTargetrole ());
		tvTargetorg.setText (detail.getTargetorg ());

		String resultStatus=detail.getResultStatus();//结果 (正常:1,异常:2)

		//复盘进度结果
		if (detail.getShowVo () != null && detail.getShowVo ().getScheduleVoList ().size () > 0) {
			tvReviewProgressShow.setVisibility (View.VISIBLE);
			llReviewProgressShow.setVisibility (View.VISIBLE);

			int inventoryOnline = detail.getShowVo ().getInventoryOnline ();
			int inventoryOffline = detail.getShowVo ().getInventoryOffline ();

			tvReviewProgressTotalGoods.setText ("理论库存总量：" + inventoryOnline);
			tvReviewProgressAlreadySubmitQuantity.setText ("实际库存总量：" + inventoryOffline);

			List<InventoryDetailsBean.DataBean.ShowVoBean.ScheduleVoListBean> scheduleVoList = detail.getShowVo ().getScheduleVoList ();
			// The adapter gets the application instance as its context rather than this activity.
			ReviewProgressResultAdapter progressResultAdapter = new ReviewProgressResultAdapter (MyApp.instance, scheduleVoList);
			mlvReviewProgress.setAdapter (progressResultAdapter);

		} else {
			//隐藏复盘进度结果
			tvReviewProgressShow.setVisibility (View.GONE);
			llReviewProgressShow.setVisibility (View.GONE);
		}

		//盘点方式
		String pattern=detail.getPattern();//盘点方式 1:全盘，2:部分盘点
		// Any pattern other than "1" or "2" falls to the default and shows the abnormal label.
		switch (pattern){
			case "1":
				tvDealer.setText ("盘点方式：全盘");
				break;
			case "2":
				tvDealer.setText ("盘点方式：部分盘点");
				break;
			default:
				tvDealer.setText ("盘点方式：异常");
				break;
		}
		List<InventoryDetailsBean.DataBean.DifferencelistBean> differencelist=detail.getDifferencelist ();
		// Only a null list hides the section; an empty list still attaches an adapter with no
		// rows.
		if(differencelist==null){
			llDifference.setVisibility (View.GONE);
		}else {
			DifferenceAdapter differenceAdapter=new DifferenceAdapter (this,differencelist,1);
			listview.setAdapter (differenceAdapter);
		}

		List<String> categories = detail.getCategories ();
		// As with the difference list, only null hides the categories; an empty list shows nothing
		// but stays visible.
		if (categories == null) {
			mlvCategories.setVisibility (View.GONE);
		} else {
			CategoriesAdapter categoriesAdapter = new CategoriesAdapter (this, categories);
			mlvCategories.setAdapter (categoriesAdapter);
		}
		List<InventoryDetailsBean.DataBean.OperatorsBean> operators = detail.getOperators ();
		if (operators == null) {
			lvOperators.setVisibility (View.GONE);
		} else {
			OperatorsAdapter operatorsAdapter = new OperatorsAdapter (this, operators);
			lvOperators.setAdapter (operatorsAdapter);
		}
		
		// Each case changes only the views it names, and showDetail runs again on every refresh,
		// so a view that a case leaves alone keeps the visibility set by the layout or by an
		// earlier load.
		switch (detail.getStatus ()) {
			case "1": //未开始
				statusText = "未开始";
				llDetails.setVisibility (View.GONE);
				llDetails2.setVisibility (View.GONE);
				tvHint.setVisibility (View.GONE);
				imgStatus.setImageResource (R.drawable.icon_inventory_nostart);
				llConfirm.setVisibility (View.GONE);
				break;
			case "2": //盘点中
				statusText = "进行中";
				llDetails.setVisibility (View.GONE);
				llDetails2.setVisibility (View.GONE);
				llConfirm.setVisibility (View.GONE);
				tvHint.setVisibility (View.GONE);
				imgStatus.setImageResource (R.drawable.icon_inventory_haveinhand);
				btnEnd.setVisibility (View.VISIBLE);
				break;
			case "3": //结果确认中
				statusText = "结果确认中";
				imgStatus.setImageResource (R.drawable.icon_inventory_haveinhand);
				tvHint.setVisibility (View.VISIBLE);
				llConfirm.setVisibility (View.VISIBLE);
				break;
			case "4": //结束
				// For a finished task, resultStatus chooses the icon: "1" (normal) also hides the
				// difference list and the title action, "2" (abnormal) keeps them, and any other
				// value shows both detail sections.
				switch (resultStatus) {
					case "1": 
						statusText="正常";
						imgStatus.setImageResource (R.drawable.icon_inventory_normal);
						llDifference.setVisibility (View.GONE);
						titleRightTxt.setVisibility (View.GONE);
						tvHint.setVisibility (View.GONE);
						llConfirm.setVisibility (View.GONE);
						break;
					case "2": 
						statusText="异常";
						llConfirm.setVisibility (View.GONE);
						tvHint.setVisibility (View.GONE);
						imgStatus.setImageResource (R.drawable.icon_inventory_error);
						break;
					default:
						statusText="结束";
						llConfirm.setVisibility (View.GONE);
						llDetails.setVisibility (View.VISIBLE);
						tvHint.setVisibility (View.GONE);
						llDetails2.setVisibility (View.VISIBLE);
						break;
				}
				tvStatus.setText(statusText);
				break;
			case "5": 
				statusText="失败";
				llDetails2.setVisibility (View.GONE);
				llDetails.setVisibility (View.GONE);
				llConfirm.setVisibility (View.GONE);
				tvHint.setVisibility (View.GONE);
				imgStatus.setImageResource (R.drawable.icon_inventory_error);
				break;
			case "6": 
				statusText="数据处理中";
				imgStatus.setImageResource (R.drawable.icon_inventory_haveinhand);
				tvHint.setVisibility (View.VISIBLE);
				llConfirm.setVisibility (View.GONE);
				llDetails2.setVisibility (View.GONE);
				break;
		}
		// Applies the label for every status; a status outside "1" to "6" leaves the previous
		// label in place.
		tvStatus.setText (statusText);
	}

	@Override
	protected void initListeners () {
		// Pull-to-refresh reuses requestData without showLoading and relies on the swipe spinner
		// for feedback.
		refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestData();
			}
		});
	}

	@OnClick({R.id.title_left_img, R.id.btn_end, R.id.btn_again, R.id.btn_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_left_img:
				finish();
				break;
			case R.id.btn_end:
				showEndDialog();
				break;
			case R.id.btn_confirm:
				confirmResult();
				break;


			case R.id.btn_again://重新开始
				// A new dialog is built on each click and stored in restartDialog so that the
				// cancel callback can dismiss it; touching outside does not close it.
				restartDialog = new MaterialDialog.Builder(InventoryDetailsActivity.this)
						.canceledOnTouchOutside (false).backgroundColorRes(R.color.white)
						.titleGravity(GravityEnum.CENTER)
						.titleColorRes(R.color.main_color)
						.iconRes(R.drawable.icon_dlg_err)
						.contentColorRes(R.color.red)
						.positiveColorRes(R.color.main_color)
						.negativeColorRes(R.color.main_color)
						.title("提示")
						.content("是否确定重新开始盘点活动？")
						.contentGravity(GravityEnum.CENTER)
						.positiveText("确定")
						.negativeText("取消")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
										// Confirming starts the restart request; on success
										// handleAgainResponse leaves this screen.
										restartTask();
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
										restartDialog.dismiss();
							}
						})
						.build();
				restartDialog.show();
				break;
		}
	}


	//----------------------结束任务---------------------------------
	private void showEndDialog() {
		// Same dialog setup as the restart dialog; confirming calls endTask, and the instance is
		// kept in endDialog so that cancel can dismiss it.
		endDialog = new MaterialDialog.Builder(InventoryDetailsActivity.this)
				.canceledOnTouchOutside (false).backgroundColorRes(R.color.white)
				.titleGravity(GravityEnum.CENTER)
				.titleColorRes(R.color.main_color)
				.iconRes(R.drawable.icon_dlg_err)
				.contentColorRes(R.color.red)
				.positiveColorRes(R.color.main_color)
				.negativeColorRes(R.color.main_color)
				.title("结束盘点")
				.content("是否确定结束本次盘点活动？")
				.contentGravity(GravityEnum.CENTER)
				.positiveText("确定")
				.negativeText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						endTask();
					}
				})
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						endDialog.dismiss();
					}
				})
				.build();
		endDialog.show();
	}
	private void endTask() {
		// Posts the task id to the end-task endpoint; only handleNoStockResponse decides whether
		// this screen closes.
		showLoading();
	OkHttpUtils.post()
			.url("https://api.example/precision/app/takeStock/OutOfStocks")
			.addHeader("Content-Type", "application/json;charset=UTF-8")
			.addHeader("cookie",PreferenceStore.getCookie())
			.addParams("dealerid", PreferenceStore.getDealer().getOrgid())
			.addParams("taskid",taskId)
			.build()
			.execute(new StringCallback() {
				@Override
				public void onResponse(String response, int id) {
					hideLoading();
				handleNoStockResponse(response);
				}

				@Override
				public void onError(Call call, Exception e, int id) {
					hideLoading();
					showToast(e.getMessage());
					Log.e("TAG", "InventoryAddActivity onError()" + e.getMessage());
				}

			});
}

	private void handleNoStockResponse(String response) {
		// State "1" shows a success toast and finishes back to the caller; any other state keeps
		// the screen open and shows the server message.
		NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);
		if ("1".equals(noStockBean.getState())) {
			showToast("操作成功");
			finish();
		} else {
			showToast(noStockBean.getMsg());
			Log.e("TAG", "InventoryAddActivity getStatus()" + noStockBean.getMsg());
		}
	}

	//-----------------------重新开始任务接口--------------
	private void restartTask() {
		// Asks the server to restart the task; the loading view is hidden in both callbacks before
		// the response is handled.
		showLoading();
		OkHttpUtils.post ()
				.url("https://api.example/precision/app/takeStock/beginAgain")
				.addHeader ("Content-Type", "application/json;charset=UTF-8")
				.addHeader ("cookie", PreferenceStore.getCookie())
				.addParams ("dealerid", PreferenceStore.getDealer().getOrgid ())
				.addParams("taskid",taskId)
				.build ()
				.execute (new StringCallback () {
					@Override
					public void onResponse(String response, int id) {
						hideLoading();
						handleAgainResponse(response);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						hideLoading();
						Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
						Toast.makeText(InventoryDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}

				});
	}

	private void handleAgainResponse(String response) {
		// On success this opens InventoryAddActivity with the id under the key "TaskID", which
		// differs in case from the "taskId" this screen reads, and then finishes this screen.
		CheckAgainBean checkAgainBean = JSON.parseObject(response, CheckAgainBean.class);
		if ("1".equals(checkAgainBean.getState())) {
			jumpIntent = new Intent(InventoryDetailsActivity.this, InventoryAddActivity.class);
			jumpIntent.putExtra("TaskID", taskId);
			startActivity(jumpIntent);
			finish();//跳转到添加页面并且关掉该页面
		} else {
			Toast.makeText(InventoryDetailsActivity.this, checkAgainBean.getMsg(), Toast.LENGTH_SHORT).show();
			Log.e("TAG", "InventoryDetailsActivity getNetworkData()" + checkAgainBean.getMsg());
		}
	}

	//-----------------------确认结果接口--------------
	private void confirmResult() {
		// Sends the confirmation; the result is handled in handleConfirmResponse, which needs the
		// inventory strings set by showDetail.
		showLoading();
		OkHttpUtils.post ()
				.url("https://api.example/precision/app/takeStock/confirmResult")
				.addHeader ("Content-Type", "application/json;charset=UTF-8")
				.addHeader ("cookie", PreferenceStore.getCookie())
				.addParams ("dealerid", PreferenceStore.getDealer().getOrgid ())
				.addParams("taskid",taskId)
				.build ()
				.execute (new StringCallback () {
					@Override
					public void onResponse(String response, int id) {
						hideLoading();
						handleConfirmResponse(response);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						hideLoading();
						Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
						Toast.makeText(InventoryDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}

				});
	}
	private void handleConfirmResponse(String response) {
		// After the server accepts, the two inventory strings are compared exactly: "100" and
		// "100" open InventoryActivity and finish this screen, while "100" and "98" open
		// ApplyRevampActivity and keep this screen, so onRestart reloads it on return; "100" and
		// "100.0" also count as different.
		CheckAffirmBean checkAffirmBean = JSON.parseObject(response, CheckAffirmBean.class);
		if ("1".equals(checkAffirmBean.getState())) {
							//判断仓库实际存货数量是否和仓库理论存货数量一致
				//一致则跳转页面；不一致则跳转申请修改页
				if (!actualInventory.equals(theoreticalInventory)) {
					Intent intent = new Intent(InventoryDetailsActivity.this, ApplyRevampActivity.class);
					intent.putExtra("taskId", taskId);
					startActivity(intent);
				} else {
					jumpIntent = new Intent(InventoryDetailsActivity.this, InventoryActivity.class);
					startActivity(jumpIntent);
					finish();
				}
		} else {
			Log.e("TAG", "InventoryDetailsActivity getData()" + checkAffirmBean.getMsg());
			Toast.makeText(InventoryDetailsActivity.this, checkAffirmBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示/隐藏修改申请按钮
	 */
	private void updateRevampButton() {
		// The title action appears only for status "4" with a null or empty pkstatus; the click
		// listener is set again on each load and opens ApplyRevampActivity with the same task id.
		if ("4".equals(detail.getStatus()) && TextUtils.isEmpty(detail.getPkstatus())) {
			titleRightTxt.setVisibility(View.VISIBLE);
			titleRightTxt.setText("库存修改申请");
			titleRightTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(InventoryDetailsActivity.this, ApplyRevampActivity.class);
					intent.putExtra("taskId", taskId);
					startActivity(intent);
				}
			});
		} else {
			titleRightTxt.setVisibility(View.GONE);
		}
	}

}
