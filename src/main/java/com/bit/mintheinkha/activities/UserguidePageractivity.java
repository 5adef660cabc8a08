/*
 * Shows user guide pages in a ViewPager2 with a circle indicator, starting at a page chosen by the
 * caller, and keeps the toolbar title matched to the current page. Both the "guidedata" list and
 * the "position" object must be present in the intent. The position object's string value is
 * parsed to a page index, and the page change callback then updates the title on every swipe.
 */
package com.bit.mintheinkha.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.UserguideAdapter;
import com.bit.mintheinkha.models.GuildeEnterData;
import com.bit.mintheinkha.models.UserGuidePosition;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

public class UserguidePageractivity extends BaseActivity {
    public ViewPager2 mPager;
    public CircleIndicator3 indicator;
    public UserguideAdapter userguideAdapter;
    public int position;
    public List<GuildeEnterData> list = new ArrayList<>();
    public TextView tvTitle;
    public ImageView back;
    UserGuidePosition userGuidePosition = new UserGuidePosition();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userguideactivity);
        mPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupEdgeToEdge(toolbar,true);
        setSupportActionBar(toolbar);
        tvTitle = toolbar.findViewById(R.id.title);
        back = toolbar.findViewById(R.id.back_btn);
        Intent intent = getIntent();
        // Replaces the initial empty list; the adapter and the title lookups below all read this
        // list.
        list = (List<GuildeEnterData>) intent.getSerializableExtra("guidedata");
        userguideAdapter = new UserguideAdapter(getApplicationContext(), list);
        UserGuidePosition userGuidePosition = (UserGuidePosition) intent.getSerializableExtra("position");
        // The stored position is a string, so a non-numeric value throws NumberFormatException;
        // for example, "2" opens the third page, and the index must be within the list size.
        position = Integer.parseInt(userGuidePosition.getPosition());
        mPager.setAdapter(userguideAdapter);
        // Setting the current page here happens before the callback below is registered, so the
        // title for the first page is set by hand on the next line.
        mPager.setCurrentItem(position);

        tvTitle.setText(list.get(position).getGuide_title());

        // The indicator is bound after the adapter is set, so it can read the page count.
        indicator.setViewPager(mPager);

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvTitle.setText(list.get(position).getGuide_title());
            }
        });

        // The toolbar back icon simply closes the screen, like the back button.
        back.setOnClickListener((View v) -> {
                finish();

        });
    }


}
