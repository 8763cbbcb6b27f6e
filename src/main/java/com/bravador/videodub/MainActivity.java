/*
 * Hosts the three-page main screen: initData starts the speech singleton, warns when a payment
 * callback class is missing, inflates three bottom tabs and then builds the pager. Tab taps and
 * page swipes both go through selectTab, which moves the pager and recolors the tabs, so the tab
 * at child index i corresponds to pager position i. Back presses first leave the document page's
 * select mode, then need a second press within 1.5 seconds to exit. Destroying the activity
 * releases the speech engines.
 */
package com.bravador.videodub;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bravador.videodub.speech.SpeechManager;
import com.bravador.videodub.databinding.ActivityMainBinding;
import com.bravador.videodub.ui.base.BaseActivity;
import com.bravador.videodub.ui.fragment.DocumentFragment;
import com.bravador.videodub.ui.fragment.HomeFragment;
import com.bravador.videodub.ui.fragment.MineFragment;
import com.shouji.vidiopeiyingshi.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    private DocumentFragment documentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always just shows the hint.
     */
    long lastBackPressTime;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        // Creating the speech manager here builds both speakers and pushes the saved voice
        // settings into the engine before any page needs them.
        SpeechManager.getInstance(this);
        // 检查是否已集成微信支付回调页面
        try {
            // Looks the payment callback activity up by reflection under this app's package name;
            // only its absence matters, and then a dialog that an outside tap cannot dismiss is
            // shown.
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AlertDialog alertDialog = new AlertDialog.Builder(this).
                    setMessage("还未添加微信支付").
                    create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }

        for (int i = 0; i < 3; i++) {
            View view = getLayoutInflater().inflate(R.layout.bottom_tab, null);
            // The tag is the pager position this tab selects; onClick reads it back as an int.
            view.setTag(i);
            view.setOnClickListener(this);
            // Zero width with weight 1 makes the three tabs share the bottom bar equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);
            TextView tab_text = view.findViewById(R.id.tab_text);
            ImageView tab_indicator = view.findViewById(R.id.tab_indicator);
            switch (i) {
                case 0:
                    tab_text.setText("首页");
                    tab_indicator.setImageResource(R.drawable.tab_home_selector);
                    break;
                case 1:
                    tab_text.setText("文件库");
                    tab_indicator.setImageResource(R.drawable.tab_document_selector);
                    break;
                case 2:
                    tab_text.setText("我的");
                    tab_indicator.setImageResource(R.drawable.tab_mine_selector);
                    break;
            }
            binding.bottomLayout.addView(view);
        }
        // Runs after the tabs are added, because page selection recolors tabs by iterating the
        // bottom bar's children.
        initViewPager();
    }

    /**
     * Serves prebuilt fragment instances from a list owned by the activity instead of creating new
     * ones per position.
     */
    private static class FragmentPageAdapter extends FragmentStateAdapter {
        private List<Fragment> pages;

        public FragmentPageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> pages) {
            super(fragmentActivity);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return pages.get(position);
        }

        @Override
        public int getItemCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public long getItemId(int position) {
            return pages.get(position).getClass().hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            return false;
        }
    }

    private void initViewPager() {
        List<Fragment> viewPages = new ArrayList<>();
        viewPages.add(new HomeFragment());
        // Kept in a field so onBackPressed can query and leave its select mode.
        viewPages.add(documentFragment = new DocumentFragment());
        viewPages.add(new MineFragment());
        binding.viewPager.setAdapter(new FragmentPageAdapter(this, viewPages));
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes are routed through the same method as tab taps, so tab colors follow the
                // visible page.
                selectTab(position);
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (documentFragment != null && documentFragment.isSelectMode()) {
            documentFragment.toggleSelectMode();
            return;
        }
        // Example: last press at 10000 ms and now 11000 ms gives 1000, so the activity closes; at
        // 12000 ms it gives 2000, so the hint shows again and the timer restarts.
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only views carrying this id switch pages; any other clicked view is ignored.
        if (i == R.id.tabItem) {
            selectTab((int) v.getTag());
        }
    }

    private void selectTab(int tag) {
        binding.viewPager.setCurrentItem(tag);
        updateTabColors(tag);
    }

    private void updateTabColors(int select) {
        int tabCount = binding.bottomLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View view = binding.bottomLayout.getChildAt(i);
            TextView tab_text = view.findViewById(R.id.tab_text);
            // The selected index is blue and all others gray; setSelected on the indicator
            // switches its selector drawable.
            tab_text.setTextColor(getResources().getColor(select == i ? R.color.blue : R.color.tab_text_gray));
            view.findViewById(R.id.tab_indicator).setSelected(select == i);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing tears down both speech engines and clears the manager singleton, so a later
        // getInstance builds new ones.
        SpeechManager.getInstance(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
