/*
 * Loads questions when the screen is created: onCreate sets up a vertical RecyclerView and an
 * empty list, then loadProducts sends one POST through Volley. The response, a JSON array, becomes
 * Questions objects in productList, and a new A2ProductsAdapter is attached only after the whole
 * array parses; a failed request shows the error as a toast.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The basic version: the practice questions from the server, listed through A2ProductsAdapter,
 * which stores each ticked option in putd.
 */
public class Demo_Version extends AppCompatActivity {

    List<Questions> productList;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_version);

        //getting recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        // The list's own size does not change with its content, which lets RecyclerView skip
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //initializing the productlist
        productList = new ArrayList<>();

        // The request runs asynchronously, so the screen shows an empty list until the response
        // arrives.
        loadProducts();
    }

    // Subject_Pro_version_test overrides this to put the activation check in front of it.
    void loadProducts() {

        // Volley delivers both listeners on the main thread, so they can touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyCommon.url(A2ProductsAdapter.URL_PRODUCTS),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getString and getInt throw JSONException when a key is missing, which
                        // abandons the loop: e.g. if the third object lacks "answer", the first
                        // two stay in productList but no adapter is set.
                        try {
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);

                            // Cleared first so a repeated response replaces the rows instead of
                            // appending to them.
                            productList.clear();

                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting product object from json array
                                JSONObject product = array.getJSONObject(i);

                                //adding the product to product list
                                productList.add(new Questions(
                                        product.getString("subject"),
                                        product.getString("year"),
                                        product.getString("exam_type"),
                                        product.getString("instruction"),
                                        product.getString("comprehension"),
                                        product.getString("questions"),
                                        product.getString("option_A"),
                                        product.getString("option_B"),
                                        product.getString("option_C"),
                                        product.getString("option_D"),
                                        product.getString("answer"),
                                        product.getString("explanation"),
                                        product.getString("option_code1"),
                                        product.getString("option_code2"),
                                        product.getString("option_code3"),
                                        product.getString("option_code4"),
                                        product.getString("question_no"),
                                        product.getInt("option_code_answer")
                                ));
                            }

                            //creating adapter object and setting it to recyclerview
                            A2ProductsAdapter adapter = new A2ProductsAdapter(Demo_Version.this, productList);
                            // A new adapter is made for each response, wrapping the same list.
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            // A parse failure is only printed, leaving any earlier adapter on
                            // screen.
                            e.printStackTrace();
                        }
                    }
                },

                //Response Handler
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error's text is shown to the user; nothing is retried.
                        Toast.makeText(Demo_Version.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                });

        //adding our stringrequest to queue
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
