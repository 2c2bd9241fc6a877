/*
 * Shows a sticker picker with two kinds of content: a two-column grid of bundled sticker drawables
 * chosen by the incoming category id, and a staggered grid of online stickers fetched with a
 * Volley POST and interleaved with native ads. onCreate reads the intent extras, preloads an
 * interstitial and one native ad for the adds1 frame, then starts the online fetch and immediately
 * builds the bundled grid. The online list stays invisible until the last "more" tile of the
 * bundled grid is tapped. Tapping any other bundled tile decodes that drawable into the shared
 * Const.stickerbmp, sets several Const flags and starts ColorsView in a fresh task. The online
 * list, its ad list and the Const counters are shared by the fetch callback, the sequential
 * ad-loading chain and loadMenu, which rebuilds the adapter each time it runs.
 */
package com.TalroRix.Night.PhotoEditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalroRix.Night.PhotoEditor.adapter.offMainBgadapter;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three RecyclerViews whose visibility is switched by hand: m_Recycler1 for bundled
 * stickers, online_Recycler for the list built by getwebservices, and online_Recycler2 for the
 * list built by getwebservices2.
 */
public class offStickActivity extends AppCompatActivity {
    private String TAG, mainbgOFfCatname;
    private TextView txtTitle;
    private LinearLayout imgBack;
    private InterstitialAd mInterstitialAd;
    private RecyclerView m_Recycler1, online_Recycler, online_Recycler2;
    /**
     * Filled from intent extras in onCreate, and each is 0 when its extra is absent.
     * mainCategoryId picks the bundled drawable array, and mainonlineid is sent to the server as
     * subcat_id.
     */
    private int mainCategoryId, mainonlineid, mainstickerId, mainstickerCatId;
    private FrameLayout adds1;
    private String ADMOB_AD_UNIT_ID, interstiaid;
    String AD_UNIT_ID, APP_ID;
    int mNoOfColumns;
    public AdLoader.Builder builder;
    private Bitmap mDagDag_fr;
    offMainBgadapter bgadapter;
    private List<Movie> movies;
    AppUtility appUtility;
    MyStickAdapter myPhotoAdapter;
    MyStickAdapter01 myPhotoAdapter01;
    MyStickAdapter02 myPhotoAdapter02;
    /**
     * Number of native ad requests made one after another for each online list before the ads are
     * spliced in: 3 for oninestckr, 6 for oninestckr1 and 12 for oninestckr2.
     */
    public static final int NUMBER_OF_ADS = 3;
    public static final int NUMBER_OF_ADS1 = 6;
    public static final int NUMBER_OF_ADS2 = 12;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Ads gathered by the three loading chains. They are only appended to here and never cleared,
     * and each is read once its chain reaches its count.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private List<NativeAd> mNativeAds1 = new ArrayList<>();
     private List<NativeAd> mNativeAds2 = new ArrayList<>();
    String  mainbgOFfCatId;
    /**
     * Endpoint shared by both fetch methods; the POST body carries subcat_id and the JSON reply is
     * read from its app_images array.
     */
    String url = "https://api.stickerhub.example/service/webservice/get_appimages.php";

    // Initialize a Context
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // Android requires requestWindowFeature to run before setContentView, so this and the
        // fullscreen flag stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.my_stphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // A missing categoryname extra gives null, and that null later becomes the title text.
        mainbgOFfCatname = getIntent().getStringExtra("categoryname");
        mainonlineid = getIntent().getIntExtra("stcatonineId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        Log.d("id is opened","id is: "+mainonlineid);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("stickcatId",0);

        // The same native ad unit id is used by this builder (for the adds1 frame) and by all
        // three list ad chains.
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);

        // This builder is a field because refreshAd adds its listeners and options to it and then
        // builds from it; it has to exist before refreshAd runs.
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adds1 = findViewById(R.id.addslay1);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler2 = findViewById(R.id.recycler_view3);
        // Both online lists start hidden, so only the bundled grid shows until the "more" tile
        // switches views in initEvent3.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        // The interstitial is requested now so it has time to finish loading before the user taps
        // the "more" tile, which only shows it if isLoaded() is true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Passing true for both formats lets whichever native format arrives first fill the adds1
        // frame.
        refreshAd(true, true);
        // initComponent must run first because it assigns txtTitle; the next line then replaces
        // its placeholder text with the category name.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        // Width in dp divided by 100 and truncated, e.g. 1080 px at density 3.0 is 360 dp, giving
        // 3. The grid just below uses a fixed span of 2.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(gridLayoutManager);

        movies = new ArrayList<>();
        m_Recycler1.setHasFixedSize(true);

        // getwebservices only queues a network request and returns, so offlinebg_views shows the
        // bundled grid without waiting for the server.
        getwebservices();
        offlinebg_views();

    }

    /**
     * Posts subcat_id, turns the first part of the app_images array into Movie items in
     * oninestckr, then binds the list and starts the three-ad chain, which binds it again once the
     * ads are in.
     */
    public void getwebservices() {
		// Emptying the list first stops a repeated call from appending a second copy of the same
		// items.
		oninestckr.clear();

        StringRequest strReq1 = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("app_images");
                            // Integer division keeps only the first length / Const.imgcount
                            // entries, e.g. 30 entries with imgcount 3 give 10 items and webcount
                            // 10. Const.imgcount must be non-zero here because it is a divisor.
                            Const.webcount = jsonArray.length() / Const.imgcount;
                            Log.e(TAG, "contacts.length(): " + jsonArray.length());
                            for (int i = 0; i < jsonArray.length() / Const.imgcount; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.d("contacts " + jsonArray.getJSONObject(i), "I: " + i);

                                // getInt and getString throw JSONException when a key is missing,
                                // which ends the loop at that entry.
                                Movie movie = new Movie(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("image"), jsonObject.getString("thumb"));
                                oninestckr.add(movie);
                                System.out.println(jsonObject.getString("image"));
                            }


                        } catch (final JSONException e) {
                            // After a parse failure the list keeps the items added before it, and
                            // the ad chain and loadMenu below still run with that partial list.
                            e.printStackTrace();
                        }

                        // Ads load asynchronously, so loadMenu binds the list to its adapter
                        // before any ad arrives. Once they are in, loadNativeAd calls loadMenu again.
                        loadNativeAd();
                        loadMenu();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error neither ads nor the online list are set up, so
                // online_Recycler keeps no adapter; a toast tells the user.
                Log.d("error: "+error, "error: "+error);
                Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this to build the form body of the POST; mainonlineid is sent as
                // its decimal text, "0" when the extra was absent.
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", mainonlineid +"");
                Log.d("params: "+params, "params: "+params);
                return params;
            }

        };
        // Adding request to request queue
        AppUtility.requestQueue(offStickActivity.this).add(strReq1);
    }
	 /**
	  * Mixed list of Movie items and NativeAd objects, hence List<Object>; MyStickAdapter is
	  * handed this same list instance, so later inserts change what it shows.
	  */
	 private List<Object> oninestckr = new ArrayList<>();
    public List<Object> getRecyclerViewItems() {

        return this.oninestckr;
    }
    /**
     * Spreads the loaded ads evenly through the list, with the first ad at the top.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
       
        // Example: 10 items and 3 ads give offset 10/3+1 = 4, so ads land at 0, 4 and 8 of the
        // growing list, giving 13 entries. With no ads the method has already returned, so there
        // is no division by zero.
        int offset = (getRecyclerViewItems().size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {
            getRecyclerViewItems().add(index, ad);
            index = index + offset;
            // Const.webcount ends as the item count plus the number of ads inserted.
            Const.webcount++;
        }
    }

    /**
     * Loads one ad per call. Success and failure both recurse with adLoadCount + 1, so exactly
     * NUMBER_OF_ADS requests are made one after another, and fewer ads than that are inserted when
     * some fail.
     */
    private void loadNativeAd(final int adLoadCount) {
        // End of the chain: splices the gathered ads into the list and rebinds it so the ads
        // appear.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // A failure still advances the count, so the chain always reaches its end
                        // instead of stopping at a failed request.
                        loadNativeAd(adLoadCount + 1);

                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Starts the chain at zero; only the fetch callback calls it.
     */
    private void loadNativeAd() {
        loadNativeAd(0);
    }
    /**
     * Binds oninestckr to online_Recycler in a two-column vertical staggered grid. A new
     * MyStickAdapter replaces the old one on every call, which is how the list shows the ads
     * inserted after the first binding.
     */
    private void loadMenu() {

        final List<Object> recyclerViewItems = getRecyclerViewItems();

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler.setLayoutManager(layoutManager);
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setItemAnimator(null);

        // The adapter receives the live list rather than a copy, so it must be rebuilt or notified
        // after inserts; this method rebuilds it.
        myPhotoAdapter = new MyStickAdapter(this, recyclerViewItems);
          
        online_Recycler.setAdapter(myPhotoAdapter);
        if (recyclerViewItems != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler.setBackground(null);
            }
        }

        myPhotoAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
            }
        });

        myPhotoAdapter.setOnTopReachedListener(new OnTopReachedListener() {
            @Override
            public void onTopReached(int position) {
            }
        });
    }



    /**
     * Accessor for the list used by the six-ad chain; the same offset rule as insertAdsInMenuItems
     * applies.
     */
    public List<Object> getRecyclerViewItems1() {

        return this.oninestckr1;
    }
	 private List<Object> oninestckr1 = new ArrayList<>();
    private void insertAdsInMenuItems1() {
        if (mNativeAds1.size() <= 0) {
            return;
        }

        // Example: 12 items and 6 ads give offset 12/6+1 = 3, so ads go to 0, 3, 6, 9, 12 and 15.
        int offset = (getRecyclerViewItems1().size() / mNativeAds1.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds1) {
            getRecyclerViewItems1().add(index, ad);
            index = index + offset;
            // Const.webcount1 counts ads added to this list, in the same way Const.webcount does
            // for the first list.
            Const.webcount1++;
        }
    }
	
    /**
     * Six-request chain like loadNativeAd, but when it ends it only inserts the ads and does not
     * rebind any RecyclerView.
     */
    private void loadNativeAd1(final int adLoadCount) {
        if (adLoadCount >= NUMBER_OF_ADS1) {
            insertAdsInMenuItems1();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void loadNativeAd1() {
        loadNativeAd1(0);
    }
	
	
	     /**
	      * Same request as getwebservices, but it keeps every app_images entry as a Movie2 in
	      * oninestckr2 and does not touch Const.webcount; its results go to online_Recycler2
	      * through the twelve-ad chain.
	      */
	     public void getwebservices2() {
		 oninestckr2.clear();
        StringRequest strReq1 = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("app_images");

                            Log.e(TAG, "contacts.length(): " + jsonArray.length());
                            // No division by Const.imgcount here, so the full array is read.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.d("contacts " + jsonArray.getJSONObject(i), "I: " + i);


                                Movie2 movie2 = new Movie2(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("image"), jsonObject.getString("thumb"));
                                oninestckr2.add(movie2);
                                System.out.println(jsonObject.getString("image"));
                            }


                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }

                        // As in the first fetch, the list is bound at once and bound again by
                        // loadNativeAd2 after all twelve requests finish.
                        loadNativeAd2();
                        loadMenu2();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error: "+error, "error: "+error);
                Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", mainonlineid +"");
                Log.d("params: "+params, "params: "+params);
                return params;
            }

        };
        // Adding request to request queue
        AppUtility.requestQueue(offStickActivity.this).add(strReq1);
    }
	 /**
	  * Mixed Movie2 and NativeAd list shown by MyStickAdapter02.
	  */
	 private List<Object> oninestckr2 = new ArrayList<>();
    public List<Object> getRecyclerViewItems2() {

        return this.oninestckr2;
    }
    /**
     * Same even spread as the other insert methods, e.g. 24 items and 12 ads give offset 3, and no
     * Const counter is updated.
     */
    private void insertAdsInMenuItems2() {
        if (mNativeAds2.size() <= 0) {
            return;
        }

        int offset = (getRecyclerViewItems2().size() / mNativeAds2.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds2) {
            getRecyclerViewItems2().add(index, ad);
            index = index + offset;
        }
    }

    /**
     * Twelve sequential requests; at the end it inserts the ads and calls loadMenu2 to rebind.
     */
    private void loadNativeAd2(final int adLoadCount) {
        if (adLoadCount >= NUMBER_OF_ADS2) {
            insertAdsInMenuItems2();
            loadMenu2();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        loadNativeAd2(adLoadCount + 1);

                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void loadNativeAd2() {
        loadNativeAd2(0);
    }
    /**
     * Binds oninestckr2 to online_Recycler2 with a fresh MyStickAdapter02 on each call, in the
     * same way loadMenu does for the first list.
     */
    private void loadMenu2() {

        final List<Object> recyclerViewItems = getRecyclerViewItems2();

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler2.setLayoutManager(layoutManager);
        online_Recycler2.setHasFixedSize(true);
        online_Recycler2.setItemAnimator(null);

        myPhotoAdapter02 = new MyStickAdapter02(this, recyclerViewItems);

        online_Recycler2.setAdapter(myPhotoAdapter02);
        if (recyclerViewItems != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler2.setBackground(null);
            }
        }
    }


    /**
     * Creates the AppUtility helper and wires the title and back control; back only finishes this
     * activity.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        // This placeholder is shown only until onCreate sets the category name right after this
        // method returns.
        txtTitle.setText("Stickers");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

    }

    /**
     * One array per bundled category, each with five sticker drawables followed by morestikers.
     * That last tile is the one initEvent3 treats as "show online stickers" instead of as a
     * sticker.
     */
    int[] FileNameStrings1 = { R.drawable.st_a1,R.drawable.st_a2,R.drawable.st_a3,R.drawable.st_a4,R.drawable.st_a5,R.drawable.morestikers};
    int[] FileNameStrings2 = { R.drawable.st_b1,R.drawable.st_b2,R.drawable.st_b3,R.drawable.st_b4,R.drawable.st_b5,R.drawable.morestikers};
    int[] FileNameStrings3 = {R.drawable.st_c1,R.drawable.st_c2,R.drawable.st_c3,R.drawable.st_c4,R.drawable.st_c5,R.drawable.morestikers};
    int[] FileNameStrings4 = {R.drawable.st_d1,R.drawable.st_d2,R.drawable.st_d3,R.drawable.st_d4,R.drawable.st_d5,R.drawable.morestikers};
    int[] FileNameStrings5 = {R.drawable.st_e1,R.drawable.st_e2,R.drawable.st_e3,R.drawable.st_e4,R.drawable.st_e5,R.drawable.morestikers};
    int[] FileNameStrings6 = {R.drawable.st_f1,R.drawable.st_f2,R.drawable.st_f3,R.drawable.st_f4,R.drawable.st_f5,R.drawable.morestikers};
    int[] FileNameStrings7 = {R.drawable.st_g1,R.drawable.st_g2,R.drawable.st_g3,R.drawable.st_g4,R.drawable.st_g5,R.drawable.morestikers};
    int[] FileNameStrings8 = {R.drawable.st_h1,R.drawable.st_h2,R.drawable.st_h3,R.drawable.st_h4,R.drawable.st_h5,R.drawable.morestikers};
    int[] FileNameStrings9 = {R.drawable.st_i1,R.drawable.st_i2,R.drawable.st_i3,R.drawable.st_i4,R.drawable.st_i5,R.drawable.morestikers};
    int[] FileNameStrings10 = {R.drawable.st_j1,R.drawable.st_j2,R.drawable.st_j3,R.drawable.st_j4,R.drawable.st_j5,R.drawable.morestikers};
    int[] FileNameStrings11 = {R.drawable.st_k1,R.drawable.st_k2,R.drawable.st_k3,R.drawable.st_k4,R.drawable.st_k5,R.drawable.morestikers};
    int[] FileNameStrings12 = {R.drawable.st_l1,R.drawable.st_l2,R.drawable.st_l3,R.drawable.st_l4,R.drawable.st_l5,R.drawable.morestikers};
    int[] FileNameStrings13 = {R.drawable.st_m1,R.drawable.st_m2,R.drawable.st_m3,R.drawable.st_m4,R.drawable.st_m5,R.drawable.morestikers};
    int[] FileNameStrings14 = {R.drawable.st_n1,R.drawable.st_n2,R.drawable.st_n3,R.drawable.st_n4,R.drawable.st_n5,R.drawable.morestikers};
    int[] FileNameStrings15 = {R.drawable.st_o1,R.drawable.st_o2,R.drawable.st_o3,R.drawable.st_o4,R.drawable.st_o5,R.drawable.morestikers};
    int[] FileNameStrings16 = {R.drawable.st_p1,R.drawable.st_p2,R.drawable.st_p3,R.drawable.st_p4,R.drawable.st_p5,R.drawable.morestikers};
    int[] FileNameStrings17 = {R.drawable.st_q1,R.drawable.st_q2,R.drawable.st_q3,R.drawable.st_q4,R.drawable.st_q5,R.drawable.morestikers};
    int[] FileNameStrings18 = {R.drawable.st_r1,R.drawable.st_r2,R.drawable.st_r3,R.drawable.st_r4,R.drawable.st_r5,R.drawable.morestikers};
    int[] FileNameStrings19 = {R.drawable.st_s1,R.drawable.st_s2,R.drawable.st_s3,R.drawable.st_s4,R.drawable.st_s5,R.drawable.morestikers};
    int[] FileNameStrings20 = {R.drawable.st_t1,R.drawable.st_t2,R.drawable.st_t3,R.drawable.st_t4,R.drawable.st_t5,R.drawable.morestikers};
    int[] FileNameStrings21 = {R.drawable.st_u1,R.drawable.st_u2,R.drawable.st_u3,R.drawable.st_u4,R.drawable.st_u5,R.drawable.morestikers};
    int[] FileNameStrings22 = {R.drawable.st_v1,R.drawable.st_v2,R.drawable.st_v3,R.drawable.st_v4,R.drawable.st_v5,R.drawable.morestikers};
    int[] FileNameStrings23 = {R.drawable.st_w1,R.drawable.st_w2,R.drawable.st_w3,R.drawable.st_w4,R.drawable.st_w5,R.drawable.morestikers};
    int[] FileNameStrings24 = {R.drawable.st_x1,R.drawable.st_x2,R.drawable.st_x3,R.drawable.st_x4,R.drawable.st_x5,R.drawable.morestikers};
    int[] FileNameStrings25 = {R.drawable.st_y1,R.drawable.st_y2,R.drawable.st_y3,R.drawable.st_y4,R.drawable.st_y5,R.drawable.morestikers};
    int[] FileNameStrings26 = {R.drawable.st_z1,R.drawable.st_z2,R.drawable.st_z3,R.drawable.st_z4,R.drawable.st_z5,R.drawable.morestikers};
    int[] FileNameStrings27 = {R.drawable.st_za1,R.drawable.st_za2,R.drawable.st_za3,R.drawable.st_za4,R.drawable.st_za5,R.drawable.morestikers};
    int[] FileNameStrings28 = {R.drawable.st_zb1,R.drawable.st_zb2,R.drawable.st_zb3,R.drawable.st_zb4,R.drawable.st_zb5,R.drawable.morestikers};
    /**
     * Label array passed to the adapter together with every category's drawable array.
     */
    String[] FileNameStringsnm1 = { "1", "2", "3", "4", "5", "6","7", "8", "9", "10"};

    public static class Utility {

        /**
         * Number of 100 dp columns that fit across the screen, rounded down; for example a 320 dp
         * wide screen gives 3.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }

    }

    /**
     * Chooses the drawable array from mainCategoryId, binds it to m_Recycler1 in a two-column
     * grid, then attaches the click handling.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainCategoryId);

        // Ids 0 to 27 map in order to FileNameStrings1 to FileNameStrings28, e.g. id 3 selects
        // FileNameStrings4 (the st_d set). No other id assigns bgadapter.
        if(mainCategoryId == 0) {
            bgadapter = new offMainBgadapter(context , FileNameStrings1,FileNameStringsnm1);
        }else if (mainCategoryId == 1){
            bgadapter = new offMainBgadapter(context , FileNameStrings2,FileNameStringsnm1);
        }else if (mainCategoryId == 2){
            bgadapter = new offMainBgadapter(context , FileNameStrings3,FileNameStringsnm1);
        }else if (mainCategoryId == 3){
            bgadapter = new offMainBgadapter(context , FileNameStrings4,FileNameStringsnm1);
        }else if (mainCategoryId == 4){
            bgadapter = new offMainBgadapter(context , FileNameStrings5,FileNameStringsnm1);
        }else if (mainCategoryId == 5){
            bgadapter = new offMainBgadapter(context , FileNameStrings6,FileNameStringsnm1);
        }else if (mainCategoryId == 6){
            bgadapter = new offMainBgadapter(context , FileNameStrings7,FileNameStringsnm1);
        }else if (mainCategoryId == 7){
            bgadapter = new offMainBgadapter(context , FileNameStrings8,FileNameStringsnm1);
        }else if (mainCategoryId == 8){
            bgadapter = new offMainBgadapter(context , FileNameStrings9,FileNameStringsnm1);
        }else if (mainCategoryId == 9){
            bgadapter = new offMainBgadapter(context , FileNameStrings10,FileNameStringsnm1);
        }else if (mainCategoryId == 10){
            bgadapter = new offMainBgadapter(context , FileNameStrings11,FileNameStringsnm1);
        }else if (mainCategoryId == 11){
            bgadapter = new offMainBgadapter(context , FileNameStrings12,FileNameStringsnm1);
        }else if (mainCategoryId == 12){
            bgadapter = new offMainBgadapter(context , FileNameStrings13,FileNameStringsnm1);
        }else if (mainCategoryId == 13){
            bgadapter = new offMainBgadapter(context , FileNameStrings14,FileNameStringsnm1);
        }else if (mainCategoryId == 14){
            bgadapter = new offMainBgadapter(context , FileNameStrings15,FileNameStringsnm1);
        }else if (mainCategoryId == 15){
            bgadapter = new offMainBgadapter(context , FileNameStrings16,FileNameStringsnm1);
        }else if (mainCategoryId == 16){
            bgadapter = new offMainBgadapter(context , FileNameStrings17,FileNameStringsnm1);
        }else if (mainCategoryId == 17){
            bgadapter = new offMainBgadapter(context , FileNameStrings18,FileNameStringsnm1);
        }else if (mainCategoryId == 18){
            bgadapter = new offMainBgadapter(context , FileNameStrings19,FileNameStringsnm1);
        }else if (mainCategoryId == 19){
            bgadapter = new offMainBgadapter(context , FileNameStrings20,FileNameStringsnm1);
        }else if (mainCategoryId == 20){
            bgadapter = new offMainBgadapter(context , FileNameStrings21,FileNameStringsnm1);
        }else if (mainCategoryId == 21){
            bgadapter = new offMainBgadapter(context , FileNameStrings22,FileNameStringsnm1);
        }else if (mainCategoryId == 22){
            bgadapter = new offMainBgadapter(context , FileNameStrings23,FileNameStringsnm1);
        }else if (mainCategoryId == 23){
            bgadapter = new offMainBgadapter(context , FileNameStrings24,FileNameStringsnm1);
        }else if (mainCategoryId == 24){
            bgadapter = new offMainBgadapter(context , FileNameStrings25,FileNameStringsnm1);
        }else if (mainCategoryId == 25){
            bgadapter = new offMainBgadapter(context , FileNameStrings26,FileNameStringsnm1);
        }else if (mainCategoryId == 26){
            bgadapter = new offMainBgadapter(context , FileNameStrings27,FileNameStringsnm1);
        }else if (mainCategoryId == 27){
            bgadapter = new offMainBgadapter(context , FileNameStrings28,FileNameStringsnm1);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        m_Recycler1.setLayoutManager(gridLayoutManager);
        m_Recycler1.setAdapter(bgadapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        // Must run after the adapter is set above, since initEvent3 registers its listener on
        // bgadapter.
        initEvent3();
    }

    /**
     * Adds load callbacks for the requested native formats to the shared builder and fires one
     * request. Whichever ad arrives is inflated into its own layout and replaces anything already
     * in adds1.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        Log.d("requestAppInstallAds: " + requestAppInstallAds, "requestAppInstallAds: " + requestAppInstallAds);
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.small_app_install, null);

                    populateAppInstallAdView(ad, adView);

                    // Clearing first keeps adds1 holding at most one ad view, even if both
                    // callbacks fire.
                    adds1.removeAllViews();

                    adds1.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.smal_content, null);

                    populateContentAdView(ad, adView);

                    adds1.removeAllViews();

                    adds1.addView(adView);
                }
            });
        }

        // Video ads in this slot start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Failures here are ignored, so adds1 just keeps whatever it held before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds headline, body and call-to-action text, then shows either the video MediaView or the
     * first static image and hides the other one.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);

        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // This branch reads the first image without checking the list size, so an app-install
            // ad without video is expected to carry at least one image.
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds the text fields of a content ad, and sets the image only when the ad has one, leaving
     * the view empty otherwise.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Routes taps on the bundled grid. The morestikers tile opens the online list, with an
     * interstitial first when one is ready, or shows a no-connection dialog when offline; every
     * other tile becomes the chosen sticker.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId) {
                Log.d("resId:" + resId, "resId:st" + resId);

                // The adapter reports the drawable resource id, and morestikers is the last entry
                // of every category array, so this test catches the "more" tile whatever the
                // category.
                if (resId == R.drawable.morestikers) {

                    // Only Wi-Fi or mobile networks count as connected; see InternetConnection.
                    if (InternetConnection.checkConnection(offStickActivity.this)) {
                        if (mInterstitialAd.isLoaded()) {
                            // The ad is shown first and the listener set just afterwards. Because
                            // the close event comes later, onAdClosed below still runs and reveals
                            // the online list.
                            displayInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Code to be executed when an ad finishes loading.
                                    Log.i("Ads", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Code to be executed when an ad request fails.
                                    Log.i("Ads", "onAdFailedToLoad");
                                }

                                @Override
                                public void onAdOpened() {
                                    // Code to be executed when the ad is displayed.
                                    Log.i("Ads", "onAdOpened");
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    // Code to be executed when the user has left the app.
                                    Log.i("Ads", "onAdLeftApplication");
                                }

                                @Override
                                public void onAdClosed() {

                                    Log.i("Ads", "onAdClosed");
                                    // The view swap waits until the ad is dismissed, so the online
                                    // list appears behind a closed ad rather than under an open
                                    // one.
                                    m_Recycler1.setVisibility(View.INVISIBLE);
                                    online_Recycler.setVisibility(View.VISIBLE);
                                    online_Recycler2.setVisibility(View.INVISIBLE);

                                    // An interstitial is shown only once, so a new one is
                                    // requested for the next tap.
                                    loadIntAdd();
                                }
                            });

                        } else {

                            // No ready ad: the online list is shown immediately, and no new
                            // interstitial is requested on this path.
                            m_Recycler1.setVisibility(View.INVISIBLE);
                            online_Recycler.setVisibility(View.VISIBLE);
                            online_Recycler2.setVisibility(View.INVISIBLE);
                        }

                    } else {

                        // Offline tap: the views are left unchanged and a cancelable dialog
                        // explains why, closed by its button or by back.
                        final Dialog dialog = new Dialog(offStickActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.appclose1);
                        TextView errorText = dialog.findViewById(R.id.textView);
                        errorText.setText("No Internet. Check Your Connection.");

                        errorText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

                        dialog.setCancelable(true);

                        Button exit = dialog.findViewById(R.id.button);
                        // if button is clicked, close the custom dialog
                        exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              dialog.cancel();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    addBgItem(resId);
                }

            }
        });


    }

    /**
     * Shows the interstitial when ready; otherwise starts a new load unless one is already in
     * progress, so repeated calls do not stack requests.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
               
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Always issues a new load request, whatever the current state of the interstitial.
     */
    private void loadIntAdd() {

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");

    }

    /**
     * Clears the cache directory, publishes the tapped drawable as a decoded bitmap in
     * Const.stickerbmp along with fixed Const values, and hands off to ColorsView.
     */
    private void addBgItem(int resId) {

        deleteCache(context);
        // The bitmap is passed through a static field rather than the intent, so ColorsView reads
        // it from Const.stickerbmp.
        Const.stickerbmp = BitmapFactory.decodeResource(getResources(), resId);
        Const.position = 3;
        Const.nav = 1;
        Const.stlock = 1;
        Intent i = new Intent(context, ColorsView.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so ColorsView starts as the root of a
        // fresh task; the EXIT extra is set to true for the receiver.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("EXIT", true);
        context.startActivity(i);
        // This activity finishes as well, so back from ColorsView does not return here.
        finish();
    }

    /**
     * Restarts the given activity: API 11 and above use recreate(), and older versions finish and
     * relaunch the same intent with transitions turned off on both sides.
     */
    public static final void recreateActivityCompat(final Activity a)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            a.recreate();
        } else {
            final Intent intent = a.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            a.finish();
            a.overridePendingTransition(0, 0);
            a.startActivity(intent);
            a.overridePendingTransition(0, 0);
        }
    }
    public static class InternetConnection {

        /**
         * True only when the active network is Wi-Fi or mobile. It is false with no active network
         * and for any other type, such as Ethernet.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {

                   
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                   
                    return true;
                }
            } else {

               
                return false;
            }
            return false;
        }
    }

    /**
     * Any exception from clearing the cache is swallowed, so a failed cleanup never stops the
     * sticker hand-off in addBgItem.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Deletes depth-first, children before the directory itself, and stops with false at the first
     * child that cannot be deleted, leaving the rest in place. A null or nonexistent path also
     * gives false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Scales so that the longer side becomes newSize and keeps the aspect ratio, e.g. 400x200 with
     * newSize 100 gives ratio 2.0 and 100x50, while 200x400 gives 50x100.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float aspectRatio = width / (float) height;
        // A square bitmap has ratio 1, takes the else branch and becomes newSize by newSize. The
        // other side is truncated by the int cast.
        if(aspectRatio>1){
            width = newSize;
            height = (int) (width / aspectRatio);
        }else{
            height = newSize;
            width = (int) (height * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

}
