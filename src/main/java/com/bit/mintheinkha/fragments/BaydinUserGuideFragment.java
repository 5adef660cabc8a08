/*
 * Shows a list of user-guide entries fetched from a configurable endpoint and opens a pager
 * activity for the tapped entry. onCreateView reads the endpoint and the stored login object, logs
 * the visit when online, and binds the RecyclerView to an adapter backed by datalist. It then
 * requests the guide, and a status-1 reply appends to datalist and refreshes the adapter. The
 * touch listener passes that same datalist and the tapped position to the next activity.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.UserguidePageractivity;
import com.bit.mintheinkha.adapters.UserguideListAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.Guidedata;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.UserGuidePosition;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.RecycleTouchListener;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaydinUserGuideFragment extends Fragment {



    public UserguideListAdapter adapter;
    public RecyclerView recyclerView;
    public NetworkDataProvider data;
    public String url;
    public ContentLoadingProgressBar loading;
    public LinearLayout loadingholder,holder;
    public LogInObj logInObj;
    public TextView title;
    /**
     * Raw list shared by the adapter and the click handler: filling it and calling
     * notifyDataSetChanged is how the list updates, and its current contents are what a tap sends
     * on.
     */
    public final ArrayList datalist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.userguide, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The "question_userguide" preference overrides the default endpoint.
        url=pref.getString("question_userguide","https://api.astro-app.example/question/get_question_user_guide");
        data = NetworkDataProvider.getInstance(getActivity());
        logInObj= PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj",LogInObj.class);
        // The visit is logged under the name "UserGuide" with the stored login object, only when a
        // connection is present.
        if (Helpers.isOnline(getActivity())) {
            Util.RecordClickLog(getActivity(),logInObj,"UserGuide");
        }
        title=view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recycleview);
        loadingholder=view.findViewById(R.id.loadingholder);
        loading=view.findViewById(R.id.loading);
        adapter = new UserguideListAdapter(getActivity(), datalist);
        holder=view.findViewById(R.id.holder);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
         // The adapter is attached before any data arrives, so the list stays empty until the
         // callback fills datalist.
         recyclerView.setAdapter(adapter);
         if(Helpers.isOnline(getActivity())) {
            data.getInformGuide(url).enqueue(new Callback<Guidedata>() {
                @Override
                public void onResponse(Call<Guidedata> call, Response<Guidedata> response) {
                    // A null body or status is skipped. Only status 1 hides the loader, reveals the
                    // holder and fills the list.
                    if(response.body()!=null && response.body().getStatus()!=null)
                    if(response.body().getStatus()==1){
                        loading.setVisibility(View.GONE);
                        loadingholder.setVisibility(View.GONE);
                        holder.setVisibility(View.VISIBLE);
                        title.setText(String.valueOf(response.body().getMessage()));
                        // Appends to the shared list; the adapter picks up the change only after
                        // notifyDataSetChanged.
                        datalist.addAll(response.body().getResultArray());
                        adapter.notifyDataSetChanged();
                    }

                    }

                @Override
                public void onFailure(Call<Guidedata> call, Throwable t) {
                    // Returns early if the fragment is detached, since getString needs a context;
                    // the holder stays hidden on failure.
                    if (getActivity() == null) return;
                    loadingholder.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Util.ShowToast(getActivity(), getString(R.string.network_error));
                }
            });

        }else{
             // Offline, no request is sent: the loaders are hidden, a toast is shown, and the
             // holder stays hidden.
             loadingholder.setVisibility(View.GONE);
             loading.setVisibility(View.GONE);
             Util.ShowToast(getActivity(),"No Internet Connection");
        }
        recyclerView.addOnItemTouchListener(new RecycleTouchListener(getActivity(), recyclerView, new RecycleTouchListener.ClickListener() {
            @Override
            public void onListClick(View view, int position) {
                // The position is wrapped as a string in UserGuidePosition and sent alongside the
                // whole list, so the receiving activity gets both the entries and the tapped
                // index.
                UserGuidePosition info=new UserGuidePosition();
                info.setPosition(String.valueOf(position));
                Intent i =new Intent(getActivity(),  UserguidePageractivity.class);
                i.putExtra("guidedata",datalist);
                i.putExtra("position",info);

                startActivity(i);
            }

            @Override
            public void onListLongClick(View view, int position) {

            }
        }));

        return view;
    }


}
