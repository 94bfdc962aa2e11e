package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group message board that lists posted messages from the server and posts new ones. The list
 * reloads after every successful post.
 */
public class A1_Member extends AppCompatActivity {

    private static final String URL_PRODUCTS = "https://www.quizboard.example/webpin/messagePosted.php";
    List<A1_Group_Product> productList;
    RecyclerView recyclerView;

    //the editteXts
    EditText poster;
    EditText Post_message;
    Button postmessagebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1__group);

        postmessagebtn = findViewById(R.id.postmessagebtn);
        Post_message = findViewById(R.id.post_message);
        poster = findViewById(R.id.poster);

        //adMob AdView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        //getting recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //initializing the productlist
        productList = new ArrayList<>();

        // The first load runs at creation. Later loads happen only after a successful post.
        loadProducts();

        //attaching click listener to button
        postmessagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //calling the method save message
                saveMessage();
            }
        });
    }

    public void saveMessage() {

        // 80 and 443 are the standard HTTP and HTTPS ports.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        //Set the maximum number of retries and timeout.
        client.setMaxRetriesAndTimeout(3, 4000);

        RequestParams params = new RequestParams();

        // An empty name is still sent and becomes the bare label "Posted By: ".
        String pst_by = poster.getText().toString();

        //Url to the php webser hosting the script. Receives the data and processes accordingly
        String url = "https://www.quizboard.example/webpin/SaveMessagePosted.php";

        //Put a key/value pair into the mapping
        params.put("message", Post_message.getText().toString());
        // The prefix is added here because the adapter shows posted_by unchanged. For example, the
        // name "Ann" is sent as "Posted By: Ann".
        params.put("posted_by", "Posted By: " + pst_by);


        //Executes a POST request to the URL, with the specified parameters and handler
        client.post(MyCommon.url(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                //Called when the request succeeds and returns an action messsage
                Toast.makeText(A1_Member.this,
                        "Message Delivered", Toast.LENGTH_SHORT).show();

                //Clear the text fields
                Post_message.setText("");
                // Fields are cleared only on success, so a failed post keeps the typed text for
                // another try.
                poster.setText("");

                //Reloads the posted messages
                loadProducts();

            }

            @Override
            public void onFailure(int code, Throwable e, String s) {

                //Called when the request fails and returns an error message.
                //Display the error message
                if (code == 404) {
                    Toast.makeText(A1_Member.this, "Page not found", Toast.LENGTH_SHORT).show();
                } else if (code == 500) {
                    Toast.makeText(A1_Member.this, "Something went wrong at the server end", Toast.LENGTH_SHORT).show();
                } else {
                    // Every code other than 404 and 500 lands here and is reported as a
                    // connectivity problem.
                    Toast.makeText(A1_Member.this, "Device might not be connected to the internet", Toast.LENGTH_SHORT).show();
                }

            }// end failure

        });//ENDs httpResponseHandler


    }


    private void loadProducts() {

        // POST with no body. The reply must be a JSON array of objects, each with "message" and
        // "posted_by" strings.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyCommon.url(URL_PRODUCTS),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);

                            // The list is cleared only after the reply parses as an array, so a
                            // reply that is not an array leaves the previous list in place.
                            productList.clear();

                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting product object from json array
                                JSONObject product = array.getJSONObject(i);

                                //adding the product to product list
                                productList.add(new A1_Group_Product(
                                        product.getString("message"),
                                        product.getString("posted_by")
                                ));
                            }

                            //creating adapter object and setting it to recyclerview
                            A1_Group_Adapter adapter = new A1_Group_Adapter(A1_Member.this, productList);
                            // A new adapter is built on every load, so all rows are rebound from
                            // the refilled list.
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            // Parse errors are only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                },

                //Response Handler
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the raw VolleyError text for a network or HTTP failure.
                        Toast.makeText(A1_Member.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                });

        //adding our stringrequest to queue
        Volley.newRequestQueue(this).add(stringRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_a1__group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }
}
