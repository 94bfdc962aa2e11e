/*
 * Lists exam subject categories as cards and, when one is tapped, either opens its questions or
 * first downloads them into local SQLite storage. A tap records the chosen category in
 * MyCommon.selectCategory, which every later step reads for the subject, then checks that
 * subject's local table for rows of the adapter's year. With no rows, syncSQLiteMySQLDB posts year
 * and subject to the server, updateSQLite stores each returned question through the subject's
 * insert method, and mymessage offers to open them. displayQuestions starts the question screen.
 * The helper, database and progress dialog are adapter fields that every view holder replaces when
 * it is built.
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
import com.alrator.ScoreA1Easily.R;
import com.alrator.ScoreA1Easily.a1QuestionActivity;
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
 * One year applies to every category in the list; gen_subject is not set by the constructor and
 * only gets a value during updateSQLite.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyviewHolder> {

    private Context context;
    private List<category> categories;
    /**
     * mYear is sent to the server, bound into the local year query and passed to the question
     * screen, so all three see the same string for a given adapter.
     */
    private String mYear , gen_subject;
        /**
         * Shared progress dialog, recreated by each view holder; it is shown while a download runs
         * and hidden on success or failure.
         */
        ProgressDialog prgDialog;

    /**
     * Both this and the helper below are replaced whenever a view holder is built, so every holder
     * works through the most recently opened helper and its database.
     */
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    /**
     * Reused row map: updateSQLite replaces it with a fresh map for each JSON object before
     * handing it to an insert method.
     */
    HashMap<String, String> queryValues;

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemview = LayoutInflater.from(getContext()).inflate(R.layout.layout_category_item,parent,false);
        return new MyviewHolder(itemview);
    }

    @Override
    public void onBindViewHolder( MyviewHolder holder, int position) {
        // Only the name is bound here; the click handler in the holder looks the category up again
        // by adapter position when it is tapped.
        holder.txt_category_name.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The category list must be non-null before the adapter is attached, since the count calls
        // size() on it directly.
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

    public String getGen_subject() {
        return gen_subject;
    }

    public void setGen_subject(String gen_subject) {
        this.gen_subject = gen_subject;
    }

    /**
     * The context must support inflating, dialogs, toasts and startActivity, because each of these
     * goes through it.
     */
    public CategoryAdapter(Context context , List<category> categories,String year)
    {
        setContext(context);
        setCategories(categories);
        setmYear(year);

    }




    public class MyviewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each tap to the selected category's id as a string; nothing else in the holder
         * reads it.
         */
        String myid;
        CardView  card_category;
        TextView txt_category_name;



        public MyviewHolder( final View itemview) {
            super(itemview);

            card_category = itemview.findViewById(R.id.card_category);
            txt_category_name = itemview.findViewById(R.id.txt_catergory_name);

            // The previous helper is closed before a new one replaces it; because these fields
            // belong to the adapter, holders built earlier then also use the new helper and
            // database.
            if (myhelper != null) myhelper.close();
            myhelper = new MyDBHandler(context, "A1DATABASE",null, 1);
            MysqlItDb = myhelper.getWritableDatabase();

            // Not cancellable, so the user cannot dismiss it while a request is pending; only the
            // response handlers hide it.
            prgDialog = new ProgressDialog(context);
            prgDialog.setMessage(" Loading, Please wait...!");
            prgDialog.setCancelable(false);

            card_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // getAdapterPosition is read at tap time, so the category matches the list's
                    // current order rather than the position at bind time.
                    MyCommon.selectCategory = categories.get(getAdapterPosition());
                    myid = String.valueOf(MyCommon.selectCategory.getId());

                   // For a subject of "physics" the table is physics_table_Waec; the name is
                   // quoted into the SQL text while the year is bound as a parameter.
                   String tabble_name = MyCommon.selectCategory.getSubject()+"_"+"table_Waec";
                   // the insert methods close the helper's database, so it is opened again here
                   MysqlItDb = myhelper.getWritableDatabase();
                        // questions already stored locally for this year are shown directly, otherwise they are fetched first
                        String myquery = "Select * FROM '" + tabble_name + "' WHERE year  = ?";
                        Cursor mycursor = MysqlItDb.rawQuery(myquery, new String[]{String.valueOf(mYear)});
                        // A single matching row is enough to skip the download.
                        if (mycursor.moveToFirst()) {
                            displayQuestions();
                        } else {
                            syncSQLiteMySQLDB();
                        }
                        // Closed after either branch, since neither branch reads from the cursor.
                        mycursor.close();

                }
            });
        }

                /**
                 * Posts year and subject as form fields and returns at once; results arrive in the
                 * handler callbacks, each of which hides the progress dialog first.
                 */
                public void syncSQLiteMySQLDB() {

                    final AsyncHttpClient mycient = new AsyncHttpClient(false, 80, 443);
                    // Allows up to 3 retries, with 4000 ms as the timeout setting, before
                    // onFailure runs.
                    mycient.setMaxRetriesAndTimeout(3, 4000);
                    RequestParams myparams = new RequestParams();
                    myparams.put("my_year", mYear);
                    myparams.put("subject_choosed", MyCommon.selectCategory.getSubject());
                    prgDialog.show();
                    mycient.post(MyCommon.url("https://www.quizbank.example/mysqlsqlitesync/Waec_question/getWAECQUESTIONS.php"), myparams, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            prgDialog.hide();
                            updateSQLite(response);
                        }

                        @Override
                        public void onFailure(int statusCode, Throwable error, String content) {
                            prgDialog.hide();
                            // Status 404 and 500 get their own messages; any other code is
                            // reported as a connection problem.
                            if (statusCode == 404) {
                                Toast.makeText(context, "Requested resource not found", Toast.LENGTH_LONG).show();
                            } else if (statusCode == 500) {
                                Toast.makeText(context, "Something went wrong at server end", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, " connect to the Internet or poor network", Toast.LENGTH_LONG).show();
                            }
                        }

                    });
                }



                /**
                 * Expects a JSON array of question objects, each carrying all 28 keys read below;
                 * obj.get throws JSONException for any missing key.
                 */
                public void updateSQLite(String response) {
                    try {
                        // A response that is not an array throws here and goes to the catch, so no
                        // dialog follows the hidden progress dialog.
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println(jsonArray.length());
                        if (jsonArray.length() != 0) {
                            // Rows are inserted one at a time. If a later object lacks a key, the
                            // earlier rows stay stored and mymessage is not reached, and the next
                            // tap then finds rows and opens the questions without downloading
                            // again.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                queryValues = new HashMap<String, String>();
                                // Each value goes through toString, so a JSON null is stored as
                                // the string "null".
                                queryValues.put("subject", obj.get("subject").toString());
                                queryValues.put("year", obj.get("year").toString());
                                queryValues.put("exam_type", obj.get("exam_type").toString());
                                queryValues.put("instruction", obj.get("instruction").toString());
                                queryValues.put("comprehension", obj.get("comprehension").toString());
                                queryValues.put("questions", obj.get("questions").toString());
                                queryValues.put("option_A", obj.get("option_A").toString());
                                queryValues.put("option_B", obj.get("option_B").toString());
                                queryValues.put("option_C", obj.get("option_C").toString());
                                queryValues.put("option_D", obj.get("option_D").toString());
                                queryValues.put("answer", obj.get("answer").toString());
                                queryValues.put("explanation", obj.get("explanation").toString());
                                queryValues.put("option_code1", obj.get("option_code1").toString());
                                queryValues.put("option_code2", obj.get("option_code2").toString());
                                queryValues.put("option_code3", obj.get("option_code3").toString());
                                queryValues.put("option_code4", obj.get("option_code4").toString());
                                queryValues.put("question_no", obj.get("question_no").toString());
                                queryValues.put("option_code_answer", obj.get("option_code_answer").toString());
                                queryValues.put("IsImageQuestion", obj.get("IsImageQuestion").toString());
                                queryValues.put("IsImageOptionA", obj.get("IsImageOptionA").toString());
                                queryValues.put("IsImageOptionB", obj.get("IsImageOptionB").toString());
                                queryValues.put("IsImageOptionC", obj.get("IsImageOptionC").toString());
                                queryValues.put("IsImageOptionD", obj.get("IsImageOptionD").toString());
                                queryValues.put("Question_Imgage", obj.get("Question_Imgage").toString());
                                queryValues.put("option_img_A", obj.get("option_img_A").toString());
                                queryValues.put("option_img_B", obj.get("option_img_B").toString());
                                queryValues.put("option_img_C", obj.get("option_img_C").toString());
                                queryValues.put("option_img_D", obj.get("option_img_D").toString());

                                // The subject comes from the selected category, not from the row,
                                // and is matched case-sensitively against thirteen names; any
                                // other subject stores nothing, while the loop and the closing
                                // prompt still run.
                                gen_subject = MyCommon.selectCategory.getSubject();
                                if (gen_subject.equals("english")) {
                                    myhelper.insertEnglishWAEC(queryValues);

                                } else if (gen_subject.equals("mathematics")) {
                                    myhelper.insertMathematicsWAEC(queryValues);

                                } else if (gen_subject.equals("chemistry")) {
                                    myhelper.insertChemistryWAEC(queryValues);
                                } else if (gen_subject.equals("physics")) {
                                    myhelper.insertPhysicsWAEC(queryValues);
                                } else if (gen_subject.equals("biology")) {
                                    myhelper.insertBiologyWAEC(queryValues);
                                } else if (gen_subject.equals("economics")) {
                                    myhelper.insertEconomicsWAEC(queryValues);
                                } else if (gen_subject.equals("government")) {
                                    myhelper.insertGovernmentWAEC(queryValues);

                                } else if (gen_subject.equals("literature")) {
                                    myhelper.insertLiteratureWAEC(queryValues);
                                } else if (gen_subject.equals("crs")) {
                                    myhelper.insertCRSWAEC(queryValues);
                                } else if (gen_subject.equals("account")) {
                                    myhelper.insertAccountWAEC(queryValues);
                                } else if (gen_subject.equals("commerce")) {
                                    myhelper.insertCommerceWAEC(queryValues);

                                } else if (gen_subject.equals("irs")) {
                                    myhelper.insertIRSWAEC(queryValues);
                                } else if (gen_subject.equals("geography")) {
                                    myhelper.insertGeographyWAEC(queryValues);
                                }
                            }

                            // Shown once after the whole array has been stored, not once per row.
                            mymessage();

                        } else if (jsonArray.length() == 0) {
                            // An empty array means the server has nothing for this subject and
                            // year; the dialog only informs and starts no download or screen.
                            new MaterialStyledDialog.Builder(context)
                                    .setTitle("O0PS ! Check Later")
                                    .setIcon(R.drawable.ic_error_outline_black_24dp)
                                    .setDescription("We dont have any question for " + MyCommon.selectCategory.getName() + "" + "  " + mYear + "  " + "at this time. Thanks")

                                    .setPositiveText("Ok")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();

                        }
                    } catch (JSONException e) {
                        // Only printed: the user sees no message and no question screen opens.
                        e.printStackTrace();
                    }
                }

                /**
                 * Opening the questions is left to the user; No just closes the dialog, and the
                 * stored rows let the next tap skip the download.
                 */
                public void mymessage() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("You can now study " + MyCommon.selectCategory.getSubject() + "" + "   " + mYear + "" + "! Note, You need data to access Image Question . Proceed?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            displayQuestions();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }


                public void displayQuestions() {
                    // Year and subject travel under the keys "Year" and "subject"; the keys are
                    // case-sensitive, so renaming one here needs the same change where the extras
                    // are read.
                    Intent pushActivity = new Intent(getContext(), a1QuestionActivity.class);
                    Bundle pushme = new Bundle();
                    pushme.putString("Year", mYear);
                    pushme.putString("subject", MyCommon.selectCategory.getSubject());
                    pushActivity.putExtras(pushme);
                    getContext().startActivity(pushActivity);
                }


    }
}
