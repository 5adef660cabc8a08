/*
 * Fetches the article categories from the backend and lists them in a vertical RecyclerView with
 * dividers, passing taps to the host activity. onCreate loads the "pref" SharedPreferences that
 * onCreateView needs for the request address. onCreateView shows a spinner and enqueues the
 * request, and builds the adapter only when a successful response with a category array arrives.
 * onAttach requires the host to implement OnListFragmentInteractionListener and keeps it as the
 * listener until onDetach clears it.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.MyArticleCategoryRecyclerViewAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ArticleCategory;
import com.bit.mintheinkha.models.ResponseArticleCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link OnListFragmentInteractionListener} interface.
 */
public class ArticleCategoryFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach; the adapter receives whatever value is held when
     * the response arrives.
     */
    private OnListFragmentInteractionListener mListener;
    private ProgressBar categoryLoading;
    private ArrayList<ArticleCategory> articleCategories;
    private RecyclerView categoryRecycler;
    private SharedPreferences pref;

    public ArticleCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate because onCreateView reads the request address from it.
        pref =requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articlecategory_list, container, false);

        Context context = view.getContext();
        categoryRecycler = view.findViewById(R.id.category_list);
        categoryLoading = view.findViewById(R.id.category_loading);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(categoryRecycler.getContext(),
                llm.getOrientation());
        categoryRecycler.addItemDecoration(dividerItemDecoration);
        categoryRecycler.setLayoutManager(llm);
        categoryLoading.setVisibility(View.VISIBLE);
        // The address comes from prefs under "category_list", falling back to the built-in
        // default.
        String url = pref.getString("category_list", "http://api.backend.example/articles/article_category_list");
        NetworkDataProvider.getInstance(getActivity()).getArticleCategoryList(url).enqueue(new Callback<ResponseArticleCategory>() {
            @Override
            public void onResponse(Call<ResponseArticleCategory> call, Response<ResponseArticleCategory> response) {
                // The spinner is hidden on every response. A failed status, a null body or a null
                // array leaves the list without an adapter and shows no message.
                categoryLoading.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getResult_array() != null) {
                    articleCategories = response.body().getResult_array();
                    MyArticleCategoryRecyclerViewAdapter adapter = new MyArticleCategoryRecyclerViewAdapter(articleCategories, mListener);
                    categoryRecycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseArticleCategory> call, Throwable t) {
                // A network failure only hides the spinner; nothing is shown to the user and the
                // request is not retried.
                categoryLoading.setVisibility(View.GONE);
            }
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // Throwing here makes a host without the interface fail at attach time rather than
            // later, when a category is tapped.
            throw new RuntimeException(context
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the action bar again if it is hidden; requireActivity throws when the fragment is
        // detached, and the cast requires an AppCompatActivity host.
        if (!((AppCompatActivity) requireActivity()).getSupportActionBar().isShowing())
            ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
    }

    public interface OnListFragmentInteractionListener {

        /**
         * Implemented by the host activity and passed to the adapter together with the category
         * list.
         */
        void onListFragmentInteraction(ArticleCategory item);
    }
}
