/*
 * Downloads a catalogue of apps when the service is created and parses it into the three static
 * lists in AppDataStore. onCreate builds a Volley queue and calls fetchAppData, which empties the
 * lists and posts one request. Its success listener keeps the three JSON arrays in fields and
 * starts the first DecodeAppSettingData task. Each task parses one array on a background thread
 * and, from onPostExecute, starts the next in the fixed order Cross_platform_data, All_hotlink,
 * Accountwise_App, after which the service stops itself. Only one task runs at a time, so each
 * list is filled by a single thread and the lists fill in that order.
 */
package com.zalvero.truecallerlocation.Exit;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppData;
import unnamed.AppDataStore;

public class MoreAppDownloadService extends Service {

    /**
     * Created in onCreate and used for the single catalogue request; onDestroy cancels requests
     * tagged MY_TAG on it and then stops it.
     */
    public RequestQueue requestQueue;
    public JsonObjectRequest displayRecordRequest;

    /**
     * Set by the success listener and read later by onPostExecute, which hands each array to the
     * next parse stage; they stay null until a response has been handled.
     */
    public JSONArray crossPlatformArray, allHotLinkArray, accountWiseArray;

    /**
     * Returning null means clients cannot bind, so the service only runs when started.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {

        Log.e("Service", "Bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");

        // The queue must exist before fetchAppData runs, because that method adds its request to
        // it.
        requestQueue = Volley.newRequestQueue(this);

        fetchAppData();
    }

    @Override
    public void onDestroy() {

        Log.e("Service", "Destroyed");
        // MY_TAG matches the tag set on the request in fetchAppData, so a request still in flight
        // is cancelled and its listeners are not delivered after destruction.
        requestQueue.cancelAll("MY_TAG");
        requestQueue.stop();
        super.onDestroy();
        stopSelf();
    }

    public final void fetchAppData() {

        // The lists are replaced rather than cleared before each fetch, so the parse tasks append
        // only to fresh lists and a second run does not duplicate entries.
        AppDataStore.crossPlatformList = new ArrayList<>();
        AppDataStore.allHotLinkList = new ArrayList<>();
        AppDataStore.accountWiseList = new ArrayList<>();

        // The URL comes from the moreapps.url system property when it is set, otherwise from the
        // built-in default; buildUpon rebuilds it unchanged here, so the query parameters stay as
        // written.
        Uri.Builder builder = Uri.parse(System.getProperty("moreapps.url", "https://sdk.example/sdk/SDK-2/Web-services/Displayrecord.php?PackageName=com.seatechapp.mobilenumberlocation&&DAId=3")).buildUpon();

        // POST with a null body, so the server receives only the query parameters already in the
        // URL.
        displayRecordRequest = new JsonObjectRequest(Request.Method.POST, builder.toString(),
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    Log.e("err", "onResponse: " + response.toString());

                    // getJSONArray throws JSONException when a key is missing or is not an array.
                    // The catch below then logs it and no parse task starts, because execute comes
                    // only after all three reads.
                    crossPlatformArray = response.getJSONArray("Cross_platform_data");
                    allHotLinkArray = response.getJSONArray("All_hotlink");
                    accountWiseArray = response.getJSONArray("Accountwise_App");

                    // Only the first stage is started here. DecodeAppSettingData.onPostExecute
                    // starts the other two from the main thread, reading allHotLinkArray and
                    // accountWiseArray from the fields set just above.
                    new DecodeAppSettingData(crossPlatformArray, "Cross_platform_data").execute();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // No parse task is started on failure, so the service stops itself here.
            @Override
            public void onErrorResponse(VolleyError error) {

                // networkResponse is present only when the server answered; connection failures
                // and timeouts carry none, so the body is read only for a ServerError that has a
                // response.
                NetworkResponse networkResponse = error.networkResponse;

                if (error instanceof ServerError && networkResponse != null) {

                    try {

                        // The body bytes are decoded with the charset named in the Content-Type
                        // header, or with Volley's default when the header names none.
                        String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));


                        JSONObject obj = new JSONObject(res);
                        Log.e("", "");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The remaining error types are told apart but not handled.
                if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                stopSelf();
            }
        }) {

            // Sets the Content-Type header that Volley sends with this POST; the body itself is
            // null.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The policy uses a 30 000 ms initial timeout, one retry and a backoff multiplier of 1.0.
        // Volley adds timeout × multiplier before retrying, so the retry waits up to 60 000 ms,
        // giving at most two attempts.
        displayRecordRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0F));
        // This tag links the request to cancelAll in onDestroy, so both strings must stay equal.
        displayRecordRequest.setTag("MY_TAG");
        requestQueue.add(displayRecordRequest);
    }


    /*
     AsyncTask for parse All app data
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        /**
         * jsonArr is the array this stage parses and may be null; type selects both the parser
         * branch and, in onPostExecute, the next stage.
         */
        public JSONArray jsonArr;
        public String type;

        public DecodeAppSettingData(JSONArray jsonArr, String type) {

            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and appends one AppData per array element to the AppDataStore
         * list named by type. It returns null because the result is carried only by those lists. A
         * type that matches none of the three names parses nothing.
         */
        @Override
        public String doInBackground(Object... params) {

            try {

                // iterating ALL records

                if (type.equalsIgnoreCase("Cross_platform_data")) {

                    // A null or empty array adds nothing, and onPostExecute still moves on to the
                    // next stage, so one missing category does not stop the chain.
                    if (jsonArr != null && jsonArr.length() != 0) {

                        try {

                            // iterating ALL records of Cross_platform_data
                            for (int i = 0; i < jsonArr.length(); i++) {

                                // Every field is read with getString, which throws when a key is
                                // absent; the catch below then ends the loop for this array and
                                // keeps the records already added. For example, if element 3 of 5
                                // lacks Logo, elements 0 to 2 stay in the list while 3 and 4 are
                                // never added.
                                JSONObject jsonObj = jsonArr.getJSONObject(i);

                                AppData mAppData = new AppData();

                                mAppData.setId(jsonObj.getString("AId").toString());
                                mAppData.setCategory("Cross Platform Data");
                                mAppData.setAppName(jsonObj.getString("AppName").toString());
                                mAppData.setPackageName(jsonObj.getString("PackageName").toString());
                                mAppData.setDaId(jsonObj.getString("DAId").toString());

                                // An empty Downloads value is stored as "0", so the count is never
                                // blank; any other text is kept exactly as sent.
                                if (jsonObj.getString("Downloads").toString().equals("") || jsonObj.getString("Downloads").toString().equals(null)) {

                                    mAppData.setDownloads("0");
                                } else {

                                    mAppData.setDownloads(jsonObj.getString("Downloads").toString());
                                }

                                // Views follows the same rule: an empty value becomes "0".
                                if (jsonObj.getString("Views").toString().equals("") || jsonObj.getString("Views").toString().equals(null)) {

                                    mAppData.setViews("0");
                                } else {

                                    mAppData.setViews(jsonObj.getString("Views").toString());
                                }

                                mAppData.setPromoBanner(jsonObj.getString("PromoBanner").toString());
                                mAppData.setLogo(jsonObj.getString("Logo").toString());
                                mAppData.setShortDescription(jsonObj.getString("ShortDiscription").toString());
                                mAppData.setTid(jsonObj.getString("TId").toString());
                                mAppData.setPrimaryLogo(jsonObj.getString("PrimaryLogos").toString());
                                mAppData.setSsBanner(jsonObj.getString("ssbanner").toString());
                                mAppData.setIcon(jsonObj.getString("Icon").toString());

                                AppDataStore.crossPlatformList.add(mAppData);
                            }

                            // After the loop, the last element is read again only so its AId can
                            // be logged.
                            JSONObject jsonObj2 = jsonArr.getJSONObject(jsonArr.length() - 1);

                            Log.e("msg", "doInBackground:Cross_platform_data: " + AppDataStore.crossPlatformList.size());

                            Log.e("All_hotlink ", " :: " + jsonObj2.getString("AId").toString());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type.equalsIgnoreCase("All_hotlink")) {

                    if (jsonArr != null && jsonArr.length() != 0) {

                        try {

                            // iterating ALL records of All_hotlink
                            for (int i = 0; i < jsonArr.length(); i++) {

                                JSONObject jsonObj = jsonArr.getJSONObject(i);

                                AppData mAppDataBen = new AppData();

                                mAppDataBen.setId(jsonObj.getString("AId").toString());
                                mAppDataBen.setCategory("Cross Platform Data");
                                mAppDataBen.setAppName(jsonObj.getString("AppName").toString());
                                mAppDataBen.setPackageName(jsonObj.getString("PackageName").toString());
                                mAppDataBen.setDaId(jsonObj.getString("DAId").toString());

                                if (jsonObj.getString("Downloads").toString().equals("") || jsonObj.getString("Downloads").toString().equals(null)) {

                                    mAppDataBen.setDownloads("0");
                                } else {

                                    mAppDataBen.setDownloads(jsonObj.getString("Downloads").toString());
                                }

                                if (jsonObj.getString("Views").toString().equals("") || jsonObj.getString("Views").toString().equals(null)) {

                                    mAppDataBen.setViews("0");
                                } else {

                                    mAppDataBen.setViews(jsonObj.getString("Views").toString());
                                }

                                mAppDataBen.setPromoBanner(jsonObj.getString("PromoBanner").toString());
                                mAppDataBen.setLogo(jsonObj.getString("Logo").toString());
                                mAppDataBen.setShortDescription(jsonObj.getString("ShortDiscription").toString());
                                mAppDataBen.setTid(jsonObj.getString("TId").toString());
                                mAppDataBen.setPrimaryLogo(jsonObj.getString("PrimaryLogos").toString());
                                mAppDataBen.setSsBanner(jsonObj.getString("ssbanner").toString());
                                mAppDataBen.setIcon(jsonObj.getString("Icon").toString());

                                AppDataStore.allHotLinkList.add(mAppDataBen);
                            }

                            JSONObject jsonObj2 = jsonArr.getJSONObject(jsonArr.length() - 1);

                            Log.e("msg", "doInBackground:allHotAppDataBens: " + AppDataStore.allHotLinkList.size());

                            Log.e("All_hotlink ", " :: " + jsonObj2.getString("AId").toString());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type.equalsIgnoreCase("Accountwise_App")) {

                    if (jsonArr != null && jsonArr.length() != 0) {

                        try {

                            // iterating ALL records of Accountwise_App
                            for (int i = 0; i < jsonArr.length(); i++) {

                                JSONObject jsonObj = jsonArr.getJSONObject(i);

                                AppData mAppDataBen = new AppData();

                                mAppDataBen.setId(jsonObj.getString("AId").toString());
                                mAppDataBen.setCategory("Cross Platform Data");
                                mAppDataBen.setAppName(jsonObj.getString("AppName").toString());
                                mAppDataBen.setPackageName(jsonObj.getString("PackageName").toString());
                                mAppDataBen.setDaId(jsonObj.getString("DAId").toString());

                                if (jsonObj.getString("Downloads").toString().equals("") || jsonObj.getString("Downloads").toString().equals(null)) {

                                    mAppDataBen.setDownloads("0");
                                } else {

                                    mAppDataBen.setDownloads(jsonObj.getString("Downloads").toString());
                                }

                                if (jsonObj.getString("Views").toString().equals("") || jsonObj.getString("Views").toString().equals(null)) {

                                    mAppDataBen.setViews("0");
                                } else {

                                    mAppDataBen.setViews(jsonObj.getString("Views").toString());
                                }

                                mAppDataBen.setPromoBanner(jsonObj.getString("PromoBanner").toString());
                                mAppDataBen.setLogo(jsonObj.getString("Logo").toString());
                                mAppDataBen.setShortDescription(jsonObj.getString("ShortDiscription").toString());
                                mAppDataBen.setTid(jsonObj.getString("TId").toString());
                                mAppDataBen.setPrimaryLogo(jsonObj.getString("PrimaryLogos").toString());
                                mAppDataBen.setSsBanner(jsonObj.getString("ssbanner").toString());
                                mAppDataBen.setIcon(jsonObj.getString("Icon").toString());

                                AppDataStore.accountWiseList.add(mAppDataBen);
                            }

                            JSONObject jsonObj2 = jsonArr.getJSONObject(jsonArr.length() - 1);

                            Log.e("msg", "doInBackground:Accountwise_App: " + AppDataStore.accountWiseList.size());

                            Log.e("Accountwise_App ", " :: " + jsonObj2.getString("AId").toString());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, which is where AsyncTask requires execute
         * to be called, so each next stage is started here. It moves on whether or not parsing
         * succeeded. The last stage, or any unknown type, stops the service.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            if (type.equalsIgnoreCase("Cross_platform_data")) {

                new DecodeAppSettingData(allHotLinkArray, "All_hotlink").execute();
            } else if (type.equalsIgnoreCase("All_hotlink")) {

                new DecodeAppSettingData(accountWiseArray, "Accountwise_App").execute();
            } else if (type.equalsIgnoreCase("Accountwise_App")) {

                stopSelf();

            } else {

                stopSelf();
            }
        }
    }
}
