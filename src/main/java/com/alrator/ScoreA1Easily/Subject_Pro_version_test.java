package com.alrator.ScoreA1Easily;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The pro version: the same practice questions as Demo_Version, shown only while check_pin_jamb
 * holds an activation in force. Otherwise it sends the user to Renew_Subscription_a2.
 */
public class Subject_Pro_version_test extends Demo_Version {

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    @Override
    void loadProducts() {
        // Checked on every call, so an activation that lapsed since the last load is caught.
        if (activationInForce()) {
            super.loadProducts();
        } else {
            Toast.makeText(this, "No Active Subscription! Pls Renew Your Activation", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, Renew_Subscription_a2.class);
            startActivity(intent);
            // finish() drops this screen, so going back from Renew_Subscription_a2 does not return
            // to it.
            finish();
        }
    }

    /**
     * In force means a used activation code (the status the activation screens store) whose
     * EXPIRING_DATE, in the format they write, is later than now. The seeded placeholder row
     * (status '0', expiring 1888) and any date that does not parse are not in force.
     */
    boolean activationInForce() {
        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        // The seeded "1888/12/12 7:33:20" parses here (a one-digit hour is accepted) to a date
        // long past.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        Date now = new Date();
        boolean inForce = false;

        Cursor c = MysqlItDb.rawQuery("select EXPIRING_DATE from check_pin_jamb where STATUS = ?",
                new String[]{"This Activation Code has been used"});
        // Rows come in no set order and the loop does not stop early: any one future date is
        // enough.
        while (c.moveToNext()) {
            String expiring_date = c.getString(0);
            if (expiring_date == null) {
                continue;
            }
            try {
                if (sdf.parse(expiring_date).after(now)) {
                    inForce = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        c.close();
        return inForce;
    }
}
