/*
 * Renews a subscription by checking an activation code with a remote service, registering the
 * subscriber, and recording the result in the local SQLite database. The activate button shows a
 * blocking progress dialog and calls checkPin, which posts the code. When the reply lists the code
 * as Active, checkPin calls Save_Pin to post the name, phone, plan, enrolment choice and computed
 * dates, then overwrites the local pin record and marks the prize table eligible. A successful
 * Save_Pin reply shows a confirmation and opens the subject screen. The progress dialog, the
 * enrolment status string and the form widgets are fields shared by both requests and their
 * callbacks.
 */
package com.alrator.ScoreA1Easily;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class Renew_Subscription_a2 extends AppCompatActivity {

    /**
     * Sent unchanged as winned_point with every Save_Pin request.
     */
    String default_winned_point = "0";
    /**
     * Becomes "Interested" or "Not Interested" when a radio button is clicked; if neither is
     * clicked, Save_Pin sends "Not Checked".
     */
    String Enroll_Status = "Not Checked";
    Spinner plan;
    EditText name, phone, activation_code;
    RadioButton subs, unsub;
    Button  activate_BTN;
    /**
     * A new dialog is created on each activate click and hidden by whichever callback of checkPin
     * or Save_Pin runs. Save_Pin needs it already set, which holds because only checkPin's success
     * handler calls Save_Pin.
     */
    ProgressDialog prgDialog;

    /**
     * Opened in onCreate and fetched again in checkPin before writing; it uses the same database
     * name, A1DATABASE, and version 1 as the result screen.
     */
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

   setContentView(R.layout.activity_renew__subscription);

        plan              =(Spinner) findViewById(R.id.Plans);
        subs=(RadioButton)findViewById(R.id.participate);

        unsub=(RadioButton)findViewById(R.id.no_i_dont);

        activate_BTN      =(Button) findViewById(R.id.Activate_btn);


        activation_code   =(EditText) findViewById(R.id.activation_code);
        phone             =(EditText) findViewById(R.id.phone);
        name              =(EditText) findViewById(R.id.name);

        // Both radio buttons start unchecked, so Enroll_Status stays "Not Checked" until the user
        // taps one.
        subs.setChecked(false);
        unsub.setChecked(false);


        // Plan labels come from the PLANS array resource, and Save_Pin and checkPin compare the
        // selected item against exact label strings, so the array and those strings must stay
        // identical.
        ArrayAdapter<CharSequence> plan_adapter = ArrayAdapter.createFromResource
                (this, R.array.PLANS, android.R.layout.simple_spinner_item);
        plan_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plan.setAdapter(plan_adapter);

        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // Seed a placeholder row if the pin table is still empty
        String table = "select * from check_pin_jamb ";
        Cursor c2 = MysqlItDb.rawQuery(table, null);
        // The update in checkPin has no WHERE clause and only changes rows that already exist, so
        // this seeded row ensures there is at least one row for it to overwrite.
        if (!c2.moveToNext()) {
            MysqlItDb.execSQL("insert into check_pin_jamb (PIN, STATUS, EXAM_TYPE, NAME, SUBSCRIPTION_DATE," +
                    "EXPIRING_DATE, DEVICE, DURATION ) values ('0', '0', '0', '0','0' ,'1888/12/12 7:33:20', '0', '0');");

        }


        // The two radio buttons are kept mutually exclusive by hand: checking one clears the
        // other.
        unsub.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();
                switch (view.getId()) {
                    case R.id.no_i_dont:
                        if (checked) {
                            subs.setChecked(false);

                        }
                        // The status is recorded on every click of this button, whether or not it
                        // was already checked.
                        Enroll_Status = "Not Interested";

                        break;

                }
            }
        });

        subs.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();
                switch (view.getId()) {
                    case R.id.participate:
                        if (checked) {
                            unsub.setChecked(false);
                        }
                        Enroll_Status = "Interested";

                        break;
                }
            }
        });


        activate_BTN      .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so the screen stays blocked until a network
                // callback hides it.
                prgDialog = new ProgressDialog(Renew_Subscription_a2.this);
                prgDialog.setMessage("Activating. Please wait...!");
                // Set Cancelable as False
                prgDialog.setCancelable(false);
                prgDialog.show();
                checkPin();
            }
        });

    }
    /**
     * Posts the subscriber's details to the subscription service; it is called only from checkPin
     * once a code is reported Active. A failure shows the same status-based messages as checkPin
     * and leaves the user on this screen.
     */
    public void Save_Pin() {

        // Create AsycHttpClient object
        AsyncHttpClient client = new AsyncHttpClient();
        // Http Request Params Object
        RequestParams params = new RequestParams();

        Date d = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // calendar now holds tomorrow, and the plan lengths below are added on top of it. A
        // 3-month plan therefore expires 1 + 90 = 91 days from now, a 6-month plan 181 days, and a
        // 1-year plan 366 days.
        calendar.add(Calendar.DATE, 1);
        String tomorrow = s.format(calendar.getTime());
        System.err.println("Tomorrows date is " + tomorrow);

        SimpleDateFormat a = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Calendar calendar1 = Calendar.getInstance();
        // Adding zero days leaves calendar1 at the current moment, which is formatted as the
        // subscription start.
        calendar1.add(Calendar.DATE, 0);
        String today = a.format(calendar1.getTime());
        System.err.println("Today date is " + today);

        // Stays null when no plan or an unlisted label is chosen; the toast only warns, and the
        // request below is still built and sent.
        String subs_exp = null;
        if (plan.getSelectedItem().equals("-Select Plan-")) {
            Toast.makeText(this, "Pls Choose Activation Plan", Toast.LENGTH_SHORT).show();
        } else if (plan.getSelectedItem().equals("3 Months: N500")) {
            calendar.add(Calendar.DATE, 90);
            subs_exp = s.format(calendar.getTime());
        } else if (plan.getSelectedItem().equals("6 Months: N800")) {
            calendar.add(Calendar.DATE, 180);
            subs_exp = s.format(calendar.getTime());
        } else if (plan.getSelectedItem().equals("1 Year :N1000")) {
            calendar.add(Calendar.DATE, 365);
            subs_exp = s.format(calendar.getTime());
        }

        System.err.print(subs_exp + "  expiring date");
        // The activation code is sent twice, under a numbered argument name and as user. These
        // keys must match the names the service reads.
        params.put("argumentToSendThroughPostOrGet1", activation_code.getText().toString());
        params.put("user",activation_code.getText().toString());
        params.put("argumentToSendThroughPostOrGet2", today);
        params.put("argumentToSendThroughPostOrGet3", subs_exp);
        params.put("argumentToSendThroughPostOrGet4", name.getText().toString());
        // Sends the plan label exactly as displayed, for example "3 Months: N500".
        params.put("argumentToSendThroughPostOrGet5",  plan.getSelectedItem());
        params.put("enroll_status" , Enroll_Status);
        params.put("phone" , phone.getText().toString().trim());
        params.put("winned_point" , default_winned_point);

        // Make Http call
        client.post(MyCommon.url("https://subscriptions.example/webpin/jambservice1.php"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // hide the progress dialog
                prgDialog.hide();

                // The reply is parsed as a JSON array, and a parse error is only logged. The
                // confirmation and navigation below still run either way.
                try {

                    //Response/ Returned Results in JSON Format

                    JSONArray arr = new JSONArray(response);

                    System.out.println(arr.length());
                    if (arr.length() != 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = (JSONObject) arr.get(i);
                            Object pin = obj.get("pin");
                            Object status = obj.get("status");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Shown, with the subject screen opened, for any successful HTTP reply, whatever
                // its content.
                Toast.makeText(Renew_Subscription_a2.this, "Congratulations! App Activated", Toast.LENGTH_SHORT).show();
                displaySubject();

            }


            // When error occured
            @Override
            public void  onFailure(int statusCode, Throwable error, String content) {
                // Status 404 and 500 get specific messages. Any other code, including a failure
                // with no HTTP response, is reported as a connectivity problem.
                prgDialog.hide();
                if (statusCode == 404) {
                    Toast.makeText(Renew_Subscription_a2.this,"Page Not Found", Toast.LENGTH_SHORT).show();
                } else if (statusCode == 500) {
                    Toast.makeText(Renew_Subscription_a2.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Device might not be connected to the Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    /**
     * Opens the subject screen on top of this one without finishing it.
     */
    public void displaySubject() {

        Intent gotoSubject = new Intent(this, Subject_Pro_version_test.class);
        startActivity(gotoSubject);
    }




    public void DataExtracted(String response) {
        try {

            JSONArray arr = new JSONArray(response);


            if (arr.length() != 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = (JSONObject) arr.get(i);
                    Object pin = obj.get("PIN");
                    Object status = obj.get("STATUS");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
//************************************************************************************************************//

    public void checkPin() {

        // Uses ports 80 and 443 and retries a failed request up to 3 times, with a 4000 ms
        // timeout.
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);
        client.setMaxRetriesAndTimeout(3, 4000);

        // Http Request Params Object
        RequestParams params = new RequestParams();
        Date d = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // Only the activation code is posted to the check service; the dates and expiry computed
        // here are only printed to the error stream.
        calendar.add(Calendar.DATE, 1);
        String tomorrow = s.format(calendar.getTime());
        System.err.println("Tomorrows date is " + tomorrow);

        SimpleDateFormat a = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 0);
        String today = a.format(calendar1.getTime());
        System.err.println("Today date is " + today);

        String subs_exp = null;
        // With no plan chosen this only warns, and the code check still goes ahead.
        if (plan.getSelectedItem().equals("-Select Plan-")) {
            Toast.makeText(this, "Pls Choose Activation Plan", Toast.LENGTH_SHORT).show();
        } else if (plan.getSelectedItem().equals("3 Months: N500")) {
            calendar.add(Calendar.DATE, 90);
            subs_exp = s.format(calendar.getTime());
        } else if (plan.getSelectedItem().equals("6 Months: N800")) {
            calendar.add(Calendar.DATE, 180);
            subs_exp = s.format(calendar.getTime());
        } else if (plan.getSelectedItem().equals("1 Year :N1000")) {
            calendar.add(Calendar.DATE, 365);
            subs_exp = s.format(calendar.getTime());
        }

        System.err.print(subs_exp + "  expiring date");
        params.put("argumentToSendThroughPostOrGet1", activation_code.getText().toString());

        // Make Http call
        client.post(MyCommon.url("https://pins.example/webpin/JamPin_Used.php"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {


                // hide the progress dialog
                prgDialog.hide();

                try {

                    //Response/ Returned Results in JSON Format

                    JSONArray arr = new JSONArray(response);

                    System.out.println(arr.length());
                    // An empty array means the service returned no record for this code.
                    if (arr.length() == 0) {

                        Toast.makeText(Renew_Subscription_a2.this, "Purchase a Valid Activation Code", Toast.LENGTH_SHORT).show();
                    } else {
                        for (int i = 0; i < arr.length(); i++) {

                            JSONObject obj = (JSONObject) arr.get(i);

                            // obj.get throws JSONException if a key is missing, which ends the
                            // loop; the exception is only logged.
                            Object pin =  obj.get("pin");
                            Object status = obj.get("status");
                            Object name =  obj.get("name");
                            Object subscription_date = obj.get("subscription_date");
                            Object expiring_date = obj.get("expiring_date");
                            Object duration = obj.get("duration");
                            // Status strings are compared exactly. Any other status produces no
                            // message, and the progress dialog has already been hidden.
                            if (status.equals("This Activation Code has been used")) {

                                Toast.makeText(Renew_Subscription_a2.this, "This Activation Code Has Been Used:  " + pin, Toast.LENGTH_SHORT).show();
                            }
                            else if (status.equals("Active")) {

                                // Save_Pin runs asynchronously, so the local writes below happen
                                // before its reply arrives and whether or not it succeeds.
                                Save_Pin();
                                MysqlItDb = myhelper.getWritableDatabase();

                                // With no WHERE clause, every row of check_pin_jamb gets the
                                // server's pin, name, dates and duration, and its status is set to
                                // mark the code as used. String.valueOf turns a JSON null into the
                                // text "null".
                                MysqlItDb.execSQL("update check_pin_jamb  set PIN = ?, STATUS = 'This Activation Code has been used', EXAM_TYPE = 'Jamb',  NAME = ?, SUBSCRIPTION_DATE = ?, EXPIRING_DATE = ?,  DURATION = ?",
                                        new Object[]{String.valueOf(pin), String.valueOf(name), String.valueOf(subscription_date), String.valueOf(expiring_date), String.valueOf(duration)});
                                // Likewise marks every prize_table row as eligible because of an
                                // active subscription.
                                MysqlItDb.execSQL("update prize_table set status = 'ELIGIBLE', reason =  'ACTIVE SUBSCRIPTION'");

                            }

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        // When error occured
            @Override
            public void  onFailure(int statusCode, Throwable error, String content) {
                // Same status-to-message mapping as the failure handler in Save_Pin.
                prgDialog.hide();
                if (statusCode == 404) {
                    Toast.makeText(Renew_Subscription_a2.this,"Page Not Found", Toast.LENGTH_SHORT).show();
                } else if (statusCode == 500) {
                    Toast.makeText(Renew_Subscription_a2.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Device might not be connected to the Internet", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
