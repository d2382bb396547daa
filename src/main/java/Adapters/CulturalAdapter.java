/*
 * Shows cultural events as rows with name, date, time, location and a checkbox, and keeps a public
 * list of the events the user has ticked. A click on a row's checkbox reaches the holder's
 * onClick, which passes the checkbox and the row's layout position to the listener installed in
 * onBindViewHolder. That listener sets the event's selected flag and adds the event to
 * checkedItems or removes it. updateList swaps in a copy of a new list and redraws every row, and
 * gotoActivity opens News2Activity with an "id" extra.
 */
package Adapters;

import Items.cultural_class;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.turalsadiqov.unesco.News2Activity;
import com.turalsadiqov.unesco.R;

import java.util.ArrayList;
import java.util.List;

public class CulturalAdapter extends RecyclerView.Adapter<CulturalAdapter.MyViewHolder> {

    /**
     * Changed only by checkbox clicks; remove takes out the first element equal to the event, and
     * nothing else ever clears this list.
     */
    public ArrayList<cultural_class> checkedItems = new ArrayList<>();

    private Context mContext;
    private List<cultural_class> mData;


    public CulturalAdapter(Context mContext, List<cultural_class> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.cultural_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText(mData.get(position).getName());
        holder.date.setText(mData.get(position).getDate());
        holder.time.setText(mData.get(position).getTime());
        holder.location.setText(mData.get(position).getLocation());

        // Rows are recycled, so the tick is restored from the item's flag on every bind; without
        // this a reused row would show the previous event's state.
        holder.checkbox.setChecked(mData.get(position).isSelected());

        // A new listener replaces the old one on each bind; it indexes mData by the pos it is
        // given at click time, not by the bound position.
        holder.setItemClickListener(new MyViewHolder.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The cast holds because the checkbox is the only view given the holder as click
                // listener; the box has already toggled when onClick fires, so isChecked is the
                // new state.
                CheckBox cb = (CheckBox)v;
                cultural_class event = mData.get(pos);
                if (cb.isChecked()) {
                    event.setSelected(true);
                    checkedItems.add(event);
                }
                else if (!cb.isChecked()) {
                    event.setSelected(false);
                    checkedItems.remove(event);
                }

            }
        });

    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox checkbox;
        TextView name;
        TextView date;
        TextView time;
        TextView location;
        ItemClickListener itemClickListener;

        interface ItemClickListener {
            void onItemClick(View v, int pos);
        }
        public MyViewHolder(View itemView) {
            super(itemView);

            checkbox = (CheckBox) itemView.findViewById(R.id.cultural_checkbox);
            checkbox.setOnClickListener(this);
            name = (TextView) itemView.findViewById(R.id.cultural_name_event);
            date = (TextView) itemView.findViewById(R.id.cultural_date);
            time = (TextView) itemView.findViewById(R.id.cultural_time);
            location = (TextView) itemView.findViewById(R.id.cultural_location);
        }

        public void setItemClickListener(ItemClickListener ic) {
            this.itemClickListener = ic;
        }

        @Override
        public void onClick(View v) {
            // itemClickListener is set in onBindViewHolder, which runs before the row can be shown
            // and clicked.
            itemClickListener.onItemClick(v, getLayoutPosition());
        }
    }
    public void updateList(List<cultural_class> list){
        // Copies the element references into a fresh list so the adapter no longer shares the
        // caller's list; notifyDataSetChanged then rebinds all rows.
        mData = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void gotoActivity(String id){
        Intent i = new Intent(mContext, News2Activity.class);
        i.putExtra("id",id);
        mContext.startActivity(i);
    }
}
