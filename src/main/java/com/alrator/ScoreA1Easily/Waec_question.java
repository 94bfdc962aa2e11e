/*
 * Lets the user pick a WAEC exam year and open its objective subjects. If the local Category table
 * has any row, the objective button opens a2WaecSubjectObjectiveActivity with the year. Otherwise
 * syncSQLiteMySQLDB posts the year to the server, updateSQLite stores each returned subject
 * through MyDBHandler.insertSubjectCategoryWAEC, and mymessage asks before opening the same
 * screen. The theory button only shows a notice, and a banner ad loads at the end of onCreate.
 */
package com.alrator.ScoreA1Easily;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Waec_question extends AppCompatActivity {
    TextView obj_btn_waec,theory_btn_waec;
    Spinner subject_il,Year;
    ProgressDialog prgDialog;
    /**
     * A new map is built for each JSON object in updateSQLite and handed to the database helper.
     * It holds the Name, Image and subject keys.
     */
    HashMap<String, String> queryValues;

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waec);

        Year=findViewById(R.id.YEAR);
        obj_btn_waec=findViewById(R.id.obj_btn_waec);
        theory_btn_waec=findViewById(R.id.theory_btn_waec);

        // filling up drop down
        ArrayAdapter<CharSequence>  adapter = ArrayAdapter.createFromResource(this, R.array.EXAM_year_waec, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Year.setAdapter(adapter);


        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        // One dialog serves the whole activity: syncSQLiteMySQLDB shows it, and either of its
        // callbacks hides it.
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Loading, Please wait...!");
        prgDialog.setCancelable(false);

        obj_btn_waec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "Choose Year Here" is the spinner's prompt item and must match the string in
                // R.array.EXAM_year_waec exactly.
                if (Year.getSelectedItem().equals("Choose Year Here"))
                {  Toast.makeText(Waec_question.this, "Pls Choose Exam Year",
                        Toast.LENGTH_SHORT).show();}

                else {MysqlItDb = myhelper.getWritableDatabase();
                    // The query has no year filter. Any stored row, for example from an earlier
                    // year's download, opens the subject screen without contacting the server.
                    String selectquery = "Select * from Category";
                    Cursor cursor = MysqlItDb.rawQuery(selectquery, null);

                    if (cursor.moveToFirst()) {
                        Intent intent = new Intent(Waec_question.this, a2WaecSubjectObjectiveActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Year", Year.getSelectedItem().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);


                    } else {

                        // Only an empty Category table triggers the download.
                        syncSQLiteMySQLDB();}
                    // The cursor is closed in both branches: after startActivity, or after the
                    // request has been queued.
                    cursor.close();}
            }

        });

        theory_btn_waec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialStyledDialog.Builder(Waec_question.this)
                        .setTitle("OOPS ! Check Later!")
                        .setIcon(R.drawable.ic_error_outline_black_24dp)
                        .setDescription("We are working on theory questions! Thanks")
                        .setPositiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();


            }
        });

//Banner Ad
        AdView myad= findViewById(R.id.adView);
        // Builds an ad request tagged with a request agent and loads it into the layout's banner.
        AdRequest myads=new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        myad.loadAd(myads);

    }

    /**
     * Downloads the subjects for the selected year and hands the reply to updateSQLite. The click
     * handler has already made sure the spinner is not on its prompt.
     */
    public void syncSQLiteMySQLDB() {

        // Up to 3 retries, with a 4000 ms timeout per attempt.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);

        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();

        // The year is sent under "my_year" as the spinner's selected object.
        params.put("my_year", Year.getSelectedItem());
        prgDialog.show();
        client.post(MyCommon.url("https://www.quizportal.example/mysqlsqlitesync/getSubject.php"), params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Hide Progress Dialog
                prgDialog.hide();
                // The response body goes to updateSQLite unchanged.
                updateSQLite(response);

            }

            // When error occured
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {


                // Hide Progress Dialog
                prgDialog.hide();

                // 404 and 500 get their own text. Any other code, including no connection, shows
                // the network message.
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(),
                            "Requested resource not found", Toast.LENGTH_LONG).show();
                }
                else if (statusCode == 500) {
                    Toast.makeText(getApplicationContext(),
                            "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(
                            getApplicationContext(),
                            "  connect to the Internet or poor network", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

    }

    /**
     * Stores the server's subject list locally, then offers to continue to the subject screen.
     */
    public void updateSQLite(String response){
        // JSON Response
        // Parse JSON String Array

        try {
            // Expects a JSON array of objects with Name, Image and subject. A missing key throws
            // JSONException: rows already inserted stay in place, and mymessage is skipped.
            JSONArray arr = new JSONArray(response);

            System.out.println(arr.length());
            // Looping through each object
            if (arr.length() != 0) {
                for (int i = 0; i < arr.length(); i++) {
                    final JSONObject obj = (JSONObject) arr.get(i);


                    queryValues = new HashMap<String, String>();
                    queryValues.put("Name", obj.get("Name").toString());
                    queryValues.put("Image", obj.get("Image").toString());
                    queryValues.put("subject", obj.get("subject").toString());
                    // One insert per object, so a reply of 5 subjects makes 5 calls before
                    // mymessage.
                    myhelper.insertSubjectCategoryWAEC(queryValues);


                }
                mymessage();

            } else if (arr.length() == 0) {


                new MaterialStyledDialog.Builder(this)
                        .setTitle("OOPS ! Check Later!")
                        .setIcon(R.drawable.ic_error_outline_black_24dp)
                        .setDescription("We dont have any subject at  this time. We are working on it. ")
                        .setPositiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks "Proceed?" after a download. Only Yes opens the subject screen, using the year still
     * selected in the spinner.
     */
    public void mymessage(){

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);


        builder.setMessage("Proceed?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Waec_question.this, a2WaecSubjectObjectiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Year", Year.getSelectedItem().toString());
                intent.putExtras(bundle);
                startActivity(intent);



            }
        });

        // No just lets the dialog close. The subjects stay stored, so the next tap on the
        // objective button opens them directly.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_waec, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
