/*
 * RecyclerView adapter that shows each item of a list of strings as one row of text.
 * onCreateViewHolder inflates a compact or a full row layout, chosen by the compact flag, and
 * stores the row's text view in the holder. onBindViewHolder then puts the string at that position
 * into the text view.
 */
package com.drareza.capture;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.vuonboardingsdk.R;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Read as a raw list, so each element must be a String or binding throws a ClassCastException.
     */
    public final ArrayList items;
    public final boolean compact;

    public ResultAdapter(Activity activity, ArrayList items, boolean compact) {
        this.activity = activity;
        this.items = items;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so the cast to ResultViewHolder holds.
        ResultViewHolder resultViewHolder = (ResultViewHolder)holder;
        String text = (String)this.items.get(position);
        resultViewHolder.statusText.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View itemLayoutView = LayoutInflater.from(this.activity).inflate(this.compact ? R.layout.selfie_result_row_compact : R.layout.selfie_result_row, parent, false);
        ResultViewHolder resultViewHolder = new ResultViewHolder(itemLayoutView);
        ImageView statusIcon = (ImageView)itemLayoutView.findViewById(R.id.imageView_status_icon);
        resultViewHolder.statusText = (TextView)itemLayoutView.findViewById(R.id.textView_status_text);
        return (RecyclerView.ViewHolder)resultViewHolder;
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;

        public ResultViewHolder(View itemLayoutView) {
            super(itemLayoutView);
        }
    }
}
