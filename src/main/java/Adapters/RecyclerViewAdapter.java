/*
 * Shows news cards with thumbnail, heading and body, and opens a full article when a heading is
 * tapped. onBindViewHolder fills the card, makes a new progress dialog and empty result lists, and
 * installs a heading listener that passes the item's id to getNews. getNews shows the dialog and
 * sends an asynchronous GET to url_news. Its success handler parses every entry into list_id,
 * list_head and list_body, then starts News2Activity with the entry at position id minus one. JSON
 * or index errors go through the same failure path, which dismisses the dialog and shows a toast.
 * The dialog, the lists and the Id/Body/Heading strings are single adapter fields shared by all
 * rows, so the most recent bind's dialog and lists are the ones used.
 */
package Adapters;

import Items.Image_class;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.turalsadiqov.unesco.News2Activity;
import com.turalsadiqov.unesco.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {


    private Context mContext;
    private List<Image_class> mData;

    /**
     * Id, Body and Heading are scratch values overwritten for each parsed entry; id holds the most
     * recently tapped item's id.
     */
    String Id;
    String Body;
    String Heading;
    String id;

    /**
     * Parallel lists: index i of each holds a field of the i-th entry in the reply.
     */
    List<String> list_body;
    List<String> list_head;
    List<String> list_id;

    private String url_news = "http://api.example/api.svc/news_fill";
    private ProgressDialog progressDialog;


    public RecyclerViewAdapter(Context mContext, List<Image_class> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.card_image,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.img_thumbnail.setImageResource(mData.get(position).getThumbnail());
        holder.text_body.setText(mData.get(position).getBody());
        holder.text_heading.setText(mData.get(position).getHeading());

        // Recreated on every bind, replacing the earlier dialog; getNews shows whichever one was
        // made last.
        progressDialog = new ProgressDialog(mContext, R.style.MyDialogTheme);

        // Also replaced on every bind; onSuccess clears them again before filling, so a reply
        // never appends to older results.
        list_body = new ArrayList<>();
        list_head = new ArrayList<>();
        list_id = new ArrayList<>();

        holder.text_heading.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id must be a decimal integer string for parseInt; it is read from the
                // position captured when the row was bound.
                id = mData.get(position).getId();
                Log.i("ID123", id);
                getNews(Integer.parseInt(id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text_heading;
        TextView text_body;
        ImageView img_thumbnail;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_thumbnail = (ImageView) itemView.findViewById(R.id.news_image);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            text_heading = (TextView) itemView.findViewById(R.id.news_heading);
            text_body = (TextView) itemView.findViewById(R.id.news_body);

        }
    }

    public void updateList(List<Image_class> list){
        mData = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Passes only the id, while getNews also sends heading and body extras.
     */
    public void gotoActivity(String id){
        Intent i = new Intent(mContext, News2Activity.class);
        i.putExtra("id",id);
        mContext.startActivity(i);
    }

    /**
     * idtest is the 1-based id of the tapped item; a reply with fewer entries shows the error toast.
     */
    public void getNews(int idtest) {
        // The user can close the dialog with back but not by touching outside it; closing it does
        // not stop the request, so a later success still opens the activity.
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url_news, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
                Toast.makeText(mContext, "Couldn't Load Data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    // Expects an object whose News_fillResult array has a first element holding a
                    // News_statistic array; a missing key or wrong type throws JSONException,
                    // handled below.
                    JSONArray newsArray = response.getJSONArray("News_fillResult").getJSONObject(0).getJSONArray("News_statistic");

                    // Each reply refills the lists; after the loop Id holds the ID of the last entry.
                    list_id.clear();
                    list_body.clear();
                    list_head.clear();
                    for (int i = 0; i < newsArray.length(); i++) {
                        JSONObject obj = newsArray.getJSONObject(i);
                        Id = obj.getString("ID");
                        Body = obj.getString("Body");
                        Heading = obj.getString("Head");
                        list_id.add(Id);
                        list_body.add(Body);
                        list_head.add(Heading);
                    }

                    Log.i("OBJECT123",String.valueOf(idtest));
                    progressDialog.dismiss();
                    // The clicked item's id is 1-based, the lists are 0-based
                    Intent intent = new Intent(mContext, News2Activity.class);
                    // The entry is chosen by its place in the reply, not by comparing its ID
                    // field: tapping an item with id "3" reads index 2 of each list, whatever ID
                    // that third entry carries.
                    intent.putExtra("id", list_id.get(idtest - 1));
                    intent.putExtra("heading", list_head.get(idtest -1));
                    intent.putExtra("body", list_body.get(idtest - 1));
                    mContext.startActivity(intent);



                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Reuses the failure handler with a null body so the dialog is dismissed and
                    // the same toast appears; the cast selects the JSONObject overload overridden
                    // above.
                    onFailure(statusCode, headers, e, (JSONObject) null);
                }

            }
        });
    }


}
