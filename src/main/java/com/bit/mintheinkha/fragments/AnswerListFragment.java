/*
 * Shows the stored user's questions and their answers in a RecyclerView and lets the user open,
 * repay or delete them. On each onResume while online, getData posts the stored user id as JSON to
 * the "answer3" address and refills the answer list that the BadinTalkAdapter displays. A
 * no-internet image doubles as a retry button. The adapter's button callbacks open
 * BaydinAnswerDetailActivity, RepayQuestionActivity or a ConfirmAnswerDeleteDialog. DeleteAnswer
 * takes DeleteAnswerEventObj events from the default EventBus while the fragment is started, posts
 * a delete request and reloads the list on success.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.BaydinAnswerDetailActivity;
import com.bit.mintheinkha.activities.RepayQuestionActivity;
import com.bit.mintheinkha.adapters.BadinTalkAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.AnswerResponse;
import com.bit.mintheinkha.models.DeleteAnswerEventObj;
import com.bit.mintheinkha.models.DeleteRequestObj;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.Question;
import com.bit.mintheinkha.models.ResponseDelete;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.RecycleTouchListener;
import com.bit.mintheinkha.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerListFragment extends Fragment implements BadinTalkAdapter.onClickevent {


    /**
     * Two separate NetworkDataProvider instances are kept: data serves the list request in
     * getData, and dataProvider serves the delete request in DeleteAnswer.
     */
    NetworkDataProvider data;
    private String user_id;

    private RecyclerView recyclerView;
    /**
     * Passed to the adapter in onCreateView; the getData callbacks only clear and refill this
     * object in place, each time followed by notifyDataSetChanged.
     */
    private final ArrayList answer = new ArrayList();
    private BadinTalkAdapter adapter;


    SharedPreferences pref;
    private ContentLoadingProgressBar loading;
    private ImageView nointernet;
    private LinearLayout loadingholder;
    private NetworkDataProvider dataProvider;

    private LogInObj logInObj;

    public AnswerListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_answer_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycle);
        data = new NetworkDataProvider(getActivity());
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

        // Falls back to an empty string when no "userid" is stored, and that value is sent as-is
        // in both the list request and the delete request.
        user_id = pref.getString("userid", "");

        // The cast throws ClassCastException if the host activity does not implement
        // AstrologerInterface.
        AstrologerInterface inter = (AstrologerInterface) getActivity();

        loading = rootView.findViewById(R.id.loading);
        nointernet = rootView.findViewById(R.id.no_internet);
        loadingholder = rootView.findViewById(R.id.loadingholder);

        adapter = new BadinTalkAdapter(getActivity(), answer);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(adapter);


        dataProvider = new NetworkDataProvider(getActivity());
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);


        // Click listener for the list items
        recyclerView.addOnItemTouchListener(new RecycleTouchListener(getActivity(), recyclerView, new RecycleTouchListener.ClickListener() {
            @Override
            public void onListClick(View v, final int position) {

            }

            @Override
            public void onListLongClick(View v, int position) {

            }
        }));

        // Reads the stored LogInObj under "fbloginobj"; in this fragment it is passed only to the
        // click log below.
        logInObj = PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);


        // The "Answer" click log is recorded only if the device is online when the view is
        // created; it is not retried later.
        if (Helpers.isOnline(getActivity()))
            Util.RecordClickLog(getActivity(), logInObj, "Answer");
        nointernet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: online hides the image and reloads; offline keeps the image visible
                // and shows a toast.
                if (Helpers.isOnline(getActivity())) {
                    nointernet.setVisibility(View.GONE);
                    getData();
                    loadingholder.setVisibility(View.VISIBLE);
                } else {
                    nointernet.setVisibility(View.VISIBLE);
                    Util.ShowToast(getActivity(), "No Internet Connection");
                }
            }
        });
        // Taps on the item buttons arrive through this registration at onbuttonclick,
        // onpaymentclick and onDeleteclick.
        adapter.SetButtonClick(this);
        return rootView;
    }

    /**
     * Runs only while the fragment is registered on the default EventBus, between onStart and
     * onStop. The progress dialog is dismissed once a response or a failure arrives.
     */
    @Subscribe
    public void DeleteAnswer(final DeleteAnswerEventObj ev) {
        // The SuccessDialog is shown in the child fragment manager for as long as the request is
        // pending.
        final SuccessDialog dialog = new SuccessDialog();
        dialog.show(getChildFragmentManager(), "");
        // The request carries the stored user id and the question id taken from the event.
        DeleteRequestObj obj = new DeleteRequestObj();
        obj.setUser_id(user_id);
        obj.setQuestion_id(ev.getQuestion_id());

        // The delete address is read from prefs under "answer_delete", with a default when none is
        // stored.
        Call<ResponseDelete> delete = dataProvider.deletePost(pref.getString("answer_delete", "https://api.backend.example/question/answer_delete"), obj);

        delete.enqueue(new Callback<ResponseDelete>() {
            @Override
            public void onFailure(Call<ResponseDelete> call, Throwable t) {
                FirebaseCrashlytics.getInstance().log(t.getMessage());
                dialog.dismissAllowingStateLoss();
                if (getActivity() != null)
                    Util.ShowToast(getActivity(), "Connection Error");
            }

            @Override
            public void onResponse(Call<ResponseDelete> call, Response<ResponseDelete> response) {
                dialog.dismissAllowingStateLoss();
                if (response != null && response.body() != null) {
                    // A status of 1 counts as success: the server message is shown and getData
                    // reloads the list. Any other status shows the server message with no reload.
                    if (response.body().getStatus() == 1) {

                        Util.ShowToast(getActivity(),response.body().getMessage());
                        getData();
                    } else if (getActivity() != null) {
                        Util.ShowToast(getActivity(), response.body().getMessage());
                    }
                } else if (getActivity() != null) {
                    Util.ShowToast(getActivity(), "Connection Error");
                }
            }
        });
    }

    /**
     * Builds a short toast centered on screen from the custom toast layout, setting the message
     * text in the title font from Util.ChangeTitleFont.
     */
    public void ShowToast(String s) {
        LayoutInflater li = getLayoutInflater();
        View lay = li.inflate(R.layout.activity_toast_custom_view, null);
        TextView msg = lay.findViewById(R.id.message);
        msg.setText(s);
        msg.setTypeface(Util.ChangeTitleFont(getActivity()));

        Toast toast = new Toast(getActivity());
        toast.setView(lay);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Shows the loading views and hides the list, then posts the request asynchronously; the
     * callbacks restore visibility and update the shared answer list. It is called from onResume,
     * from the retry image and after a successful delete.
     */
    private void getData() {
        loadingholder.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);

        JsonObject obj = new JsonObject();
        obj.addProperty("user_id", user_id);

        String json = obj.toString();
        // For a stored user id of 42 the body is {"user_id":"42"}, sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        recyclerView.setVisibility(View.GONE);
        String url = pref.getString("answer3", "https://api.backend.example/question/answer3");
        Call<AnswerResponse> answersCall = data.getAnswer(url, body);

        answersCall.enqueue(new Callback<AnswerResponse>() {
            @Override
            public void onResponse(Call<AnswerResponse> call, Response<AnswerResponse> response) {
                if (loading != null) {
                    loading.hide();
                    loadingholder.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }


                if (response != null && response.body() != null) {
                    String msg;

                    // Picks one of two prepared empty-list messages, depending on whether MDetect
                    // reports that the device renders Unicode text.
                    if (MDetect.INSTANCE.isUnicode()) {
                        msg = "မေးခွန်းမရှိသေးပါ။";


                    } else {
                        msg = "ေမးခြန္းမရွိေသးပါ။";


                    }
                    // A null list and an empty list both show the same toast. The adapter is
                    // cleared in either case, so items from an earlier load are removed.
                    if (response.body().getQuestion() == null) {
                        answer.clear();
                        adapter.notifyDataSetChanged();
                        try {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            // toast failures are ignored
                        }


                    } else if (response.body().getQuestion().size() == 0) {
                        answer.clear();
                        adapter.notifyDataSetChanged();
                        try {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            // toast failures are ignored
                        }

                    } else {

                        // Otherwise the list is replaced by the returned questions rather than
                        // appended to, so items from a previous load are not kept.
                        if (recyclerView != null) {
                            answer.clear();
                            answer.addAll(response.body().getQuestion());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, so server errors land here
                    // as well and show "Connection Error".
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Connection Error", Toast.LENGTH_SHORT).show();
                }
            }

            // The spinner is hidden and the retry image is shown; the RecyclerView stays GONE
            // after a failure.
            @Override
            public void onFailure(Call<AnswerResponse> call, Throwable t) {
                // Only the failure message is logged to Crashlytics; the contents of the answer
                // list are left unchanged.
                FirebaseCrashlytics.getInstance().log(t.getMessage());
                if (loading != null) {
                    loading.hide();
                }
                if (loadingholder != null) {
                    loadingholder.setVisibility(View.GONE);
                }
                if (nointernet != null) {
                    nointernet.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the list is reloaded each time the user comes back to
        // this screen, including from the detail and repay screens. The action bar is shown first
        // if it is hidden, and the cast requires an AppCompatActivity host.
        if (!((AppCompatActivity) getActivity()).getSupportActionBar().isShowing())
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        if (Helpers.isOnline(getActivity())) {
            getData();
        } else {
            // Offline, the retry image is shown and the loading holder hidden, while previously
            // loaded items stay in the adapter.
            nointernet.setVisibility(View.VISIBLE);
            loadingholder.setVisibility(View.GONE);
            Util.ShowToast(getActivity(), "No Internet Connection");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, which confines
        // DeleteAnswer to the started state and keeps the fragment from being registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onbuttonclick(View v, Question question) {

        // The detail screen gets the whole Question under "detail", and its idx separately under
        // "idx".
        Intent intent = new Intent(getActivity(), BaydinAnswerDetailActivity.class);
        intent.putExtra("detail", question);
        intent.putExtra("idx", question.idx);
        startActivity(intent);


    }

    @Override
    public void onpaymentclick(View v, Question question) {
        // The question is handed over through Prefs and set before the activity is started; the
        // intent carries no extras.
        Prefs.setRepayQuestion(question);
        Intent intent = new Intent(getActivity(), RepayQuestionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDeleteclick(View v,Question detail) {

            // No delete request is sent from here. The dialog receives only the question idx and
            // is shown with getFragmentManager rather than the child manager.
            new ConfirmAnswerDeleteDialog(detail.idx).show(getFragmentManager(), "");


    }
}
