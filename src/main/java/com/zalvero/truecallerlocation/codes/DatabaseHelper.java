/*
 * Wraps a SQLite database that ships in the app's assets. createDatabase copies it into the app's
 * database folder, openDatabase or reopenDatabase sets the database field, and the load methods
 * read state and city rows from that field into sorted model lists. One of the open methods must
 * therefore run after the copy. If the field is still null, the query throws, the catch logs it
 * and an empty list comes back. onCreate and onUpgrade do nothing, so the schema comes entirely
 * from the copied file.
 */
package com.zalvero.truecallerlocation.codes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.CityModel;
import unnamed.StateModel;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String logTag = "MyDatabaseHelper";
    public static String databaseName = "myDB.db";
    public static String databasePath = "";
    public final Context context;
    /**
     * Null until openDatabase or reopenDatabase sets it; every load method and close read it.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        // The folder of SQLiteOpenHelper's own file, with a trailing separator, for example
        // /data/data/a.b/databases/ for package a.b.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        this.context = context;
    }

    /**
     * Reads every row of the Codes table into CityModel objects and sorts them by city name,
     * ignoring case. If any step throws, for example getColumnIndexOrThrow on a missing column,
     * the catch logs it and returns the rows added so far, unsorted.
     */
    public ArrayList<CityModel> loadCities() {
        ArrayList<CityModel> cityModelArrayList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM Codes", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CityModel cityModel = new CityModel();
                    cityModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    cityModel.setStateId(cursor.getInt(cursor.getColumnIndexOrThrow("State_IDs")));
                    cityModel.setCityName(cursor.getString(cursor.getColumnIndexOrThrow("City_Name")));
                    cityModel.setCode(cursor.getInt(cursor.getColumnIndexOrThrow("Code")));
                    cityModelArrayList.add(cityModel);
                }
            }
            cursor.close();
            Collections.sort(cityModelArrayList, new CityListComparator());
            return cityModelArrayList;
        } catch (Exception exception) {
            Log.e("MSSS : DatabaseHelper", "getModalList Error : " + exception.fillInStackTrace());
            exception.printStackTrace();
        }
        return cityModelArrayList;
    }

    /**
     * Follows the loadCities pattern for the States table, sorted with StateNameComparator; an
     * exception likewise returns the rows read before it.
     */
    public ArrayList<StateModel> loadStates() {
        ArrayList<StateModel> stateModelArrayList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM States", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    StateModel stateModel = new StateModel();
                    stateModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    stateModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("State")));
                    stateModelArrayList.add(stateModel);
                }
            }
            cursor.close();
            Collections.sort(stateModelArrayList, new StateNameComparator());
            return stateModelArrayList;
        } catch (Exception exception) {
            Log.e("MSSS : DatabaseHelper", "getModalList Error : " + exception.fillInStackTrace());
            exception.printStackTrace();
        }
        return stateModelArrayList;
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the separately opened database field first, then the helper's own connection from
     * getReadableDatabase.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    public final boolean databaseExists() {
        return new File(databasePath + databaseName).exists();
    }

    /**
     * Streams the asset into the target file in chunks no larger than the buffer, writing exactly
     * the count each read returns, until read signals end of stream. FileOutputStream creates or
     * truncates the target first.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(databaseName);
        FileOutputStream fileOutputStream = new FileOutputStream(databasePath + databaseName);
        byte[] buffer = new byte[63];
        while (true) {
            int i = inputStream.read(buffer);
            if (i <= 0) {
                break;
            }
            fileOutputStream.write(buffer, 0, i);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        inputStream.close();
    }

    // Creates the database folder if needed, then copies the bundled database from assets
    public void createDatabase() {
        // When the file is missing, getReadableDatabase lets SQLiteOpenHelper create the folder
        // and an empty database. close then releases that connection so the file is not held open
        // while the copy overwrites it.
        if (!databaseExists()) {
            getReadableDatabase();
            close();
        }
        // The copy runs on every call, whether or not the file already existed, replacing it with
        // the asset.
        try {
            copyDatabaseFromAssets();
            Log.e(logTag, "createDatabase database created");
            return;
        } catch (IOException ioException) {
            // The IOException becomes an unchecked Error, which handlers catching Exception do not
            // catch, so it propagates out of the caller's onCreate.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    /**
     * Opens the copied file directly and closes that connection. It then sets database to
     * SQLiteOpenHelper's readable connection, which uses the same file in the database folder. Any
     * failure is logged and rethrown unchanged.
     */
    public DatabaseHelper reopenDatabase() throws Exception {
        try {
            openDatabase();
            database.close();
            database = getReadableDatabase();
            return this;
        } catch (Exception exception) {
            Log.e("error", "open >>" + exception.toString());
            throw exception;
        }
    }

    @SuppressLint({"WrongConstant"})
    public boolean openDatabase() throws SQLException {
        // Opens the file by path without going through the helper; SQLiteDatabase.openDatabase
        // throws on failure instead of returning null.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (database != null) {
            return true;
        }
        return false;
    }

    public ArrayList<CityModel> loadCitiesByState(int stateId) {
        ArrayList<CityModel> cityModelArrayList = new ArrayList<>();
        try {
            // A distinct query with the state id bound as a text argument, so stateId 7 becomes
            // "7" in State_IDs=?. Only that state's cities come back.
            Cursor cursor = database.query(true, "Codes", new String[]{"_id", "State_IDs", "City_Name", "Code"}, "State_IDs=?", new String[]{String.valueOf(stateId)}, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CityModel cityModel = new CityModel();
                    cityModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    cityModel.setStateId(cursor.getInt(cursor.getColumnIndexOrThrow("State_IDs")));
                    cityModel.setCityName(cursor.getString(cursor.getColumnIndexOrThrow("City_Name")));
                    cityModel.setCode(cursor.getInt(cursor.getColumnIndexOrThrow("Code")));
                    cityModelArrayList.add(cityModel);
                }
            }
            cursor.close();
            Collections.sort(cityModelArrayList, new CityNameComparator());
            return cityModelArrayList;
        } catch (Exception exception) {
            Log.e("MSSS : DatabaseHelper", "getModalList Error : " + exception.fillInStackTrace());
            exception.printStackTrace();
        }
        return cityModelArrayList;
    }

    /**
     * Trims names before comparing, so leading or trailing spaces do not affect the order.
     */
    public class StateNameComparator implements Comparator<StateModel> {
        public int compare(StateModel stateModel, StateModel stateModel1) {
            return stateModel.getName().trim().toLowerCase().compareToIgnoreCase(stateModel1.getName().trim().toLowerCase());
        }
    }

    /**
     * Orders cities by name ignoring case, the same rule as CityNameComparator.
     */
    public class CityListComparator implements Comparator<CityModel> {
        public int compare(CityModel cityModel, CityModel cityModel1) {
            return cityModel.getCityName().compareToIgnoreCase(cityModel1.getCityName());
        }
    }

    public class CityNameComparator implements Comparator<CityModel> {
        public int compare(CityModel cityModel, CityModel cityModel1) {
            return cityModel.getCityName().compareToIgnoreCase(cityModel1.getCityName());
        }
    }
}
