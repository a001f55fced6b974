/*
 * Binds a list of ListItem entries into RecyclerView rows inflated from list_item, filling brand,
 * model, a year range, title and description. onCreateViewHolder inflates a row, and ViewHolder
 * looks up its child views once. onBindViewHolder then writes into those cached views for each
 * position and stripes even positions with a highlight color. The adapter keeps the list reference
 * it was given and reads its size and items on demand, so the caller's list is the state both
 * sides share.
 */
package ru.telmero.canlist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.telmero.caninfo.R;
import ru.telmero.canlist.models.ListItem;

public class RListAdapter extends RecyclerView.Adapter<RListAdapter.ViewHolder> {

    private List<ListItem> items;
    /**
     * Resolved from resources once in the constructor, so binding does not look it up for every
     * row.
     */
    private int highlightColor;

    public RListAdapter(Context context, List<ListItem> _items) {
        super();
        items = _items;

        highlightColor = ContextCompat.getColor(context, R.color.colorListItemHighlight);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set a color, so a recycled row never keeps the stripe from its previous
        // position. Positions 0, 2 and 4 get the highlight, while 1 and 3 get 0, a fully
        // transparent color.
        if ((position % 2) == 0)
            holder.root.setBackgroundColor(highlightColor);
        else
            holder.root.setBackgroundColor(0);


        ListItem item = items.get(position);

        String years = "";
        // Years appear only for a start year > 0. For example, 2011 with stop year 2017 shows
        // "2011 -> 2017", and with stop year 0 it shows "2011 -> ...". Otherwise the empty string is
        // still set, which clears a recycled row.
        if (item.getStartYear() > 0) {
            years = item.getStartYear() + " -> ";

            if (item.getStopYear() > 0)
                years += item.getStopYear();
            else
                years += "...";
        }

        holder.year.setText(years);
        holder.brand.setText(item.getBrand());
        holder.model.setText(item.getModel());

        holder.title.setText(item.getCanTitle());
        holder.desc.setText(item.getCanDescription());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params from list_item apply, and attachToRoot is
        // false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Finds each child view once when the row is created, so binding can set text without calling
     * findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView brand;
        TextView model;
        TextView year;
        TextView title;
        TextView desc;

        LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.ll_root);
            brand = itemView.findViewById(R.id.tv_brand);
            model = itemView.findViewById(R.id.tv_model);
            year = itemView.findViewById(R.id.tv_year);

            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

}
