/*
 * Collects a new user's profile, asks a server whether the phone number already has one, and only
 * if not posts the full profile to a second endpoint and keeps a copy in local SQLite. A tap on
 * the button checks the six inputs in a fixed order and stops at the first blank one, so only one
 * message shows per tap. When all are filled, it shows a progress dialog and calls checkprofile,
 * whose success handler either reports an existing profile or runs createProfile and the local
 * insert. The prgDialog field links the click handler to the response handlers, which hide it. The
 * screen also loads a banner ad.
 */
package com.alrator.ScoreA1Easily;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The widget fields are filled in onCreate and read again inside the asynchronous response
 * handlers, so they must stay bound to this layout.
 */
public class Create_my_Profile extends AppCompatActivity {
    Button create_profile_btn;
    EditText username, usernicky, phoneno, discipline, email;
    Spinner schoolname;
    /**
     * Opened once in onCreate and written to after a successful server check; it shares the
     * database name and version used by the other screens.
     */
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    /**
     * Replaced on every valid tap and hidden by checkprofile's success or failure handler.
     */
    ProgressDialog prgDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create__profile);



        // Every view id must exist in activity_create__profile, or the listeners set below would
        // act on a null field.
        username = findViewById(R.id.userName);
        usernicky = findViewById(R.id.userNicky);
        phoneno = findViewById(R.id.phoneNo);
        email = findViewById(R.id.Email);
        schoolname = findViewById(R.id.school_ambition);
        discipline = findViewById(R.id.Discipline);
        create_profile_btn = findViewById(R.id.Create_profile_btn);

        // The spinner's choices come from the school_ambition string array, and its selected item
        // is what gets validated, posted and stored.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.school_ambition, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        schoolname.setAdapter(adapter);

        // Opening a writable database here lets a later profile insert run straight away, without
        // reopening.
        myhelper = new MyDBHandler(Create_my_Profile.this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();


        create_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed before the emptiness test, so a field holding only spaces
                // counts as empty and gets focus back.
                if (username.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
                    username.requestFocus();
                }
                else if (usernicky.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Enter Your NickName", Toast.LENGTH_SHORT).show();
                    usernicky.requestFocus();
                }
                else if (phoneno.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Enter Your Phone No", Toast.LENGTH_SHORT).show();
                    phoneno.requestFocus();
                }
                else if (email.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Enter Your Email", Toast.LENGTH_SHORT).show();
                    email.requestFocus();
                }
                else if (schoolname.getSelectedItem().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Choose Your Favourite School", Toast.LENGTH_SHORT).show();
                    schoolname.requestFocus();
                }
                else if (discipline.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Create_my_Profile.this, "Please Choose Your Discipline", Toast.LENGTH_SHORT).show();
                    discipline.requestFocus();
                }else{
                    // A fresh dialog is built and shown on each valid click, so no tap gets through
                    // until a response handler hides it.
                    prgDialog = new ProgressDialog(Create_my_Profile.this);
                    prgDialog.setMessage("Loading ...!");
                    prgDialog.setCancelable(false);
                    prgDialog.show();

                    // The server check runs only after every field has passed, so both requests
                    // built from these fields see non-blank values.
                    checkprofile();

                }
            }
        });
        //declare the banner layout view and event.
        AdView mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdview.loadAd(adRequest);

    }
    /**
     * Posts only the trimmed phone number and decides from the reply whether to create a profile;
     * the inputs are read again when the reply arrives, not at the time of the tap.
     */
    public void checkprofile(){

            // With the loopj client, false leaves the no-response fix off, and ports 80 and 443
            // serve plain and secure requests.
            AsyncHttpClient client = new AsyncHttpClient(false,80, 443);
            // Up to 3 retries, with 4000 ms between attempts, before onFailure runs.
            client.setMaxRetriesAndTimeout(3, 4000);
            RequestParams params = new RequestParams();
            params.put("argumentToSendThroughPostOrGet1",phoneno.getText().toString().trim());

            // The endpoint is passed through MyCommon.url before posting, and the two handlers
            // below run on the UI thread when the request finishes.
            client.post(MyCommon.url("https://www.examprep.example/webpin/ConfirmProfile.php"),params ,new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    // The dialog is hidden before parsing, so a malformed reply that ends in the
                    // JSONException branch still releases the screen.
                    prgDialog.hide();
                    try {
                        // The reply must be a JSON array. For example, "[]" means no profile
                        // exists and leads to creation, while a one-element array leads to the
                        // matching check below.
                        JSONArray arr = new JSONArray(content);
                        System.out.println(arr.length());
                        // A non-empty array never creates a profile. An entry whose phone differs
                        // from the input adds no message, so a reply with no match stays silent.
                        if(arr.length() != 0){
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = (JSONObject) arr.get(i);
                                // JSONObject.get returns the stored object, and equals is checked
                                // against a String, so a match needs the server's phone to be a
                                // JSON string. A missing "phone" key throws and is caught below.
                                if (obj.get("phone").equals(phoneno.getText().toString().trim())) {
                                    Toast.makeText(Create_my_Profile.this, "The Profile was already created ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else{
                            //let create a profile
                            createProfile();

                            // createProfile only starts its request, so this insert runs at once,
                            // whatever that request returns. The bound parameters keep quotes in
                            // user text from breaking the SQL.
                            MysqlItDb.execSQL("insert into profile_table(name, nickname, phone, email, favourite_school, discipline)values(?, ?, ?, ?, ?, ?)",
                                    new Object[]{username.getText().toString().trim(), usernicky.getText().toString().trim(), phoneno.getText().toString().trim(), email.getText().toString().trim(), String.valueOf(schoolname.getSelectedItem()), discipline.getText().toString()});
                            Toast.makeText(Create_my_Profile.this, "Congratulations!, Profile Successfully Created", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Parse errors are only printed; the user sees no toast in this case.
                        e.printStackTrace();
                    }


                }

                // Any status other than 404 or 500 falls to the last branch. For example, 0 from a
                // connection failure or 403 both show the internet message.
                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    prgDialog.hide();

                    if (statusCode == 404) {
                        Toast.makeText(Create_my_Profile.this, "Page Not Found", Toast.LENGTH_SHORT).show();
                    }

                    // When Http response code is '500'
                    else if (statusCode == 500) {
                        Toast.makeText(Create_my_Profile.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // This branch uses the application context and a long duration, unlike the
                        // two branches above.
                        Toast.makeText(getApplicationContext(),"Device might not be connected to the Internet", Toast.LENGTH_LONG).show();
                    }

                }
            });

    }

    /**
     * Sends all six trimmed fields to the creation endpoint. No dialog is shown here, because
     * checkprofile's success handler has already hidden it before calling this.
     */
    public void createProfile(){

        AsyncHttpClient client = new AsyncHttpClient(false,80, 443);
        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();
        params.put("name", username.getText().toString().trim());
        params.put("nickyname",usernicky.getText().toString().trim());
        params.put("phone",phoneno.getText().toString().trim());
        params.put("email",email.getText().toString().trim());
        // The spinner's selected item is passed as an object, not a trimmed string, so it is
        // posted as RequestParams renders it.
        params.put("favourite_school",schoolname.getSelectedItem());
        params.put("discipline",discipline.getText().toString().trim());

        // A success reply is not examined; only failures give the user feedback.
        client.post(MyCommon.url("https://www.examprep.example/webpin/createProfile.php"),params ,new AsyncHttpResponseHandler() {

            // When the response returned by REST has Http response code '200'
            @Override
            public void onSuccess(int statusCode, String content) {
            }
            // When the response returned by REST has Http
            // response code other than '200'
            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {

                // When Http response code is '404'
                if (statusCode == 404) {
                    // These toasts use the activity context and a short duration for all three
                    // cases.
                    Toast.makeText(Create_my_Profile.this, "Page not found", Toast.LENGTH_SHORT).show();
                }
                // When Http response code is '500'
                else if (statusCode == 500) {
                    Toast.makeText(Create_my_Profile.this, "Something went wrong at the server end", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(Create_my_Profile.this, "Device might not be connected to the internet", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    /**
     * Builds the action bar menu from menu_create__profile.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create__profile, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
