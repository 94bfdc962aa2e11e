/*
 * Shows a list of exam questions as rows and records the answer picked on each one in a local
 * SQLite table named putd. Each row renders the comprehension, the question and four options as
 * HTML in WebViews, next to four radio buttons for A to D. When a row is bound, the stored choice
 * for that question number, coded "1" to "4", ticks the matching button. A click grades the choice
 * against the question's answer code and then updates the question's existing row or inserts a new
 * one. The database handle is an adapter field set in each view holder's constructor, so a holder
 * must be created before any bind or click reads it.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * ProductViewHolder is an inner class, so holders can reach the adapter's context and database
 * fields, and the click listeners set in onBindViewHolder can reach the holder's buttons.
 */
public class A2ProductsAdapter extends RecyclerView.Adapter<A2ProductsAdapter.ProductViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;
    //we are storing all the products in a list
    private List<Questions> productList;
    private SQLiteDatabase db;
    static final String URL_PRODUCTS = "http://203.0.113.108/oes/unilorin.php";
    /**
     * Shared handle for every lookup, update and insert. It stays null until the first
     * ProductViewHolder is built, and each later holder replaces it.
     */
    private SQLiteDatabase MysqlItDb;
    /**
     * Helper that owns MysqlItDb. It is closed and replaced whenever a new view holder is
     * constructed.
     */
    private MyDBHandler myhelper;
    /**
     * onBindViewHolder and the click listeners each declare a local cursor that hides this field.
     */
    Cursor c;
   int quest = 1;
    private InterstitialAd mInterstitialAd;


    //getting the context and product list with constructor
    public A2ProductsAdapter(Context mCtx, List<Questions> productList) {
        // Keeps the caller's list itself, not a copy, so getItemCount and onBindViewHolder see
        // whatever that list holds when they run.
        this.mCtx = mCtx;
        this.productList = productList;
    }



/**
 * Shows the ad only once it has finished loading. If it is still loading, the call does nothing
 * and the ad is not queued.
 */
private static void displayInterstitial(InterstitialAd interstitial)
{
    if(interstitial.isLoaded())
    {
        interstitial.show();
    }
}


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_exam_page, null);
        // Building the holder also reopens the database, so creating a row resets the adapter's
        // shared database handle.
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        //getting the product of the specified position
        final Questions  product = productList.get(position);
        // Each getter supplies an HTML string. It is loaded as UTF-8 text/html with an empty base
        // URL and an empty history URL, so the string itself is what appears.
        holder.Comprehension.loadDataWithBaseURL("", product.getComprehension(), "text/html", "UTF-8", "");
        holder.question.loadDataWithBaseURL("", product.getQuestion(), "text/html",  "UTF-8", "");
        holder.option_a.loadDataWithBaseURL("", product.getOption_A(), "text/html",  "UTF-8", "");
        holder.option_b.loadDataWithBaseURL("", product.getOption_B(), "text/html",  "UTF-8", "");
        holder.option_c.loadDataWithBaseURL("", product.getOption_C(), "text/html",  "UTF-8", "");
        holder.option_d.loadDataWithBaseURL("", product.getOption_D(), "text/html",  "UTF-8", "");

        String selectQuery = "Select * FROM putd WHERE  question_no = ?";
        // The question number is passed as a bound argument, so its text never becomes part of the
        // SQL. At most the first matching row is read below.
        Cursor c = MysqlItDb.rawQuery(selectQuery, new String[]{String.valueOf(product.getQuestion_no())});
        String value;

        if (c.moveToFirst()){

            // The stored code maps 1 to A, 2 to B, 3 to C and 4 to D. For example, a row holding
            // "3" ticks C and unticks A, B and D. A code outside "1" to "4" leaves the buttons in
            // whatever state the recycled row last had.
            value = c.getString(c.getColumnIndex("option_code_answer_selected"));
            if (value.equals("1")) {
                //set radiobutton checked
                holder.option_a_btn.setChecked(true);
                holder.option_b_btn.setChecked(false);
                holder.option_c_btn.setChecked(false);
                holder.option_d_btn.setChecked(false);
            }
            if (value.equals("2")) {
                //set radiobutton checked
                holder.option_a_btn.setChecked(false);
                holder.option_b_btn.setChecked(true);
                holder.option_c_btn.setChecked(false);
                holder.option_d_btn.setChecked(false);
            }
            if (value.equals("3")) {
                //set radiobutton checked
                holder.option_a_btn.setChecked(false);
                holder.option_b_btn.setChecked(false);
                holder.option_c_btn.setChecked(true);
                holder.option_d_btn.setChecked(false);
            }
            if (value.equals("4")) {
                //set radiobutton checked
                holder.option_a_btn.setChecked(false);
                holder.option_b_btn.setChecked(false);
                holder.option_c_btn.setChecked(false);
                holder.option_d_btn.setChecked(true);
            }
        } else {
            // a recycled row keeps the last question's ticks, so a question with no stored answer clears them
            holder.option_a_btn.setChecked(false);
            holder.option_b_btn.setChecked(false);
            holder.option_c_btn.setChecked(false);
            holder.option_d_btn.setChecked(false);
        }
        // The cursor is closed before the listeners are attached. Each click opens and closes its
        // own cursor.
        c.close();

       /**
        * Handle Answer selected
        */
        holder.option_a_btn.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v) {
                // Is the button now checked?
                boolean checked = ((RadioButton) v).isChecked();

                // Check which radio button was clicked
                switch(v.getId())
                {
                    // Only button A carries this listener, so this case is the only one that can
                    // match.
                    case R.id.radioButton_A:

                {

                if (checked == true){
                    holder.option_b_btn.setChecked(false);
                }
                    holder.option_c_btn.setChecked(false);
                    holder.option_d_btn.setChecked(false);

            String Question_no = product.getQuestion_no();

                    String remark, score;

                // getOption_code_answer gives the correct option as a number from 1 to 4, and
                // picking A counts only when it is 1. For example, an answer code of 3 yields
                // remark "Wrong" and score "0", while 1 yields "Correct" and "2". Scores are saved
                // as strings.
                if (1 == product.getOption_code_answer())
                {
                    remark = "Correct";
                    score = "2";
                }else{
                    remark = "Wrong";
                    score = "0";
                }

            int i = Integer.parseInt(Question_no);

                    // The answer code is turned into text for the new-row branch, which stores it
                    // next to the question.
                    String Option_code_answer = String.valueOf(product.getOption_code_answer());

                   // Initialize a new ContentValues object
                    ContentValues cv = new ContentValues();

                    /**
                     * Check if data already exist then update
                     */
                    String selectQuery = "Select * FROM putd WHERE  question_no = ?";
                    // The table is queried again at click time rather than reusing the bind
                    // result, because an earlier click on this question may have inserted the row
                    // since then.
                    Cursor c = MysqlItDb.rawQuery(selectQuery, new String[]{Question_no});
                    // An existing row means this question was answered before. Only
                    // answer_selected, remark, score and the selected code are overwritten, and
                    // the question text stored on first insert stays as it was.
                    if (c.moveToFirst()){
                         // The question number read back from the row becomes the key for the
                         // update below.
                         String   question_id = c.getString(c.getColumnIndex("question_no"));

                    /**
                     * If data exist update record
                     */
                    cv.put("answer_selected", product.getOption_A());
                    cv.put("remark", remark);
                    cv.put("score", score);
                    cv.put("option_code_answer_selected", "1");
                    MysqlItDb.update("putd", cv, "question_no = ?", new String[]{question_id});
                } else {


                    // On a first answer, the whole question is copied into the row with the
                    // choice, including question_no, which later binds and clicks use to find it.
                    cv.put("subject", product.getSubject());
                    cv.put("year", product.getYear());
                    cv.put("instruction", product.getInstruction());
                    cv.put("comprehension", product.getComprehension());
                    cv.put("questions", product.getQuestion());
                    cv.put("option_A", product.getOption_A());
                    cv.put("option_B", product.getOption_B());
                    cv.put("option_C", product.getOption_C());
                    cv.put("option_D", product.getOption_D());
                    cv.put("answer", product.getAnswer());
                    cv.put("explanation", product.getExplanation());
                    cv.put("question_no", product.getQuestion_no());
                    cv.put("option_code_answer", Option_code_answer);
                    cv.put("answer_selected", product.getOption_A());
                    cv.put("remark", remark);
                    cv.put("score", score);
                   cv.put("option_code_answer_selected", "1");
                    MysqlItDb.insert("putd", null, cv);
                }
                // The cursor is closed after the write, whichever branch ran. The break then
                // leaves the switch.
                c.close();
                    break;
                }
                }
            }
        }

        );



        // Works like the A listener with the letters shifted: option B's text, selected code "2",
        // and grading against answer code 2. Here A is cleared only when B reports checked, while
        // C and D are cleared either way.
        holder.option_b_btn.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v) {
                // Is the button now checked?
                boolean checked = ((RadioButton) v).isChecked();

                // Check which radio button was clicked
                switch(v.getId())
                {
                    case R.id.radioButton_B:
                    {
                        if (checked == true){
                            holder.option_a_btn.setChecked(false);
                        }
                        holder.option_c_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);

                        String Question_no = product.getQuestion_no();

                        String remark, score;

                        // For example, an answer code of 2 gives remark "Correct" and score "2",
                        // and any other code gives "Wrong" and "0".
                        if (2 == product.getOption_code_answer())
                        {
                            remark = "Correct";
                            score = "2";
                        }else{
                            remark = "Wrong";
                            score = "0";
                        }


                        int i = Integer.parseInt(Question_no);

                        String Option_code_answer = String.valueOf(product.getOption_code_answer());

                        // Initialize a new ContentValues object
                        ContentValues cv = new ContentValues();

                        /**
                         * Check if data already exist then update
                         */
                        String selectQuery = "Select * FROM putd WHERE  question_no = ?";
                        // As with A, this lookup decides between updating and inserting, so two
                        // clicks on B for the same question leave one row.
                        Cursor c = MysqlItDb.rawQuery(selectQuery, new String[]{Question_no});

                        if (c.moveToFirst()){

                            String question_id = c.getString(c.getColumnIndex("question_no"));

                            /**
                             * If data exist update record
                             */
                            cv.put("answer_selected", product.getOption_B());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "2");
                            // The update sets only the four answer columns. The question text
                            // stored by the first insert is left unchanged.
                            MysqlItDb.update("putd", cv, "question_no = ?", new String[]{question_id});
                        } else {


                            cv.put("subject", product.getSubject());
                            cv.put("year", product.getYear());
                            cv.put("instruction", product.getInstruction());
                            cv.put("comprehension", product.getComprehension());
                            cv.put("questions", product.getQuestion());
                            cv.put("option_A", product.getOption_A());
                            cv.put("option_B", product.getOption_B());
                            cv.put("option_C", product.getOption_C());
                            cv.put("option_D", product.getOption_D());
                            cv.put("answer", product.getAnswer());
                            cv.put("explanation", product.getExplanation());
                            cv.put("question_no", product.getQuestion_no());
                            cv.put("option_code_answer", Option_code_answer);
                            cv.put("answer_selected", product.getOption_B());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "2");
                            MysqlItDb.insert("putd", null, cv);
                        }
                        c.close();

                        break;
                    }
                }
            }
        }

        );

        // Works like the A listener for option C, with selected code "3" and grading against
        // answer code 3. B is cleared only when C reports checked, while A and D are cleared
        // either way.
        holder.option_c_btn.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v) {
                // Is the button now checked?
                boolean checked = ((RadioButton) v).isChecked();

                // Check which radio button was clicked
                switch(v.getId())
                {
                    case R.id.radioButton_C:
                    {
                        if (checked == true){
                            holder.option_b_btn.setChecked(false);
                        }
                        holder.option_a_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);

                        String Question_no = product.getQuestion_no();

                        String remark, score;

                        // For example, an answer code of 3 scores "2" and any other code scores
                        // "0". The result is written whether or not a row already exists.
                        if (3 == product.getOption_code_answer())
                        {
                            remark = "Correct";
                            score = "2";
                        }else{
                            remark = "Wrong";
                            score = "0";
                        }

                        int i = Integer.parseInt(Question_no);

                        String Option_code_answer = String.valueOf(product.getOption_code_answer());

                        // Initialize a new ContentValues object
                        ContentValues cv = new ContentValues();

                        /**
                         * Check if data already exist then update
                         */
                        String selectQuery = "Select * FROM putd WHERE  question_no = ?";
                        // This lookup decides between update and insert, keeping one row per
                        // question number when C is clicked more than once.
                        Cursor c = MysqlItDb.rawQuery(selectQuery, new String[]{Question_no});
                        if (c.moveToFirst()){
                            String question_id = c.getString(c.getColumnIndex("question_no"));


                            /**
                             * If data exist update record
                             */
                            cv.put("answer_selected", product.getOption_C());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "3");
                            MysqlItDb.update("putd", cv, "question_no = ?", new String[]{question_id});
                        } else {
                            cv.put("subject", product.getSubject());
                            cv.put("year", product.getYear());
                            cv.put("instruction", product.getInstruction());
                            cv.put("comprehension", product.getComprehension());
                            cv.put("questions", product.getQuestion());
                            cv.put("option_A", product.getOption_A());
                            cv.put("option_B", product.getOption_B());
                            cv.put("option_C", product.getOption_C());
                            cv.put("option_D", product.getOption_D());
                            cv.put("answer", product.getAnswer());
                            cv.put("explanation", product.getExplanation());
                            cv.put("question_no", product.getQuestion_no());
                            cv.put("option_code_answer", Option_code_answer);
                            cv.put("answer_selected", product.getOption_C());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "3");
                            MysqlItDb.insert("putd", null, cv);
                        }
                        c.close();
                    break;
                }
            }
        }
        });

        // Works like the A listener for option D, with selected code "4" and grading against
        // answer code 4. B is cleared only when D reports checked, while A and C are cleared
        // either way.
        holder.option_d_btn.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v) {
                // Is the button now checked?
                boolean checked = ((RadioButton) v).isChecked();

                // Check which radio button was clicked
                switch(v.getId())
                {
                    case R.id.radioButton_D:
                    {
                        if (checked == true){
                            holder.option_b_btn.setChecked(false);
                        }
                        holder.option_c_btn.setChecked(false);
                        holder.option_a_btn.setChecked(false);

                        String Question_no = product.getQuestion_no();

                        String remark, score;

                        // For example, an answer code of 4 gives "Correct" and "2", and 1, 2 or 3
                        // give "Wrong" and "0".
                        if (4 == product.getOption_code_answer())
                        {
                            remark = "Correct";
                            score = "2";
                        }else{
                            remark = "Wrong";
                            score = "0";
                        }

                        int i = Integer.parseInt(Question_no);

                        String Option_code_answer = String.valueOf(product.getOption_code_answer());

                        // Initialize a new ContentValues object
                        ContentValues cv = new ContentValues();

                        /**
                         * Check if data already exist then update
                         */
                        String selectQuery = "Select * FROM putd WHERE  question_no = ?";
                        // The same lookup by question number chooses between the update and the
                        // full insert below.
                        Cursor c = MysqlItDb.rawQuery(selectQuery, new String[]{Question_no});
                        if (c.moveToFirst()){
                            String question_id = c.getString(c.getColumnIndex("question_no"));

                            /**
                             * If data exist update record
                             */
                            cv.put("answer_selected", product.getOption_D());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "4");
                            // Only the choice columns change. The selected code "4" is what a
                            // later bind reads to tick D again.
                            MysqlItDb.update("putd", cv, "question_no = ?", new String[]{question_id});
                        }
                        else {
                            cv.put("subject", product.getSubject());
                            cv.put("year", product.getYear());
                            cv.put("instruction", product.getInstruction());
                            cv.put("comprehension", product.getComprehension());
                            cv.put("questions", product.getQuestion());
                            cv.put("option_A", product.getOption_A());
                            cv.put("option_B", product.getOption_B());
                            cv.put("option_C", product.getOption_C());
                            cv.put("option_D", product.getOption_D());
                            cv.put("answer", product.getAnswer());
                            cv.put("explanation", product.getExplanation());
                            cv.put("question_no", product.getQuestion_no());
                            cv.put("option_code_answer", Option_code_answer);
                            cv.put("answer_selected", product.getOption_D());
                            cv.put("remark", remark);
                            cv.put("score", score);
                            cv.put("option_code_answer_selected", "4");
                            // The first answer to this question creates its row, carrying both the
                            // correct code and the selected code "4".
                            MysqlItDb.insert("putd", null, cv);
                        }
                        c.close();
                    break;
                    }
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows and binds
        // nothing.
        return productList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each WebView renders one HTML fragment: the comprehension, the question or one of the
         * four options.
         */
        WebView Comprehension, question, option_a, option_b, option_c, option_d;
        ImageView imageView;
        RadioButton  option_a_btn, option_b_btn, option_c_btn, option_d_btn;




        public ProductViewHolder(View itemView) {

            super(itemView);
            Comprehension = itemView.findViewById(R.id.comprehension);
            // JavaScript is turned on in each WebView so that scripts inside the stored HTML run
            // when it is rendered.
            Comprehension.getSettings().setJavaScriptEnabled(true);
            question = itemView.findViewById(R.id.Question);
            question.getSettings().setJavaScriptEnabled(true);
            option_a = itemView.findViewById(R.id.Option_a);
            option_a.getSettings().setJavaScriptEnabled(true);
            option_b = itemView.findViewById(R.id.Option_b);
            option_b.getSettings().setJavaScriptEnabled(true);
            option_c = itemView.findViewById(R.id.Option_c);
            option_c.getSettings().setJavaScriptEnabled(true);
            option_d = itemView.findViewById(R.id.Option_d);
            option_d.getSettings().setJavaScriptEnabled(true);
            // Each button is found by the same id that its click listener's switch case tests, so
            // a listener acts only when it is attached to the matching button.
            option_a_btn = itemView.findViewById(R.id.radioButton_A);
            option_b_btn = itemView.findViewById(R.id.radioButton_B);
            option_c_btn = itemView.findViewById(R.id.radioButton_C);
            option_d_btn = itemView.findViewById(R.id.radioButton_D);

            // every holder opens the shared answers database for the adapter, closing the one it replaces
            if (myhelper != null) myhelper.close();
            // The helper is built with the adapter's context, the given database name and version
            // 1. Binds and clicks rely on this having run first.
            myhelper = new MyDBHandler(mCtx, "JAMBFOCUS", null, 1);
            // The writable handle is stored on the adapter, not on the holder. Listeners read the
            // field when clicked, so those of earlier holders also use this newest handle.
            MysqlItDb = myhelper.getWritableDatabase();

        }



    }



}
