/*
 * Shows the user's tenant join requests and lets the user accept one. The adapter is built over a
 * list the activity owns, and the requests observer refreshes the screen by replacing that list's
 * contents in place and notifying the adapter. Tapping a request whose status id is 1 opens a
 * confirmation dialog whose sure button calls joinTenant. The join-tenant observer closes the
 * dialog, hides the inline loader, shows a toast with the outcome and, on success, reloads the
 * requests.
 */
package com.pelrano.volunteer_android.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrano.volunteer_android.Adapters.JoiningRequestsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.GetJoinTenantRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoiningRequestsResponse;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.JoiningRequestsViewModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class JoinRequestsActivity extends BaseActivity implements JoiningRequestsAdapter.JoiningRequestCallback {

    @BindView(R.id.requests_rv)
    public RecyclerView requestsRv;

    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;

    private JoiningRequestsViewModel joiningRequestsViewModel;
    private JoiningRequestsAdapter adapter;
    private Dialog dialog;
    private Button sureBtn;
    private Button cancelBtn;
    private List<GetJoiningRequestsResponse.Result> requests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_requests);
        // initListeners creates the view model, which the request two lines below needs.
        initListeners();
        setRecyclerViewAdapter();
        joiningRequestsViewModel.getJoiningRequests(SharedPrefUtil.getInstance().getUserId());
        showFullScreenLoader();
    }
    private void setRecyclerViewAdapter() { //set adapter of recyclerView
        // The adapter shares this list, so later updates must change its contents rather than
        // assign a new list, or the adapter would keep showing the old rows.
        requests = new ArrayList<>();
        adapter = new JoiningRequestsAdapter(requests, this);
        requestsRv.setAdapter(adapter);
    }
    private void initListeners(){
        joiningRequestsViewModel = new ViewModelProvider(this).get(JoiningRequestsViewModel.class);
        joiningRequestsViewModel.getJoiningRequestsResponse().observe(this, response -> {
            hideFullScreenLoader();
            // A null or empty response leaves the rows already shown unchanged.
            if (response != null && response.size() > 0) {
                requests.clear();
                requests.addAll(response);
                adapter.notifyDataSetChanged();
            }
        });
        joiningRequestsViewModel.getJoinTenantResponse().observe(this, response -> {
            // dialog is always set by this point because joinTenant is reached only from the
            // dialog's sure button.
            dialog.dismiss();
            loader.setVisibility(View.GONE);
            if (response){
                Toast.makeText(this, getString(R.string.joined_tenant_succuss), Toast.LENGTH_SHORT).show();
                // On success the list is requested again for the same user id, so the request's
                // new status appears.
                joiningRequestsViewModel.getJoiningRequests(SharedPrefUtil.getInstance().getUserId());
            }else{
                Toast.makeText(this, getString(R.string.joining_tenant_failed), Toast.LENGTH_SHORT).show();
            }

        });
    }
    @Override
    public void onItemClicked(final int position) {
        // Only requests with status id 1 respond to a tap; taps on any other status do nothing.
        if (requests.get(position).getTenantVolunteerStatusId() == 1){

                // The dialog and its two buttons are created on the first eligible tap and reused
                // after that.
                if (dialog == null){
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_enroll_to_tenant);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(true);
                    sureBtn = dialog.findViewById(R.id.btn_sure);
                    cancelBtn = dialog.findViewById(R.id.btn_cancel);
                }
                dialog.show();
                // The listeners are set again on every show, so the sure button always acts on the
                // most recently tapped position, and the tenant id is read from the list at click
                // time.
                cancelBtn.setOnClickListener(view -> dialog.dismiss());
                sureBtn.setOnClickListener(view -> joinTenant(requests.get(position).getTenantId()));

        }
    }

    private void joinTenant(Integer id) {
        // Uses the inline indicator rather than the full-screen loader; the join-tenant observer
        // hides it.
        loader.setVisibility(View.VISIBLE);
        joiningRequestsViewModel.joinTenant(new GetJoinTenantRequest(SharedPrefUtil.getInstance().getUserId(), id));
    }
}
