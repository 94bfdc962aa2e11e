/*
 * Activates the app with a purchased code. onCreate wires the form, fills the plan spinner from
 * R.array.PLANS, opens the local "A1DATABASE" and makes sure check_pin_jamb holds a row. The
 * activate button shows a progress dialog and calls checkPin, which posts the code and plan to a
 * check script. When a returned object says "Active", Save_Pin posts the full subscription to a
 * second script, and the pin details are written into check_pin_jamb and a new prize_table row.
 * Save_Pin's success opens Subject_Pro_version_test. The two radio buttons set Enroll_Status,
 * which is both sent and stored.
 */
package com.alrator.ScoreA1Easily;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Subscriptions_Page extends AppCompatActivity {
    Spinner plan;
    EditText activation_code, phone,name;
    RadioButton subs;
    RadioButton unsub;
    /**
     * Enroll_Status stays "Not Checked" until a radio button is tapped. Both fields are sent in
     * Save_Pin and stored in prize_table by checkPin.
     */
    String  Enroll_Status="Not Checked", default_winned_point ="0";
    /**
     * A new dialog is made on every activate click. checkPin's callbacks hide it, and Save_Pin's
     * callbacks hide it again.
     */
    ProgressDialog prgDialog;
    Button activate_BTN;
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions__page);
        plan=(Spinner)findViewById(R.id.Plans);
        subs=(RadioButton)findViewById(R.id.participate);
        unsub=(RadioButton)findViewById(R.id.no_i_dont);
        activate_BTN=(Button)findViewById(R.id.Activate_btn);
        activation_code=(EditText)findViewById(R.id.activation_code);
        phone=(EditText)findViewById(R.id.phone);
        name=(EditText)findViewById(R.id.name);

        // Both buttons start unticked. The click listeners below untick the other button by hand.
        subs.setChecked(false);
        unsub.setChecked(false);


        // filling up drop down
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.PLANS, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plan.setAdapter(adapter);


        // Opens "A1DATABASE" at version 1 for writing. myhelper is kept so that checkPin's
        // callback can reopen the database for its writes.
        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        String selectquery2 = ("select * from check_pin_jamb ");
        Cursor cc2 = MysqlItDb.rawQuery(selectquery2, null);

        // If the table already has a row, nothing is added. Otherwise one placeholder row of '0'
        // values with an expiry of 1888/12/12 is inserted. Without any row, checkPin's UPDATE,
        // which has no WHERE clause, would change nothing.
        if (cc2.moveToNext()) {


        }

        else {
            MysqlItDb.execSQL("insert into check_pin_jamb (PIN, STATUS, EXAM_TYPE, NAME, SUBSCRIPTION_DATE,EXPIRING_DATE, DEVICE, DURATION " +
                    ") values (" + "'0', " + "'0', " + "'0', " + "'0'," + "'0' ,"+"'1888/12/12 7:33:20', " + "'0', " + "'0');");
        }


        unsub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();

                // Check which radio button was clicked
                switch(view.getId()) {
                    case R.id.no_i_dont:
                        if (checked){
                            subs.setChecked(false);}
                            // Runs on every click of this button, ticked or not, because the if's
                            // braces close on the line above.
                            Enroll_Status="Not Interested";

                        break;

                }
            }
        });

        subs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();

                // Check which radio button was clicked
                switch(view.getId()) {
                    case R.id.participate:
                        if (checked){
                            unsub.setChecked(false);}
                        // Same pattern as above: the assignment sits outside the if, so each click
                        // of subs sets "Interested".
                        Enroll_Status="Interested";
                        break;
                }
            }
        });


        //SUBSCRIPTION
        activate_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               prgDialog = new ProgressDialog(Subscriptions_Page.this);
                prgDialog.setMessage("Activating. Please wait...!");
                // The dialog is not cancelable, so it stays up until a request callback hides it.
                prgDialog.setCancelable(false);
                prgDialog.show();

                // checkPin only checks the code. Save_Pin is started later, from checkPin's
                // success callback.
                checkPin();
            }
        });

    }

    /**
     * Sends the subscription details to the server. Once any successful response arrives, it tells
     * the user the app is active and opens the subject screen. Called from checkPin when the code
     * comes back "Active".
     */
    public void Save_Pin(){
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);

        // Up to 3 retries, with a 4000 ms timeout per attempt.
        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();




        //get current date time
        Date date = new Date() ;
        // "hh" is the 12-hour clock and the pattern has no AM/PM field, so 15:30 formats as
        // 03:30:00 on the same date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss") ;
        Calendar calendar = Calendar.getInstance();
        // calendar now sits one day ahead, and the plan offsets below are added to that. So a "3
        // Months: N500" plan taken on day D expires on D+91, and "1 Year :N1000" expires on D+366.
        calendar.add(Calendar.DATE, 1);
        String tommorrows_date = sdf.format(calendar.getTime());
        System.err.println("Tomorrows date is " + tommorrows_date);


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss") ;
        Calendar calendar1 = Calendar.getInstance();
        // Adding 0 days leaves calendar1 at the current moment, so todays_date is now.
        calendar1.add(Calendar.DATE, 0);
        String todays_date = sdf1.format(calendar1.getTime());
        System.err.println("Today date is " + todays_date);

        //expiring date depends on the selected plan
        String  expiring_date = null;
        // The branches compare the spinner text with exact strings that must match R.array.PLANS.
        // "-Select Plan-" shows a toast, and any unmatched text falls through. In both cases
        // expiring_date stays null, and the request below is still built and sent.
        if (plan.getSelectedItem().equals("-Select Plan-"))
        {  Toast.makeText(this, "Pls Choose Activation Plan",
                Toast.LENGTH_SHORT).show();}
        else if(plan.getSelectedItem().equals("3 Months: N500")){
            calendar.add(Calendar.DATE, 90);
            expiring_date = sdf.format(calendar.getTime());}

        else if(plan.getSelectedItem().equals("6 Months: N800")){
            calendar.add(Calendar.DATE, 180);
            expiring_date = sdf.format(calendar.getTime());}

        else if(plan.getSelectedItem().equals("1 Year :N1000")){
            calendar.add(Calendar.DATE, 365);
            expiring_date = sdf.format(calendar.getTime());}

        System.err.print(expiring_date + "  expiring date");

        // The activation code goes out twice: as the first argument and as "user".
        params.put("argumentToSendThroughPostOrGet1", activation_code.getText().toString());
        params.put("user", activation_code.getText().toString());
        params.put("argumentToSendThroughPostOrGet2", todays_date);
        params.put("argumentToSendThroughPostOrGet3", expiring_date);
        params.put("argumentToSendThroughPostOrGet4", name.getText().toString());
        // The selected spinner item is passed as an object here, whereas checkPin passes its
        // toString().
        params.put("argumentToSendThroughPostOrGet5", plan.getSelectedItem());
        params.put("enroll_status", Enroll_Status);
        params.put("phone", phone.getText().toString().trim());
        params.put("winned_point", default_winned_point);



        client.post(MyCommon.url("https://www.quizportal.example/webpin/jambservice1.php"), params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Hide Progress Dialog
                prgDialog.hide();
                try {
                    // Expects a JSON array. A parse failure, or a missing "pin" or "status" key,
                    // only prints a stack trace.
                    JSONArray arr = new JSONArray(response);

                    System.out.println(arr.length());
                    // Looping through each object
                    if (arr.length() != 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            final JSONObject obj = (JSONObject) arr.get(i);


                            Object pin = obj.get("pin");
                            Object status = obj.get("status");

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Runs after the try block, so the success toast and displaySubject follow any
                // successful response, whatever its body.
                Toast.makeText(Subscriptions_Page.this, "Congratulations! App Activated",
                        Toast.LENGTH_SHORT).show();
                displaySubject();
            }

            // When error occured
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {


                // Hide Progress Dialog
                prgDialog.hide();

                // 404 and 500 get their own messages. Every other code, including a failed
                // connection, shows the network message.
                if (statusCode == 404) {
                    Toast.makeText(Subscriptions_Page.this, "Page Not Found", Toast.LENGTH_SHORT).show();
                } else if (statusCode == 500) {
                    Toast.makeText(Subscriptions_Page.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "Device might not be connected to the Internet"
                            , Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * Opens Subject_Pro_version_test on top of this screen. This activity is not finished.
     */
    public void displaySubject(){
        Intent intent = new Intent(this, Subject_Pro_version_test.class);
        startActivity(intent);
    }

    /**
     * Parses a JSON array and reads the upper-case "PIN" and "STATUS" keys of each object. A bad
     * string or a missing key ends in the catch with only a stack trace.
     */
    public void DataExtracted(String response) {

        try {
            JSONArray arr = new JSONArray(response);

            // Looping through each object
            if (arr.length() != 0) {
                for (int i = 0; i < arr.length(); i++) {
                    final JSONObject obj = (JSONObject) arr.get(i);

                    Object PIN = obj.get("PIN");
                    Object STATUS = obj.get("STATUS");



                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the typed code is usable for the chosen plan and acts on its answer.
     * The dates built here are only printed; just the code and the plan text are posted.
     */
    public void checkPin(){
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);

        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();


        //get current date time
        Date date = new Date() ;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss") ;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        String tommorrows_date = sdf.format(calendar.getTime());
        System.err.println("Tomorrows date is " + tommorrows_date);


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss") ;
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 0);
        String todays_date = sdf1.format(calendar1.getTime());
        System.err.println("Today date is " + todays_date);

        //expiring date depends on the selected plan
        String  expiring_date = null;
        if (plan.getSelectedItem().equals("-Select Plan-"))
        {  Toast.makeText(this, "Pls Choose Activation Plan",
                Toast.LENGTH_SHORT).show();}
        else if(plan.getSelectedItem().equals("3 Months: N500")){
            calendar.add(Calendar.DATE, 90);
            expiring_date = sdf.format(calendar.getTime());}

        else if(plan.getSelectedItem().equals("6 Months: N800")){
            calendar.add(Calendar.DATE, 180);
            expiring_date = sdf.format(calendar.getTime());}

        else if(plan.getSelectedItem().equals("1 Year :N1000")){
            calendar.add(Calendar.DATE, 365);
            expiring_date = sdf.format(calendar.getTime());}

        System.err.print(expiring_date + "  expiring date");

        params.put("argumentToSendThroughPostOrGet1", activation_code.getText().toString());
        params.put("argumentToSendThroughPostOrGet2", plan.getSelectedItem().toString());



        // Both callbacks hide prgDialog, so the click handler has to create it before this call.
        client.post(MyCommon.url("https://www.quizportal.example/webpin/JamPin_Used.php"), params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Hide Progress Dialog
                prgDialog.hide();
                try {
                    // Each object must carry pin, status, name, subscription_date, expiring_date
                    // and duration. obj.get throws JSONException on a missing key, which skips the
                    // rest of the array.
                    JSONArray arr = new JSONArray(response);

                    System.out.println(arr.length());
                    // Looping through each object
                    if (arr.length() != 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            final JSONObject obj = (JSONObject) arr.get(i);


                            Object pin = obj.get("pin");
                            Object status = obj.get("status");
                            Object name = obj.get("name");
                            Object sub_date = obj.get("subscription_date");
                            Object exp_date = obj.get("expiring_date");
                            Object dura = obj.get("duration");
                            // Status is matched against exact strings. Any other value, for
                            // example "Expired", leaves that object with no message and no write.
                            if (status.equals("This Activation Code has been used")) {
                             Toast.makeText(Subscriptions_Page.this, "This Activation Code Has Been Used:  " + pin,
                            Toast.LENGTH_SHORT).show();}

                            else if (status.equals("Active")){
                                // Save_Pin runs asynchronously, so the two SQLite writes below
                                // happen straight away, before its reply arrives.
                                Save_Pin();
                                //copy the pin details to SQLite
                                MysqlItDb = myhelper.getWritableDatabase();
                                // With no WHERE clause, every row of check_pin_jamb gets these
                                // values. STATUS and EXAM_TYPE are fixed text. The server fields
                                // are bound as parameters through String.valueOf, so a JSON null
                                // is stored as the text "null".
                                MysqlItDb.execSQL("update check_pin_jamb  set " + "PIN = ?, " + "STATUS = '" + "This Activation Code has been used" + "', " +
                                        "EXAM_TYPE = '" + "Jamb" + "',  " + "NAME = ?, " + "SUBSCRIPTION_DATE = ?, " + "EXPIRING_DATE = ?,  " + "DURATION = ?",
                                        new Object[]{String.valueOf(pin), String.valueOf(name), String.valueOf(sub_date), String.valueOf(exp_date), String.valueOf(dura)});
                                // Adds a new prize_table row on every "Active" answer. The row is
                                // marked ELIGIBLE, with the default point "0" and the form's code,
                                // name, phone, plan and Enroll_Status.
                                MysqlItDb.execSQL("insert into prize_table" +
                                "(status, reason, winned_point, activation_code, name, phone, plan, Enroll_status" +
                                ") values (" + "'ELIGIBLE', " + "'ACTIVE SUBSCRIPTION', " + "?, ?, ?, ?, ?, ? )",
                                        new Object[]{default_winned_point, activation_code.getText().toString().trim(),
                                                Subscriptions_Page.this.name.getText().toString().toString(), phone.getText().toString().trim(),
                                                String.valueOf(plan.getSelectedItem()), Enroll_Status});
                                }

                        }


                    } else {
                        // An empty array means the server returned no record for the code.
                        Toast.makeText(Subscriptions_Page.this, "Purchase a Valid Activation Code", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // When error occured
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {


                // Hide Progress Dialog
                prgDialog.hide();

                if (statusCode == 404) {
                    Toast.makeText(Subscriptions_Page.this, "Page Not Found", Toast.LENGTH_SHORT).show();
                } else if (statusCode == 500) {
                    Toast.makeText(Subscriptions_Page.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "Device might not be connected to the Internet"
                            , Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_subscriptions__page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item, whatever its id, goes to the default handling in super.
        return super.onOptionsItemSelected(item);
    }
}
