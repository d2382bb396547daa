/*
 * Shows one card per shuttle line: a header with the line's name plus " LINE", tinted by matching
 * that name to a color resource, then five hotel texts and the b2h1–b2h3 and h2b1–h2b4 texts
 * copied from the item's getters. onBindViewHolder fills every view on each bind, and updateList
 * replaces the data with a copy and redraws all rows.
 */
package Adapters;

import Items.shuttle_class;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.turalsadiqov.unesco.R;

import java.util.ArrayList;
import java.util.List;

public class ShuttleServicesAdapter extends RecyclerView.Adapter<ShuttleServicesAdapter.MyViewHolder> {

    private Context mContext;
    private List<shuttle_class> mData;

    public ShuttleServicesAdapter(Context mContext, List<shuttle_class> mData) {
        this.mContext = mContext;
        // The list is kept by reference, so changes the caller makes to it show only after a
        // notify call such as the one in updateList.
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.shuttle_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // For example a line "GREEN" is shown as "GREEN LINE".
        holder.shuttle_line.setText(mData.get(position).getShuttle_line() + " LINE");
        String shuttle_line = mData.get(position).getShuttle_line();
        // Matching is exact and case-sensitive: "green" or any name outside the six listed sets no
        // background, so a recycled row keeps the color its view last had. getShuttle_line must
        // not return null, or equals throws here.
        if (shuttle_line.equals("GREEN")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        else if (shuttle_line.equals("RED")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        }else if (shuttle_line.equals("BLUE")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        }else if (shuttle_line.equals("ORANGE")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        }else if (shuttle_line.equals("YELLOW")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
        }else if (shuttle_line.equals("PINK")){
            holder.shuttle_line.setBackgroundColor(mContext.getResources().getColor(R.color.pink));
        }
        // These texts are set on every bind, so recycled rows never keep stale values in them.
        holder.hotel1.setText(mData.get(position).getHotel1());
        holder.hotel2.setText(mData.get(position).getHotel2());
        holder.hotel3.setText(mData.get(position).getHotel3());
        holder.hotel4.setText(mData.get(position).getHotel4());
        holder.hotel5.setText(mData.get(position).getHotel5());
        holder.b2h1.setText(mData.get(position).getB2h1());
        holder.b2h2.setText(mData.get(position).getB2h2());
        holder.b2h3.setText(mData.get(position).getB2h3());
        holder.h2b1.setText(mData.get(position).getH2b1());
        holder.h2b2.setText(mData.get(position).getH2b2());
        holder.h2b3.setText(mData.get(position).getH2b3());
        holder.h2b4.setText(mData.get(position).getH2b4());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * All thirteen views are looked up once per holder in the constructor and reused on every
         * bind.
         */
        private TextView shuttle_line, hotel1, hotel2, hotel3, hotel4, hotel5, h2b1, h2b2, h2b3, h2b4, b2h1, b2h2, b2h3;

        public MyViewHolder(View itemView) {
            super(itemView);

            shuttle_line = (TextView) itemView.findViewById(R.id.shuttle_line);
            hotel1 = (TextView) itemView.findViewById(R.id.hotel1);
            hotel2 = (TextView) itemView.findViewById(R.id.hotel2);
            hotel3 = (TextView) itemView.findViewById(R.id.hotel3);
            hotel4 = (TextView) itemView.findViewById(R.id.hotel4);
            hotel5 = (TextView) itemView.findViewById(R.id.hotel5);
            h2b1 = (TextView) itemView.findViewById(R.id.h2b1);
            h2b2 = (TextView) itemView.findViewById(R.id.h2b2);
            h2b3 = (TextView) itemView.findViewById(R.id.h2b3);
            h2b4 = (TextView) itemView.findViewById(R.id.h2b4);
            b2h1 = (TextView) itemView.findViewById(R.id.b2h1);
            b2h2 = (TextView) itemView.findViewById(R.id.b2h2);
            b2h3 = (TextView) itemView.findViewById(R.id.b2h3);
        }
    }

    /**
     * Copies the references into a fresh list so the adapter stops sharing the caller's list, then
     * rebinds all rows.
     */
    public void updateList(List<shuttle_class> list){
        mData = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }


}
