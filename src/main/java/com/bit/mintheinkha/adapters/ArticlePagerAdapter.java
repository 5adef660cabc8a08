package com.bit.mintheinkha.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bit.mintheinkha.fragments.ArticleDetailFragment;

import java.util.ArrayList;

/**
 * One ArticleDetailFragment per article id; each page loads its article by the "idx" argument.
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList idxList;

    public ArticlePagerAdapter(FragmentManager fragmentManager, ArrayList idxList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.idxList = idxList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle();
        // The ids may come back from storage as any Number type.
        args.putInt("idx", ((Number) idxList.get(position)).intValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return idxList.size();
    }
}
