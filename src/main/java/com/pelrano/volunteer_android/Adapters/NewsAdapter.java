/*
 * Binds news items into rows showing title, author, body and date, with no click handling. Every
 * row hides its video view and shows its image view whatever the item holds, and no image is
 * loaded here.
 */
package com.pelrano.volunteer_android.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Models.ResponseModels.NewsResponseModel;
import com.pelrano.volunteer_android.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private final List<NewsResponseModel.ResultBean.ItemsBean> mValues;
    private Context mContext;

    public NewsAdapter(List<NewsResponseModel.ResultBean.ItemsBean> items, Context mContext) {
        mValues = items;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Each text is read from the item's news topic, which must be non-null or binding throws.
        NewsResponseModel.ResultBean.ItemsBean item = mValues.get(position);

        holder.title.setText(item.getNewsTopic().getTitle());
        holder.author.setText(item.getNewsTopic().getAuthor());
        holder.body.setText(item.getNewsTopic().getBody());
        // Only the text before the first 'T' is shown, so a date-time string displays as its date
        // part; a string with no 'T' is shown whole.
        holder.date.setText(item.getNewsTopic().getDate().split("T")[0]);

        // Both visibilities are set on every bind, so a reused holder always ends with the video
        // hidden and the image shown.
        holder.videoView.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView title;
        public final ImageView image;
        public final TextView date;
        public final TextView body;
        public final TextView author;
        public final VideoView videoView;

        public NewsResponseModel.ResultBean.ItemsBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.tv_news_title);
            image = view.findViewById(R.id.iv_opportunity_image);

            date = view.findViewById(R.id.tv_news_days);
            body = view.findViewById(R.id.tv_news_body);
            videoView = view.findViewById(R.id.videoView_news);
            author = view.findViewById(R.id.tv_news_author);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
