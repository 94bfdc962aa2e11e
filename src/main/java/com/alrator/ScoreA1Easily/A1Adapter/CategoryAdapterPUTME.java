/*
 * Shows question categories as tappable cards and, on a tap, either opens the question screen for
 * the adapter's school value or first downloads that category's questions into the local SQLite
 * store. Each view holder's click looks up the PUTMEQuestion table by the chosen category id and
 * school value. A hit goes straight to displayUNIQuestions; a miss goes through syncSQLiteMySQLDB,
 * which posts to the server and hands the JSON reply to updateSQLite. updateSQLite inserts each
 * row through the database helper and then asks through mymessage whether to open the questions.
 * The chosen category is shared through MyCommon.selectCategory, and the helper, database,
 * progress dialog and row map are adapter fields that each new holder overwrites.
 */
package com.alrator.ScoreA1Easily.A1Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.MyDBHandler;
import com.alrator.ScoreA1Easily.QuestionActivitypostutme;
import com.alrator.ScoreA1Easily.R;
import com.alrator.ScoreA1Easily.model.category;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The category list is kept by reference and read again at each bind and each tap, so a tap always
 * resolves against the current list contents.
 */
public class CategoryAdapterPUTME extends RecyclerView.Adapter<CategoryAdapterPUTME.MyviewHolder> {
    private Context context;

    private List<category> categories;
    /**
     * School value: it filters the local lookup as SchoolID, is passed to the question screen as
     * the SchoolID extra, and is sent as my_year in the download request.
     */
    private String uni;
    private String mYear;
    /**
     * Reads on tap and inserts after a download both go through this field, so every row uses the
     * helper made by the most recently created holder.
     */
    private MyDBHandler myhelper;

    private SQLiteDatabase MysqlItDb;
    /**
     * A single dialog per adapter, rebuilt by each new holder; it is shown before a download and
     * hidden in both the success and failure callbacks.
     */
    ProgressDialog prgDialog;
    /**
     * Rebuilt for each JSON row in updateSQLite before being handed to insertQuestionPUTME, so
     * afterwards it holds only the last row.
     */
    HashMap<String, String> queryValues;


    /**
     * The context is used to build AlertDialog and MaterialStyledDialog instances, so it must be
     * one that can show windows, such as an Activity.
     */
    public CategoryAdapterPUTME(Context context, List<category> categories,String uni) {
        this.setContext(context);
        this.setCategories(categories);
        this.setUni(uni);
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // while leaving it to the RecyclerView to add the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_category_item,parent,false);
       return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        // Only the name is bound here; the click handler is attached once per holder and finds its
        // item through getAdapterPosition at tap time, so it follows rebinding.
        holder.txt_category_name.setText(getCategories().get(position).getName());
    }

    @Override
    public int getItemCount() {
        return getCategories().size();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<category> getCategories() {
        return categories;
    }

    public void setCategories(List<category> categories) {
        this.categories = categories;
    }
      public String getmYear() {
        return mYear;
    }

    public void setmYear(String mYear) {
        this.mYear = mYear;
    }

    public String getUni() {
        return uni;
    }

    public void setUni(String uni) {
        this.uni = uni;
    }

    /**
     * Inner (non-static) so the click handler and download flow can read and replace the adapter's
     * fields and getters.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        CardView card_category;
        TextView txt_category_name;
        /**
         * String form of the tapped category id; it is set on each tap before syncSQLiteMySQLDB
         * sends it as subject_choosed.
         */
        String myid;


        public MyviewHolder(View itemView) {
            super(itemView);
            card_category = itemView.findViewById(R.id.card_category);
            txt_category_name = itemView.findViewById(R.id.txt_catergory_name);

            // Each view holder created replaces the adapter-wide helper and database, so all rows
            // share whichever was opened last; the one it replaces is closed.
            if (myhelper != null) myhelper.close();
            myhelper = new MyDBHandler(context, "A1DATABASE", null, 1);
            MysqlItDb = myhelper.getWritableDatabase();


               //Initialize ProgressDialog object
            prgDialog = new ProgressDialog(context);
            // Not cancelable, so the user cannot dismiss it while a download runs; only the
            // response callbacks hide it.
            prgDialog.setMessage("Loading, Please wait...!");
            prgDialog.setCancelable(false);

            card_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in the shared MyCommon.selectCategory, which updateSQLite later reads
                    // for the category name in its empty-result dialog.
                    MyCommon.selectCategory = getCategories().get(getAdapterPosition());
                     myid =String.valueOf(MyCommon.selectCategory.getId());
                    Toast.makeText(context, "Category ID "+MyCommon.selectCategory.getId()+" "+getUni(), Toast.LENGTH_SHORT).show();



                    // Used only as an existence check: one stored row for this category and school
                    // is enough to skip the download.
                    String selectQuery = "Select * FROM PUTMEQuestion WHERE CategoryID = ? and SchoolID  = ?";

                    // Both arguments are passed as bound strings, so the id and school value are
                    // never spliced into the SQL text. insertQuestionPUTME closes the helper's
                    // database after a download, so it is fetched (reopened) here on each tap.
                    MysqlItDb = myhelper.getWritableDatabase();
                    Cursor cursor = MysqlItDb.rawQuery(selectQuery, new String[]{
                            String.valueOf(MyCommon.selectCategory.getId()), String.valueOf(getUni())});
                    // Questions already stored locally: show them, otherwise download them first
                    if (cursor.moveToFirst()) {

                        // Example: if category 5 for the current school was downloaded earlier,
                        // the tap opens the question screen with no network call.
                        displayUNIQuestions();

                    }

                    else {
                        // INSERT RECORDS TO SQLITE
                      syncSQLiteMySQLDB();
                    }
                    // Closed after either branch; the download runs asynchronously and does not
                    // use this cursor.
                    cursor.close();


                }
            });
        }
                /******
         * Take Students to Activity that Display
         * Answering Questions for the selected school
         */
        public void displayUNIQuestions() {
            // Only the school value goes into the extras; the chosen category is not added to the
            // intent.
            Intent intent = new Intent(getContext(), QuestionActivitypostutme.class);

            Bundle extras = new Bundle();
            extras.putString("SchoolID",  getUni());
            intent.putExtras(extras);

            getContext().startActivity(intent);
        }

        public void syncSQLiteMySQLDB(){
            //Create AsycHttpClient object
            AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);

            // Up to 3 retries, each with a 4000 ms timeout, before onFailure is reached.
            client.setMaxRetriesAndTimeout(3, 4000);

            RequestParams params = new RequestParams();
            // The request carries the school value under my_year and the tapped category id under
            // subject_choosed.
            params.put("my_year", getUni());
            params.put("subject_choosed", myid);
            prgDialog.show();

            //Make Http call to getPUTMEQuestions.php
            client.post(MyCommon.url("http://192.168.43.108/mysqlsqlitesync/getPUTMEQuestions.php"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    // Hide ProgressBar
                    prgDialog.hide();

                     // The whole response body is parsed as one JSON array.
                     updateSQLite(response);
                }

                @Override
                public void onFailure(int statusCode, Throwable error,
                                      String content) {
                    // Hide ProgressBar
                    prgDialog.hide();

                    // When Http response code is '404'
                    if (statusCode == 404) {
                        Toast.makeText(context,
                                "Requested resource not found",
                                Toast.LENGTH_LONG).show();
                    }
                    // When Http response code is '500'
                    else if (statusCode == 500) {
                        // A 404 and a 500 get their own messages; any other status falls to the
                        // connection message below.
                        Toast.makeText(context,
                                "Something went wrong at server end",
                                Toast.LENGTH_LONG).show();
                    }
                    // When Http response code other than 404, 500
                    else {
                        Toast.makeText(
                                context,
                                " Device might not be connected to the Internet",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });

        }

        /**
         * Expects a JSON array of objects that each carry all twelve keys below; a body that is
         * not an array, or a missing key, throws JSONException, which is caught at the end, so
         * rows inserted before the bad one stay and no dialog appears.
         */
        public void updateSQLite(String response) {
            try {
                // Extract JSON array from the response
                JSONArray arr = new JSONArray(response);
                System.out.println(arr.length());
                if(arr.length()!=0){
                    // If no of array elements is not zero
                    for (int i = 0; i < arr.length(); i++) {
                        // Get JSON object
                        JSONObject obj = (JSONObject) arr.get(i);

                        queryValues = new HashMap<String, String>();
                        // Values are stored as text: a numeric CategoryID of 5 becomes "5", and a
                        // JSON null becomes "null".
                        queryValues.put("QuestionText", obj.get("QuestionText").toString());
                        queryValues.put("QuestionImage", obj.get("QuestionImage").toString());
                        queryValues.put("AnswerA", obj.get("AnswerA").toString());
                        queryValues.put("AnswerB", obj.get("AnswerB").toString());
                        queryValues.put("AnswerC", obj.get("AnswerC").toString());
                        queryValues.put("AnswerD", obj.get("AnswerD").toString());
                        queryValues.put("CorrectAnswer", obj.get("CorrectAnswer").toString());
                        queryValues.put("IsImageQuestion", obj.get("IsImageQuestion").toString());
                        queryValues.put("CategoryID", obj.get("CategoryID").toString());
                        queryValues.put("ExamYear", obj.get("ExamYear").toString());
                        queryValues.put("QuestionNo", obj.get("QuestionNo").toString());
                        queryValues.put("SchoolID", obj.get("SchoolID").toString());
                        // One insert per row, in array order.
                        myhelper.insertQuestionPUTME(queryValues);

                    }

                    // Reached only after every row has been inserted.
                    mymessage();

                } else {

                    if(arr.length()==0){
                        // Nothing is inserted for an empty array, so the next tap on this category
                        // queries the server again.
                        new MaterialStyledDialog.Builder(context)
                                .setTitle("O0PS ! Check Later")
                                .setIcon(R.drawable.ic_error_outline_black_24dp)
                                .setDescription("We dont have any question for "+MyCommon.selectCategory.getName()+" at this time. Thanks")
                                .setPositiveText("Ok")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();

                                    }
                                }).show();

                    }

                }


            } catch (JSONException e) {
                // Parse errors are only printed; the progress dialog is already hidden and the
                // user sees no message.
                e.printStackTrace();
            }
        }


        //custom Dialog
        public void mymessage(){
            //Build Alert Dialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage("You can now study ! Note, You need internet to access Image JambQuestion.  Proceed?");
            //When positive(Yes) Button is clicked
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which){
                            //display Questions to Answers
                            displayUNIQuestions();
                        }
                    });

            //When Negative(No) Button is clicked
            alertDialog.setNegativeButton("No",
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which){
                            //Here Nothing Done
                        }
                    });
            //Show the Alert Dialog Box
            alertDialog.create().show();
        }




    }
}
