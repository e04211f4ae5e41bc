/*
 * Shows the first-run guide as a swipeable banner of pages taken from DataBox.guideModels(). Each
 * page loads its image from a URL when one is set, otherwise from a bundled resource id. The enter
 * button stays hidden until the last page is selected, while the skip link works at once; both
 * open HomeActivity. Leaving the screen by any route records is_skip_guide in shared preferences.
 */
package com.garvevex.qns.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.BanneModel;
import com.garvevex.qns.user.bean.DataBox;
import com.garvevex.qns.user.core.BaseActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.view.MyIndicatorLayout;

import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    private TextView titleTV;
    private TextView subTV;
    MyIndicatorLayout indicator;
    private RadiusTextView enterExperienceRTV;
    private TextView skipTV;

    Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                titleTV=findViewById(R.id.tv_title);
        subTV=findViewById(R.id.tv_sub_title);
        skipTV=findViewById(R.id.tv_guide_skip);
        indicator=findViewById(R.id.indicator);
        enterExperienceRTV=findViewById(R.id.btn_guide_enter);
        // Hidden at start; onPageSelected reveals it only on the final page.
        enterExperienceRTV.setVisibility(View.GONE);

        enterExperienceRTV.setOnClickListener(v -> startActivity(GuideActivity.this, HomeActivity.class,true));
        skipTV.setOnClickListener(v -> startActivity(GuideActivity.this, HomeActivity.class,true));

        banner= findViewById(R.id.banner);
        initBanner(banner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Written on destroy, so the flag is set whether the user entered, skipped or pressed
        // back.
        SPUtils.getInstance().put("is_skip_guide",true);
    }

    private void initBanner(Banner banner) {
        List<BanneModel> guides = DataBox.guideModels();
        // The cast fixes the banner's view and data types, so each page is an AppCompatImageView
        // and data is a BanneModel.
        banner.bindView((BindViewCallBack<AppCompatImageView, BanneModel>) (view, data , position) -> {
            // A null or empty URL falls through to the resource id branch.
            if (!TextUtils.isEmpty(data.getUrl())) {
                // Remote images show the splash graphic while they load.
                Glide.with(view.getContext())
                        .load(data.getUrl())
                        .placeholder(R.mipmap.splash)
                        .into(view);
            } else {
                Glide.with(GuideActivity.this)
                        .load(data.getResId())
                        .into(view);
            }
        }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // With three guide pages, only position 2 makes the button visible; swiping back
                // to 0 or 1 hides it again.
                enterExperienceRTV.setVisibility(position == guides.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            }).execute(guides);

    }

}
