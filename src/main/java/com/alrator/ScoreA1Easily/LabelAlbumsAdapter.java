/*
 * Binds a list of Label_pic entries to album cards showing a title, a caption and a Glide-loaded
 * thumbnail. A tap on a card's thumbnail matches its drawable against six fixed covers to pick an
 * activity or an info dialog. The class also has a download path: syncSQLiteMySQLDB posts a
 * request, updateSQLite turns the JSON reply into rows through MyDBHandler, and mymessage then
 * asks whether to open post_utme. The helper, database and progress dialog are adapter fields that
 * each new view holder sets, so that path needs at least one holder created first, and it uses the
 * most recent holder's objects.
 */
package com.alrator.ScoreA1Easily;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each card's behaviour is chosen by its thumbnail value, not by its position in the list.
 */
public class LabelAlbumsAdapter extends RecyclerView.Adapter<LabelAlbumsAdapter.MyViewHolder> {

    /**
     * Used for the holders' database and dialog, for Glide and for starting activities. Because no
     * new-task flag is added to the intents, it needs to be an Activity context.
     */
    private Context mContext;
    /**
     * Kept by reference, so changes to the list show only after the usual RecyclerView notify
     * calls.
     */
    private List<Label_pic> labelpicList;
    private MyDBHandler myhelper;
    ProgressDialog prgDialog;
    /**
     * Rebuilt for each JSON element in updateSQLite and handed to the insert method.
     */
    HashMap<String, String> queryValues;
    private SQLiteDatabase MysqlItDb;


    /**
     * An inner class, so its constructor can write the adapter's myhelper, MysqlItDb and prgDialog
     * fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;
        public RelativeLayout mytem2;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            mytem2 = view.findViewById(R.id.mytem2);

            // This runs once per created holder, so each new holder opens another helper and
            // writable database and replaces the adapter's references.
            myhelper = new MyDBHandler(mContext, "A1DATABASE",null,1);
            MysqlItDb = myhelper.getWritableDatabase();

            // The dialog is set up here but only shown by syncSQLiteMySQLDB. Since it cannot be
            // cancelled, it stays up until a response handler hides it.
            prgDialog = new ProgressDialog(mContext);
            prgDialog.setMessage("Loading, Please wait...!");
            prgDialog.setCancelable(false);

        }
    }


    /**
     * Holders are created only after this, so mContext is already set when their constructors use
     * it.
     */
    public LabelAlbumsAdapter(Context mContext, List<Label_pic> labelpicList) {
        this.mContext = mContext;
        this.labelpicList = labelpicList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the card the parent's layout parameters; the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can read the item bound at this position.
        final Label_pic labelpic = labelpicList.get(position);
        holder.title.setText(labelpic.getName());
        holder.count.setText(labelpic.getCaption());

        // loading album cover using Glide library
        Glide.with(mContext).load(labelpic.getThumbnail()).into(holder.thumbnail);

        // Only the thumbnail reacts to taps. The listener is replaced each time the holder is
        // bound again.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array order sets the action: index 0 opens the demo, 1 the subscriptions
                // page, 2 the pro test, 3 the WAEC questions, 4 shows the check-later dialog and 5
                // opens sweetSixteen.
                final int[] covers = new int[]{
                        R.drawable.label1,
                        R.drawable.label2,
                        R.drawable.label3,
                        R.drawable.label4,
                        R.drawable.label5,
                        R.drawable.label6,
                };

                // Checked in order, so for example a thumbnail equal to label3 reaches the third
                // branch and opens Subject_Pro_version_test. A thumbnail equal to none of the six
                // does nothing.
                if(labelpic.getThumbnail() == covers[0]) {
                    displayBasicVersion();
                } else if (labelpic.getThumbnail() == covers[1]){
                    displayActivations();
                } else if (labelpic.getThumbnail() == covers[2]){
                    displayPro_Version_Jamb();
                } else if (labelpic.getThumbnail() == covers[3]){
                    displayWaec();
                } else if (labelpic.getThumbnail() == covers[4]){
                  // This choice shows a dialog only; no activity starts and no request is sent.
                  Showputme();
                } else if (labelpic.getThumbnail() == covers[5]){
                   displayIndependence();
                }

            }
        });

    }


    /**
     * Each display method starts one activity from mContext with an empty intent, and the adapter
     * does nothing further.
     */
    public void displayBasicVersion(){
        Intent myintent = new Intent(mContext, Demo_Version.class);
        mContext.startActivity(myintent);
    }

    public void displayActivations(){
        Intent myintent = new Intent(mContext, Subscriptions_Page.class);
        mContext.startActivity(myintent);
    }

    public void displayPro_Version_Jamb(){
        Intent myintent = new Intent(mContext, Subject_Pro_version_test.class);
        mContext.startActivity(myintent);
    }

    public void displayIndependence(){
        Intent myintent = new Intent(mContext, sweetSixteen.class);
        mContext.startActivity(myintent);
    }

    public void displayWaec(){
        Intent myintent = new Intent(mContext, Waec_question.class);
        mContext.startActivity(myintent);
    }

    /**
     * Equals the list size, so an empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return labelpicList.size();
    }


    /**
     * Click listener for popup menu items
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        /**
         * Consumes nothing: false lets the event pass on.
         */
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            return false;
        }
    }

    /**
     * The positive button only dismisses the dialog.
     */
    public void Showputme(){
        new MaterialStyledDialog.Builder(mContext)
                .setTitle("OOPS ! Check Later!")
                .setIcon(R.drawable.ic_error_outline_black_24dp)
                .setDescription("We are working on post_utme questions! Thanks")
                .setPositiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // Fetches the PUTME subject list from the server and stores it in SQLite.
    public void syncSQLiteMySQLDB() {
        // Create AsyncHttpClient object when initializing
        AsyncHttpClient client = new AsyncHttpClient(false,80, 443);
        // Set retries and connection time out in milliseconds
        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();
        // The only parameter sent is my_year with the value 2.
        params.put("my_year", 2);

        // Shown before the request starts; both handlers hide it, whatever the outcome.
        prgDialog.show();
        // Make HTTP calls
        client.post(MyCommon.url("http://192.168.43.108/mysqlsqlitesync/getPUTMESubject.php"),params, new AsyncHttpResponseHandler() {

            // When Async Http Response Returns Successfully
            @Override
            public void onSuccess(String content) {
                // Hide Progress Dialog
                prgDialog.hide();
                // Update sqlite DB
                updateSQLite(content);

            }

            // When the response returned by REST has Http response code other than '200'
            @Override
            public void onFailure( int statusCode,Throwable error, String content) {
                // Hide Progress Dialog
                prgDialog.hide();
                // When Http response code is '404'
                if (statusCode == 404) {
                    Toast.makeText(mContext, "Requested resource not found", Toast.LENGTH_LONG).show();
                }

                // When Http response code is '500'
                else if (statusCode == 500) {
                    Toast.makeText(mContext, "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(mContext, " Device might not be connected to the Internet", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Expects a JSON array of objects with Name and Image keys. For example, a two-element array
     * gives two inserts and then one Proceed prompt, while "[]" shows the check-later dialog and
     * inserts nothing.
     */
    public void updateSQLite(String response) {
        try {
            // Extract JSON array from the response
            JSONArray arr = new JSONArray(response);
            // Prints the element count to standard output.
            System.out.println(arr.length());

            // If no of array elements is not zero
            if(arr.length() != 0){
                // Loop through each array element, get JSON object which has Name and Image
                for (int i = 0; i < arr.length(); i++) {
                    // Get JSON object
                    JSONObject obj = (JSONObject) arr.get(i);
                    // A new map for each element, so no insert reuses the previous element's
                    // values.
                    queryValues = new HashMap<String, String>();
                    queryValues.put("Name", obj.get("Name").toString());
                    queryValues.put("Image", obj.get("Image").toString());

                    // A missing Name or Image key throws a JSONException before this call for that
                    // element, which ends the loop and skips the prompt.
                    myhelper.insertSubjectCategoryPUTME(queryValues);
                }
                // Asks only once, after the whole array has been inserted.
                mymessage();
            }
            else if(arr.length() == 0){
                // Reached only for an empty array, since a non-empty one takes the branch above.
                new MaterialStyledDialog.Builder(mContext)
                        .setTitle("OOPS ! Check Later!")
                        .setIcon(R.drawable.ic_error_outline_black_24dp)
                        .setDescription("We dont have any subject at  this time. We are working on it. ")
                        .setPositiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();


            }

        }  catch (JSONException e) {
            // Parse errors are only printed and no dialog appears.
            e.printStackTrace();
        }

    }
    /**
     * Confirms before leaving the list.
     */
    public void mymessage(){
        AlertDialog.Builder builder= new AlertDialog.Builder(mContext);
        builder.setMessage("Proceed?");
        // Yes opens post_utme with an empty intent.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                Intent myintent = new Intent(mContext, post_utme.class);
                mContext.startActivity(myintent);
            }
        });
        // No runs nothing of its own, and AlertDialog closes the dialog on the button press.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }



}
