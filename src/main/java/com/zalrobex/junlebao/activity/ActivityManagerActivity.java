/*
 * Shows two lists of activity entries in one ListView, switched by a radio group. The adapter is
 * bound once to displayedActivities, and whichever list is chosen is copied into it. Each list is
 * loaded on first need through onResult: code 101 fills activities and 102 fills myActivities.
 * Code 103 carries "index,extra" and starts an application, whose reply reaches onMessage and
 * updates that entry's status. Tapping a row opens WebViewActivity with the row's link, and the
 * screen is registered with EventBus while in the foreground.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.ActivityAdapter;
import com.zalrobex.junlebao.base.BaseActivity;
import com.zalrobex.junlebao.bean.gjw.ActivityInfo;
import com.zalrobex.junlebao.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_activity_manager)
public class ActivityManagerActivity extends BaseActivity {

    @ViewInject(R.id.title_center_txt)
    private TextView titleText;        //界面标题

    @ViewInject(R.id.radio_group)
    private RadioGroup radioGroup;    //切换

    @ViewInject(R.id.listview)
    private ListView listView;

    /**
     * Stays null until the first load, so null is the "not loaded yet" mark tested by the radio
     * listener and by codes 201/202.
     */
    private List<ActivityInfo> activities;
    private List<ActivityInfo> myActivities;    //我的活动
    /**
     * The adapter holds this exact list, so new data is copied into it instead of assigning a new
     * list; reassigning would leave the adapter showing the old object.
     */
    private List<ActivityInfo> displayedActivities = new ArrayList<>();

    private ActivityAdapter adapter;


    /**
     * Set from a code 103 result and used by onMessage as an index into activities, not into the
     * displayed list.
     */
    private int selectedIndex;
    private String selectedExtra;

    @Event(value = R.id.title_left_img, method = "onClick")
    private void click(View view) {
        if (view.getId() == R.id.title_left_img) {
            finish();
        }
    }

    /**
     * A reply whose state is not 1 only shows its msg. On success the entry at selectedIndex gets
     * a new status, and the full activities list is shown again even if "my activities" was on
     * screen. A malformed reply is only printed.
     */
    @Override
    public void onMessage(String source) {
        try {
            JSONObject object = new JSONObject(source);
            if (object.optInt("state") != 1) {
                showToast(object.optString("msg"));
            } else {
                activities.get(selectedIndex).setStatus("已申请");
                showActivities(activities);
                showToast("申请成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResult(int code, String result) throws JSONException {
        // Codes 101 and 102 parse into a newly created list, so reloading replaces the old entries
        // instead of appending. For 103, "3,abc" gives selectedIndex 3 and selectedExtra "abc". A
        // result without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric index
        // throws NumberFormatException; neither is caught here.
        super.onResult(code, result);
        switch (code) {
            case 101:
                JSONObject object = new JSONObject(result);
                if (object.optInt("state") != 1) {
                    showToast(object.optString("msg"));
                } else {
                    activities = new ArrayList<>();
                    parseActivities(object, activities);
                }
                break;
            case 102:
                object = new JSONObject(result);
                if (object.optInt("state") != 1) {
                    showToast(object.optString("msg"));
                } else {
                    myActivities = new ArrayList<>();
                    parseActivities(object, myActivities);
                }
                break;
            case 103:
                selectedIndex = Integer.parseInt(result.split(",")[0]);
                selectedExtra = result.split(",")[1];
                submitApply();
                break;
            default:
                // 201 and 202 load their list only the first time; later codes leave the cached
                // list untouched.
                switch (code) {
                    case 201:
                        if (activities == null) {
                            loadActivities();
                        }
                        break;
                    case 202:
                        if (myActivities == null) {
                            loadMyActivities();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Parses and then shows, so the list just loaded always becomes the one on screen.
     */
    private void parseActivities(JSONObject object, List<ActivityInfo> list) throws JSONException {
        addActivitiesFromJson(list, object.optJSONArray("data"));
        showActivities(list);
    }

    private void showActivities(List<ActivityInfo> list) {
        this.displayedActivities.clear();
        this.displayedActivities.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * optString turns each missing field into an empty string. Every array element must be a JSON
     * object, or the cast throws ClassCastException.
     */
    private void addActivitiesFromJson(List<ActivityInfo> list, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = (JSONObject) array.get(i);
            ActivityInfo info = new ActivityInfo(object.optString("activityid"), object.optString("activitylink"), object.optString("activityname")
                    , object.optString("introduction"), object.optString("date"), object.optString("status"));
            list.add(info);
        }
    }

    /**
     * Feeds a fixed JSON payload into onResult under code 101, so it passes through the same
     * parse-and-show path.
     */
    private void loadActivities() {
        try {
            onResult(101, "{\"state\":1,\"msg\":\"\",\"data\":[{\"activityid\":\"42423432432\",\"activitylink\":\"https://www.activity.com\",\"activityname\":\"代金券活动\",\"introduction\":\"活动介绍\",\"date\":\"2016-12-31\",\"status\":\"已申请\"},{\"activityid\":\"42423432432\",\"activitylink\":\"https://www.activity.com\",\"activityname\":\"代金券活动\",\"introduction\":\"活动介绍\",\"date\":\"2016-12-31\",\"status\":\"申请\"}]}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadMyActivities() {
        try {
            onResult(102, "{\"state\":1,\"msg\":\"\",\"data\":[{\"activityid\":\"42423432432\",\"activitylink\":\"https://www.baidu.com/\",\"activityname\":\"我的代金券活动\",\"introduction\":\"活动介绍\",\"date\":\"2016-12-31\",\"status\":\"已结束\"},{\"activityid\":\"42423432432\",\"activitylink\":\"https://www.baidu.com/\",\"activityname\":\"我的代金券活动\",\"introduction\":\"活动介绍\",\"date\":\"2016-12-31\",\"status\":\"进行中\"}]}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands a fixed state-1 reply straight to onMessage, so the entry at selectedIndex is marked
     * at once.
     */
    private void submitApply() {
        onMessage("{\"state\":1,\"msg\":\"申请成功\"}");
    }

    private void initViews() {
        titleText.setText("活动管理");

        adapter = new ActivityAdapter(this, displayedActivities);
        listView.setAdapter(adapter);

        // position indexes displayedActivities, which is exactly what the adapter renders, so the
        // link matches the tapped row on either tab.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActivityManagerActivity.this, WebViewActivity.class);
                intent.putExtra("url", displayedActivities.get(position).getActivitylink());
                startActivity(intent);
            }
        });

        // An already loaded list is shown from cache; only the first visit to a tab triggers
        // loading.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_activitymanager:
                        if (activities == null) {
                            loadActivities();
                        } else {
                            showActivities(activities);
                        }
                        break;
                    case R.id.rb_myactivity:
                        if (myActivities == null) {
                            loadMyActivities();
                        } else {
                            showActivities(myActivities);
                        }
                        break;

                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EventBus.getDefault().register(this);
    }

    /**
     * Registration is checked first because onCreate or onRestart has usually registered already,
     * and registering twice would throw.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here limits event delivery to the time the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // initViews must run before loadActivities, because showing the list calls
        // notifyDataSetChanged on the adapter created there; reversing the order would hit a null
        // adapter.
        initViews();
        loadActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
