/*
 * Shows a background picker with two lists: a two-column grid of bundled drawable backgrounds
 * chosen by the incoming category id, and an online list of images fetched over an HTTP POST, into
 * which loaded native ads are interleaved. Tapping a bundled image decodes it into the shared
 * Const.background_view bitmap, updates the static ColorsView controls and closes the screen.
 * Tapping the last tile (morebtn) swaps the bundled grid for the online list, showing an
 * interstitial first when one is ready. Online loading runs getwebservices, then loadNativeAd
 * chains up to NUMBER_OF_ADS ad requests before insertAdsInMenuItems merges them and loadMenu3
 * rebuilds the list. mRecyclerViewItems is the state these steps share, and it is cleared at the
 * start of each fetch.
 */
package com.TalroRix.Night.PhotoEditor;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class inneroffbgActivity extends AppCompatActivity
{
    /**
     * Number of native ad requests that loadNativeAd chains before merging; a failed request still
     * counts, so at most this many ads end up in the online list.
     */
    public static int NUMBER_OF_ADS = 3;
    /**
     * Interstitial that can precede the online list; it starts loading in onCreate and is reloaded
     * through loadIntAdd after it closes.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private RecyclerView m_Recycler1;
    private Bitmap mDagDag_fr;
    private FrameLayout adds1;
    private InterstitialAd interstitialAd;
    private LinearLayout imgBack;
    private TextView txtTitle;

    /**
     * Builder used only by refreshAd for the adds1 slot; loadNativeAd makes its own local builder,
     * so list ads never reach this slot's listeners.
     */
    public AdLoader.Builder builder;
    private String ADMOB_AD_UNIT_ID;
    String AD_UNIT_ID, APP_ID;
    MybgAdapter myPhotoAdapter;
    offMainBgadapter bgadapter;
    AppUtility appUtility;
    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Each bundled set holds five backgrounds followed by R.drawable.morebtn; initEvent3 treats
     * that last id as the switch to the online list rather than as a background.
     */
    int[] FileNameStrings3 = {R.drawable.walls1, R.drawable.walls2, R.drawable.walls3, R.drawable.walls4, R.drawable.walls5, R.drawable.morebtn};
    /**
     * Labels passed with every set in offlinebg_views; six entries, matching the six drawables in
     * each set.
     */
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6"};

    int[] FileNameStrings2 = {R.drawable.walls11, R.drawable.walls12, R.drawable.walls13, R.drawable.walls14, R.drawable.walls15, R.drawable.morebtn};
    int[] FileNameStrings10 = {R.drawable.walls21, R.drawable.walls22, R.drawable.walls23, R.drawable.walls24, R.drawable.walls25, R.drawable.morebtn};
    int[] FileNameStrings4 = {R.drawable.walls31, R.drawable.walls32, R.drawable.walls33, R.drawable.walls34, R.drawable.walls35, R.drawable.morebtn};
    int[] FileNameStrings5 = {R.drawable.walls41, R.drawable.walls42, R.drawable.walls43, R.drawable.walls44, R.drawable.walls45, R.drawable.morebtn};
    int[] FileNameStrings6 = {R.drawable.walls51, R.drawable.walls52, R.drawable.walls53, R.drawable.walls54, R.drawable.walls55, R.drawable.morebtn};
    int[] FileNameStrings7 = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.morebtn};
    int[] FileNameStrings8 = {R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.morebtn};
    int[] FileNameStrings9 = {R.drawable.walls81, R.drawable.walls82, R.drawable.walls83, R.drawable.walls84, R.drawable.walls85, R.drawable.morebtn};
    int[] FileNameStrings1 = {R.drawable.walls91, R.drawable.walls92, R.drawable.walls93, R.drawable.walls94, R.drawable.walls95, R.drawable.morebtn};
    int[] FileNameStrings11 = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105, R.drawable.morebtn};
    int[] FileNameStrings12 = {R.drawable.walls121, R.drawable.walls122, R.drawable.walls123, R.drawable.walls124, R.drawable.walls125, R.drawable.morebtn};
    int[] FileNameStrings13 = {R.drawable.walls111, R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115, R.drawable.morebtn};
    int[] FileNameStrings14 = {R.drawable.walls131, R.drawable.walls132, R.drawable.walls133, R.drawable.walls134, R.drawable.walls135, R.drawable.morebtn};

    int[] FileNameStrings15 = {R.drawable.bgs_o1, R.drawable.bgs_o2, R.drawable.bgs_o3, R.drawable.bgs_o4, R.drawable.bgs_o5,R.drawable.morebtn};
    int[] FileNameStrings16 = {R.drawable.bgs_m1, R.drawable.bgs_m2, R.drawable.bgs_m3, R.drawable.bgs_m4, R.drawable.bgs_m5,R.drawable.morebtn};


    /**
     * Compared against the bgcatonineId extra in offlinebg_views; position i selects
     * FileNameStrings(i+1), so reordering this array changes which set each id shows.
     */
    int[] bgCategoryIds = {29, 30, 33, 35, 96, 31, 38, 39, 37, 40, 34, 28, 32, 36, 41, 42};
    int mNoOfColumns;
    final Context context = this;
    private int mainCategoryId, mainBgId, mainonlineid, mainstickerCatId, mainstickerId;
    private String mainbgOFfCatname;
    String mainbgOFfCatId;
    private RecyclerView online_Recycler;
    private OnlinebgAdapter myPhotoAdapter2;
    private List<Movie> movies;
    /**
     * Mixed list of Movie rows and NativeAd objects handed to OnlinebgAdapter; the fetch and the
     * ad merge both mutate this same instance, and loadMenu3 then rebinds it.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Native ads collected by the chained loadNativeAd calls; cleared at the start of each fetch.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();


    private RewardedVideoAd rewardedVideoAd;
    private String interstiaid, TAG;
    String url = "https://www.photoservice.example/service/webservice/get_appimages.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The no-title feature has to be requested before setContentView, because Android throws
        // if it is requested after the window content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto2);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // bgcatonineId drives both the bundled set picked in offlinebg_views and the subcat_id
        // sent by getwebservices; a missing extra defaults to 0, which matches no entry of
        // bgCategoryIds.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        interstiaid = getString(R.string.interstial);

        // The interstitial starts loading this early so it may already be ready when morebtn is
        // tapped; initEvent3 skips it when it is not.
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // builder and adds1 must be set before refreshAd runs, since its callbacks configure this
        // builder and fill adds1.
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adds1 = findViewById(R.id.addslay1);

        // Must come before the setText call below, because initComponent is what looks up
        // txtTitle.
        initComponent();

        refreshAd(true, true);
        txtTitle.setText("Backgrounds");

        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(mGridLayoutManager);
        movies = new ArrayList<>();
        // The bundled grid is built synchronously; getwebservices then fills the online list later
        // through Volley callbacks, which run on the main thread.
        offlinebg_views();
        getwebservices();
    }// End of OnCreate

    /**
     * Looks up the title bar views and makes the back control close the screen without choosing a
     * background.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts subcat_id to the image service and turns the app_images array into Movie rows for the
     * online list. The list is shown once, right after parsing, through loadMenu3, and again after
     * the native ad chain finishes and the ads are merged in.
     */
    public void getwebservices() {
        // Both lists are cleared first so that a repeated call does not append to a previous
        // result.
        mNativeAds.clear();
        mRecyclerViewItems.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObject1.getJSONArray("app_images");
                            // Only the first length / Const.imgcount entries are read, using
                            // integer division. With 20 entries and an imgcount of 4, entries 0 to
                            // 4 become Movies and Const.webcount is set to 5. Const.imgcount must
                            // not be 0, because the ArithmeticException that follows is not a
                            // JSONException.
                            Const.webcount = jsonArray.length() / Const.imgcount;
                            Log.e(TAG, "contacts.length(): " + jsonArray.length());
                            for (int i = 0; i < jsonArray.length() / Const.imgcount; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.d("subacatagaries " + jsonArray.getJSONObject(i), "I: " + i);
                                Log.d("subacat: " + jsonArray.getJSONObject(i), "I: " + jsonObject.getString("thumb"));
                                // Each entry needs id, name, image and thumb; a missing key throws
                                // JSONException, which ends the loop but keeps the rows added so
                                // far.
                                Movie m = new Movie(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("image"), jsonObject.getString("thumb"));
                                mRecyclerViewItems.add(m);
                                System.out.println(jsonObject.getString("image"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (mRecyclerViewItems != null) {
                            // Starts the ad chain; when the chain ends it calls loadMenu3 again,
                            // so the list is rebuilt a second time with the ads merged in.
                            loadNativeAd();
                        }
                        // Shows the parsed rows at once, before any ad has loaded, and also runs
                        // after a parse failure with whatever rows were added.
                        loadMenu3();
                    }

                },
                new Response.ErrorListener() {
                    @Override

                    public void onErrorResponse(VolleyError error) {
                        Log.d("error: " + error, "error: " + error);
                        // On a network or server error the online list gets no adapter, while the
                        // bundled grid stays usable.
                        Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override

            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields of the POST body; the id is the bgcatonineId extra read in
                // onCreate.
                Map<String, String> params = new HashMap<>();
                //creating parameters for the post request

                params.put("subcat_id", "" + mainonlineid);
                //returning parameters
                Log.d("params: " + params, "params: " + params);

                return params;

            }
        };

        //adding the string request to request queue
        AppUtility.requestQueue(this).add(stringRequest);

    }

    /**
     * Binds mRecyclerViewItems to a new OnlinebgAdapter in a two-column vertical staggered grid.
     * It runs once per parse and once per completed ad chain, and each run replaces the previous
     * adapter and layout manager.
     */
    private void loadMenu3() {
        mRecyclerViewItems = getRecyclerViewItems();

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler.setLayoutManager(manager);
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setDrawingCacheEnabled(true);
        myPhotoAdapter2 = new OnlinebgAdapter(this, mRecyclerViewItems);
        online_Recycler.setAdapter(myPhotoAdapter2);
        if (mRecyclerViewItems != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            online_Recycler.setBackground(null);
        }

    }

    /**
     * Spreads the loaded ads through the list at a fixed stride. With 10 rows and 3 ads the offset
     * is 10 / 3 + 1 = 4, so ads go to positions 0, 4 and 8 of the growing list. On an empty list
     * the offset is 1 and the ads fill positions 0, 1 and 2. Because the stride is at most size /
     * ads + 1, each insert index stays within the list's current size. Each inserted ad raises
     * Const.webcount by one, so the count covers ads as well as images.
     */
    private void insertAdsInMenuItems() {

        // Nothing to merge when no ad request succeeded.
        if (mNativeAds.size() <= 0) {
            return;
        }

        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
            Const.webcount++;
        }
    }

    /**
     * Requests one native ad at a time, recursing from the loaded or failed callback with
     * adLoadCount + 1, so the requests run one after another rather than in parallel. Once
     * NUMBER_OF_ADS attempts have completed, the collected ads are merged and the online list is
     * rebuilt.
     */
    private void loadNativeAd(final int adLoadCount) {

        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu3();
            return;
        }

        // A new builder for each attempt keeps these listeners apart from the builder field that
        // refreshAd uses.
        AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.nativeid));
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                mNativeAds.add(appInstallAd);
                loadNativeAd(adLoadCount + 1);

            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                mNativeAds.add(contentAd);
                loadNativeAd(adLoadCount + 1);
            }
        });


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                // A failure still advances the count, so failed requests do not stall the chain.
                loadNativeAd(adLoadCount + 1);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Starts the chain from zero attempts.
     */
    private void loadNativeAd() {
        loadNativeAd(0);
    }

    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    public static class InternetConnection {

        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            // Returns true only when the active network is Wi-Fi or mobile data; no active
            // network, or any other network type such as Ethernet or Bluetooth, yields false.
            final ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            } else { // not connected to the internet
                return false;
            }
            return false;
        }

    }

    /****
     * Method for Setting the selected View Images
     *****/
    public void offlinebg_views() {

        // Picks the bundled set whose position in bgCategoryIds matches mainonlineid, binds it to
        // m_Recycler1 in a two-column grid, then attaches click handling; it needs m_Recycler1 to
        // have been looked up in onCreate first.
        System.out.println("mainBgId" + mainBgId);

        // mainonlineid is expected to equal one entry of bgCategoryIds, since initEvent3
        // dereferences bgadapter to attach the click listener.
        if (mainonlineid == bgCategoryIds[0]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings1,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[1]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings2,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[2]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings3,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[3]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings4,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[4]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings5,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[5]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings6,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[6]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings7,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[7]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings8,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[8]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings9,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[9]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings10,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[10]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings11,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[11]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings12,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[12]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings13,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[13]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings14,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[14]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings15,FileNameStringsnm1);
        } else if (mainonlineid == bgCategoryIds[15]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings16,FileNameStringsnm1);
        }

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(inneroffbgActivity.this, 2);

        // setting "m_Recycler1" layout properties using layoutmanager
        m_Recycler1.setLayoutManager(mGridLayoutManager);
        m_Recycler1.setAdapter(bgadapter);


        // setBackground requires API 16, hence the version check; passing null removes the view's
        // background drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        initEvent3();
    }


    /**
     * Loads one native ad into the adds1 slot, accepting the app-install format, the content
     * format or both, as the flags say; whichever format arrives replaces the slot's previous
     * contents. Video ads start muted, and a load failure is ignored, which leaves the slot as it
     * was.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {

        // With neither format requested there is nothing to load.
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        Log.d("requestAppInstallAds: " + requestAppInstallAds, "requestAppInstallAds: " + requestAppInstallAds);

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    if (inneroffbgActivity.this != null) {
                        NativeAppInstallAdView appInstallView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.small_app_install, null);
                        populateAppInstallAdView(appInstallAd, appInstallView);
                        // Clearing first keeps only one ad view in the slot.
                        adds1.removeAllViews();
                        adds1.addView(appInstallView);
                    }

                }
            });
        }
        if (requestContentAds) {

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    if (inneroffbgActivity.this != null) {
                        NativeContentAdView contentView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.smal_content, null);
                        populateContentAdView(contentAd, contentView);
                        adds1.removeAllViews();
                        adds1.addView(contentView);
                    }


                }
            });

        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)

                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Binds headline, body and call-to-action text into the inflated small_app_install layout,
     * then shows either the video media view or the first image and hides the other. setNativeAd
     * is called last, after each asset view has been registered and filled.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {

        MediaView videoView = adView.findViewById(R.id.appinstall_media);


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

        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);


        // Only one of the media view and the image view stays visible, chosen by whether the ad
        // carries video.
        if (vc.hasVideoContent()) {
            adView.setMediaView(videoView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            videoView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();


            mainImageView.setImageDrawable(images.get(0).getDrawable());


        }
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Same binding for content ads with the smal_content layout; the image is set only when the ad
     * supplies at least one, and otherwise the image view is left untouched.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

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
     * Starts a rewarded video request with AD_UNIT_ID unless one is already loaded.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }



    /**
     * Handles taps on the bundled grid, whose listener reports the drawable id that was tapped.
     * The morebtn tile leads to the online list. With a connection it shows the interstitial if
     * one is ready and reveals the list when the ad closes, or reveals the list at once if none is
     * ready. Without a connection it shows a dismissible dialog.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int resId) {
                if (resId == R.drawable.morebtn) {

                    if (InternetConnection.checkConnection(inneroffbgActivity.this)) {

                        if (mInterstitialAd.isLoaded()) {
                            displayInterstitial();
                            // The close callback swaps the two grids and calls loadIntAdd, because
                            // an interstitial that has been shown must be loaded again before it
                            // can be shown another time.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    Log.i("Ads", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Log.i("Ads", "onAdFailedToLoad");
                                }

                                @Override
                                public void onAdOpened() {
                                    Log.i("Ads", "onAdOpened");
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    Log.i("Ads", "onAdLeftApplication");
                                }

                                @Override
                                public void onAdClosed() {
                                    Log.i("Ads", "onAdClosed");
                                    // INVISIBLE rather than GONE keeps the bundled grid's layout
                                    // space reserved.
                                    m_Recycler1.setVisibility(View.INVISIBLE);
                                    online_Recycler.setVisibility(View.VISIBLE);
                                    loadIntAdd();
                                }
                            });
                        } else {
                            m_Recycler1.setVisibility(View.INVISIBLE);
                            online_Recycler.setVisibility(View.VISIBLE);
                        }

                    } else {
                        final Dialog dialog1 = new Dialog(inneroffbgActivity.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.appclose1);

                        TextView textView1 = dialog1.findViewById(R.id.textView);
                        textView1.setText("No Internet. Check Your Connection.");
                        textView1.setGravity(Gravity.CENTER);
                        // Cancelable, so the back key dismisses the dialog as well as the button.
                        dialog1.setCancelable(true);

                        Button button = dialog1.findViewById(R.id.button);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.cancel();
                            }
                        });

                        dialog1.show();

                    }

                } else {
                    // Any other item's drawable id is decoded directly as the new background.
                    addBgItem(resId);
                }

            }
        });

    }

    /**
     * Shows the interstitial when it is loaded; otherwise it starts a new load unless one is
     * already pending, so this method does not start a second request while one is in flight.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Starts a new interstitial load without any checks; called after an interstitial closes.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading " + 1);
    }

    /**
     * Makes the tapped bundled drawable the current background. It frees the previous
     * Const.background_view, clears the app cache and decodes the resource. It then puts the
     * bitmap into the static ColorsView image with touch handling and the background controls
     * shown, and closes this screen. When the system reports low memory, nothing changes except a
     * toast.
     */
    private void addBgItem(int resId) {

        if (!getAvailableMemory().lowMemory) {

            // The old bitmap is recycled before decoding so two full-size backgrounds are not held
            // at once, and it is nulled so no later use reaches a recycled bitmap.
            if (Const.background_view != null) {
                Const.background_view.recycle();
                Const.background_view = null;
            }

            deleteCache(context);

            if (Const.background_view == null) {

                Const.background_view = BitmapFactory.decodeResource(getResources(), resId);
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();

            }
            Matrix matrix = new Matrix();
            // Runs the decoded bitmap through createBitmap with an identity Matrix over its full
            // bounds, which keeps its size and orientation unchanged.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
            Const.nav = 0;
            Const.bglock = 1;
            // ColorsView's static view fields are used directly, so they must already be
            // initialised when a background is picked.
            ColorsView.mDagImage.setImageBitmap(Const.background_view);
            ColorsView.mDagImage.setOnTouchListener(new BgMultiTouchListener());
            ColorsView.seekbarlayout.setVisibility(View.VISIBLE);
            ColorsView.mDagfadebar.setVisibility(View.INVISIBLE);
            ColorsView.mDagimgfadebar.setVisibility(View.INVISIBLE);
            ColorsView.mDagbglock.setVisibility(View.VISIBLE);
            ColorsView.bglock.setVisibility(View.VISIBLE);
            ColorsView.mDagblurbar.setVisibility(View.VISIBLE);
            // The blur resets to zero for the new image.
            ColorsView.blur.setProgress(0);
            ColorsView.colorclick = false;
            inneroffbgActivity.this.finish();


        } else {

            Toast.makeText(inneroffbgActivity.this, "Memory Full", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills a MemoryInfo from ActivityManager; addBgItem reads only its lowMemory flag, which the
     * system sets once available memory falls to its low threshold.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo;
    }

    /**
     * Removes the app's cache directory and everything under it; any exception is swallowed, so
     * picking a background goes on even if the deletion throws.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first because File.delete removes only empty directories. It returns false at
     * the first child that cannot be deleted, which leaves later siblings and the parent in place.
     * A null or nonexistent path returns false.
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
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales the bitmap so its longer side equals targetSize while keeping the aspect ratio. For a
     * target of 200: 800x400 gives ratio 2 and becomes 200x100, 400x800 becomes 100x200, and a
     * square takes the else branch and becomes 200x200. The int cast truncates fractional sizes.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int targetSize) {

        int newWidth;
        int newHeight;
        float ratio = (float) bm.getWidth() / (float) bm.getHeight();
        if (ratio > 1) {
            newWidth = targetSize;
            newHeight = (int) (targetSize / ratio);
        } else {
            newWidth = (int) (targetSize * ratio);

            newHeight = targetSize;
        }
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    public static class Utility {
        /**
         * Converts the screen width from pixels to dp: 1080 px at density 3 is 360 dp, which gives
         * 3 columns, and a width under 100 dp gives 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (screenWidthDp / 100); // one column per 100 dp of width
        }
    }
}
