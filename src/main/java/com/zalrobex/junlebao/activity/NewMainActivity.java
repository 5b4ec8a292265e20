/*
 * Hosts three fragments in a ViewPager and keeps the pager in step with a bottom RadioGroup.
 * Checking a button moves to the page with the same index, and selecting a page checks the
 * matching button. The back key is captured: one press only shows a toast, and a second press
 * within two seconds finishes the activity and ends the process.
 */
package com.zalrobex.junlebao.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.FragmentListPagerAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.fragment.MainFragment;
import com.zalrobex.junlebao.fragment.MyFragment;
import com.zalrobex.junlebao.fragment.StoreFragment;

import java.util.ArrayList;

public class NewMainActivity extends BaseNewActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.dealer)
    RadioButton dealer;
    @BindView(R.id.xiaji)
    RadioButton xiaji;
    @BindView(R.id.user)
    RadioButton user;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;


    /**
     * Button i must match fragment i in fragments, since both listeners map between them by
     * position.
     */
    private RadioButton[] radioButtons;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The page shown at start; it is read only once, when the pager is set up.
     */
    public int currentPage = 0;
    /**
     * Starting at zero makes the first back press always count as the first of a pair.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        initViewPager();
    }

    @Override
    protected void initListeners() {

    }

    private void initViewPager() {
        this.fragments.add(new MainFragment());
        this.fragments.add(new StoreFragment());
        this.fragments.add(new MyFragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        this.viewpager.setAdapter(adapter);
        this.viewpager.setCurrentItem(this.currentPage);
        // The order dealer, xiaji, user pairs with MainFragment, StoreFragment, MyFragment as they
        // were added above.
        this.radioButtons = new RadioButton[]{this.dealer, this.xiaji, this.user};
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < radioButtons.length; i++) {
                    if (radioButtons[i].getId() == checkedId) {
                        viewpager.setCurrentItem(i);
                    }

                }

            }
        });
        this.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Checking the button fires the group listener, which asks for the page already
                // shown, so the two listeners do not keep triggering each other.
                radioButtons[position].setChecked(true);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
            // Returning true consumes the key, so the system does not close the activity on the
            // first press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exitOnDoubleBack() {

        // Times are in milliseconds. A press at 10000 stores 10000. A next press at 11500 is 1500
        // apart and exits, while one at 12500 is 2500 apart and shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }
}
