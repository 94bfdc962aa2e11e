/*
 * Greets the user and shows their prize details and current phase, read from the local database
 * that other screens fill, then offers a button to the exam categories screen. It reads both
 * tables once in onCreate and closes the helper before setting the listener, so later taps never
 * touch the database.
 */
package com.alrator.ScoreA1Easily;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Results are read only in onCreate, so changes to the tables while this screen stays open do not
 * show until it is created again.
 */
public class Home_menu extends AppCompatActivity{
    String gen_subject = null;
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    Button  Exam_Categories_;
    TextView status, reason, winned_point, user,phase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__page);

        Exam_Categories_ = findViewById(R.id.Exam_Categories);
        status = findViewById(R.id.status);
        reason = findViewById(R.id.reason_id);
        winned_point = findViewById(R.id.winned_point);
        user = findViewById(R.id.user);
        phase = findViewById(R.id.phase);

        // Uses the same database name and version as the profile screen, so it sees the tables
        // that screen's helper created.
        myhelper = new MyDBHandler(Home_menu.this, "A1DATABASE",null,1);
        MysqlItDb = myhelper.getWritableDatabase();




        //calling the user profile data
        String query = "select * from prize_table";
        // Only the first row is shown; an empty table leaves the layout's default texts.
        Cursor cursor = MysqlItDb.rawQuery(query, null);
        // moveToNext on a new cursor moves to the first row. With several rows, the others are
        // ignored.
        if(cursor.moveToNext()){
           status.setText(cursor.getString(cursor.getColumnIndex("status")));
           reason.setText(cursor.getString(cursor.getColumnIndex("reason")));
           winned_point.setText(cursor.getString(cursor.getColumnIndex("winned_point")));
           user.setText("WELCOME, "+cursor.getString(cursor.getColumnIndex("name")).toUpperCase());
        }
        cursor.close();

        // Read the same way as prize_table: the first row's phase replaces the default text, and
        // an empty table changes nothing.
        String phaseQuery = "select * from promoDeterminant_table";
        Cursor phasecursor = MysqlItDb.rawQuery(phaseQuery, null);
        if(phasecursor.moveToNext()){
            phase.setText(phasecursor.getString(phasecursor.getColumnIndex("phase")));
        }
        phasecursor.close();
        // Both cursors are closed before this, so closing the helper ends all database use for
        // this screen.
        myhelper.close();


        //calling the exam menu item
        Exam_Categories_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens master_home on top of this screen; nothing is passed in the intent.
                Intent myintent = new Intent(Home_menu.this, master_home.class);
                startActivity(myintent);
            }
        });
}
}
