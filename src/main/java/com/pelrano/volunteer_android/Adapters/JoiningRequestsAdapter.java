/*
 * Lists joining requests by tenant name, each with one button whose label and tint show the
 * request's status id, and passes the tapped row's position to JoiningRequestCallback.
 * onBindViewHolder maps status 1 to the enroll-now string with an orange tint, 2 to accepted with
 * green, and 3 to rejected with red. The callback receives only a position, so the receiver needs
 * the same list to find the request.
 */
package com.pelrano.volunteer_android.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.GetJoiningRequestsResponse;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class JoiningRequestsAdapter extends RecyclerView.Adapter<JoiningRequestsAdapter.RequestHolder> {

    /**
     * The caller's list, kept as given; the row count and every bind read it directly.
     */
    private List<GetJoiningRequestsResponse.Result> requests;
    private JoiningRequestCallback callback;

    public interface JoiningRequestCallback {
        void onItemClicked(int position);
    }

    public JoiningRequestsAdapter(List<GetJoiningRequestsResponse.Result> requests, JoiningRequestCallback callback) {
        this.requests = requests;
        this.callback = callback;
    }

    @NonNull
    @Override
    public JoiningRequestsAdapter.RequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false);

        return new RequestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JoiningRequestsAdapter.RequestHolder holder, int position) {
        holder.tenantNameTv.setText(requests.get(position).getTenantName());
        // Any other status id matches no case, so the button keeps the text and tint it already
        // had.
        switch (requests.get(position).getTenantVolunteerStatusId()) {
            case 1:
                holder.enrollBtn.setText(com.pelrano.volunteer_android.R.string.enroll_now);
                holder.enrollBtn.setBackgroundTintList(ContextCompat.getColorStateList(holder.enrollBtn.getContext(), R.color.orange));
                break;
            case 2:
                holder.enrollBtn.setText(com.pelrano.volunteer_android.R.string.accepted);
                holder.enrollBtn.setBackgroundTintList(ContextCompat.getColorStateList(holder.enrollBtn.getContext(), R.color.green));
                break;
            case 3:
                holder.enrollBtn.setText(com.pelrano.volunteer_android.R.string.rejected);
                holder.enrollBtn.setBackgroundTintList(ContextCompat.getColorStateList(holder.enrollBtn.getContext(), R.color.red));
                break;
        }
        // Reports the adapter position as of this bind, not the request object itself.
        holder.enrollBtn.setOnClickListener(view -> {
            callback.onItemClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Holds the tenant-name view and the status button, looked up once per inflated row.
     */
    static class RequestHolder extends RecyclerView.ViewHolder {
        TextView tenantNameTv;
        Button enrollBtn;

        public RequestHolder(@NonNull View itemView) {
            super(itemView);

            tenantNameTv = itemView.findViewById(R.id.tenant_name_tv);
            enrollBtn = itemView.findViewById(R.id.btn_enroll);
        }


    }
}
